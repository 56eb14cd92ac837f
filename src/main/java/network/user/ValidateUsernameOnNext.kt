/*
 * Success callback for username validation that forwards the ValidateResponse to the observer
 * unchanged.
 */
package network.user

import data.model.network.signup.ValidateResponse

import io.reactivex.Observer

class ValidateUsernameOnNext (
    private val observer: Observer<Any>) : (ValidateResponse) -> Unit {

    override fun invoke(res: ValidateResponse) {
        observer.onNext(res)
    }
}
