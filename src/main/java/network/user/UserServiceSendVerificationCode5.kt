/*
 * Error callback for a verification code request; it passes the throwable straight to
 * observer.onError.
 */
package network.user

import io.reactivex.Observer

internal class UserServiceSendVerificationCode5(private val observer: Observer<Any>) : (Throwable) -> Unit {

    override fun invoke(err: Throwable) {
        observer.onError(err)
    }
}
