/*
 * A centred text view used as a title bar. setTitle only replaces the text, so a null title leaves
 * it empty.
 */
package com.lanlatra.novel.skin.skin2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A title bar showing the screen's title. */
class DefaultTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
    }

    fun setTitle(title: String?) {
        text = title
    }
}
