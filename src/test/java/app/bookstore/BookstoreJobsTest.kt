/*
 * Drives the bookstore's list and pager adapters under Robolectric and checks what each row shows,
 * where clicks route and how the category banner behaves. Each list test fills an adapter first.
 * show() then mounts it in a RecyclerView on the shared activity and runs the main looper until
 * rows exist. Route checks read the next started activity through nextRoute(). The banner test
 * advances the main looper's fake clock to drive auto-turning, and it changes the skin through
 * SkinManager's shared skin list.
 */
package app.bookstore

import android.graphics.Typeface
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.bookstore.classify.banner.BookCategoryAdapter
import app.bookstore.classify.banner.BookListAdapter
import app.bookstore.classify.banner.CategoryPagerAdapter
import app.bookstore.classify.banner.ClassifyBannerAdapter
import app.bookstore.classify.banner.ClassifyMenuAdapter
import app.bookstore.classify.category.CategoryListFragment
import com.lanlatra.novel.modules.bookstore.bean.BookStoreClassifyMenu
import com.lanlatra.novel.modules.bookstore.bean.CategoryTag
import com.lanlatra.novel.sharebean.BookstoreBanner
import com.lanlatra.novel.sharebean.SimpleNovelBean
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import skin.core.SkinManager
import support.awaitMain
import support.nextRoute
import widget.indicator.BannerIndicator
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BookstoreJobsTest {

    /**
     * One FragmentActivity is built and resumed for each test instance, and every helper below
     * mounts its views into it, replacing whatever content it held.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun show(adapter: RecyclerView.Adapter<*>) = RecyclerView(activity).also {
        it.layoutManager = LinearLayoutManager(activity)
        it.adapter = adapter
        activity.setContentView(it)
        // Rows appear without any network wait, so a first child is enough to stop waiting; an
        // empty adapter never lays out a row, hence the itemCount check that keeps it from timing
        // out.
        awaitMain { it.childCount > 0 || adapter.itemCount == 0 }
    }

    /**
     * Reads a row's text by view id; row is a child index, which matches the adapter position only
     * while every row fits on screen.
     */
    private fun RecyclerView.text(row: Int, id: Int) = getChildAt(row).findViewById<TextView>(id).text.toString()

    @Test
    fun bookListShowsBooksAndOpensDetail() {
        val adapter = BookListAdapter()
        // Book 1 has status 0 and 1234567 words; the expected "123.5万字" comes from 1234567 / 10000
        // = 123.4567, rounded to one decimal.
        adapter.items.add(SimpleNovelBean(1, null, "星河旧梦", "少年踏上星海", "青山", 0, 1234567, 9.1f))
        adapter.items.add(SimpleNovelBean(2, null, "长安夜雨", "夜雨旧案", "白露", 1, 9800, 8.7f))
        val list = show(adapter)

        assertEquals(2, list.childCount)
        assertEquals(listOf("星河旧梦", "少年踏上星海", "青山", "连载", "123.5万字", "9.1分"),
            listOf(R.id.tv_title, R.id.tv_intro, R.id.tv_author, R.id.tv_status, R.id.tv_wordnum, R.id.tv_score).map { list.text(0, it) })
        // Book 2 has status 1 and gets the other label; its 9800 words stay below ten thousand, so
        // they are printed as a plain count.
        assertEquals(listOf("长安夜雨", "完结", "9800字"), listOf(R.id.tv_title, R.id.tv_status, R.id.tv_wordnum).map { list.text(1, it) })

        list.getChildAt(1).performClick()
        // The click goes through the router, and nextRoute() maps the started activity's class
        // back to its path; the extras carry both the id and the whole serialised bean.
        val (path, intent) = nextRoute()!!
        assertEquals("/bookstore/book_detail", path)
        assertEquals(2L, intent.getLongExtra("book_id", 0))
        assertEquals("长安夜雨", (intent.getSerializableExtra("book_detail") as SimpleNovelBean).title)
    }

    /**
     * Shared by the banner tests; assertSame later checks that a click hands back this exact
     * instance.
     */
    private val tags = listOf(CategoryTag(null, "玄幻"), CategoryTag(null, "都市"), CategoryTag(null, "科幻"))

    /**
     * The click listener chooses its route from the Path's type and content alone.
     */
    private fun banner(type: String, content: String) = BookstoreBanner(null, BookstoreBanner.Path(type, content))

    @Test
    fun categoriesUnderSkinnedBannerThatStopsWhenDetached() {
        var clicked: CategoryTag? = null
        val adapter = BookCategoryAdapter { clicked = it }
        adapter.setData(tags)
        adapter.setBanners(listOf(banner("detail", "7"), banner("detail", "8")))
        val list = show(adapter)

        // Three tags plus one banner row at position 0 make four children.
        assertEquals(4, list.childCount)
        val banner = list.getChildAt(0) as Banner<*, *>
        assertTrue(banner.adapter is ClassifyBannerAdapter)
        val indicator = banner.indicator as BannerIndicator
        val skins = SkinManager.getInstance().skins
        // The indicator's selected colour follows colour 1 of the current skin and updates when
        // the skin changes, without a rebind.
        assertEquals(skins[0].getColor(1), indicator.indicatorConfig.selectedColor)
        SkinManager.getInstance().changeSkin(skins[2])
        assertEquals(skins[2].getColor(1), indicator.indicatorConfig.selectedColor)

        // Row 1 is the first tag and hides its divider line, while the later tags show theirs.
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.line).visibility)
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById<View>(R.id.line).visibility)
        assertEquals("都市", list.text(2, R.id.tv_category_name))
        list.getChildAt(2).performClick()
        assertSame(tags[1], clicked)

        // The banner's ViewPager2 holds an inner RecyclerView whose first child is the visible
        // page; the image view on that page takes the click, and content "7" becomes book id 7.
        val page = (banner.viewPager2.getChildAt(0) as RecyclerView).getChildAt(0)
        page.findViewById<View>(R.id.iv).performClick()
        assertEquals(7L, nextRoute()!!.second.getLongExtra("book_id", 0))

        val looper = shadowOf(Looper.getMainLooper())
        val first = banner.currentItem
        // Four seconds of fake time is enough for the banner to turn at least once; after its
        // holder is detached, eight more seconds must leave the page where it was.
        looper.idleFor(Duration.ofSeconds(4))
        assertNotEquals(first, banner.currentItem)
        adapter.onViewDetachedFromWindow(list.getChildViewHolder(banner) as app.util.adapter.BaseViewHolder)
        val stopped = banner.currentItem
        looper.idleFor(Duration.ofSeconds(8))
        assertEquals(stopped, banner.currentItem)
    }

    @Test
    fun bannerRowRules() {
        val adapter = BookCategoryAdapter {}
        var refreshes = 0
        // Counts only whole-list refreshes (notifyDataSetChanged), not item-range notifications.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                refreshes++
            }
        })
        adapter.setData(tags)
        // With no banners, the list holds just the three tag rows.
        assertEquals(3, adapter.itemCount)
        assertEquals(R.layout.item_book_category_tag, adapter.getItemViewType(0))
        adapter.setBanners(listOf(banner("http", "a")))
        assertEquals(4, adapter.itemCount)
        assertEquals(R.layout.item_bookstore_classify_banner, adapter.getItemViewType(0))
        val before = refreshes
        adapter.setBanners(listOf(banner("http", "a")))
        // Setting a banner list equal to the current one triggers no refresh.
        assertEquals(before, refreshes)
        adapter.setData(emptyList())
        // An empty tag list empties the adapter completely, including the banner row.
        assertEquals(0, adapter.itemCount)
    }

    @Test
    fun bannerClickRoutesByPathType() {
        // The listener reads its BookstoreBanner from the clicked view's tag, so a bare View
        // carrying that tag is enough.
        val listener = ClassifyBannerAdapter(emptyList()).bannerClickListener
        fun click(banner: BookstoreBanner) = listener.onClick(View(activity).apply { tag = banner })

        click(banner("detail", "abc"))
        val (detail, detailIntent) = nextRoute()!!
        // The non-numeric content "abc" yields book id -1 instead of failing.
        assertEquals("/bookstore/book_detail" to -1L, detail to detailIntent.getLongExtra("book_id", 0))
        click(banner("http", "http://127.0.0.1/a?x=1"))
        val (browser, browserIntent) = nextRoute()!!
        // The URL already has a query, so the channel parameter is appended with '&'.
        assertEquals("/webbrowser/main" to "http://127.0.0.1/a?x=1&channel=normal", browser to browserIntent.getStringExtra("url"))
        click(BookstoreBanner(null, null))
        click(banner("video", "1"))
        // A banner with no path and a banner of the unknown type "video" both start nothing, so
        // the route queue is empty.
        assertNull(nextRoute())
    }

    @Test
    fun categoryPagerShowsEachOrderOfTheCategory() {
        // A ViewPager needs a view id before it can host fragment pages.
        val pager = ViewPager(activity).apply { id = View.generateViewId() }
        activity.setContentView(pager)
        val adapter = CategoryPagerAdapter(activity, 10)
        pager.adapter = adapter
        assertEquals(3, adapter.count)
        // instantiateItem returns the page's CategoryListFragment; its adapter fills from the
        // server in the background, hence the wait.
        fun titles(page: Int) = (adapter.instantiateItem(pager, page) as CategoryListFragment).adapter.items.map { it.title }
        awaitMain { titles(0).size == 3 && titles(1).size == 3 }
        assertEquals(listOf("星河旧梦", "长安夜雨", "山海行记"), titles(0))
        // Page 1 lists the same three books as page 0, in a different order.
        assertEquals(listOf("山海行记", "星河旧梦", "长安夜雨"), titles(1))
    }

    @Test
    fun classifyMenuSelectsFirstThenClickedOrNamed() {
        val selected = ArrayList<String>()
        val adapter = ClassifyMenuAdapter { selected.add(it.name) }
        adapter.getItems().addAll(listOf(BookStoreClassifyMenu("boy", "男频"), BookStoreClassifyMenu("girl", "女频"), BookStoreClassifyMenu("pub", "出版")))
        val list = show(adapter)
        fun title(row: Int) = list.getChildAt(row) as TextView
        fun sp(size: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, activity.resources.displayMetrics)

        // Binding selects the first menu and fires the callback once for it.
        assertEquals(listOf("boy"), selected)
        assertSame(Typeface.DEFAULT_BOLD, title(0).typeface)
        // The selected title is 15sp and the others are 13sp, compared in pixels after conversion
        // with the display metrics.
        assertEquals(listOf(sp(15f), sp(13f), sp(13f)), (0..2).map { title(it).textSize })

        title(2).performClick()
        awaitMain { title(2).typeface == Typeface.DEFAULT_BOLD }
        assertEquals(listOf("boy", "pub"), selected)
        assertEquals(2, adapter.getSelectedPosition())
        adapter.selectMenuByName("girl")
        assertEquals(1, adapter.getSelectedPosition())
        // An unknown name clears the selection to no menu and position 0 and fires no callback, so
        // selected keeps three entries.
        adapter.selectMenuByName("unknown")
        assertNull(adapter.getSelectedMenu())
        assertEquals(0, adapter.getSelectedPosition())
        assertEquals(listOf("boy", "pub", "girl"), selected)
    }
}
