package app.common.service

import android.content.Context
import com.lanlatra.novel.sharebean.LastReadBook

/**
 * Given by the reader module through ServiceManager. Returns true when it will call back itself.
 */
interface LastReadBookService {
    fun requestLastReadBook(context: Context, callback: (LastReadBook?) -> Unit): Boolean
}
