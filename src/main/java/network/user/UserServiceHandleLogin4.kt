/*
 * Subscribe callback that passes each new Disposable straight to the observer's onSubscribe, so
 * the observer can cancel the request.
 */
package network.user

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

internal class UserServiceHandleLogin4(private val observer: Observer<*>) :
    (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        observer.onSubscribe(disposable)
    }
}
