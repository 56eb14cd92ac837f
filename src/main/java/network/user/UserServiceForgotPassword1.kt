/*
 * Success callback that logs the event and emits the fixed string "Success" to the observer; the
 * response body is ignored and no completion is sent here.
 */
package network.user

import android.util.Log
import data.model.network.signup.SuccessResponse
import io.reactivex.Observer

internal class UserServiceForgotPassword1(
    private val observer: Observer<String>
) : (SuccessResponse) -> Unit {
    override fun invoke(res: SuccessResponse) {
        Log.d("Pass", "Change Success")
        observer.onNext("Success")
    }
}
