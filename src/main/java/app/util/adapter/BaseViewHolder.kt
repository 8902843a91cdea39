/*
 * A ViewHolder that reaches child views by id to set their text, visibility, images, tags and
 * click listeners, or sets a tag or listener on the whole row. Each call looks the view up again
 * with findViewById and casts it, so the id must exist in the row and name a view of the expected
 * type. ItemViewHolder, FullSpanViewHolder and CommonViewHolder give the adapters their holder
 * types.
 */
package app.util.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ui.load
import com.bumptech.glide.request.RequestOptions

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun getView(id: Int): View = itemView.findViewById(id)

    fun findViewById(id: Int): View = getView(id)

    fun setText(id: Int, text: CharSequence?) {
        (getView(id) as TextView).text = text
    }

    fun setVisibility(id: Int, visibility: Int) {
        getView(id).visibility = visibility
    }

    /** Loads url into the ImageView with the options the block builds. */
    fun setImage(id: Int, url: String?, options: RequestOptions.() -> RequestOptions) {
        (getView(id) as ImageView).load(url, options)
    }

    fun setImageResource(id: Int, resId: Int) {
        (getView(id) as ImageView).setImageResource(resId)
    }

    /**
     * Tags the whole row, which ChapterListFragment's click listener reads back.
     */
    fun setTag(data: Any?) {
        itemView.tag = data
    }

    fun setTag(id: Int, data: Any?) {
        getView(id).tag = data
    }

    fun setOnClickListener(listener: View.OnClickListener?) {
        itemView.setOnClickListener(listener)
    }

    fun setOnClickListener(id: Int, listener: View.OnClickListener?) {
        getView(id).setOnClickListener(listener)
    }
}

open class ItemViewHolder(itemView: View) : BaseViewHolder(itemView)

/** The footer row; it can span every column of a staggered grid. */
class FullSpanViewHolder(itemView: View) : ItemViewHolder(itemView) {
    /**
     * Does nothing unless the row's layout params come from a StaggeredGridLayoutManager.
     */
    fun setFullSpan(fullSpan: Boolean) {
        (itemView.layoutParams as? androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = fullSpan
    }
}

class CommonViewHolder(itemView: View) : BaseViewHolder(itemView)
