package skin

import android.content.res.ColorStateList
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanlatra.basic.widget.PlaceholderTextView
import com.lanlatra.basic.widget.SimpleTextView
import com.lanlatra.basic.widget.SwitchButton
import skin.core.Skin
import skin.core.c0
import skin.core.t

// Each applicator recolours its widget with the skin's main colour, index 1.

class SwipeRefreshLayoutApplicator : t<SwipeRefreshLayout>() {
    override fun a(context: c0?, view: SwipeRefreshLayout, skin: Skin?) {
        skin ?: return
        view.setColorSchemeColors(skin.getColor(1))
    }
}

class PlaceholderTextViewApplicator : t<PlaceholderTextView>() {
    override fun a(context: c0?, view: PlaceholderTextView, skin: Skin?) {
        skin ?: return
        view.setHintTextColor(skin.getColor(1))
    }
}

object SimpleTextViewApplicator : t<SimpleTextView>() {
    override fun a(context: c0?, view: SimpleTextView, skin: Skin?) {
        skin ?: return
        view.setTextColor(skin.getColor(1))
    }
}

object SwitchButtonApplicator : t<SwitchButton>() {
    override fun a(context: c0?, view: SwitchButton, skin: Skin?) {
        skin ?: return
        view.trackTintList = ColorStateList.valueOf(skin.getColor(1))
    }
}
