package network.user

import data.model.network.signup.SuccessResponse

import io.reactivex.Observer

/**
 * Success callback for code verification that emits the fixed string "Success" and drops the
 * response.
 */
class VerifyCodeOnNext (
    private val observer: Observer<Any>) : (SuccessResponse) -> Unit {

    override fun invoke(res: SuccessResponse) { observer.onNext("Success") }
}
