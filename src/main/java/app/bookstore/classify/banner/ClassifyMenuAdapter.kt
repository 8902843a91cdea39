/*
 * Keeps one selected classify menu for a list and shows its row title bold and larger. The
 * selection changes on a row click, through selectMenuByName, or when row 0 is bound while nothing
 * is selected. Each change to a non-null menu calls the listener. Click and name changes then
 * redraw the whole list.
 */
package app.bookstore.classify.banner

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import app.bookstore.R
import app.util.adapter.CommonAdapter
import app.util.adapter.CommonViewHolder
import app.util.ui.SelectedPositionProvider
import com.lanlatra.novel.modules.bookstore.bean.BookStoreClassifyMenu

class ClassifyMenuAdapter constructor(
    private val onItemSelectedListener: (BookStoreClassifyMenu) -> Unit
):CommonAdapter<BookStoreClassifyMenu>(),SelectedPositionProvider {

    private var selectedMenu: BookStoreClassifyMenu? = null

    // Each item view carries its menu as tag
    private val itemClickListener = View.OnClickListener {
        val menu = it.tag as BookStoreClassifyMenu
        // Clicking the menu that is already selected does nothing, so the listener runs once per
        // real change.
        if (menu != getSelectedMenu()) {
            setSelectedMenu(menu)
            notifyDataSetChanged()
        }
    }

    fun setSelectedMenu(bookStoreClassifyMenu: BookStoreClassifyMenu?) {
        // Menus are compared with equals; a null menu clears the selection without calling the
        // listener.
        if (selectedMenu != bookStoreClassifyMenu) {
            selectedMenu = bookStoreClassifyMenu
            if (bookStoreClassifyMenu!=null) {
                onItemSelectedListener(bookStoreClassifyMenu)
            }
        }
    }

    fun selectMenuByName(menuName:String) {
        // An unknown name gives null, which clears the selection.
        val menu = getItems().firstOrNull {
            it.name == menuName
        }
        if (menu != selectedMenu) {
            setSelectedMenu(menu)
            notifyDataSetChanged()
        }
    }

    override fun getSelectedPosition(): Int {
        // Gives 0 when nothing is selected; a selected menu not in the items gives -1.
        return selectedMenu?.let {
             getItems().indexOf(it)
        }?:0
    }

     fun getSelectedMenu(): BookStoreClassifyMenu? {
        return selectedMenu
    }

    override fun getItemLayoutId(viewType: Int): Int  = R.layout.item_bookstore_classify_menu

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val item = getItem(position)
        // Without a selection the first item becomes selected
        if (selectedMenu == null && position == 0) {
            // The listener is called here from inside binding.
            setSelectedMenu(item)
        }
        val selected = selectedMenu == item
        holder.setText(R.id.tv_title, item.title)
        val title = holder.getView(R.id.tv_title) as TextView

        if (selected) {
            title.typeface = Typeface.DEFAULT_BOLD
            // A selected title is 15sp bold, others 13sp normal.
            title.textSize = 15f
        } else {
            title.typeface = Typeface.DEFAULT
            title.textSize = 13f
        }
        title.isSelected = selected
        // The click listener casts this tag back to the menu.
        holder.setTag(item)
        holder.setOnClickListener(itemClickListener)
    }

}
