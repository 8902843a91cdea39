/*
 * Tests the floating last-read card and the message list adapter. attach() stores a book in MMKV,
 * re-enables LastReadState, drops its cached view and empties the parent before calling tryAttach,
 * so each case starts from the same state. The registered LastReadBookService answers through the
 * replaceable served lambda. Fade-in, auto-close and delayed detach are driven by advancing the
 * main looper's clock with idle(). The message test mounts all five rows in a tall RecyclerView
 * and checks icons, red points, clicks and selection.
 */
package app.reader.floatview

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.service.LastReadBookService
import app.res.R
import app.util.service.ServiceManager
import app.util.ui.format
import com.lanlatra.novel.modules.user.bean.MessageListBean
import com.lanlatra.novel.sharebean.LastReadBook
import com.lanlatra.novel.sharebean.reader.CollBookBean
import com.tencent.mmkv.MMKV
import message.list.MessageListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.awaitMain
import support.nextRoute
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LastReadAndMessageTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val parent = FrameLayout(activity).also { activity.setContentView(it) }
    /**
     * Shadow of the paused main looper; idleFor advances the fake clock and runs every task that
     * falls due.
     */
    private val looper = shadowOf(Looper.getMainLooper())
    /**
     * Decides what the service does with its callback and returns that as the service's answer;
     * the default calls nothing and returns false.
     */
    private var served: ((LastReadBook?) -> Unit) -> Boolean = { false }

    @Before
    fun setUp() {
        // Registered before each test, so every attach consults served first.
        ServiceManager.register(LastReadBookService::class.java, object : LastReadBookService {
            override fun requestLastReadBook(context: Context, callback: (LastReadBook?) -> Unit) = served(callback)
        })
    }

    /**
     * pos and chapterId become the reader's chapter position and chapter id extras.
     */
    private fun book(id: Long, title: String, pos: Int, chapterId: Int) = LastReadBook(CollBookBean(id, null, title), pos, chapterId)

    private fun attach(stored: LastReadBook?): View? {
        MMKV.defaultMMKV().encode("last_read_book", stored)
        LastReadState.enabled = true
        // Clearing the cached view makes tryAttach build a fresh card from the stored book.
        LastReadState.cachedView = null
        parent.removeAllViews()
        LastReadFloatView.tryAttach(parent)
        return parent.getChildAt(0)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun idle(ms: Long) = looper.idleFor(Duration.ofMillis(ms))

    @Test
    fun floatViewShowsTheStoredBookOnceAndOpensTheReader() {
        val view = attach(book(5, "星河旧梦", 2, 30))!!
        // A second tryAttach while the card is attached adds nothing.
        LastReadFloatView.tryAttach(parent)
        assertEquals(1, parent.childCount)
        idle(300)
        assertEquals(1f, view.alpha)
        // Chapter position 2 is shown as chapter 3, the position plus one.
        assertEquals("星河旧梦" to "上次读到第3章", view.text(R.id.tv_name) to view.text(R.id.tv_last_read_chapter))

        view.findViewById<View>(R.id.tv_continue_read).performClick()
        val (path, intent) = nextRoute()!!
        assertEquals("/reader/detail", path)
        // book_id and the parcelled CollBookBean both carry 5, and chapter id 30 and position 2
        // pass through unchanged.
        assertEquals(listOf(5L, 5L, 30L, 2L), listOf(intent.getLongExtra("book_id", 0), intent.getParcelableExtra<CollBookBean>("coll_book")!!.id,
            intent.getIntExtra("book_chapter_id", 0).toLong(), intent.getIntExtra("book_chapter_pos", 0).toLong()))
        // A click on the card itself also routes to the reader.
        view.performClick()
        assertEquals("/reader/detail", nextRoute()!!.first)
        view.findViewById<View>(R.id.spv_close).performClick()
        // Closing removes the card after an exit animation of at most 300 ms.
        idle(300)
        assertEquals(0, parent.childCount)
    }

    @Test
    fun floatViewClosesByItselfAndDetachWaitsUnlessCancelled() {
        val view = attach(book(5, "星河旧梦", -1, -1))!!
        // Position -1 displays as chapter 1, and the reader intent then leaves out the chapter
        // position extra.
        assertEquals("上次读到第1章", view.text(R.id.tv_last_read_chapter))
        view.performClick()
        assertFalse(nextRoute()!!.second.hasExtra("book_chapter_pos"))
        // The card stays for 5000 ms and is gone by 5600 ms.
        idle(5000)
        assertEquals(1, parent.childCount)
        idle(600)
        assertEquals(0, parent.childCount)

        attach(book(5, "星河旧梦", 0, 1))
        LastReadFloatView.tryDetach()
        // Cancelling right after tryDetach keeps the card for at least two seconds.
        LastReadFloatView.cancelDetach()
        idle(2000)
        assertEquals(1, parent.childCount)
        LastReadFloatView.tryDetach()
        idle(1400)
        // An uncancelled tryDetach waits longer than 1400 ms and has finished by 1800 ms.
        assertEquals(1, parent.childCount)
        idle(400)
        assertEquals(0, parent.childCount)
    }

    @Test
    fun serviceBookComesFirstThenTheStoredOneAndNothingInvalid() {
        // A book from the service wins over the stored one, and a null answer falls back to
        // storage; with no stored book, or a book with id 0, nothing is attached.
        served = { callback -> callback(book(6, "长安夜雨", 0, 1)); true }
        assertEquals("长安夜雨", attach(book(5, "星河旧梦", 0, 1))!!.text(R.id.tv_name))
        served = { callback -> callback(null); true }
        assertEquals("星河旧梦", attach(book(5, "星河旧梦", 0, 1))!!.text(R.id.tv_name))
        assertEquals(null, attach(null))
        assertEquals(null, attach(book(0, "无效", 0, 1)))
    }

    @Test
    fun messageRowsIconsClicksAndSelection() {
        var opened: MessageListBean? = null
        var changes = 0
        val adapter = MessageListAdapter { opened = it }
        adapter.changeListener = { changes++ }
        // The types are 0, 3, 6, 8 and 11, and each time is 1_700_000_000 plus the type, in
        // seconds; message 1 is then marked read.
        val messages = listOf(0, 3, 6, 8, 11).map { MessageListBean("标题$it", "内容$it", 1_700_000_000 + it, it) }
        messages[1].readStatus = 1
        adapter.items.addAll(messages)
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        // A height of 5000 px lays all five rows out at once, so each child index equals its
        // position.
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5000))
        awaitMain { list.childCount == 5 }
        fun row(i: Int) = list.getChildAt(i)
        fun shown(i: Int, id: Int) = row(i).findViewById<View>(id).visibility == View.VISIBLE

        // The time is stored in seconds and shown through format() on milliseconds.
        assertEquals(listOf("标题0", "内容0", (1_700_000_000 * 1000L).format()), listOf(novel.R.id.tv_title, novel.R.id.tv_content, novel.R.id.tv_time).map { row(0).text(it) })
        // Unread message 0 shows the red point, and read message 1 hides it.
        assertEquals(listOf(true, false), listOf(0, 1).map { shown(it, novel.R.id.view_redpoint) })
        val d = novel.R.drawable::class.java
        // Looks up each expected icon id by name; type 11 gets the same icon as type 0.
        assertEquals(listOf("system", "withdrawal", "normal", "findbook", "system").map { d.getField("ic_notify_msg_$it").getInt(null) },
            (0..4).map { shadowOf(row(it).findViewById<ImageView>(novel.R.id.iv_icon).drawable).createdFromResId })
        // Outside selection mode the checkboxes are hidden and a click opens the message.
        assertFalse(shown(0, novel.R.id.cb_check))
        row(3).performClick()
        assertEquals(messages[3], opened)

        adapter.selectionMode = true
        awaitMain { shown(0, novel.R.id.cb_check) }
        row(2).performClick()
        // After entering selection mode and one click, changeListener has run twice.
        assertEquals(setOf(messages[2]) to 2, adapter.selectedBeans to changes)
        row(2).performClick()
        assertEquals(emptySet<MessageListBean>(), adapter.selectedBeans)
        adapter.selectAll()
        assertEquals(5, adapter.selectedBeans.size)
        adapter.selectionMode = false
        // Leaving selection mode and entering it again starts with nothing selected.
        adapter.selectionMode = true
        assertEquals(0, adapter.selectedBeans.size)
        adapter.selectAll()
        adapter.clearSelection()
        assertEquals(0, adapter.selectedBeans.size)
        adapter.selectAll()
        adapter.markAsRead(arrayOf(messages[0]))
        awaitMain { !shown(0, novel.R.id.view_redpoint) }
        // markAsRead sets readStatus 1 on the given beans, hides their red point and clears the
        // selection.
        assertEquals(1 to 0, messages[0].readStatus to adapter.selectedBeans.size)
        adapter.selectAll()
        adapter.addBeans(arrayOf(MessageListBean("新", "新", 0, 1)))
        // Adding beans appends them and also clears the selection.
        assertEquals(6 to 0, adapter.items.size to adapter.selectedBeans.size)
    }
}
