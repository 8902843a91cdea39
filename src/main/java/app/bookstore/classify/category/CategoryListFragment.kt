/*
 * Shows one category's novels as a single vertical list. newInstance stores the category id and
 * the order in the arguments. Once the view exists, onViewCreated reads them, makes one request
 * through BookstoreRepository, and appends the result to adapter before refreshing it. Nothing
 * here pages or reloads.
 */
package app.bookstore.classify.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bookstore.classify.banner.BookListAdapter
import app.bookstore.remote.BookstoreRepository
import app.common.rx.ResultObserver
import com.lanlatra.basic.bean.BaseResponse
import com.lanlatra.novel.sharebean.SimpleNovelBean

/**
 * The books of one category in one order.
 */
class CategoryListFragment : Fragment() {

    val adapter = BookListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).also {
            it.layoutManager = LinearLayoutManager(inflater.context)
            it.adapter = adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        // A missing order is sent as an empty string; a missing category id reads as 0.
        BookstoreRepository().loadNovelsByTag(
            args.getString(ORDER).orEmpty(), args.getLong(CATEGORY_ID),
            object : ResultObserver<BaseResponse<List<SimpleNovelBean>>>() {
                override fun onSuccess(result: BaseResponse<List<SimpleNovelBean>>) {
                    // Null data returns early and leaves the list unchanged, and failures are
                    // dropped because ResultObserver's default onFailure is empty.
                    adapter.items.addAll(result.data ?: return)
                    adapter.notifyDataSetChanged()
                }
            })
    }

    companion object {
        private const val CATEGORY_ID = "category_id"
        private const val ORDER = "order"

        fun newInstance(categoryId: Long, order: String) = CategoryListFragment().apply {
            arguments = Bundle().apply {
                putLong(CATEGORY_ID, categoryId)
                putString(ORDER, order)
            }
        }
    }
}
