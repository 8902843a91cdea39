/*
 * Binds book comments with avatar, rating, like toggle, reply preview and author or report
 * actions, plus a load-more footer. Shared click listeners are created once and read the
 * BookComment stored as the tag of the clicked view, so bindItem must set those tags when it
 * attaches them. Likes are applied to the comment locally through CommentHelper and then passed to
 * likeListener; report choices go out through submitListener. Login and network state are checked
 * at click time, sending the user to login or showing a toast instead of acting.
 */
package app.bookstore.classify.banner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import app.bookstore.R
import app.bookstore.classify.helper.CommentHelper
import app.bookstore.config.ThemeHelper
import app.util.adapter.BaseRecyclerAdapter
import app.util.adapter.BaseViewHolder
import app.util.adapter.FullSpanViewHolder
import app.util.adapter.ItemViewHolder
import app.util.dialog.ActionDialog
import app.util.network.NetworkMonitor
import app.util.ui.ContextUtil
import app.util.ui.LoginHelper
import app.util.ui.TimeFormat
import app.util.ui.Toaster
import app.util.ui.headImageDrawable
import com.alibaba.android.arouter.launcher.ARouter
import com.lanlatra.basic.bean.User
import com.lanlatra.basic.widget.Star
import com.lanlatra.novel.modules.bookstore.widget.SubCommentListView
import com.lanlatra.novel.sharebean.BookComment

class BookCommentAdapter(private val bookId: Long, private val likeListener: (BookComment) -> Unit) : BaseRecyclerAdapter<BookComment>() {

    /**
     * Receives the comment id, the chosen report reason id and the comment text.
     */
    var submitListener: ((commentId: Int, whyId: Int, msg: String) -> Unit)? = null
    var replyListener: ((BookComment) -> Unit)? = null

    override fun getFooterLayoutId(): Int = R.layout.layout_comment_loadmore_footer

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder {
        val holder = super.onCreateViewHolder(parent)
        // Only FullSpanViewHolder instances are marked to span the whole row; other holders pass
        // through unchanged.
        if (holder is FullSpanViewHolder) {
            holder.setFullSpan(true)
        }
        return holder
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_book_comment
    }

    /**
     * The CheckBox has already toggled when onClick runs, so isChecked is the state the user asked
     * for.
     */
    private val likeClickListener = View.OnClickListener {
        val checkBox = it as CheckBox
        if (User.isLogin()) {
            val data = checkBox.tag as BookComment
            val info = NetworkMonitor.get().currentNetwork
            if (info.isAvailable) {
                CommentHelper.setLikeStatus(data, if (checkBox.isChecked) 1 else 0)
                if (CommentHelper.getLikeStatus(data) == 1) {
                    /*点赞*/
                    CommentHelper.setLikeCount(data, CommentHelper.getLikeCount(data) + 1)
                } else {
                    /*取消点赞*/
                    CommentHelper.setLikeCount(data, CommentHelper.getLikeCount(data) - 1)
                    // Clamps the count: unliking at 0 would give -1, which is reset to 0.
                    if (CommentHelper.getLikeCount(data) < 0) {
                        CommentHelper.setLikeCount(data, 0)
                    }
                }
                /*更新数量UI*/
                checkBox.text = CommentHelper.formatLikeCount(CommentHelper.getLikeCount(data))
                // The comment is updated locally and the label refreshed before likeListener is
                // called.
                likeListener(data)
            } else {
                // Offline: undo the toggle by restoring the stored like status.
                checkBox.isChecked = CommentHelper.getLikeStatus(data) == 1
                Toaster.show(context, R.string.request_network_default_error_msg)
            }
        } else {
            // Logged-out users cannot like, so the toggle is reverted before login starts.
            checkBox.isChecked = false
            LoginHelper.startLogin(context)
        }
    }

    private val deleteClickListener = View.OnClickListener {
        val data = it.tag as BookComment
        showDeleteDialog(data)
    }

    private val actionClickListener = View.OnClickListener {
        if (User.isLogin()) {
            val data = it.tag as BookComment
            val user = User.getInstance()
            // The author's own comment offers deletion; anyone else's offers reporting.
            if (data.userId == user.id) {
                //删除
                showDeleteDialog(data)
            } else {
                //举报
                showReportDialog(data)
            }
        } else {
            LoginHelper.startLogin(context)
        }
    }

