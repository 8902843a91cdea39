/*
 * Wraps another drawable and lays a rounded highlight over it while the view is pressed.
 * onBoundsChange keeps the wrapped drawable and the overlay rect the same size. onStateChange sets
 * the pressed flag from the state set. draw paints the wrapped drawable first and the overlay on
 * top of it.
 */
package app.util.ui

import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.Drawable
import app.util.drawable.BaseDrawable

/**
 * Draws the drawable and, while pressed, a translucent dark round rect of the radius over it.
 */
class PressedDrawable(private val drawable: Drawable, private val radius: Float) : BaseDrawable() {

    var pressed = false
        private set
    private val rect = RectF()

    init {
        paint.color = 0x33000000
    }

    override fun getIntrinsicWidth() = drawable.intrinsicWidth

    override fun getIntrinsicHeight() = drawable.intrinsicHeight

    override fun onBoundsChange(bounds: android.graphics.Rect) {
        drawable.bounds = bounds
        rect.set(bounds)
    }

    override fun isStateful() = true

    override fun onStateChange(state: IntArray): Boolean {
        val pressed = state.contains(android.R.attr.state_pressed)
        // Returning false when the state has not changed tells the framework that nothing needs
        // redrawing.
        if (pressed == this.pressed) return false
        this.pressed = pressed
        invalidateSelf()
        return true
    }

    override fun draw(canvas: Canvas) {
        drawable.draw(canvas)
        if (pressed) canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
