/*
 * Success callback for updating the user: it persists the returned UserJson via UserDao. The
 * Boolean result becomes either a "Success" emission or a "Persist failed" error.
 */
package network.user

import data.dao.UserDao
import data.model.network.user.UserJson

import io.reactivex.Observer

class UpdateUserOnNext (
    private val observer: Observer<Any>) : Function1<UserJson, Unit> {

    override fun invoke(res: UserJson) {
        val success = UserDao.updateUserBasic(res)
        when(success) {
            true -> observer.onNext("Success")
            false -> observer.onError(Throwable("Persist failed"))
        }
    }
}
