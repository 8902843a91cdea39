// Stand-in for the skin engine (not served): a view bound to the skin. Applying a skin runs its
// listeners, its own applicators, the applicator registered for its class and the one for its
// background drawable. The view is held weakly; apply returns false once it is gone.
package skin.core

import android.view.View
import androidx.core.util.Consumer
import java.lang.ref.WeakReference

class SkinBinding private constructor(
    view: View,
    private val applicators: List<ViewApplicator<View>>?,
    private val listeners: List<SkinListener<View>>?,
    internal val applyNow: Boolean
) {
    private val viewRef = WeakReference(view)

    fun apply(skin: Skin): Boolean {
        val view = viewRef.get() ?: return false
        val context = SkinContext(view.context)
        listeners?.forEach { it.onSkinChange(this, view, skin) }
        applicators?.forEach { it.apply(context, view, skin) }
        (ViewApplicators.get(view.javaClass) ?: NamedViewApplicators.get(view.javaClass.name))?.apply(context, view, skin)
        view.background?.let { DrawableApplicators.getInstance().apply(context, it, skin) { d -> view.background = d } }
        return true
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T : View> of(view: T, applicators: List<ViewApplicator<T>>?, listeners: List<SkinListener<T>>?, applyNow: Boolean) =
            SkinBinding(view, applicators as List<ViewApplicator<View>>?, listeners as List<SkinListener<View>>?, applyNow)
    }
}

interface SkinListener<T> {
    fun onSkinChange(binding: SkinBinding?, target: T?, skin: Skin)
}

/** The context an applicator works in. */
class SkinContext(val context: android.content.Context)

/** Recolours one kind of view from a skin. */
abstract class ViewApplicator<T : View> {
    abstract fun apply(context: SkinContext?, view: T, skin: Skin?)
}

/** Binds this view to the skin with its own applicators. */
fun <T : View> T.bindSkin(applicators: List<ViewApplicator<T>>, applyNow: Boolean) {
    SkinManager.getInstance().addSkin(SkinBinding.of(this, applicators, null, applyNow))
}
