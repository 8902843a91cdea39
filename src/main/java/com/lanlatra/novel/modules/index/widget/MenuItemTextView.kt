/*
 * Text view that wraps its top compound drawable in a 48dp rounded square with a fixed fill color,
 * drawing the icon inset inside it. The wrapper is stateful: it darkens the fill while pressed. It
 * repaints only when the pressed state actually changes.
 */
package com.lanlatra.novel.modules.index.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.util.drawable.BaseDrawable
import app.util.ui.darkenColor
import app.util.ui.dp2px
import app.util.ui.dp2pxF

class MenuItemTextView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attributeSet, defStyleAttr) {

    companion object {
        private const val originalColor = -420677124 //原始颜色 #E6ECF9FC
    }

    init {
        val compoundDrawables = compoundDrawables
        // The top drawable (index 1) must exist, because RoundIconDrawable takes a non-null icon.
        val icon = compoundDrawables[1]
        val newIcon = RoundIconDrawable(icon)
        val size = dp2px(48f)
        // setCompoundDrawables uses the drawables' bounds as given, so the bounds are set first.
        newIcon.setBounds(0, 0, size, size)
        setCompoundDrawables(compoundDrawables[0], newIcon, compoundDrawables[2], compoundDrawables[3])
    }

    inner class RoundIconDrawable(val icon: Drawable) : BaseDrawable() {

        private val bounds = RectF()

        var pressed = false

        private val radius = dp2pxF(18f)

        init {
            val iconLeft = dp2px(9f)
            val iconTop = dp2px(9.5f)
            val iconSize = dp2px(30f)
            // Places a 30dp icon at 9dp from the left and 9.5dp from the top of the 48dp box. This
            // leaves 9dp on the right and 8.5dp at the bottom.
            icon.setBounds(iconLeft, iconTop, iconLeft + iconSize, iconTop + iconSize)
            paint.color = originalColor
            // Copies whatever bounds exist now. Later setBounds calls update the rect through
            // onBoundsChange.
            bounds.set(getBounds())
        }


        override fun draw(canvas: Canvas) {
            canvas.drawRoundRect(bounds, radius, radius, paint)
            icon.draw(canvas)
        }

        override fun isStateful(): Boolean {
            return true
        }

        override fun onStateChange(states: IntArray): Boolean {
            // The first pressed entry means pressed. An explicit not-pressed entry, or no entry at
            // all, means not pressed.
            var pressed = false
            for (state in states) {
                if (state == android.R.attr.state_pressed) {
                    pressed = true
                    break
                } else if (state == -android.R.attr.state_pressed) {
                    break
                }
            }
            // Returning true reports a visual change only when the flag flips, so repeated
            // identical states do not redraw.
            if (this.pressed != pressed) {
                this.pressed = pressed
                paint.color = if (pressed) {
                    // With the default amount of 20, channels 236, 249 and 252 become 216, 229 and
                    // 232, and the alpha stays the same.
                    darkenColor(originalColor)
                } else {
                    originalColor
                }
                invalidateSelf()
                return true
            }
            return false
        }

        override fun onBoundsChange(newBounds: Rect) {
            // Keeps the drawn rect in step with the bounds the text view assigns.
            bounds.set(newBounds)
        }
    }
}
