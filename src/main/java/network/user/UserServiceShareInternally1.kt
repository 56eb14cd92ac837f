/*
 * Success callback for an internal share call; it ignores the response body and emits lowercase
 * "success", unlike the "Success" emitted by the other callbacks here.
 */
package network.user

import data.model.network.signup.SuccessResponse
import io.reactivex.Observer

internal class UserServiceShareInternally1(
    private val observer: Observer<Any>
) : (SuccessResponse) -> Unit {

    override fun invoke(res: SuccessResponse) {
        observer.onNext("success")
    }
}
