// Stand-in for the MagicIndicator library: lays the adapter's title views out in a row and moves
// them as the pager scrolls (the leaving page gets onLeave, the entering one onEnter).
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {

    var adapter: CommonNavigatorAdapter? = null

    private val titleContainer = LinearLayout(context)
    private val titles = ArrayList<IPagerTitleView>()
    private var indicator: IPagerIndicator? = null
    private var selected = 0

    init {
        addView(titleContainer)
    }

    override fun notifyDataSetChanged() {
        titleContainer.removeAllViews()
        titles.clear()
        indicator?.let { removeView(it as? View) }
        val adapter = adapter ?: return
        for (i in 0 until adapter.getCount()) {
            val title = adapter.getTitleView(context, i)
            titles.add(title)
            titleContainer.addView(title as View)
        }
        indicator = adapter.getIndicator(context)?.also { (it as? View)?.let(::addView) }
        if (titles.isNotEmpty()) {
            onPageSelected(selected.coerceAtMost(titles.size - 1))
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val next = position + 1
        // Only forward scrolls with a nonzero offset reach the titles here, and isBack is always
        // false. The library's navigator works out the direction of the scroll itself.
        if (positionOffset > 0f && next < titles.size) {
            titles[position].onLeave(position, next, positionOffset, false)
            titles[next].onEnter(position, next, positionOffset, false)
        }
        indicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        selected = position
        titles.forEachIndexed { index, title ->
            if (index == position) {
                title.onEnter(position, index, 1f, false)
                title.onSelected(index, titles.size)
            } else {
                title.onLeave(position, index, 1f, false)
                title.onDeselected(index, titles.size)
            }
        }
    }

    /**
     * Does nothing in this stub. The library's navigator passes the scroll state on to its helper
     * and its indicator.
     */
    override fun onPageScrollStateChanged(state: Int) {}
}
