/*
 * Catalog screen for a book. It reads the title, book id and an optional source from the launching
 * intent, and shows a ChapterListFragment in its container. The order icon starts disabled.
 */
package com.lanlatra.novel.modules.bookstore.ui

import android.widget.ImageView
import com.lanlatra.novel.skin.skin2.widget.DefaultTitleBar
import app.util.base.BaseActivity
import app.novel.modules.bookstore.ui.catalog.ChapterListFragment
import app.novel.resources.R

/**
 * 目录
 */
class BookCatelogActivity: BaseActivity(R.layout.activity_book_catelog) {
    val titleBar: DefaultTitleBar by lazy { findViewById<DefaultTitleBar>(R.id.titlebar) }
    val orderView: ImageView by lazy { findViewById<ImageView>(R.id.iv_order) }

    /**
     * Set from the intent in initView, and 0 when no book_id extra is given.
     */
    var bookId: Long = 0L;private set

    /**
     * Falls back to "normal" when there is no from extra, and is read only on first access.
     */
    val fromSource by lazy { intent.getStringExtra("from")?:"normal" }

    override fun initView() {
        titleBar.setTitle(intent.getStringExtra("title"))
        bookId = intent.getLongExtra("book_id",0L)
        orderView.isEnabled = false
        supportFragmentManager.beginTransaction().apply {
            // replace(), so the list restored after a recreate does not stay under the new one.
            replace(R.id.fl_container,ChapterListFragment())
        }.commit()
    }
}
