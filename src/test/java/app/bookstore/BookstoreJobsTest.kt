package app.bookstore

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bookstore.classify.banner.BookListAdapter
import com.lanlatra.novel.sharebean.SimpleNovelBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import support.awaitMain
import support.nextRoute

@RunWith(RobolectricTestRunner::class)
class BookstoreJobsTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun show(adapter: RecyclerView.Adapter<*>) = RecyclerView(activity).also {
        it.layoutManager = LinearLayoutManager(activity)
        it.adapter = adapter
        activity.setContentView(it)
        awaitMain { it.childCount > 0 || adapter.itemCount == 0 }
    }

    private fun RecyclerView.text(row: Int, id: Int) = getChildAt(row).findViewById<TextView>(id).text.toString()

    @Test
    fun bookListShowsBooksAndOpensDetail() {
        val adapter = BookListAdapter()
        adapter.items.add(SimpleNovelBean(1, null, "星河旧梦", "少年踏上星海", "青山", 0, 1234567, 9.1f))
        adapter.items.add(SimpleNovelBean(2, null, "长安夜雨", "夜雨旧案", "白露", 1, 9800, 8.7f))
        val list = show(adapter)

        assertEquals(2, list.childCount)
        assertEquals(listOf("星河旧梦", "少年踏上星海", "青山", "连载", "123.5万字", "9.1分"),
            listOf(R.id.tv_title, R.id.tv_intro, R.id.tv_author, R.id.tv_status, R.id.tv_wordnum, R.id.tv_score).map { list.text(0, it) })
        assertEquals(listOf("长安夜雨", "完结", "9800字"), listOf(R.id.tv_title, R.id.tv_status, R.id.tv_wordnum).map { list.text(1, it) })

        list.getChildAt(1).performClick()
        val (path, intent) = nextRoute()!!
        assertEquals("/bookstore/book_detail", path)
        assertEquals(2L, intent.getLongExtra("book_id", 0))
        assertEquals("长安夜雨", (intent.getSerializableExtra("book_detail") as SimpleNovelBean).title)
    }
}
