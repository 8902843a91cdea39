/*
 * Feeds a RecyclerView from items, using each row's layout resource id as its view type.
 * getItemLayout gives the id, onCreateViewHolder inflates that id directly with no lookup table,
 * and bind fills the holder with the item at that position.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.adapter.BaseViewHolder

/**
 * A list whose view type is the item's layout.
 */
abstract class BaseListAdapter<T> : RecyclerView.Adapter<BaseViewHolder>() {

    val items = ArrayList<T>()

    abstract fun getItemLayout(position: Int): Int

    abstract fun bind(holder: BaseViewHolder, position: Int, item: T)

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = getItemLayout(position)

    /**
     * Rows that share a layout id share recycled holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = bind(holder, position, items[position])
}
