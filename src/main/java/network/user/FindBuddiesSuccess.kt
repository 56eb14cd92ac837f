/*
 * Success callback for the buddy search: it converts and persists the returned minimal user
 * objects, then emits the parsed result.
 */
package network.user

import data.model.socket.loadconvs.UserMinResponseObject
import data.model.user.User

import io.reactivex.Observer

internal class FindBuddiesSuccess(
        private val observer: Observer<Any>
)
    : (List<UserMinResponseObject>)-> Unit
{
    override fun invoke(res: List<UserMinResponseObject>) {
        observer.onNext(User.parseAndPersistUserMins(res))
    }
}
