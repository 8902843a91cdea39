package app.bookstore.classify.helper

import android.content.Context
import app.bookstore.config.ThemeHelper
import app.util.dialog.ActionDialog
import com.lanlatra.novel.sharebean.BookComment
import java.util.Locale

object CommentHelper {

    /** The report reasons, by id. */
    private val reportReasons = linkedMapOf(1 to "广告", 2 to "色情低俗", 3 to "人身攻击", 4 to "剧透", 5 to "其他")

    fun getLikeStatus(comment: BookComment) = comment.likeStatus

    fun setLikeStatus(comment: BookComment, status: Int) {
        comment.likeStatus = status
    }

    fun getLikeCount(comment: BookComment) = comment.likeCount

    fun setLikeCount(comment: BookComment, count: Int) {
        comment.likeCount = count
    }

    /** "赞" for none, else the count, in 万 from 10000 up. */
    fun formatLikeCount(count: Int) = if (count <= 0) "赞" else formatCount(count)

    /** "回复" for none, else the count, in 万 from 10000 up. */
    fun formatReplyCount(count: Int) = if (count <= 0) "回复" else formatCount(count)

    private fun formatCount(count: Int) =
        if (count >= 10000) String.format(Locale.CHINA, "%.1f万", count / 10000.0) else count.toString()

    /** A dialog of the report reasons; each item's id is the reason's. */
    fun createReportDialog(context: Context): ActionDialog {
        val dialog = ActionDialog(
            context,
            if (ThemeHelper.isNightMode()) app.theme.R.style.AppTheme_Dialog_Night else app.theme.R.style.AppTheme_Dialog
        )
        reportReasons.forEach { (id, reason) ->
            dialog.addItem(ActionDialog.Item().apply {
                this.id = id
                setText(reason)
            })
        }
        return dialog
    }
}
