/*
 * Tints an icon with a blend of two colours as a pager indicator reports scroll progress. The
 * constructor pads the view, loads the icon and keeps its drawable. onEnter and onLeave recolour
 * that same drawable and redraw; select and deselect change nothing.
 */
package app.reader.floatview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.DrawableCompat
import app.util.ui.dp2px
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

@SuppressLint("ViewConstructor", "AppCompatCustomView")
class FadeIconView(context: Context, iconRes: Int, private val fromColor: Int, private val toColor: Int) : ImageView(context), IPagerTitleView {

    private val icon: Drawable

    init {
        val padding = dp2px(5f)
        setPadding(padding, padding, padding, padding)
        setImageResource(iconRes)
        val size = dp2px(30f)
        // The kept drawable is the one the ImageView displays, so tinting it recolours what is on
        // screen.
        icon = drawable.also {
            it.setBounds(0, 0, size, size)
        }
    }

    /**
     * fromColor and toColor swap places between onEnter and onLeave, so the two callbacks move in
     * opposite directions for the same positionOffset.
     */
    override fun onEnter(currentPosition: Int, nextPosition: Int, positionOffset: Float, isBack: Boolean) {
        // Offset 0 gives fromColor and offset 1 gives toColor. onLeave at offset 0.25 gives the
        // same colour as onEnter at 0.75.
        DrawableCompat.setTint(icon, ArgbEvaluatorHolder.eval(positionOffset, fromColor, toColor))
        invalidate()
    }

    override fun onLeave(currentPosition: Int, nextPosition: Int, positionOffset: Float, isBack: Boolean) {
        DrawableCompat.setTint(icon, ArgbEvaluatorHolder.eval(positionOffset, toColor, fromColor))
        invalidate()
    }

    override fun onSelected(currentPosition: Int, nextPosition: Int) {}

    override fun onDeselected(currentPosition: Int, nextPosition: Int) {}
}
