/*
 * Error callback for code verification: it forwards the error, and it holds no subscription to
 * dispose.
 */
package network.user

import io.reactivex.Observer

class VerifyCodeOnError (
    private val observer: Observer<Any>) : Function1<Throwable, Unit> {

    override fun invoke(err: Throwable) {
        observer.onError(err)
    }
}
