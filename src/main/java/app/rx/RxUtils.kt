package app.rx

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mvp.base.BaseRepository

object RxUtils {
    /** Runs the request on the IO scheduler and delivers on the main thread. */
    fun <T> applySchedulers(repository: BaseRepository<*>, observable: Observable<T>): Observable<T> =
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
