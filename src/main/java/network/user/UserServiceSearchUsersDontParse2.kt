/*
 * Error callback for a user search: passes the error on, then disposes the subscription stored in
 * UserService.searchCall.
 */
package network.user

import io.reactivex.Observer

internal class UserServiceSearchUsersDontParse2(private val observer: Observer<Any>) : (Throwable) -> Unit {

    override fun invoke(err: Throwable) {
        observer.onError(err)
        UserService.searchCall?.dispose()
    }
}
