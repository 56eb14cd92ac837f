/*
 * Forwards the raw list of user search results to the observer as a single onNext value, without
 * converting it.
 */
package network.user

import data.model.socket.loadconvs.UserMinResponseObject
import io.reactivex.Observer

internal class UserServiceSearchUsersDontParse1(private val observer: Observer<Any>) : (List<UserMinResponseObject>) -> Unit {

    override fun invoke(res: List<UserMinResponseObject>) {
        observer.onNext(res)
    }
}
