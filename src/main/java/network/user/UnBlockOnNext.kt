/*
 * Success callback for unblocking userId: it records the unblock through UserDao first, then emits
 * the raw response to the observer.
 */
package network.user

import data.dao.UserDao
import data.model.network.signup.SuccessResponse

import io.reactivex.Observer

class UnBlockOnNext (
    private val userId: String,
    private val observer: Observer<Any>) : Function1<SuccessResponse, Unit> {

    override fun invoke(res: SuccessResponse) {
        UserDao.handleUnblockSuccess(userId)
        observer.onNext(res)
    }
}
