package app.util.drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.drawable.Drawable

/**
 * A head image: the drawable clipped to a circle unless isRect. With edit, a badge of
 * statusDrawableSize px sits at the bottom right.
 */
class HeadImageDrawable(
    private val drawable: Drawable,
    private val isRect: Boolean,
    private val statusDrawableSize: Int?,
    private val edit: Boolean
) : BaseDrawable() {

    private val clip = Path()

    override fun getIntrinsicWidth() = drawable.intrinsicWidth

    override fun getIntrinsicHeight() = drawable.intrinsicHeight

    override fun draw(canvas: Canvas) {
        val b = bounds
        drawable.bounds = b
        canvas.save()
        if (!isRect) {
            clip.reset()
            clip.addCircle(b.exactCenterX(), b.exactCenterY(), minOf(b.width(), b.height()) / 2f, Path.Direction.CW)
            canvas.clipPath(clip)
        }
        drawable.draw(canvas)
        canvas.restore()
        if (edit) {
            val r = (statusDrawableSize ?: b.width() / 4) / 2f
            paint.color = Color.WHITE
            canvas.drawCircle(b.right - r, b.bottom - r, r, paint)
        }
    }
}
