/*
 * Draws a row of five stars sized from the view height. The first stars are filled in tintColor
 * and the rest are faded. Both attributes are read at construction: tintColor in its property
 * initializer, and mark through initAttrs, which subclasses may override. setMark changes the
 * count and redraws, and onMeasure asks for 14dp per star.
 */
package com.lanlatra.basic.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.lanlatra.novel.R
import kotlin.math.cos
import kotlin.math.sin

/**
 * Five stars; the first mark of them are drawn in tintColor, the rest faded.
 */
open class Star @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    var tintColor: Int = context.obtainStyledAttributes(attrs, R.styleable.Star).run {
        getColor(R.styleable.Star_starTint, 0xFFFFB300.toInt()).also { recycle() }
    }

    private var mark = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()

    init {
        // initAttrs is open and is called from init, so a subclass override runs before that
        // subclass's own fields are initialised.
        initAttrs(context, attrs)
    }

    open fun initAttrs(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.Star)
        mark = a.getFloat(R.styleable.Star_starMark, 0f)
        a.recycle()
    }

    fun setMark(mark: Float) {
        this.mark = mark
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // At density 2.0 one star is 28px, so the view asks for 140 by 28 unless the parent's spec
        // limits it.
        val size = (resources.displayMetrics.density * 14).toInt()
        setMeasuredDimension(resolveSize(size * 5, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val size = height.toFloat()
        for (i in 0 until 5) {
            paint.color = tintColor
            // Setting color restores tintColor's own alpha on each pass, so the fade does not
            // carry over to the next star. The comparison is against a float: a mark of 2.5 fades
            // only stars 3 and 4 and leaves three stars full.
            if (i >= mark) paint.alpha = 0x40
            path.reset()
            for (p in 0 until 10) {
                // Even points lie on the outer radius (half the height) and odd points on the
                // inner radius (a fifth of it). That gives ten alternating vertices 36 degrees
                // apart, starting at the top (-90 degrees).
                val r = if (p % 2 == 0) size / 2 else size / 5
                val angle = Math.PI * p / 5 - Math.PI / 2
                // Each star sits in its own square cell whose side equals the height, shifted
                // right by i cells.
                val x = i * size + size / 2 + r * cos(angle).toFloat()
                val y = size / 2 + r * sin(angle).toFloat()
                if (p == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
            path.close()
            canvas.drawPath(path, paint)
        }
    }
}
