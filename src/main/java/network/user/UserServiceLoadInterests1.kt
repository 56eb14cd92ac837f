/*
 * Success callback that emits only the userInterests field of the response to the observer,
 * without completing it.
 */
package network.user

import data.model.network.user.UserInterestsResponse
import io.reactivex.Observer

internal class UserServiceLoadInterests1(private val observer: Observer<Any>) :
    (UserInterestsResponse) -> Unit {
    override fun invoke(res: UserInterestsResponse) {

        observer.onNext(res.userInterests)
    }
}
