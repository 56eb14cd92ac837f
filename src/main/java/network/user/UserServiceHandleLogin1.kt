/*
 * Success callback for login that hands the context, the parsed user JSON and the observer to
 * UserService.handleLoginFromServerResponse and emits nothing itself.
 */
package network.user

import android.content.Context
import data.model.network.user.UserJson
import io.reactivex.Observer

internal class UserServiceHandleLogin1(
    private val context: Context,
    private val observer: Observer<Any>
) : (UserJson) -> Unit {
    override fun invoke(res: UserJson) {
        UserService.handleLoginFromServerResponse(
            context,
            res,
            observer
        )
    }
}
