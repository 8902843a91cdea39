/*
 * Draws a rounded ring with an icon centred on it, faded as a pager indicator reports scroll
 * progress. onEnter and onLeave turn the offset into a scale between 0.25 and 1. onDraw uses that
 * scale only as the alpha for ring and icon, and to decide whether a translucent white backdrop
 * goes under them; nothing is resized.
 */
package app.reader.floatview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import app.util.drawable.RoundRectDrawable
import app.util.ui.dp2px
import app.util.ui.dp2pxF
import app.util.ui.drawable
import androidx.core.graphics.ColorUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

@SuppressLint("ViewConstructor")
class ScaleRingView(context: Context, icon: Int, ringColor: Int) : View(context), IPagerTitleView {

    private val size = dp2px(26f)
    private val totalSize = size + dp2px(16f)

    private val ringDrawable = RoundRectDrawable().apply {
        setColor(ringColor)
        setCornerRadius(dp2pxF(8f))
        setRounded(true)
        setBounds(0, 0, size, size)
        // The view receives the ring's invalidation requests, so changes to that drawable trigger
        // a redraw.
        callback = this@ScaleRingView
    }

    // Translucent white copy of the ring, drawn behind it while scaled down
    private val backgroundDrawable = ringDrawable.constantState!!.newDrawable().mutate().apply {
        // mutate keeps the colour change on this copy from reaching the ring; the !! requires the
        // ring drawable to provide a constant state.
        setBounds(ringDrawable.bounds)
        (this as RoundRectDrawable).setColor(ColorUtils.setAlphaComponent(Color.WHITE, 204))
    }

    private val iconDrawable = context.drawable(icon).apply {
        val size = dp2px(23f)
        setBounds(0, 0, size, size)
    }

    private val minScale = 0.25f

    private var scale = 1f

    private fun drawCentered(canvas: Canvas, drawable: Drawable) {
        val bounds = drawable.bounds
        // With the 42 dp by 26 dp measured size, the 26 dp ring is offset by 8 dp and 0 dp, and
        // the 23 dp icon by 9.5 dp and 1.5 dp.
        val dx = (width - bounds.width()) / 2f
        val dy = (height - bounds.height()) / 2f
        canvas.save()
        canvas.translate(dx, dy)
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun onEnter(currentPosition: Int, nextPosition: Int, positionOffset: Float, isBack: Boolean) {
        // Offset 0 gives 0.25 and offset 1 gives 1; offset 0.5 gives 0.625, which is drawn at
        // alpha 159.
        scale = minScale + (1 - minScale) * positionOffset
        invalidate()
    }

    override fun onSelected(currentPosition: Int, nextPosition: Int) {
    }

    override fun onLeave(currentPosition: Int, nextPosition: Int, positionOffset: Float, isBack: Boolean) {
        // Mirror of onEnter: offset 0 gives 1, offset 1 gives minScale.
        scale = 1f - (1f - minScale) * positionOffset
        invalidate()
    }

    override fun onDeselected(currentPosition: Int, nextPosition: Int) {
    }

    override fun onDraw(canvas: Canvas) {
        // The backdrop is drawn outside the layer, so it stays at full strength while the ring
        // fades over it.
        if (scale < 1) {
            drawCentered(canvas, backgroundDrawable)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            canvas.saveLayerAlpha(0f, 0f, width.toFloat(), height.toFloat(), (scale * 255).toInt())
        } else {
            @Suppress("DEPRECATION")
            canvas.saveLayerAlpha(0f, 0f, width.toFloat(), height.toFloat(), (scale * 255).toInt(), Canvas.ALL_SAVE_FLAG)
        }
        drawCentered(canvas, ringDrawable)
        drawCentered(canvas, iconDrawable)
        // Pops the layer, compositing the ring and icon at the layer's alpha.
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored: the view is always 42 dp wide and 26 dp high.
        setMeasuredDimension(totalSize, size)
    }
}
