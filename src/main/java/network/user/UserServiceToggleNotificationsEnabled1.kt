/*
 * Success callback for toggling notifications: stores the returned user through
 * UserDao.updateUserBasic, then emits "Success" to the observer.
 */
package network.user

import data.dao.UserDao
import data.model.network.user.UserJson
import io.reactivex.Observer

internal class UserServiceToggleNotificationsEnabled1(
    private val observer: Observer<Any>
) : (UserJson) -> Unit {

    override fun invoke(res: UserJson) {
        UserDao.updateUserBasic(res)
        observer.onNext("Success")
    }
}
