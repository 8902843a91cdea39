package app.common.rx

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * An Observer that hands the one result to onSuccess and any failure to onFailure.
 */
abstract class ResultObserver<T : Any> : Observer<T> {

    abstract fun onSuccess(result: T)

    open fun onFailure(e: Throwable) {}

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) = onSuccess(t)

    override fun onError(e: Throwable) = onFailure(e)

    override fun onComplete() {}
}
