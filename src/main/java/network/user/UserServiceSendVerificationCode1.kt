/*
 * Success callback for sending a verification code; it ignores the response body, and the observer
 * just receives "Success".
 */
package network.user

import data.model.network.signup.SuccessResponse
import io.reactivex.Observer

internal class UserServiceSendVerificationCode1(private val observer: Observer<Any>) : (SuccessResponse) -> Unit {

    override fun invoke(res: SuccessResponse) {
        observer.onNext("Success")
    }
}
