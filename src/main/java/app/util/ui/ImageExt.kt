package app.util.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.util.drawable.HeadImageDrawable
import app.util.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanlatra.novel.sharebean.ChannelInfo

/** Loads url with Glide, with the options the block builds. */
fun ImageView.load(url: String?, options: RequestOptions.() -> RequestOptions) {
    Glide.with(this).load(url).apply(RequestOptions().options()).into(this)
}

/** A grey placeholder while loading and on error. */
fun RequestOptions.defaultOptions(context: Context): RequestOptions {
    val placeholder = ColorDrawable(Color.LTGRAY)
    return placeholder(placeholder).error(placeholder)
}

/** The options for a book cover: the default ones, centre-cropped. */
fun RequestOptions.loadImage(context: Context): RequestOptions = defaultOptions(context).centerCrop()

fun headImageDrawable(context: Context, isRect: Boolean) =
    HeadImageDrawable(context.drawable(R.drawable.ic_default_head_img_blank), isRect, null, false)

fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

val Context.channel: String
    get() = ChannelInfo.getInstance().channel
