/*
 * Success callback for updating interests: it saves the captured interest list through UserDao,
 * then passes the server response on to the observer unchanged.
 */
package network.user

import data.dao.UserDao
import data.model.network.signup.SuccessResponse
import data.model.user.Interest

import io.reactivex.Observer

class UpdateInterestsOnNext (
    private val interests: List<Interest>,
    private val observer: Observer<Any>) : Function1<SuccessResponse, Unit> {

    override fun invoke(res: SuccessResponse) {
        UserDao.updateInterests(interests)

        observer.onNext(res)
    }
}
