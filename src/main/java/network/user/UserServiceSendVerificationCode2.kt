/*
 * Error callback for sending a verification code; it forwards the throwable to the observer
 * unchanged.
 */
package network.user

import io.reactivex.Observer

internal class UserServiceSendVerificationCode2(private val observer: Observer<Any>) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        observer.onError(error)
    }
}
