/*
 * Shows category tags in a list with an optional banner carousel as a single header row at
 * position 0. The banner row exists only while banners is non-null and there is at least one tag.
 * setBanners swaps the list and sets bannerChanged, so the next bind rebuilds the carousel
 * adapter; later binds only restart it. One BannerIndicator is created lazily and registered once
 * with SkinManager so skin changes recolor it. Tag clicks read the CategoryTag stored as the row's
 * tag and pass it to the constructor callback.
 */
package app.bookstore.classify.banner

import android.annotation.SuppressLint
import android.view.View
import app.bookstore.R
import app.util.adapter.BaseHeaderAdapter
import app.util.adapter.BaseViewHolder
import app.util.ui.loadImage
import com.lanlatra.novel.modules.bookstore.bean.CategoryTag
import com.lanlatra.novel.sharebean.BookstoreBanner
import com.youth.banner.Banner
import skin.core.Skin
import skin.core.SkinBinding
import skin.core.SkinListener
import skin.core.SkinManager
import widget.indicator.BannerIndicator

class BookCategoryAdapter(private val categoryClickListener: (CategoryTag) -> Unit) :
    BaseHeaderAdapter<CategoryTag>() {

    /**
     * Null means no banner header at all; a non-null but empty list still reserves the header row.
     */
    private var banners: List<BookstoreBanner>? = null
    private var indicator: BannerIndicator? = null
    /**
     * Starts true so the first banner bind builds the carousel; cleared after each rebuild and set
     * again by setBanners.
     */
    private var bannerChanged = true


    override fun getItemViewType(position: Int): Int {
        return when {
            // With no tags every position reports view type 0, matching getRealItemCount returning
            // 0 in that case when banners are set.
            getDataSize() == 0 -> 0
            position == 0 && banners != null -> R.layout.item_bookstore_classify_banner
            else -> R.layout.item_book_category_tag
        }
    }

    override fun getHeaderCount(): Int = if (banners == null) 0 else 1
    /**
     * With banners set but no tags the banner row is dropped too; otherwise it adds one row, e.g.
     * 5 tags give 6 rows.
     */
    override fun getRealItemCount(): Int {
        return when {
            banners == null -> super.getRealItemCount()
            getDataSize() == 0 -> 0
            else -> super.getRealItemCount() + 1
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setBanners(banners: List<BookstoreBanner>?) {
        val oldBanners = this.banners
        // Compares element by element; a null old or new list never counts as unchanged, so
        // clearing banners always refreshes.
        if (oldBanners != null && oldBanners.toTypedArray().contentEquals(banners?.toTypedArray())) {
            //广告数据没有改变
            return
        }
        this.banners = banners
        this.bannerChanged = true
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder.itemViewType == R.layout.item_bookstore_classify_banner) {
            val banner = holder.getView(R.id.banner) as Banner<BookstoreBanner, ClassifyBannerAdapter>
            val banners = banners
            if (banners != null && bannerChanged) {
                bannerChanged = false
                var indicator = this.indicator
                var isFirst = false
                if (indicator == null) {
                    indicator = BannerIndicator(context)
                    this.indicator = indicator
                    isFirst = true
                }
                banner.setAdapter(ClassifyBannerAdapter(banners))
                    .setIndicator(indicator)
                    .start()
                // Skin registration runs only when the indicator was just created, so later
                // rebuilds do not add duplicate bindings.
                if (isFirst) {
                    SkinManager.getInstance()
                        .addSkin(
                            SkinBinding.of(
                                indicator,
                                null,
                                listOf(SkinChangeListener(indicator)),
                                true
                            )
                        )
                }
            } else {
                // Same data as last bind: keep the existing adapter and only resume auto-play.
                banner.start()
            }
            return
        }
        // Hides the divider on the first tag: with a banner header, position 1 gives 1 - 1 = 0.
        holder.setVisibility(R.id.line, if (position - getHeaderCount() == 0) View.GONE else View.VISIBLE)

        val data = getItem(position)
        holder.setImage(R.id.iv_cover, data.cover) {
            loadImage(context)
        }

        holder.setText(R.id.tv_category_name, data.name)
        // The item is stored as the row's tag so the shared itemClickListener can recover it.
        holder.setTag(data)

        holder.setOnClickListener(itemClickListener)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        if (holder.itemViewType == R.layout.item_bookstore_classify_banner) {
            val banner = holder.getView(R.id.banner) as Banner<BookstoreBanner, ClassifyBannerAdapter>
            if (banners != null) {
                // Re-selects the current page without animation before auto-play is stopped while
                // the row is off screen.
                banner.setCurrentItem(banner.currentItem, false)
            }
            banner.stop()
        }
    }

    private val itemClickListener = View.OnClickListener {
        val category = it.tag as CategoryTag
        categoryClickListener(category)
    }


    class SkinChangeListener(private val indicator: BannerIndicator) :
        SkinListener<BannerIndicator> {
        override fun onSkinChange(
            binding: SkinBinding?,
            target: BannerIndicator?,
            skin: Skin
        ) {
            //支持换肤
            indicator.indicatorConfig.selectedColor =
                skin.getColor(1)
            // Redraws so the new selected color shows at once.
            indicator.invalidate()
        }
    }
}
