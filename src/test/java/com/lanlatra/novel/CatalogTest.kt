/*
 * Opens BookCatelogActivity with a book id and an optional title, then checks the chapter list
 * fragment in fl_container, the order toggle and the route to the reader. Chapters load from the
 * server in the background, so each check waits on the main looper.
 */
package com.lanlatra.novel

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.novel.modules.bookstore.ui.catalog.ChapterListFragment
import app.novel.resources.R
import com.lanlatra.novel.modules.bookstore.ui.BookCatelogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import support.awaitMain
import support.nextRoute

@RunWith(RobolectricTestRunner::class)
class CatalogTest {

    /**
     * A null title leaves the extra out; recreate rebuilds the activity after setup so that state
     * restoration runs.
     */
    private fun open(bookId: Long, title: String?, recreate: Boolean = false): BookCatelogActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BookCatelogActivity::class.java).putExtra("book_id", bookId)
        title?.let { intent.putExtra("title", it) }
        return Robolectric.buildActivity(BookCatelogActivity::class.java, intent).setup().apply { if (recreate) recreate() }.get()
    }

    private fun BookCatelogActivity.chapters() = supportFragmentManager.findFragmentById(R.id.fl_container) as ChapterListFragment

    private fun RecyclerView.row(index: Int) = (getChildAt(index) as TextView).text.toString()

    @Test
    fun catalogListsChaptersTurnsOrderAndOpensReader() {
        val activity = open(1, "星河旧梦")
        assertEquals("星河旧梦", activity.titleBar.text.toString())
        val list = activity.chapters().requireView() as RecyclerView
        // Book 1 has four chapters, and the order button is enabled once they have loaded.
        awaitMain { list.childCount == 4 }
        assertTrue(activity.orderView.isEnabled)
        assertEquals(listOf("第一章 启程", "第二章 风暴", "第三章 灯塔", "第四章 归途"), (0..3).map { list.row(it) })

        activity.orderView.performClick()
        // Turning the order reverses the list; the wait ends when the last chapter comes first.
        awaitMain { list.row(0) == "第四章 归途" }
        list.getChildAt(0).performClick()
        val (path, intent) = nextRoute()!!
        assertEquals("/reader/detail", path)
        assertEquals(1L, intent.getLongExtra("book_id", 0))
        // After reversal the top row is the fourth chapter, so the reader gets its original
        // position 3, not the row index 0.
        assertEquals(3, intent.getIntExtra("book_chapter_pos", -1))
    }

    @Test
    fun unknownBookStaysEmptyAndNoTitleShowsNoneAfterRecreate() {
        val activity = open(99, null, true)
        // Nothing appears for an unknown book, so there is no condition to wait on; the sleep
        // gives the request time before the looper is idled once.
        Thread.sleep(500)
        awaitMain { true }
        assertEquals("", activity.titleBar.text.toString())
        assertEquals(0, activity.chapters().adapter.itemCount)
        assertFalse(activity.orderView.isEnabled)
        // After recreate the fragment is restored rather than added a second time.
        assertEquals(1, activity.supportFragmentManager.fragments.size)
    }
}
