/*
 * Binds simple novel entries (cover, title, intro, author, status, word count, score) and opens
 * the book detail route on tap. Each bean is stored as its row's tag, so one shared listener can
 * pass its bookId and the bean itself to the detail screen.
 */
package app.bookstore.classify.banner

import android.view.View
import app.bookstore.R
import app.util.adapter.BaseRecyclerAdapter
import app.util.adapter.BaseViewHolder
import app.util.ui.BookFormat
import app.util.ui.loadImage
import com.alibaba.android.arouter.launcher.ARouter
import com.lanlatra.novel.sharebean.SimpleNovelBean

class BookListAdapter : BaseRecyclerAdapter<SimpleNovelBean>() {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_book_category_content

    override fun bindItem(holder: BaseViewHolder, position: Int, item: SimpleNovelBean) {
        holder.setImage(R.id.iv_cover, item.cover) {
            loadImage(context)
        }
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_intro, item.intro)
        holder.setText(R.id.tv_author, item.author)
        holder.setText(R.id.tv_status, BookFormat.formatStatus(item.status))
        holder.setText(R.id.tv_wordnum, BookFormat.formatWordNum(item.wordNum))
        // The score is converted to text and inserted into the n_score string resource.
        holder.setText(R.id.tv_score, context.getString(R.string.n_score, item.score.toString()))
        holder.setTag(item)
        holder.setOnClickListener(openDetailListener)
    }

    private val openDetailListener = View.OnClickListener {
        val bean = it.tag as SimpleNovelBean
        ARouter.getInstance()
            .build("/bookstore/book_detail")
            .withLong("book_id", bean.bookId)
            .withSerializable("book_detail", bean)
            .navigation(context)
    }
}
