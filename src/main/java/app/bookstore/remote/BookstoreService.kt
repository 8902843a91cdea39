/*
 * Declares the bookstore's GET endpoints for Retrofit, each giving an RxJava Observable of the
 * parsed body. The paths are relative, so they resolve against the base url of the Retrofit
 * instance built from the interface. Kotlin parameter names are mapped to the server's query
 * names, such as styleId to style_id.
 */
package app.bookstore.remote

import com.lanlatra.basic.bean.BaseResponse
import com.lanlatra.novel.modules.bookstore.bean.BookstoreColumnPageData
import com.lanlatra.novel.modules.bookstore.bean.FinalCategoryNovel
import com.lanlatra.novel.sharebean.NovelDetail
import com.lanlatra.novel.sharebean.SimpleNovelBean
import com.lanlatra.novel.sharebean.reader.CollBookBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/** The bookstore service's endpoints. */
interface BookstoreService {

    @GET("bookstore/home")
    fun loadHomeItems(@Query("love") love: Int?): Observable<BaseResponse<Array<Any>>>

    @GET("bookstore/column")
    fun loadColumnPage(@Query("id") columnId: String, @Query("page") page: Int): Observable<BaseResponse<BookstoreColumnPageData>>

    /**
     * page and page_size are passed through as given; no default is applied here.
     */
    @GET("bookstore/novels")
    fun loadPagedNovels(
        @Query("type") type: Int, @Query("style_id") styleId: String, @Query("page") page: Int, @Query("page_size") pageSize: Int
    ): Observable<BaseResponse<List<SimpleNovelBean>>>

    /**
     * The body is a bare list rather than a BaseResponse.
     */
    @GET("bookstore/category/novels")
    fun loadCategoryNovels(@Query("tag_id") tagId: Int): Observable<List<FinalCategoryNovel>>

    @GET("bookstore/rank")
    fun loadRankedNovels(@Query("id") id: Int, @Query("page") page: Int): Observable<BaseResponse<List<SimpleNovelBean>>>

    /**
     * A null chapterId drops chapter_id from the query, and a null cacheControl drops the
     * Cache-Control header.
     */
    @GET("bookstore/novel/detail")
    fun loadNovelDetail(
        @Query("id") id: Long, @Query("chapter_id") chapterId: Int?, @Query("book_name") bookName: String,
        @Header("Cache-Control") cacheControl: String?
    ): Observable<BaseResponse<NovelDetail>>

    @GET("bookstore/collbook")
    fun loadCollBook(): Observable<CollBookBean>

    @GET("bookstore/novel/list")
    fun loadNovelList(@Query("type") type: String): Observable<BaseResponse<List<SimpleNovelBean>>>

    /**
     * filters travels as one query value, which Retrofit URL-encodes.
     */
    @GET("bookstore/novels/filter")
    fun loadFilteredNovels(
        @Query("sort") sort: Int, @Query("filters") filters: String, @Query("page") page: Int, @Query("page_size") pageSize: Int
    ): Observable<BaseResponse<List<SimpleNovelBean>>>

    @GET("bookstore/novels/tag")
    fun loadNovelsByTag(@Query("tab") tab: String, @Query("tag_id") tagId: Long): Observable<BaseResponse<List<SimpleNovelBean>>>
}
