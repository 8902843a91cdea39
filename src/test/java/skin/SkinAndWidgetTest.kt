/*
 * Renders skinned views and custom widgets with native graphics and checks their colours through
 * drawn pixels or drawable state. Views bound to SkinManager are recoloured when changeSkin
 * switches to another of its registered skins. The indicator helpers build MagicIndicator tabs,
 * which the tests read back through their title row. show() lays each view out 300 px high in a
 * vertical LinearLayout and waits for a width, which centrePixel needs before it can draw into a
 * bitmap.
 */
package skin

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.reader.floatview.FadeIconView
import app.util.drawable.HeadImageDrawable
import app.util.drawable.RoundRectDrawable
import app.util.ui.color
import app.util.ui.colorStateList
import app.util.ui.darkenColor
import app.util.ui.dp2px
import app.util.ui.drawable
import app.util.ui.getHeadImage
import app.util.ui.pressedDrawable
import app.util.ui.sp2px
import app.util.ui.string
import com.lanlatra.basic.widget.PlaceholderTextView
import com.lanlatra.basic.widget.SimpleTextView
import com.lanlatra.basic.widget.Star
import com.lanlatra.basic.widget.SwitchButton
import com.lanlatra.novel.R
import com.lanlatra.novel.modules.bookstore.widget.BookDetailStar
import com.lanlatra.novel.modules.index.widget.MenuItemTextView
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import skin.core.SkinBinding
import skin.core.SkinManager
import support.awaitMain
import widget.indicator.bindViewPager
import widget.indicator.initBookStoreClassifyIndicator
import widget.indicator.initBookStoreIndicator

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SkinAndWidgetTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * A shared list from the singleton; the name check below shows that index 1 is the blue skin.
     */
    private val skins = SkinManager.getInstance().skins
    private val icons = listOf(R.drawable.ic_notify_msg_system, R.drawable.ic_notify_msg_normal, R.drawable.ic_notify_msg_findbook)

    private fun show(vararg views: View) {
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            views.forEach { addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300)) }
        })
        // Layout runs on the main looper, and drawing before a width exists would fail to create
        // the bitmap.
        awaitMain { views.all { it.width > 0 } }
    }

    private fun centrePixel(view: View) = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also {
        view.draw(Canvas(it))
    }.getPixel(view.width / 2, view.height / 2)

    /**
     * The indicator's first child holds a container whose first child is the row of titles, one
     * view for each tab.
     */
    private fun titles(indicator: MagicIndicator) = ((indicator.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).let { row ->
        (0 until row.childCount).map { row.getChildAt(it) }
    }

    /**
     * Three plain pages give the indicator three tabs to follow.
     */
    private fun pager() = ViewPager(activity).apply {
        adapter = object : PagerAdapter() {
            override fun getCount() = 3
            override fun isViewFromObject(view: View, item: Any) = view === item
            override fun instantiateItem(container: ViewGroup, position: Int) = View(activity).also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
    }

    @Test
    fun skinsAreRegisteredAndSwitchingRecoloursBoundViews() {
        // The current skin must still be the default even though other tests change it, which
        // holds because Robolectric creates a fresh application for each test.
        assertTrue(SkinManager.getInstance().currentSkin.isDefault())
        assertEquals(listOf("default", "blue", "purple", "orange", "cyan", "red"), skins.map { it.name })
        val main = skins[0].getColor(1)
        val text = SimpleTextView(activity)
        val switch = SwitchButton(activity)
        val hint = PlaceholderTextView(activity)
        val stroked = View(activity).apply { background = RoundRectDrawable().apply { setColor(main); strokeWidth = 2f; strokeColor = ColorStateList.valueOf(main) } }
        val flat = View(activity).apply { background = RoundRectDrawable().apply { setColor(main); strokeColor = ColorStateList.valueOf(main) } }
        // Registering a binding makes the view recolour on every later changeSkin.
        listOf(text, switch, hint, stroked, flat).forEach { SkinManager.getInstance().addSkin(SkinBinding.of(it, null, null, false)) }

        val blue = skins[1].getColor(1)
        SkinManager.getInstance().changeSkin(skins[1])
        assertEquals(listOf(blue, blue, blue), listOf(text.currentTextColor, switch.trackTintList!!.defaultColor, hint.currentHintTextColor))
        val strokedBackground = stroked.background as RoundRectDrawable
        assertEquals(listOf(blue, blue), listOf(strokedBackground.backgroundColor!!.defaultColor, strokedBackground.strokeColor!!.defaultColor))
        val flatBackground = flat.background as RoundRectDrawable
        // A drawable with zero stroke width keeps its old stroke colour, and only its fill follows
        // the skin.
        assertEquals(listOf(blue, main), listOf(flatBackground.backgroundColor!!.defaultColor, flatBackground.strokeColor!!.defaultColor))
    }

    @Test
    fun storeIndicatorRingsFollowThePager() {
        val indicator = MagicIndicator(activity)
        var clicked = -1
        indicator.initBookStoreIndicator(List(3) { icons[0] }, listOf(Color.RED, Color.GREEN, Color.BLUE)) { clicked = it }
        val pager = pager()
        indicator.bindViewPager(pager)
        show(indicator, pager)
        val rings = titles(indicator)
        // Each ring's centre drawn through the indicator: the icon's colour when selected, faded else.
        fun centres() = Bitmap.createBitmap(indicator.width, indicator.height, Bitmap.Config.ARGB_8888).also { indicator.draw(Canvas(it)) }
            .let { bitmap -> rings.map { bitmap.getPixel(it.left + it.width / 2, it.height / 2) } }
        val rest = centres()
        // At rest the selected first ring shows a fixed colour, and the other two share one faded
        // colour.
        assertEquals(listOf(0xFF3C8CFF.toInt(), rest[2]), rest.take(2))
        assertTrue(rest[1] !in listOf(0, rest[0]))

        pager.beginFakeDrag()
        // Dragging half a page to the left brings the first two rings to the same in-between
        // colour, which differs from both resting colours.
        pager.fakeDragBy(-pager.width / 2f)
        val half = centres()
        assertEquals(half[0], half[1])
        assertTrue(half[0] != rest[0] && half[0] != rest[1])
        rings[2].performClick()
        // Clicking the third ring reports index 2.
        assertEquals(2, clicked)
    }

    @Test
    fun classifyIndicatorFadesToSelectedColourAndRebuildsOnSkinChange() {
        val indicator = MagicIndicator(activity)
        indicator.initBookStoreClassifyIndicator(icons, listOf(Color.RED, Color.GREEN, Color.BLUE)) {}
        show(indicator)
        val first = titles(indicator)
        assertTrue(first[0] is FadeIconView)
        // The selected first icon draws in its own colour and the second in a fixed grey.
        assertEquals(listOf(Color.RED, 0xFFBDBDBD.toInt()), first.take(2).map { centrePixel(it) })

        SkinManager.getInstance().changeSkin(skins[3])
        awaitMain { true }
        val rebuilt = titles(indicator)
        // A skin change rebuilds the tab views instead of recolouring them, and the new selected
        // one draws white.
        assertFalse(rebuilt[0] === first[0])
        assertEquals(Color.WHITE, centrePixel(rebuilt[0]))
    }

    @Test
    fun detailStarTakesSkinColourAndStarDrawsItsMark() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.starTint, "#FF00AA00").build()
        // The starTint attribute wins under the default skin, while under skin 1 the star takes
        // that skin's colour 5.
        assertEquals(0xFF00AA00.toInt(), BookDetailStar(activity, attrs).tintColor)
        SkinManager.getInstance().changeSkin(skins[1])
        assertEquals(skins[1].getColor(5), BookDetailStar(activity, attrs).tintColor)

        val star = Star(activity, attrs)
        star.setMark(1f)
        // measure(0, 0) is UNSPECIFIED on both axes, so the star picks its own size.
        star.measure(0, 0)
        star.layout(0, 0, star.measuredWidth, star.measuredHeight)
        val bitmap = Bitmap.createBitmap(star.width, star.height, Bitmap.Config.ARGB_8888).also { star.draw(Canvas(it)) }
        val size = star.height
        assertEquals(0xFF00AA00.toInt(), bitmap.getPixel(size / 2, size / 2))
        // Mark 1 fills the first star with the tint at its centre, and a point four and a half
        // heights along is drawn at alpha 0x40.
        assertEquals(0x40, Color.alpha(bitmap.getPixel(size * 9 / 2, size / 2)))
    }

    @Test
    fun menuItemIconSitsOnRoundBackgroundThatDarkensWhenPressed() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.drawableTop, "@drawable/ic_notify_msg_system").build()
        val icon = MenuItemTextView(activity, attrs).compoundDrawables[1] as MenuItemTextView.RoundIconDrawable
        // The top compound drawable is wrapped in a round background 48dp wide.
        assertEquals(activity.dp2px(48f), icon.bounds.width())
        assertEquals(0xE6ECF9FC.toInt(), icon.paint.color)
        icon.state = intArrayOf(android.R.attr.state_pressed)
        // The pressed state darkens the background colour, and clearing the state restores it.
        assertEquals(0xE6D8E5E8.toInt(), icon.paint.color)
        icon.state = intArrayOf()
        assertEquals(0xE6ECF9FC.toInt(), icon.paint.color)
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun resourceAndColourHelpers() {
        // At xxhdpi the scale is 3, so 9.5dp gives 28.5, rounded to 29, and 14.5sp gives 43.5,
        // rounded to 44.
        assertEquals(listOf(29, 44), listOf(activity.dp2px(9.5f), activity.sp2px(14.5f)))
        assertEquals(Color.WHITE, activity.color(android.R.color.white))
        assertEquals(Color.BLACK, activity.colorStateList(android.R.color.black).defaultColor)
        assertEquals("删除", activity.string(R.string.delete))
        // At this density the icon's intrinsic width equals 16dp.
        assertEquals(activity.dp2px(16f), activity.drawable(R.drawable.ic_notify_msg_system).intrinsicWidth)
        val pressed = activity.pressedDrawable(ColorDrawable(Color.RED), 4f)
        // setState returns true when the new state changes how the drawable looks, so repeating
        // the same state returns false.
        assertTrue(pressed.setState(intArrayOf(android.R.attr.state_pressed)))
        assertFalse(pressed.setState(intArrayOf(android.R.attr.state_pressed)))
        assertTrue(activity.getHeadImage() is HeadImageDrawable)
        // Each colour channel moves by 0x14 and alpha is kept: down for this light colour (EC to
        // D8) and up for the dark one (10 to 24).
        assertEquals(0xE6D8E5E8.toInt(), darkenColor(0xE6ECF9FC.toInt()))
        assertEquals(0x40243444, darkenColor(0x40102030))
    }
}
