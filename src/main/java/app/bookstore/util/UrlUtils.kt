/*
 * Uri.Builder encodes the channel value and appends it, so an existing channel parameter stays and
 * a second one follows it.
 */
package app.bookstore.util

import android.net.Uri
import com.lanlatra.novel.sharebean.ChannelInfo

object UrlUtils {
    /** Adds channel=<channel> to the url's query. */
    fun appendChannelInfo(url: String, info: ChannelInfo): String =
        Uri.parse(url).buildUpon().appendQueryParameter("channel", info.channel).build().toString()
}
