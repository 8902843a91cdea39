/*
 * Draws a filled, optionally outlined rounded rectangle that follows its view's state. Both
 * colours are ColorStateLists, resolved against the current state on each draw. It reports itself
 * stateful only when one of them varies by state, so only then do state changes redraw it. Setting
 * colours, radius or rounding invalidates it; setting strokeWidth does not. getConstantState
 * copies the current settings into new instances, and mutate returns the same instance.
 */
package app.util.drawable

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A rounded rectangle filled with backgroundColor and, when strokeWidth > 0, outlined in
 * strokeColor. Rounded makes the radius half the height.
 */
class RoundRectDrawable : BaseDrawable() {

    var backgroundColor: ColorStateList? = null
        set(value) {
            field = value
            invalidateSelf()
        }
    var strokeColor: ColorStateList? = null
        set(value) {
            field = value
            invalidateSelf()
        }
    /**
     * A plain field with no setter, so a change shows only at the next redraw.
     */
    var strokeWidth = 0f
    private var cornerRadius = 0f
    private var rounded = false
    private val rect = RectF()

    fun setColor(color: Int) {
        backgroundColor = ColorStateList.valueOf(color)
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidateSelf()
    }

    fun setRounded(rounded: Boolean) {
        this.rounded = rounded
        invalidateSelf()
    }

    override fun isStateful() = backgroundColor?.isStateful == true || strokeColor?.isStateful == true

    /**
     * Reports whether the drawable is stateful and redraws when it is, without checking whether
     * the resolved colour changed.
     */
    override fun onStateChange(state: IntArray) = isStateful.also { if (it) invalidateSelf() }

    override fun draw(canvas: Canvas) {
        rect.set(bounds)
        // Rounded with a height of 40 px gives radius 20, a pill shape.
        val radius = if (rounded) rect.height() / 2 else cornerRadius
        backgroundColor?.let {
            paint.style = Paint.Style.FILL
            paint.color = it.getColorForState(state, it.defaultColor)
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
        val stroke = strokeColor
        if (strokeWidth > 0 && stroke != null) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = stroke.getColorForState(state, stroke.defaultColor)
            // The stroke is centred on the path, so insetting by half its width keeps it inside
            // the bounds: a 4 px stroke is inset 2 px on each side. The fill is drawn first, on
            // the uninset rect.
            rect.inset(strokeWidth / 2, strokeWidth / 2)
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
    }

    override fun mutate() = this

    override fun getConstantState(): ConstantState = State(this)

    private class State(private val source: RoundRectDrawable) : ConstantState() {
        override fun newDrawable(): Drawable = RoundRectDrawable().also {
            it.backgroundColor = source.backgroundColor
            it.strokeColor = source.strokeColor
            it.strokeWidth = source.strokeWidth
            it.cornerRadius = source.cornerRadius
            it.rounded = source.rounded
            // The copy also takes the source's current bounds.
            it.bounds = source.bounds
        }

        override fun getChangingConfigurations() = 0
    }
}
