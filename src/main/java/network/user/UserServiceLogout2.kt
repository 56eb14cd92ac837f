/*
 * Error callback for the logout call that still counts as a success when the server answers with
 * HTTP 400, 403 or 500.
 */
package network.user

import android.content.Context
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref
import retrofit2.HttpException

internal class UserServiceLogout2(
    private val context: Context,
    private val observer: Observer<Any>,
    private val result: Ref.ObjectRef<Disposable?>
) : (Throwable) -> Unit {

    override fun invoke(err: Throwable) {
        if (err is HttpException) {
            // For these three codes the user is logged out locally through UserService.localLogout
            // and the observer gets "Success". Any other status, or any non-HTTP error, goes to
            // observer.onError.
            if (err.code() == 403 || err.code() == 500 || err.code() == 400) { // Just proceed and log the user out locally
                UserService.localLogout(context)
                observer.onNext("Success")
            } else {
                observer.onError(err)
            }
        } else {
            observer.onError(err)
        }
        // Disposal runs after either branch and is skipped when the shared reference holds null.
        result.element?.run { dispose() }
    }
}
