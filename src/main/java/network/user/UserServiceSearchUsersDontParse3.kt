/*
 * Completion callback for a user search: completes the observer and disposes
 * UserService.searchCall when it is set.
 */
package network.user

import io.reactivex.Observer

internal class UserServiceSearchUsersDontParse3(private val observer: Observer<Any>) : () -> Unit {

    override fun invoke() {
        observer.onComplete()
        UserService.searchCall?.dispose()
    }
}
