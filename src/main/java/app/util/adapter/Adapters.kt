/*
 * Base classes for RecyclerView and ViewPager adapters. inflate creates a row with the parent's
 * layout params but leaves it unattached, since the RecyclerView adds it. BaseRecyclerAdapter maps
 * positions to items plus an optional footer. BaseHeaderAdapter and CommonAdapter keep their own
 * lists and inflate by layout id. BasePagerAdapter forwards the pager's page lookups to two
 * abstract methods.
 */
package app.util.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView

internal fun ViewGroup.inflate(layoutId: Int): View = LayoutInflater.from(context).inflate(layoutId, this, false)

/**
 * A list of items, then an optional footer row (getFooterLayoutId not 0).
 */
abstract class BaseRecyclerAdapter<T> : RecyclerView.Adapter<ItemViewHolder>() {

    val items = ArrayList<T>()
    lateinit var context: Context
    // Carries the view type from the final onCreateViewHolder into the one-argument overload,
    // which subclasses can override but which has no viewType parameter.
    private var creatingViewType = 0

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun bindItem(holder: BaseViewHolder, position: Int, item: T)

    open fun getFooterLayoutId(): Int = 0

    // With 5 items and a footer layout there are 6 rows, and position 5 is the footer.
    override fun getItemCount() = items.size + if (getFooterLayoutId() == 0) 0 else 1

    // Item positions are type 0 here and anything past the list is FOOTER, so getLayoutId gets 0
    // unless a subclass overrides this.
    override fun getItemViewType(position: Int) = if (position < items.size) 0 else FOOTER

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        creatingViewType = viewType
        return onCreateViewHolder(parent)
    }

    open fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder {
        // context is set only when a holder is created, so reading it earlier throws, as lateinit
        // does.
        context = parent.context
        return if (creatingViewType == FOOTER) FullSpanViewHolder(parent.inflate(getFooterLayoutId()))
        else ItemViewHolder(parent.inflate(getLayoutId(creatingViewType)))
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The footer row is never bound; it shows its layout as inflated.
        if (position < items.size) bindItem(holder, position, items[position])
    }

    companion object {
        const val FOOTER = -1
    }
}

/**
 * Header rows, then the data; the view type is the layout id.
 */
abstract class BaseHeaderAdapter<T> : RecyclerView.Adapter<BaseViewHolder>() {

    private val data = ArrayList<T>()
    lateinit var context: Context

    fun setData(list: List<T>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    open fun getHeaderCount() = 0

    open fun getRealItemCount() = data.size

    fun getDataSize() = data.size

    /**
     * Positions count headers first: with 2 headers, position 2 is data[0].
     */
    fun getItem(position: Int): T = data[position - getHeaderCount()]

    /**
     * The count is the data size alone; header rows count only if a subclass overrides
     * getRealItemCount.
     */
    override fun getItemCount() = getRealItemCount()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        context = parent.context
        // viewType is used directly as a layout resource id.
        return BaseViewHolder(parent.inflate(viewType))
    }
}

abstract class CommonAdapter<T> : RecyclerView.Adapter<CommonViewHolder>() {

    private val items = ArrayList<T>()

    fun getItems(): MutableList<T> = items

    fun getItem(position: Int): T = items[position]

    abstract fun getItemLayoutId(viewType: Int): Int

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CommonViewHolder(parent.inflate(getItemLayoutId(viewType)))
}

/**
 * The pages of a ViewPager, one fragment each.
 */
abstract class BasePagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    abstract fun createFragment(position: Int): Fragment

    abstract fun getItemCount(): Int

    override fun getItem(position: Int) = createFragment(position)

    override fun getCount() = getItemCount()
}
