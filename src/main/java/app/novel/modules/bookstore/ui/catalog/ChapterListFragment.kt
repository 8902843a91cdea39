/*
 * Lists the chapter titles of the book that BookCatelogActivity is showing. The host must be that
 * activity, because bookId, orderView and the title extra are read from it. onViewCreated first
 * wires orderView to flip the list. It then loads the novel detail with caching allowed, fills the
 * adapter from its chapters and enables orderView. Each row's tag keeps the chapter's original
 * index.
 */
package app.novel.modules.bookstore.ui.catalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bookstore.remote.BookstoreRepository
import app.common.rx.ResultObserver
import app.novel.resources.R
import app.util.adapter.BaseRecyclerAdapter
import app.util.adapter.BaseViewHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.lanlatra.basic.bean.BaseResponse
import com.lanlatra.novel.modules.bookstore.ui.BookCatelogActivity
import com.lanlatra.novel.sharebean.NovelDetail

/**
 * The chapter titles of the host's book. The host's orderView turns the order round once they
 * are loaded; a chapter opens the reader there.
 */
class ChapterListFragment : Fragment() {

    /**
     * True while items is reversed; bindItem uses it to map a shown position back to the chapter
     * index.
     */
    private var reversed = false

    private val openChapterListener = View.OnClickListener {
        // it.tag is cast to Int, so a row is clickable only after bindItem has tagged it.
        ARouter.getInstance().build("/reader/detail")
            .withLong("book_id", (requireActivity() as BookCatelogActivity).bookId)
            .withInt("book_chapter_pos", it.tag as Int)
            .navigation(it.context)
    }

    val adapter = object : BaseRecyclerAdapter<String>() {
        override fun getLayoutId(viewType: Int) = R.layout.item_chapter

        override fun bindItem(holder: BaseViewHolder, position: Int, item: String) {
            holder.setText(R.id.tv_title, item)
            // With 10 chapters reversed, shown position 0 holds chapter 9: 10 - 1 - 0 = 9, which
            // becomes book_chapter_pos.
            holder.setTag(if (reversed) items.size - 1 - position else position)
            holder.setOnClickListener(openChapterListener)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).also {
            it.layoutManager = LinearLayoutManager(inflater.context)
            it.adapter = adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val host = requireActivity() as BookCatelogActivity
        host.orderView.setOnClickListener {
            // The flag and the list flip together; if only one flipped, tags would point at the
            // wrong chapters.
            reversed = !reversed
            adapter.items.reverse()
            adapter.notifyDataSetChanged()
        }
        BookstoreRepository().loadNovelDetail(
            host.bookId, null, host.intent.getStringExtra("title").orEmpty(), true,
            object : ResultObserver<BaseResponse<NovelDetail>>() {
                override fun onSuccess(result: BaseResponse<NovelDetail>) {
                    // Null data returns before orderView is enabled, leaving its state untouched.
                    adapter.items.addAll(result.data?.chapters ?: return)
                    adapter.notifyDataSetChanged()
                    host.orderView.isEnabled = true
                }
            })
    }
}
