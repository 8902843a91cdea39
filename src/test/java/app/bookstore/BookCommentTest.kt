/*
 * Drives BookCommentAdapter inside a two-column staggered grid holding three comments: one by the
 * logged-in user 7 with a sub-reply, one by user 8 and one by user 0. The tests check row texts
 * and visibility, liking while online, offline and logged out, the delete and report dialogs, and
 * routing from rows and avatars. setUp fixes the German locale and a logged-in user. tearDown
 * clears the user and night mode, because both are static and would otherwise leak into later
 * tests.
 */
package app.bookstore

import android.content.Context
import android.net.ConnectivityManager
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.bookstore.classify.banner.BookCommentAdapter
import app.util.dialog.ActionDialog
import app.util.drawable.HeadImageDrawable
import app.util.ui.TimeFormat
import com.google.gson.Gson
import com.lanlatra.basic.bean.User
import com.lanlatra.novel.sharebean.BookComment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale
import support.awaitMain
import support.nextRoute

@RunWith(RobolectricTestRunner::class)
class BookCommentTest {

    /**
     * These are fields, so JUnit builds a fresh activity and adapter for every test.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val liked = ArrayList<BookComment>()
    /**
     * 55L is the book id that later appears on the sub-list intent. The callback collects each
     * comment the adapter reports after a like or unlike.
     */
    private val adapter = BookCommentAdapter(55L) { liked.add(it) }
    private val sub = BookComment(9, 8, 2, "同感", null, "路人", 0, 0, 0f, null)
    /**
     * userId 7 matches the user set in setUp, so this row counts as the reader's own. 12_345 likes
     * must show as 1.2万, and updateTime is in seconds, so the expected text formats it times 1000.
     */
    private val own = BookComment(1, 7, 2, "好看", null, "书虫", 1_700_000_000, 3, 4f, listOf(sub), likeStatus = 1, likeCount = 12_345)
    private val other = BookComment(2, 8, 1, "一般", null, "路人", 1_700_000_100, 0, 2f, null)
    /**
     * userId 0 with an empty (not null) sub list: the sub-comment block still stays hidden and the
     * avatar opens nothing.
     */
    private val anonymous = BookComment(3, 0, 2, "匿名", null, "游客", 1_700_000_200, 0, 1f, emptyList(), likeStatus = 1)
    private lateinit var list: RecyclerView

    @Before
    fun setUp() {
        // German uses a comma as its decimal separator, so expecting 1.2万 checks that the count
        // format does not follow the default locale.
        Locale.setDefault(Locale.GERMANY)
        // Gson fills the private id without a setter, and id 7 makes the first comment the
        // reader's own.
        User.setInstance(Gson().fromJson("{\"id\":7}", User::class.java))
        adapter.items.addAll(listOf(own, other, anonymous))
        list = RecyclerView(activity)
        list.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        list.adapter = adapter
        activity.setContentView(list)
        // Three comments plus one footer give four children. The wait lets the first layout finish
        // before any test runs.
        awaitMain { list.childCount == 4 }
    }

