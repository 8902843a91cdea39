/*
 * Star widget that takes its tint from the current skin's color 5. It does this only outside the
 * layout editor and only when the skin is not the default.
 */
package com.lanlatra.novel.modules.bookstore.widget

import android.content.Context
import android.util.AttributeSet
import com.lanlatra.basic.widget.Star
import skin.core.SkinManager

class BookDetailStar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : Star(context, attrs, defStyleAttr) {
    override fun initAttrs(context: Context, attrs: AttributeSet?) {
        if (!isInEditMode) {
            if (!SkinManager.getInstance().currentSkin.isDefault()) {
                tintColor = SkinManager.getInstance().currentSkin.getColor(5)
            }
        }
        // The tint is set before this call, so the base class reads its attributes with the skin
        // color already in place.
        super.initAttrs(context, attrs)
    }
}
