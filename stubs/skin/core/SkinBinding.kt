// Stand-in for the skin engine (not served): a view bound to the skin. Applying a skin runs its
// listeners, its own applicators, the applicator registered for its class and the one for its
// background drawable. The view is held weakly; apply returns false once it is gone.
package skin.core

import android.view.View
import androidx.core.util.Consumer
import java.lang.ref.WeakReference

class SkinBinding private constructor(
    view: View,
    private val applicators: List<t<View>>?,
    private val listeners: List<SkinListener<View>>?,
    internal val applyNow: Boolean
) {
    private val viewRef = WeakReference(view)

    fun apply(skin: Skin): Boolean {
        val view = viewRef.get() ?: return false
        val context = c0(view.context)
        listeners?.forEach { it.onSkinChange(this, view, skin) }
        applicators?.forEach { it.a(context, view, skin) }
        (u.get(view.javaClass) ?: y.b.get(view.javaClass.name))?.a(context, view, skin)
        view.background?.let { f_2.a().apply(context, it, skin) { d -> view.background = d } }
        return true
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T : View> of(view: T, applicators: List<t<T>>?, listeners: List<SkinListener<T>>?, applyNow: Boolean) =
            SkinBinding(view, applicators as List<t<View>>?, listeners as List<SkinListener<View>>?, applyNow)
    }
}

interface SkinListener<T> {
    fun onSkinChange(binding: SkinBinding?, target: T?, skin: Skin)
}

/** The context an applicator works in. */
class c0(val context: android.content.Context)

/** Recolours one kind of view from a skin. */
abstract class t<T : View> {
    abstract fun a(context: c0?, view: T, skin: Skin?)
}

/** Binds this view to the skin with its own applicators. */
fun <T : View> T.a(applicators: List<t<T>>, applyNow: Boolean) {
    SkinManager.getInstance().addSkin(SkinBinding.of(this, applicators, null, applyNow))
}
