/*
 * Holds the notification switch state as LiveData, first filled from the stored current user, and
 * sends toggle requests through UserService. After success or failure the value is read again from
 * the stored user instead of being flipped locally, and a failure also shows an error notice.
 */
package ui.tabs.profile.settings

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import data.dao.UserDao
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.user.UserService

class NotificationSettingsViewModel: BaseViewModel() {
    val notificationsEnabledMut = MutableLiveData<Boolean>()

    init {
        // Needs a stored current user, since a null result from findMe throws here.
        notificationsEnabledMut.value = UserDao.findMe()!!.isNotificationsEnabled
    }

    fun toggleNotificationsEnabled() {
        UserService.toggleNotificationsEnabled(object : Observer<String> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(value: String) {
                notificationsEnabledMut.value = UserDao.findMe()!!.isNotificationsEnabled
            }

            override fun onError(e: Throwable) {
                notificationsEnabledMut.value = UserDao.findMe()!!.isNotificationsEnabled

                this@NotificationSettingsViewModel.showErrorNotif("Could not update notification setting", e)
            }
        })
    }
}
