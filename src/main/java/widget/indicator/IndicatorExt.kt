/*
 * Extensions that set up a MagicIndicator. bindViewPager forwards each ViewPager page callback to
 * the indicator so it follows swipes. Both init functions install a CommonNavigator with no
 * indicator line and one icon title per entry in icons, and report taps through selectedListener.
 * The classify variant picks its selected color from the current skin and rebuilds its titles
 * whenever a skin is applied.
 */
package widget.indicator

import android.content.Context
import android.graphics.Color
import androidx.viewpager.widget.ViewPager
import app.reader.floatview.FadeIconView
import app.reader.floatview.ScaleRingView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import skin.core.Skin
import skin.core.SkinManager
import skin.core.SkinContext
import skin.core.ViewApplicator
import skin.core.bindSkin

fun MagicIndicator.bindViewPager(viewPager: ViewPager) {
    viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            // The label is needed because inside the anonymous listener plain this refers to the
            // listener, not the indicator.
            this@bindViewPager.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this@bindViewPager.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            this@bindViewPager.onPageSelected(position)
        }
    })
}


/**
 * 书城首页 顶部导航
 */
fun MagicIndicator.initBookStoreIndicator(
    icons: List<Int>, colors: List<Int>,
    selectedListener: (position: Int) -> Unit
): CommonNavigator {
    val commonNavigator = CommonNavigator(context)
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            // The count comes from icons, so colors must have at least as many entries or
            // colors[index] throws.
            return icons.size
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val titleView =
                ScaleRingView(context, icons[index], colors[index])
            // A tap only calls selectedListener; moving the pager or selection is left to the
            // caller.
            titleView.setOnClickListener {
                selectedListener(
                    index
                )
            }
            return titleView
        }

        // Returning null draws no indicator under the titles.
        override fun getIndicator(context: Context?): IPagerIndicator? = null
    }

    navigator = commonNavigator
    return commonNavigator
}

/**
 * 书城分类页 顶部导航
 */
fun MagicIndicator.initBookStoreClassifyIndicator(
    icons: List<Int>, selectedColors: List<Int>,
    selectedListener: (position: Int) -> Unit
): CommonNavigator {
    val commonNavigator = CommonNavigator(context)
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            return icons.size
        }

        // 动态生成每个导航按钮
        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            // The skin is read each time a title is built. The default skin uses the per-item
            // selected color, and any other skin uses white. Both use the same gray when
            // unselected.
            val skin = SkinManager.getInstance().currentSkin
            val titleView = if (skin.isDefault()) {
                FadeIconView(
                    context,
                    icons[index],
                    0xFFBDBDBD.toInt(),
                    selectedColors[index]
                )
            } else
                FadeIconView(context, icons[index], 0xFFBDBDBD.toInt(), Color.WHITE)

            titleView.setOnClickListener { selectedListener(index) }
            return titleView
        }

        override fun getIndicator(context: Context?): IPagerIndicator? = null
    }
    navigator = commonNavigator

    // navigator.notifyDataSetChanged() runs whenever a skin is applied, and once now because
    // applyNow is true. Items do not read the skin by themselves later.
    commonNavigator.bindSkin(applicators = listOf(object :
        ViewApplicator<CommonNavigator>() {
        override fun apply(
            context: SkinContext?,
            navigator: CommonNavigator,
            skin: Skin?
        ) {
            // Rebuilding calls getTitleView again for every item, which is how the titles pick up
            // the new skin's colors.
            navigator.notifyDataSetChanged()
        }
    }), applyNow = true)
    return commonNavigator
}
