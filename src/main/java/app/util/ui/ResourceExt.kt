/*
 * Extension helpers that load strings, colors, color state lists and drawables, and convert sp and
 * dp to pixels. Each View overload delegates to its context. On older API levels the loaders fall
 * back to the deprecated Resources calls.
 */
package app.util.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.util.R
import app.util.drawable.HeadImageDrawable

fun Context.string(@StringRes resId: Int): String = getString(resId)

fun View.string(id: Int) = context.string(id)

fun Context.text(id: Int): CharSequence = getText(id)

@SuppressLint("UseCompatLoadingForColorStateLists")
fun Context.colorStateList(@ColorRes id: Int): ColorStateList {
    // From API 23 the context call is used, which resolves theme attributes. Before that, the
    // Resources call is used.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        getColorStateList(id)
    } else {
        resources.getColorStateList(id)
    }
}

@SuppressLint("UseCompatLoadingForDrawables")
fun Context.drawable(@DrawableRes resId: Int): Drawable {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // The !! throws if the call yields no drawable instead of returning null.
        getDrawable(resId)!!
    } else {
        resources.getDrawable(resId)
    }
}

fun Context.sp2px(sp: Float): Int {
    // Adds 0.5 before truncating, so the result is rounded. scaledDensity 2.0 and sp 12.3 give
    // 24.6 + 0.5, which becomes 25.
    return (resources.displayMetrics.scaledDensity * sp + 0.5f).toInt()
}

fun Context.sp2pxF(sp: Float): Float {
    return resources.displayMetrics.scaledDensity * sp
}

fun Context.dp2px(dp: Float): Int {
    // Rounds the same way: dp 9.5 at density 1.5 gives 14.25, which becomes 14.
    return (dp2pxF(dp) + 0.5f).toInt()
}

fun Context.dp2pxF(dp: Float): Float {
    return dp * resources.displayMetrics.density
}

fun View.dp2px(dp: Float) = context.dp2px(dp)

fun View.dp2pxF(dp: Float) = context.dp2pxF(dp)

fun View.color(@ColorRes resId: Int) = context.color(resId)

@SuppressLint("UseCompatLoadingForColorStateLists")
fun Context.color(@ColorRes resId: Int): Int {
    return ContextCompat.getColor(this, resId)
}

fun View.colorStateList(@ColorRes id: Int) = context.colorStateList(id)

/**
 * @return 返回一个新的Drawable
 */
fun Context.pressedDrawable(drawable: Drawable, radius: Float): Drawable {
    return PressedDrawable(drawable, radius)
}

fun Context.getHeadImage(statusDrawableSize: Int? = null, edit: Boolean = false): Drawable {
    // Loads the default blank head image on every call and wraps it with the given status size and
    // edit flag.
    return HeadImageDrawable(drawable(R.drawable.ic_default_head_img_blank), false, statusDrawableSize, edit)
}
