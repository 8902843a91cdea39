/*
 * Holds the state shared by the last-read float view and loads the last-read book, either from a
 * registered service or from local MMKV storage.
 */
package app.reader.floatview

import android.content.Context
import android.view.View
import app.common.service.LastReadBookService
import app.util.service.ServiceManager
import com.lanlatra.novel.sharebean.LastReadBook
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference

internal object LastReadState {

    val TAG = "LastReadBookFloatView"

    /**
     * Both references are weak, so this singleton does not keep the card or its runnable alive.
     */
    var cachedView: WeakReference<View>? = null

    var pendingRunnable: WeakReference<Runnable>? = null

    var enabled = true

    fun loadLastReadBook(): LastReadBook? {
        // Reads the book stored under "last_read_book"; a stored book that fails isValid is
        // treated as absent.
        return MMKV.defaultMMKV()
            .decodeParcelable("last_read_book", LastReadBook::class.java)
            ?.takeIf { it.isValid() }
    }

    // Falls back to the locally stored book when no service is available or it declines the request
    fun loadLastReadBookAsync(context: Context, callback: (LastReadBook?) -> Unit) {
        ServiceManager.getService(LastReadBookService::class.java)?.apply {
            if (requestLastReadBook(context) {
                    if (it == null) {
                        callback(loadLastReadBook())
                    } else {
                        callback(it)
                    }
                }) {
                return
            }
        }
        // On this path the callback runs before the method returns, so callers must not assume it
        // is delivered later.
        callback(loadLastReadBook())
    }
}
