/*
 * Each applicator copies the skin's colour at index 1 onto one widget type: the refresh spinner,
 * hint text, body text or switch track. Each one returns early when the skin is null, leaving the
 * widget's colours unchanged. Two are classes and two are singleton objects, so each object is
 * shared by every use.
 */
package skin

import android.content.res.ColorStateList
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanlatra.basic.widget.PlaceholderTextView
import com.lanlatra.basic.widget.SimpleTextView
import com.lanlatra.basic.widget.SwitchButton
import skin.core.Skin
import skin.core.SkinContext
import skin.core.ViewApplicator

// Each applicator recolours its widget with the skin's main colour, index 1.

class SwipeRefreshLayoutApplicator : ViewApplicator<SwipeRefreshLayout>() {
    override fun apply(context: SkinContext?, view: SwipeRefreshLayout, skin: Skin?) {
        skin ?: return
        view.setColorSchemeColors(skin.getColor(1))
    }
}

class PlaceholderTextViewApplicator : ViewApplicator<PlaceholderTextView>() {
    override fun apply(context: SkinContext?, view: PlaceholderTextView, skin: Skin?) {
        skin ?: return
        view.setHintTextColor(skin.getColor(1))
    }
}

object SimpleTextViewApplicator : ViewApplicator<SimpleTextView>() {
    override fun apply(context: SkinContext?, view: SimpleTextView, skin: Skin?) {
        skin ?: return
        view.setTextColor(skin.getColor(1))
    }
}

object SwitchButtonApplicator : ViewApplicator<SwitchButton>() {
    override fun apply(context: SkinContext?, view: SwitchButton, skin: Skin?) {
        skin ?: return
        // valueOf gives one colour for all states, so the track looks the same whether checked or
        // unchecked.
        view.trackTintList = ColorStateList.valueOf(skin.getColor(1))
    }
}
