/*
 * Rebuilds a vertical list with one plain text row per comment on every setData call. Because all
 * views are removed first, a null or empty list leaves the view blank.
 */
package com.lanlatra.novel.modules.bookstore.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.lanlatra.novel.sharebean.BookComment

/** Shows sub-comments one a line as "nickname: content". */
class SubCommentListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setData(list: List<BookComment>?) {
        removeAllViews()
        list?.forEach {
            addView(TextView(context).apply { text = "${it.nickname}: ${it.content}" })
        }
    }
}
