/*
 * Success callback for a logout call: logs a LogOut analytics event, clears local user data
 * through UserDao.logOut, and then emits "Success" to the observer.
 */
package network.user

import android.content.Context
import data.dao.UserDao
import data.model.network.signup.SuccessResponse
import io.reactivex.Observer
import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService

internal class UserServiceLogout1(
    private val context: Context,
    private val observer: Observer<Any>
) : (SuccessResponse) -> Unit {

    override fun invoke(res: SuccessResponse) {
        AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.LogOut)
        UserDao.logOut(context)
        observer.onNext("Success")
    }
}
