/*
 * Success callback for blocking a user: it updates the local user store for that id, then emits
 * the raw response.
 */
package network.user

import data.dao.UserDao
import data.model.network.signup.SuccessResponse

import io.reactivex.Observer

internal class BlockSuccess(
        private val userId: String,
        private val observer: Observer<Any>
)
    : (SuccessResponse) -> Unit
{
    override fun invoke(res: SuccessResponse) {
        UserDao.handleBlockSucces(userId)
        observer.onNext(res)
    }
}
