/*
 * Feeds banner items to a carousel. Each page inflates an image layout, loads the banner's image,
 * stores the banner as the view's tag and attaches one shared click listener. On a tap, the
 * listener reads the banner back from the tag and routes by path type: "detail" opens the book
 * detail route with a numeric id, and "http" opens the web browser route with channel info
 * appended to the URL.
 */
package app.bookstore.classify.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bookstore.R
import app.bookstore.common.BannerViewHolder
import app.bookstore.util.UrlUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.lanlatra.novel.sharebean.BookstoreBanner
import com.lanlatra.novel.sharebean.ChannelInfo
import com.youth.banner.adapter.BannerAdapter

/**
 * 书城分类页的轮播图
 */
class ClassifyBannerAdapter(list: List<BookstoreBanner>) :
    BannerAdapter<BookstoreBanner, BannerViewHolder>(list) {

    /**
     * One stateless listener instance serves every page, so it depends on the view's tag to know
     * which banner was tapped.
     */
    @JvmField
    val bannerClickListener: View.OnClickListener = BannerClickListener

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_index_book_store_classify_banner, parent, false)
        )
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: BookstoreBanner?,
        position: Int,
        size: Int
    ) {
        holder.loadImage(R.id.iv, data)
        // Storing the banner as the tag is what lets the shared listener recover the tapped item.
        holder.setTag(R.id.iv, data)
        holder.setOnClickListener(R.id.iv, bannerClickListener)
    }

    private object BannerClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val bookstoreBanner = v.tag as BookstoreBanner
            // Tapping a banner that has no path does nothing.
            val path = bookstoreBanner.path ?: return

            // Only these two types navigate, and any other type is ignored. For "detail", content
            // that is not a number, such as "abc", is sent as book_id -1.
            when (path.type) {
                "detail" -> {
                    //详情页
                    ARouter.getInstance()
                        .build("/bookstore/book_detail")
                        .withLong("book_id", path.content.toLongOrNull() ?: -1L)
                        .navigation(v.context)
                }
                "http" -> {
                    ARouter.getInstance()
                        .build("/webbrowser/main")
                        .withString("url", UrlUtils.appendChannelInfo(path.content, ChannelInfo.getInstance()))
                        .navigation(v.context)
                }
            }
        }
    }
}
