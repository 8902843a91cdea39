/*
 * Every BookstoreApi call builds the matching BookstoreService request on the inherited defaultApi
 * and passes it through deliver. The callback gets the service's response as parsed, with nothing
 * transformed or cached in this class. Each call subscribes at once, and the return value is
 * whatever subscribe gives back.
 */
package app.bookstore.remote

import app.common.rx.ResultObserver
import app.config.ApiConfig
import app.rx.RxUtils
import com.lanlatra.basic.bean.BaseResponse
import com.lanlatra.novel.modules.bookstore.bean.BookstoreColumnPageData
import com.lanlatra.novel.modules.bookstore.bean.FinalCategoryNovel
import com.lanlatra.novel.sharebean.NovelDetail
import com.lanlatra.novel.sharebean.SimpleNovelBean
import com.lanlatra.novel.sharebean.reader.CollBookBean
import io.reactivex.Observable
import mvp.base.BaseRepository

/**
 * BookstoreApi over the bookstore service at ApiConfig.BASE_URL; results arrive on the main thread.
 */
class BookstoreRepository : BaseRepository<BookstoreService>(), BookstoreApi {

    override fun getBaseUrl(): String = ApiConfig.BASE_URL

    override fun getApiClass() = BookstoreService::class.java

    /**
     * Every load method ends here. RxUtils.applySchedulers puts the request on the IO scheduler
     * and delivery on the main thread, then subscribe attaches the callback, so onSuccess or
     * onFailure runs on the main thread.
     */
    private fun <T : Any> Observable<T>.deliver(callback: ResultObserver<T>) =
        RxUtils.applySchedulers(this@BookstoreRepository, this).subscribe(callback)

    override fun loadHomeItems(love: Int?, callback: ResultObserver<BaseResponse<Array<Any>>>) =
        defaultApi.loadHomeItems(love).deliver(callback)

    /**
     * Uses the same endpoint as loadColumnPage, with the numeric id sent as its decimal string, so
     * 12 becomes "12".
     */
    override fun loadColumnPageById(columnId: Int, page: Int, callback: ResultObserver<BaseResponse<BookstoreColumnPageData>>) =
        defaultApi.loadColumnPage(columnId.toString(), page).deliver(callback)

    override fun loadColumnPage(columnId: String, page: Int, callback: ResultObserver<BaseResponse<BookstoreColumnPageData>>) =
        defaultApi.loadColumnPage(columnId, page).deliver(callback)

    override fun loadPagedNovels(
        type: Int, styleId: String, page: Int, pageSize: Int, callback: ResultObserver<BaseResponse<List<SimpleNovelBean>>>
    ) = defaultApi.loadPagedNovels(type, styleId, page, pageSize).deliver(callback)

    /**
     * This body has no BaseResponse wrapper; loadCollBook's has none either.
     */
    override fun loadCategoryNovels(tagId: Int, callback: ResultObserver<List<FinalCategoryNovel>>) =
        defaultApi.loadCategoryNovels(tagId).deliver(callback)

    override fun loadRankedNovels(id: Int, page: Int, callback: ResultObserver<BaseResponse<List<SimpleNovelBean>>>) =
        defaultApi.loadRankedNovels(id, page).deliver(callback)

    /**
     * useCache false sends Cache-Control: no-cache; true passes null, so the request carries no
     * such header.
     */
    override fun loadNovelDetail(
        id: Long, chapterId: Int?, bookName: String, useCache: Boolean, callback: ResultObserver<BaseResponse<NovelDetail>>
    ) = defaultApi.loadNovelDetail(id, chapterId, bookName, if (useCache) null else "no-cache").deliver(callback)

    override fun loadCollBook(callback: ResultObserver<CollBookBean>) = defaultApi.loadCollBook().deliver(callback)

    override fun loadNovelList(type: String, callback: ResultObserver<BaseResponse<List<SimpleNovelBean>>>) =
        defaultApi.loadNovelList(type).deliver(callback)

    override fun loadFilteredNovels(
        sort: Int, filters: String, page: Int, pageSize: Int, callback: ResultObserver<BaseResponse<List<SimpleNovelBean>>>
    ) = defaultApi.loadFilteredNovels(sort, filters, page, pageSize).deliver(callback)

    /**
     * tab carries the sort order that CategoryListFragment received.
     */
    override fun loadNovelsByTag(tab: String, tagId: Long, callback: ResultObserver<BaseResponse<List<SimpleNovelBean>>>) =
        defaultApi.loadNovelsByTag(tab, tagId).deliver(callback)
}
