package skin

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.drawable.RoundRectDrawable
import cn.fxlcy.skin2.ColorStateListUtils
import com.lanlatra.basic.widget.PlaceholderTextView
import com.lanlatra.basic.widget.SimpleTextView
import com.lanlatra.basic.widget.SwitchButton
import androidx.core.util.Consumer
import skin.core.Skin
import skin.core.SkinManager
import skin.core.c0
import skin.core.f_2
import skin.core.u
import skin.core.y
import theme.R

internal class SkinInitializer private constructor(private val context: Context) : SkinManager.d_2 {
    override fun a(skinSet: SkinManager.e_2) {
        // The default skin comes from skin_default. Only these five are added as extra skins.
        skinSet.a(
            R.xml.skin_blue, R.xml.skin_purple, R.xml.skin_orange,
            R.xml.skin_cyan, R.xml.skin_red
        )
    }

    override fun a(): Skin {
        return Skin.inflate(context, R.xml.skin_default)
    }

    class DrawableApplicator : f_2.a<RoundRectDrawable>() {
        override fun a(
            context: c0?,
            drawable: RoundRectDrawable,
            skin: Skin,
            callback: Consumer<Drawable>?
        ): Boolean {
            drawable.backgroundColor = ColorStateListUtils.a(drawable.backgroundColor, skin)
            // The stroke is recoloured only when it is drawn and has a colour, so a null
            // strokeColor is never passed on.
            if (drawable.strokeWidth > 0 && drawable.strokeColor != null) {
                drawable.strokeColor = ColorStateListUtils.a(drawable.strokeColor, skin)
            }
            return true
        }
    }

    companion object {
        fun init(context: Context) {
            // The constructor is private, so init is the only place a SkinInitializer is made.
            val builder = SkinManager.c_2(SkinInitializer(context))
            builder.a("com.lanlatra.novel.skin.skin2.", "com.lanlatra.novel.skin.skin2.SkinApplicators\$")

            f_2.a().a(RoundRectDrawable::class.java, DrawableApplicator())

            // y.b keys its applicators by class name string, while u.a() keys them by Class
            // object.
            y.b.run {
                a(SwipeRefreshLayout::class.java.name, SwipeRefreshLayoutApplicator())
                a(PlaceholderTextView::class.java.name, PlaceholderTextViewApplicator())
            }

            u.a().run {
                a(SimpleTextView::class.java, SimpleTextViewApplicator)
                a(SwitchButton::class.java, SwitchButtonApplicator)
            }


            SkinManager.a(context, builder)
        }
    }
}
