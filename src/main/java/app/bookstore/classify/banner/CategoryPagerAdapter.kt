/*
 * Builds one CategoryListFragment page per entry in the book_category_indicator_orders string
 * array, all for the same category id. The page count is the array's size, and each page gets the
 * order string at its own index.
 */
package app.bookstore.classify.banner

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.bookstore.R
import app.bookstore.classify.category.CategoryListFragment
import app.util.adapter.BasePagerAdapter

class CategoryPagerAdapter(activity: FragmentActivity, private val categoryId: Long) :
    BasePagerAdapter(activity.supportFragmentManager) {

    private val indicatorOrders = activity.resources.getStringArray(R.array.book_category_indicator_orders)

    override fun createFragment(position: Int): Fragment {
        return CategoryListFragment.newInstance(categoryId, indicatorOrders[position])
    }

    override fun getItemCount(): Int {
        return indicatorOrders.size
    }
}
