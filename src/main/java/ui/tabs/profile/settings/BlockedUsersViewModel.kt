/*
 * Loads the blocked users from UserSocialService once, at construction, into users, and unblocks a
 * user through UserService, removing them from users only after the call succeeds. Errors from
 * either call go to showOopsSWW, and unblock success also shows a black message naming the user.
 */
package ui.tabs.profile.settings

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import data.model.network.signup.SuccessResponse
import data.model.user.User
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import network.user.UserService
import network.user.UserSocialService

class BlockedUsersViewModel : BaseViewModel() {

    /**
     * Stays null until the first successful load; BlockedUsersFragment observes it and rebuilds
     * its list on each change.
     */
    val users = MutableLiveData<List<User>>()

    private fun load() {
        UserSocialService.getBlockedUsers(object : Observer<List<User>> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(blockedUsers: List<User>) {
                users.value = blockedUsers
            }
            // Load errors are shown, and users keeps no value.
            override fun onError(e: Throwable) {
                showOopsSWW(e)
            }
            override fun onComplete() {}
        })
    }

    fun unblock(user: User) {
        UserService.unBlock(user.userId, object : Observer<SuccessResponse> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(t: SuccessResponse) {
                // Assigns a new list instead of mutating the old one, so observers get a change;
                // remove matches by User equality, and a still-null users stays null.
                users.value = users.value?.toMutableList()?.apply { remove(user) }
                showErrorNotif("User ${user.userName} unblocked", style = ErrorNotificationStyle.BlackMessage)
            }
            override fun onError(e: Throwable) {
                showOopsSWW(e)
            }
            override fun onComplete() {}
        })
    }

    init {
        // Runs after users is set, because property initialisers and init blocks execute in
        // declaration order.
        load()
    }

}
