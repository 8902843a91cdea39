/*
 * Declares the bookstore's network calls in callback style. Each method takes its request
 * parameters plus a ResultObserver and returns nothing, so results reach the caller only through
 * that observer. Most results arrive wrapped in BaseResponse, but loadCategoryNovels and
 * loadCollBook pass their payloads unwrapped.
 */
package app.bookstore.remote

import app.common.rx.ResultObserver
import com.lanlatra.basic.bean.BaseResponse
import com.lanlatra.novel.modules.bookstore.bean.BookstoreColumnPageData
import com.lanlatra.novel.modules.bookstore.bean.FinalCategoryNovel
import com.lanlatra.novel.sharebean.NovelDetail
import com.lanlatra.novel.sharebean.SimpleNovelBean
import com.lanlatra.novel.sharebean.reader.CollBookBean

/**
 * 频道-接口
 */
interface BookstoreApi {

    /**
     * love is nullable, so callers may leave it out. Home items come back as an untyped array.
     */
    fun loadHomeItems(love: Int?, callback: ResultObserver<BaseResponse<Array<Any>>>)

    fun loadColumnPageById(
        columnId: Int, page: Int,
        callback: ResultObserver<BaseResponse<BookstoreColumnPageData>>
    )

    /**
     * This variant identifies the column by a String, while the variant above takes an Int id.
     */
    fun loadColumnPage(
        columnId: String, page: Int,
        callback: ResultObserver<BaseResponse<BookstoreColumnPageData>>
    )

    fun loadPagedNovels(
        type: Int, styleId: String, page: Int,
        pageSize: Int,
        callback: ResultObserver<BaseResponse<List<SimpleNovelBean>>>
    )

    fun loadCategoryNovels(
        tagId: Int,
        callback: ResultObserver<List<FinalCategoryNovel>>
    )

    fun loadRankedNovels(
        id: Int, page: Int, callback: ResultObserver<BaseResponse<List<SimpleNovelBean>>>
    )

    /**
     * chapterId is optional, and useCache lets the caller choose whether cached detail may be
     * used.
     */
    fun loadNovelDetail(
        id: Long, chapterId: Int?,
        bookName: String,
        useCache: Boolean, callback: ResultObserver<BaseResponse<NovelDetail>>
    )

    fun loadCollBook(callback: ResultObserver<CollBookBean>)

    fun loadNovelList(type: String, callback: ResultObserver<BaseResponse<List<SimpleNovelBean>>>)

    fun loadFilteredNovels(
        sort: Int,
        filters: String,
        page: Int,
        pageSize: Int,
        callback: ResultObserver<BaseResponse<List<SimpleNovelBean>>>
    )

    fun loadNovelsByTag(
        tab: String,
        tagId: Long,
        callback: ResultObserver<BaseResponse<List<SimpleNovelBean>>>
    )
}
