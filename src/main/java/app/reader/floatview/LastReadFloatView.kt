/*
 * Shows a one-time floating card for the last book read, lets the user reopen that book, then
 * fades the card away. tryAttach loads the book through LastReadState. If the parent is still
 * attached, showFloatView inflates or reuses the card, fills it, fades it in and schedules its
 * closing. tryDetach and cancelDetach manage a delayed fade-out. fadeOutFloatView clears the
 * shared view and runnable references once the card is gone.
 */
package app.reader.floatview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.res.R
import app.util.ui.defaultOptions
import app.util.ui.load
import app.util.ui.removeFromParent
import com.alibaba.android.arouter.launcher.ARouter
import com.lanlatra.novel.sharebean.LastReadBook
import java.lang.ref.WeakReference

class LastReadFloatView {

    companion object {

        // The float view is offered only once
        fun tryAttach(parent: ViewGroup) {
            if (!LastReadState.enabled) {
                return
            }
            // The flag is cleared before the load starts, so a second call made while loading
            // returns early; nothing in these files sets it back to true.
            LastReadState.enabled = false
            val context = parent.context
            LastReadState.loadLastReadBookAsync(context) {
                if (it != null && parent.isAttachedToWindow) {
                    // Any exception thrown while building the card is swallowed, and no card is
                    // shown.
                    runCatching {
                        showFloatView(parent, it)
                    }
                }
            }
        }

        fun tryDetach(isAuto: Boolean = true) {
            Log.i(LastReadState.TAG, "tryDetach")
            val floatView = LastReadState.cachedView?.get()
            floatView ?: return
            // Only one delayed fade-out is pending at a time, because a new request first drops
            // the previous one.
            cancelDetach()
            if (isAuto) {
                val runnable = Runnable {
                    fadeOutFloatView(floatView)
                }
                // The runnable is remembered so cancelDetach can remove it from the view's queue
                // before it runs.
                LastReadState.pendingRunnable = WeakReference(runnable)
                floatView.postDelayed(runnable, 1500L)
            } else {
                fadeOutFloatView(floatView)
            }
        }

        fun cancelDetach() {
            Log.i(LastReadState.TAG, "cancelDetach")
            LastReadState.pendingRunnable?.get()?.let {
                LastReadState.cachedView?.get()?.removeCallbacks(it)
                // If the view is already gone, nothing is removed, but the runnable reference is
                // still cleared.
                LastReadState.pendingRunnable = null
            }
        }

        private fun showFloatView(parent: ViewGroup, book: LastReadBook) {
            val context = parent.context
            // A cached card that is still alive is reused. Otherwise a new one is inflated without
            // attaching and cached weakly, so the state object does not keep it alive.
            val floatView = LastReadState.cachedView?.get() ?: LayoutInflater.from(context)
                .inflate(R.layout.layout_last_read_book_float_view, parent, false)
                .apply {
                    LastReadState.cachedView = WeakReference(this)
                }
            if (floatView.parent != parent) {
                floatView.removeFromParent()
                parent.addView(floatView)
            }
            val iv_cover = floatView.findViewById<ImageView>(R.id.iv_cover)
            val collBook = book.bookBean
            iv_cover.load(collBook.cover) {
                defaultOptions(context)
            }
            val tv_book_name = floatView.findViewById<TextView>(R.id.tv_name)
            tv_book_name.text = collBook.title
            // The label is one-based, and an unknown position of -1 counts as the first chapter:
            // positions -1 and 0 both show 1, and position 4 shows 5.
            val chapterPos = if (book.chapterPos == -1) 0 else book.chapterPos
            floatView.findViewById<TextView>(R.id.tv_last_read_chapter)
                .text = context.getString(R.string.read_last_book_chapter, chapterPos + 1)
            val spv_close = floatView.findViewById<View>(R.id.spv_close)
            spv_close.setOnClickListener {
                tryDetach(false)
            }
            val clickListener = View.OnClickListener {
                ARouter.getInstance().build("/reader/detail").apply {
                    withLong("book_id", book.bookBean.id)
                    withParcelable("coll_book", book.bookBean)
                    // Chapter extras are sent when either value is known, and then both are sent
                    // even if one of them is still -1.
                    if (book.chapterPos != -1 || book.chapterId != -1) {
                        withInt("book_chapter_id", book.chapterId)
                        withInt("book_chapter_pos", book.chapterPos)
                    }
                }.navigation(context)
            }
            floatView.findViewById<View>(R.id.tv_continue_read)
                .setOnClickListener(clickListener)
            floatView.setOnClickListener(clickListener)
            floatView.alpha = 0f
            floatView.animate()
                .alpha(1f)
                .setDuration(250L)
                .start()
            // Closes the card 5 s after the 250 ms fade-in. This runnable is not stored in
            // pendingRunnable, so cancelDetach does not stop it.
            floatView.postDelayed({
                tryDetach(false)
            }, 250L + 5000L)
        }

        private fun fadeOutFloatView(floatView: View) {
            // Starting from full opacity means a card that is still fading in jumps to opaque
            // before it fades out.
            floatView.alpha = 1f
            floatView.animate()
                .alpha(0f)
                .setDuration(250L)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        LastReadState.cachedView = null
                        LastReadState.pendingRunnable = null
                        floatView.removeFromParent()
                    }
                })
                .start()
        }
    }
}
