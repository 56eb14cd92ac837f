/*
 * Handles a successful password change by updating the local user record, then emitting the
 * Success response type.
 */
package network.user

import data.dao.UserDao
import data.model.network.signup.SuccessResponse

import io.reactivex.Observer

import network.model.ChangePasswordServerResponseType

internal class ChangePasswordSuccess(
        private val observer: Observer<Any>
)
    : (SuccessResponse) -> Unit
{
    override fun invoke(res: SuccessResponse) {
        UserDao.setPassword()
        observer.onNext(ChangePasswordServerResponseType.Success)
    }
}