    private val subCommentClickListener = View.OnClickListener {
        val data = it.tag as BookComment
        // Only comments with a non-zero user id and status 2 open the reply list.
        if (data.userId == 0 || data.status != 2) {
            return@OnClickListener
        }
        // The book id is put on the comment before it is serialized into the route; 102 is the
        // request code for the result.
        data.setBookId(bookId)
        ARouter.getInstance()
            .build("/comment/sublist")
            .withSerializable("comment", data)
            .navigation(ContextUtil.getActivity(context, Activity::class.java), 102)
    }

    private fun openReview(data: BookComment) {
        // A user id of 0 has no profile review to open.
        if (data.userId == 0) {
            return
        }
        ARouter.getInstance()
            .build("/comment/book_review")
            .withInt("user_id", data.userId)
            .withInt("comment", data.id)
            .navigation(ContextUtil.getActivity(context, Activity::class.java), 102)
    }

    private fun showDeleteDialog(data: BookComment) {
        // The dialog style follows night mode.
        val dialog = ActionDialog(
            context,
            if (ThemeHelper.isNightMode()) app.theme.R.style.AppTheme_Dialog_Night else app.theme.R.style.AppTheme_Dialog
        )
        val deleteItem = ActionDialog.Item()
        deleteItem.setText(R.string.delete)
        deleteItem.setOnClickListener(View.OnClickListener {
            replyListener?.invoke(data)
            dialog.dismiss()
        })
        dialog.addItem(deleteItem)
        dialog.show()
    }

    private fun showReportDialog(data: BookComment) {
        val reportDialog = CommentHelper.createReportDialog(context)
        reportDialog.setOnItemClickListener { _, item ->
            submitListener?.invoke(data.id, item.id, data.content)
            reportDialog.dismiss()
        }
        reportDialog.show()
    }

    override fun bindItem(holder: BaseViewHolder, position: Int, item: BookComment) {
        holder.setImage(R.id.iv_head_img, item.avatar) {
            centerCrop().placeholder(headImageDrawable(context, isRect = true))
        }
        holder.setText(R.id.tv_nickname, item.nickname)
        holder.setText(R.id.tv_content, item.content)
        // updateTime is multiplied by 1000 before formatting, e.g. 90 becomes 90000.
        holder.setText(R.id.tv_last_update, TimeFormat.format(1000 * item.updateTime) + " 更新")
        holder.setText(R.id.tv_reply_count, CommentHelper.formatReplyCount(item.replyCount))
        val cbCommentLike = holder.getView(R.id.cb_comment_like) as CheckBox
        val commentLike = CommentHelper.getLikeStatus(item)
        cbCommentLike.isChecked = commentLike == 1
        cbCommentLike.text = CommentHelper.formatLikeCount(CommentHelper.getLikeCount(item))
        (holder.getView(R.id.star) as Star).setMark(item.mark)
        // Tag lets the shared likeClickListener find this comment.
        cbCommentLike.tag = item
        cbCommentLike.setOnClickListener(likeClickListener)
        val llSubComment = holder.getView(R.id.ll_sub_comment) as LinearLayout
        val subList = item.subComments
        // The reply preview is hidden when sub comments are null or empty; otherwise it shows them
        // with the total reply count in the more text.
        if (subList.isNullOrEmpty()) {
            llSubComment.visibility = View.GONE
        } else {
            val subListView = holder.getView(R.id.sub_listview) as SubCommentListView
            llSubComment.visibility = View.VISIBLE
            subListView.setData(item.subComments)
            holder.setText(R.id.tv_sub_comment_more, "查看共" + item.replyCount + "条回复")
        }
        val avatarClick = object : View.OnClickListener {
            override fun onClick(v: View) {
                openReview(item)
            }
        }
        holder.setOnClickListener(R.id.iv_head_img, avatarClick)
        holder.setOnClickListener(R.id.tv_nickname, avatarClick)
        // The review label is hidden for status 2.
        holder.setVisibility(R.id.tv_review, if (item.status == 2) View.GONE else View.VISIBLE)
        // The delete button shows only to the logged-in author of the comment.
        holder.setVisibility(R.id.tv_delete, if (User.isLogin() && User.getInstance().id == item.userId) View.VISIBLE else View.GONE)
        holder.setTag(R.id.iv_multi, item)
        holder.setOnClickListener(R.id.iv_multi, actionClickListener)
        holder.setTag(R.id.tv_delete, item)
        holder.setOnClickListener(R.id.tv_delete, deleteClickListener)
        // The row itself opens the sub comment list via subCommentClickListener.
        holder.setTag(item)
        holder.setOnClickListener(subCommentClickListener)
    }
}
