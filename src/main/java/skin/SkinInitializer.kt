/*
 * Supplies SkinManager with the list of extra skins and the default skin, and registers
 * applicators for custom views and for RoundRectDrawable. init builds the SkinManager builder
 * around a new instance and registers every applicator. It calls SkinManager.init only as its last
 * step.
 */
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
import skin.core.DrawableApplicators
import skin.core.NamedViewApplicators
import skin.core.Skin
import skin.core.SkinContext
import skin.core.SkinManager
import skin.core.ViewApplicators
import theme.R

/**
 * The constructor is private, so the only instance is the one init passes to SkinManager.Builder.
 */
internal class SkinInitializer private constructor(private val context: Context) : SkinManager.SkinProvider {
    override fun addSkins(skinSet: SkinManager.SkinSet) {
        skinSet.add(
            R.xml.skin_blue, R.xml.skin_purple, R.xml.skin_orange,
            R.xml.skin_cyan, R.xml.skin_red
        )
    }

    override fun defaultSkin(): Skin {
        return Skin.inflate(context, R.xml.skin_default)
    }

    class DrawableApplicator : DrawableApplicators.Applicator<RoundRectDrawable>() {
        override fun apply(
            context: SkinContext?,
            drawable: RoundRectDrawable,
            skin: Skin,
            callback: Consumer<Drawable>?
        ): Boolean {
            drawable.backgroundColor = ColorStateListUtils.applySkin(drawable.backgroundColor, skin)
            // The stroke color is re-skinned only when a stroke is drawn; a width of 0 or a null
            // color leaves it unchanged.
            if (drawable.strokeWidth > 0 && drawable.strokeColor != null) {
                drawable.strokeColor = ColorStateListUtils.applySkin(drawable.strokeColor, skin)
            }
            return true
        }
    }

    companion object {
        fun init(context: Context) {
            val builder = SkinManager.Builder(SkinInitializer(context))
            builder.setPrefixes("com.lanlatra.novel.skin.skin2.", "com.lanlatra.novel.skin.skin2.SkinApplicators\$")

            DrawableApplicators.getInstance().register(RoundRectDrawable::class.java, DrawableApplicator())

            // NamedViewApplicators keys its applicators by class name string, while ViewApplicators
            // keys them by Class object.
            NamedViewApplicators.run {
                register(SwipeRefreshLayout::class.java.name, SwipeRefreshLayoutApplicator())
                register(PlaceholderTextView::class.java.name, PlaceholderTextViewApplicator())
            }

            ViewApplicators.getInstance().run {
                // SimpleTextViewApplicator and SwitchButtonApplicator are passed without a
                // constructor call, so one shared object serves every view of each type. The named
                // applicators above get a new instance at registration.
                register(SimpleTextView::class.java, SimpleTextViewApplicator)
                register(SwitchButton::class.java, SwitchButtonApplicator)
            }


            SkinManager.init(context, builder)
        }
    }
}
