/*
 * Fetches user data over the network, stores it through UserDao and reports results to a
 * caller-supplied RxJava observer. Each request keeps its Disposable in a field so that
 * cancelNetworkCalls can dispose whatever is pending. The error and completion callbacks also
 * dispose it.
 */
package network.user

import data.dao.UserDao
import data.model.user.User
import io.reactivex.disposables.Disposable
import network.utils.NetworkService
import util.exts.subscribeNetworkCall

object UserProfileService : NetworkService {

    var updateCountsNetworkCall: Disposable? = null
    var getUserNetworkCall: Disposable? = null

    fun updateMyCounts(
            observer: io.reactivex.Observer<String>
    ) {
        // With no stored signed-in user this returns at once, and the observer gets no callback at
        // all.
        val user = UserDao.findMe() ?: return

        updateCountsNetworkCall = UserService.userService.getUpdatedCounts(user.userId).subscribeNetworkCall(
                {
                    UserDao.updateCounts(user, it)
                    observer.onNext("Success")
                },
                {
                    observer.onError(it)
                    updateCountsNetworkCall?.dispose()
                },
                {
                    observer.onComplete()
                    updateCountsNetworkCall?.dispose()
                }
        )
    }

    fun getUser(
            userIdOrUsername: String,
            observer: io.reactivex.Observer<User>
    ) {
        // A locally cached user is emitted at once, so the observer may get onNext twice: first
        // the cached user, then the fresh one.
        UserDao.findById(userIdOrUsername)?.let(observer::onNext)

        val isQueryingSelf = userIdOrUsername.startsWith('@')

        // Authenticated service when logged in, plain service otherwise
        getUserNetworkCall = (if (UserDao.findMe() != null) UserService.getAuthService() else UserService.userService)
                // Get user
                ?.getUser(userIdOrUsername)
                ?.subscribeNetworkCall(
                    {
                        // The persisted copy is forwarded rather than the raw response; if
                        // persisting yields null, onError is sent instead.
                        UserDao.copyOrUpdate(it)?.let(observer::onNext) ?:
                        observer.onError(Throwable("Could not persist"))
                    },
                    {
                        observer.onError(it)
                        getUserNetworkCall?.dispose()
                    },
                    {
                        observer.onComplete()
                        getUserNetworkCall?.dispose()
                    }
                )
    }

    /**
     * Disposes whichever of the two stored requests exist; a null field is skipped.
     */
    override fun cancelNetworkCalls() {
        updateCountsNetworkCall?.dispose()
        getUserNetworkCall?.dispose()
    }
}
