package app.util.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ContextUtil {
    /** The activity of that class the context is, or wraps; null when there is none. */
    fun <T : Activity> getActivity(context: Context, activityClass: Class<T>): T? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (activityClass.isInstance(c)) return activityClass.cast(c)
            c = c.baseContext
        }
        return null
    }
}

object LoginHelper {
    fun startLogin(context: Context) {
        ARouter.getInstance().build("/user/login").navigation(context)
    }
}

object TimeFormat {
    /** Milliseconds as "yyyy-MM-dd HH:mm". */
    fun format(ms: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(ms))
}

fun Long.format() = TimeFormat.format(this)

object Toaster {
    fun show(context: Context, resId: Int) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }
}

object BookFormat {
    /** 1 is finished, anything else still serialising. */
    fun formatStatus(status: Int) = if (status == 1) "完结" else "连载"

    /** Word counts from 10000 up in 万 with one decimal, e.g. 123456 gives "12.3万字". */
    fun formatWordNum(wordNum: Long) =
        if (wordNum >= 10000) String.format(Locale.CHINA, "%.1f万字", wordNum / 10000.0) else "${wordNum}字"
}

interface SelectedPositionProvider {
    fun getSelectedPosition(): Int
}
