package app.reader.floatview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.util.ui.dp2px
import e.a.c.o_2
import k.a.a.a.f.c.b.d_2

@SuppressLint("ViewConstructor", "AppCompatCustomView")
class FadeIconView(context: Context, value: Int, private val fromColor: Int, private val toColor: Int) : ImageView(context), d_2 {

    private val icon: Drawable

    init {
        val padding = dp2px(5f)
        setPadding(padding, padding, padding, padding)
        setImageResource(value)
        val size = dp2px(30f)
        // Bounds are forced to a 30dp square whatever the image's intrinsic size.
        icon = drawable.also {
            it.setBounds(0, 0, size, size)
        }
    }

    /**
     * fromColor and toColor swap places between a and b, so the two callbacks move in opposite
     * directions for the same positionOffset.
     */
    override fun a(currentPosition: Int, nextPosition: Int, positionOffset: Float, isBack: Boolean) {
        o_2.a(icon, k.a.a.a.f.a.a(positionOffset, fromColor, toColor))
        invalidate()
    }

    override fun b(currentPosition: Int, nextPosition: Int, positionOffset: Float, isBack: Boolean) {
        o_2.a(icon, k.a.a.a.f.a.a(positionOffset, toColor, fromColor))
        invalidate()
    }

    override fun a(currentPosition: Int, nextPosition: Int) {}

    override fun b(currentPosition: Int, nextPosition: Int) {}
}
