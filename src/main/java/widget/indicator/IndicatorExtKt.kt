package widget.indicator

import android.content.Context
import android.graphics.Color
import androidx.viewpager.widget.ViewPager
import app.reader.floatview.FadeIconView
import app.reader.floatview.ScaleRingView
import e.a.c.Skin
import e.a.c.SkinManager
import e.a.c.a
import e.a.c.c0
import e.a.c.t
import net.lucode.hackware.magicindicator.MagicIndicator

fun MagicIndicator.bindViewPager(viewPager: ViewPager) {
    // This forwards every ViewPager callback so the indicator follows scrolls and page changes.
    viewPager.a(object : ViewPager.j_2 {
        override fun onPageScrollStateChanged(state: Int) {
            this@bindViewPager.a(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this@bindViewPager.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            this@bindViewPager.b(position)
        }
    })
}


/**
 * 书城首页 顶部导航
 */
fun MagicIndicator.initBookStoreIndicator(
    icons: List<Int>, colors: List<Int>,
    selectedListener: (position: Int) -> Unit
): k.a.a.a.f.c.a {
    val commonNavigator = k.a.a.a.f.c.a(context)
    commonNavigator.adapter = object : k.a.a.a.f.c.b.a() {
        override fun a(): Int {
            return icons.size
        }

        // icons and colors are indexed in parallel, but the count comes from icons. colors must be
        // at least as long as icons, or this throws.
        override fun a(context: Context, index: Int): k.a.a.a.f.c.b.d_2 {
            val iconResArrayView =
                ScaleRingView(context, icons[index], colors[index])
            // A click only reports the index. Switching the page is left to the caller.
            iconResArrayView.setOnClickListener {
                selectedListener(
                    index
                )
            }
            return iconResArrayView
        }

        // Returning null means no indicator line is drawn under the items.
        override fun a(context: Context?): k.a.a.a.f.c.b.c_2? = null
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
): k.a.a.a.f.c.a {
    val commonNavigator = k.a.a.a.f.c.a(context)
    commonNavigator.adapter = object : k.a.a.a.f.c.b.a() {
        override fun a(): Int {
            return icons.size
        }

        // 动态生成每个导航按钮
        override fun a(context: Context, index: Int): k.a.a.a.f.c.b.d_2 {
            val skin = SkinManager.getInstance().currentSkin
            // Colours are chosen from currentSkin only when an item is created. The unselected
            // colour is always 0xFFBDBDBD.
            val iconResArrayView = if (skin.e()) {
                FadeIconView(
                    context,
                    icons[index],
                    0xFFBDBDBD.toInt(),
                    selectedColors[index]
                )
            } else
                FadeIconView(context, icons[index], 0xFFBDBDBD.toInt(), Color.WHITE)

            iconResArrayView.setOnClickListener { selectedListener(index) }
            return iconResArrayView
        }

        override fun a(context: Context?): k.a.a.a.f.c.b.c_2? = null
    }
    navigator = commonNavigator

    // navigator.e() runs whenever a skin is applied, and once now because applyNow is true. Items
    // do not read the skin by themselves later.
    commonNavigator.a(applicators = listOf(object :
        t<k.a.a.a.f.c.a>() {
        override fun a(
            context: c0?,
            navigator: k.a.a.a.f.c.a,
            skin: Skin?
        ) {
            navigator.e()
        }
    }), applyNow = true)
    return commonNavigator
}