    @After
    fun tearDown() {
        User.setInstance(null)
        // Night mode is process-wide in AppCompatDelegate, so the test that turns it on must reset
        // it here.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    /**
     * The !! fails the test if that position has no bound holder.
     */
    private fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView

    private fun <T : View> at(position: Int, id: Int) = row(position).findViewById<T>(id)

    private fun text(position: Int, id: Int) = at<TextView>(position, id).text.toString()

    private fun shown(position: Int, id: Int) = at<View>(position, id).visibility == View.VISIBLE

    private fun latestDialog() = ShadowDialog.getLatestDialog() as ActionDialog

    /**
     * Treats the first child of the dialog's content view as the item list of TextViews. first()
     * throws if no item has the given text.
     */
    private fun ActionDialog.click(item: String) =
        (findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).let { items ->
            (0 until items.childCount).map { items.getChildAt(it) as TextView }.first { it.text == item }.performClick()
        }

    @Test
    fun rowsShowTheCommentAndTheFooterSpans() {
        // Row 0 shows replyCount 3 as a number, 12_345 likes as 1.2万, and a "more replies" line
        // built from replyCount 3, while only one sub-comment is actually listed.
        assertEquals(listOf("书虫", "好看", TimeFormat.format(1_700_000_000_000) + " 更新", "3", "1.2万", "查看共3条回复"),
            listOf(R.id.tv_nickname, R.id.tv_content, R.id.tv_last_update, R.id.tv_reply_count, R.id.cb_comment_like, R.id.tv_sub_comment_more)
                .map { text(0, it) })
        assertTrue(at<CheckBox>(0, R.id.cb_comment_like).isChecked)
        assertTrue(at<ImageView>(0, R.id.iv_head_img).drawable is HeadImageDrawable)
        assertEquals(1, at<ViewGroup>(0, R.id.sub_listview).childCount)
        // The reader's own comment shows sub-comments and delete but hides review. The other
        // user's row is the reverse.
        assertEquals(listOf(true, false, true), listOf(R.id.ll_sub_comment, R.id.tv_review, R.id.tv_delete).map { shown(0, it) })
        assertEquals(listOf(false, true, false), listOf(R.id.ll_sub_comment, R.id.tv_review, R.id.tv_delete).map { shown(1, it) })
        // With zero replies and zero likes, the row shows the labels 回复 and 赞 instead of numbers.
        assertEquals(listOf("回复", "赞"), listOf(R.id.tv_reply_count, R.id.cb_comment_like).map { text(1, it) })
        assertFalse(shown(2, R.id.ll_sub_comment))
        // Position 3 is the footer, which spans both columns.
        assertTrue((row(3).layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan)
    }

    @Test
    fun likeMovesTheCountOnlineRevertsOfflineAndAsksLogin() {
        // The unliked comment goes to status 1 and count 1, and is passed to the callback.
        at<CheckBox>(1, R.id.cb_comment_like).performClick()
        assertEquals(listOf(1, 1, "1"), listOf(other.likeStatus, other.likeCount, text(1, R.id.cb_comment_like)))
        assertEquals(listOf(other), liked)
        // This comment starts liked with a count of 0, and unliking it keeps the count at 0
        // instead of going negative.
        at<CheckBox>(2, R.id.cb_comment_like).performClick()
        assertEquals(listOf(0, 0, "赞"), listOf(anonymous.likeStatus, anonymous.likeCount, text(2, R.id.cb_comment_like)))

        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the tap is undone: the box stays checked, the status is unchanged
        // and a network error toast appears.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        at<CheckBox>(1, R.id.cb_comment_like).performClick()
        assertTrue(at<CheckBox>(1, R.id.cb_comment_like).isChecked)
        assertEquals(1, other.likeStatus)
        assertEquals(activity.getString(R.string.request_network_default_error_msg), ShadowToast.getTextOfLatestToast())

        // When logged out the tap is undone, the login route is requested and the callback is
        // skipped, so liked keeps its two entries.
        User.setInstance(null)
        at<CheckBox>(0, R.id.cb_comment_like).performClick()
        assertFalse(at<CheckBox>(0, R.id.cb_comment_like).isChecked)
        assertEquals("/user/login", nextRoute()!!.first)
        assertEquals(2, liked.size)
    }

    @Test
    fun overflowDeletesOwnReportsOthersAndFollowsNightMode() {
        var deleted: BookComment? = null
        var report: Triple<Int, Int, String>? = null
        // replyListener is the hook that receives the comment chosen for deletion.
        adapter.replyListener = { deleted = it }
        adapter.submitListener = { id, why, msg -> report = Triple(id, why, msg) }

        // The reader's own row's overflow offers delete; choosing it hands over that comment and
        // closes the dialog.
        at<View>(0, R.id.iv_multi).performClick()
        val deleteDialog = latestDialog()
        assertEquals(app.theme.R.style.AppTheme_Dialog, (deleteDialog.context as ContextThemeWrapper).themeResId)
        deleteDialog.click(activity.getString(R.string.delete))
        assertEquals(own, deleted)
        assertFalse(deleteDialog.isShowing)
        // tv_delete opens a new dialog rather than reshowing the one already dismissed.
        at<View>(0, R.id.tv_delete).performClick()
        assertTrue(latestDialog() !== deleteDialog && latestDialog().isShowing)

        // In night mode the dialog is themed with the night variant.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        at<View>(1, R.id.iv_multi).performClick()
        val reportDialog = latestDialog()
        assertEquals(app.theme.R.style.AppTheme_Dialog_Night, (reportDialog.context as ContextThemeWrapper).themeResId)
        // Reporting the other user's comment passes its id 2, reason 2 for this item, and the
        // comment's content.
        reportDialog.click("色情低俗")
        assertEquals(Triple(2, 2, "一般"), report)
        assertFalse(reportDialog.isShowing)

        // When logged out, the overflow routes to login instead of showing a dialog.
        User.setInstance(null)
        at<View>(1, R.id.iv_multi).performClick()
        assertEquals("/user/login", nextRoute()!!.first)
    }

    @Test
    fun rowOpensSubListForResultAndAvatarOpensReview() {
        // Only row 0 has sub-comments, so only it opens the sub-list. The comment carries book id
        // 55 and the activity is started with request code 102; rows 1 and 2 route nothing.
        row(0).performClick()
        val (path, intent) = nextRoute()!!
        assertEquals("/comment/sublist", path)
        assertEquals(55L, (intent.getSerializableExtra("comment") as BookComment).bookId)
        assertEquals(102, shadowOf(activity).nextStartedActivityForResult.requestCode)
        row(1).performClick()
        row(2).performClick()
        assertNull(nextRoute())

        // Tapping the nickname opens the review page with user_id 7 and comment id 1. The user-0
        // avatar on row 2 opens nothing.
        at<View>(0, R.id.tv_nickname).performClick()
        val (review, reviewIntent) = nextRoute()!!
        assertEquals("/comment/book_review", review)
        assertEquals(7 to 1, reviewIntent.getIntExtra("user_id", 0) to reviewIntent.getIntExtra("comment", 0))
        at<View>(2, R.id.iv_head_img).performClick()
        assertNull(nextRoute())
    }
}
