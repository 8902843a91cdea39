/*
 * Subclasses supply the base URL and the API interface. The first read of defaultApi builds one
 * Retrofit client with Gson parsing and RxJava2 call adapters, and later reads reuse it.
 */
package mvp.base

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A repository over one Retrofit API at getBaseUrl().
 */
abstract class BaseRepository<Api> {

    abstract fun getBaseUrl(): String

    abstract fun getApiClass(): Class<Api>

    val defaultApi: Api by lazy {
        Retrofit.Builder()
            .baseUrl(getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(getApiClass())
    }
}
