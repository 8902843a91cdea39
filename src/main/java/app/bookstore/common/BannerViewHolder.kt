/*
 * Loads a banner's image into a view, centre-cropped over a grey placeholder; a null banner gives
 * Glide a null url.
 */
package app.bookstore.common

import android.view.View
import app.util.adapter.BaseViewHolder
import app.util.ui.loadImage
import com.lanlatra.novel.sharebean.BookstoreBanner

class BannerViewHolder(itemView: View) : BaseViewHolder(itemView) {
    fun loadImage(id: Int, banner: BookstoreBanner?) {
        setImage(id, banner?.image) { loadImage(itemView.context) }
    }
}
