/*
 * Observer base with empty handlers, so subclasses override only the events they need.
 */
package network.utils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class NetworkObserver<T>: Observer<T> {
    override fun onComplete() {}
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(res: T & Any) { }
    override fun onError(e: Throwable) {}
}
