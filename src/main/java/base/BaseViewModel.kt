/*
 * Gives screen view models a shared base that turns user actions and service replies into LiveData
 * events that screens observe. Actions such as relation updates and likes first check for an
 * anonymous user, then hand an RxJava observer to a service. Replies land in caller-supplied
 * LiveData or callbacks, and failures go to the not-logged-in flag or the error notification
 * stream. Toast, vibration, error and content notification fields are signals set only by the
 * helper methods. A fragment class name can also be mapped to the services whose network calls
 * should be cancelled.
 */
package base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import data.dao.UserDao
import data.model.capshot.Capshot
import data.model.user.User
import data.model.user.utils.UserRelationType

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import network.capshot.CapshotService
import network.content.CollectionDetailsService
import network.content.QuotesService
import network.content.SearchService
import network.error.UserNotLoggedInException
import network.notification.NotificationService
import network.user.UserBuddiesService
import network.user.UserCapshotsService
import network.user.UserProfileService
import network.user.UserService
import network.user.UserSocialService

import retrofit2.HttpException

import ui.notification.ContentNotification
import ui.notification.NotificationData
import ui.tabs.notification.NotificationFragment
import ui.tabs.profile.ProfileFragment
import ui.tabs.profile.groups.BuddyListFragment
import ui.tabs.profile.social.tabs.followers.FollowersTabFragment
import ui.tabs.profile.social.tabs.followingtabs.FollowingTabFragment
import ui.tabs.profile.social.tabs.followingtabs.people.FollowingPeopleTabFragment
import ui.tabs.profile.social.tabs.followingtabs.tags.UserHashtagsFragment
import ui.tabs.search.CollectionDetailFragment
import ui.tabs.search.SearchFragment
import ui.widgets.fragment.CapshotsViewFragment
import ui.widgets.fragment.PostCapshotFragment
import ui.widgets.fragment.QuotePickerFragment

import util.ErrorLog

abstract class BaseViewModel : ViewModel() {

    /**
     * Chosen for each error notification; showErrorNotif forces SessionExpired on an HTTP 403,
     * whatever style the caller passed.
     */
    enum class ErrorNotificationStyle {
        ErrorRed,
        ErrorGrey,
        SessionExpired,
        BlackMessage
    }

    /**
     * Carries the message and style for error banners and is written only through showErrorNotif.
     */
    val onApiError = MutableLiveData<NotificationData?>()
    /**
     * Set to true to ask the observing screen to handle a signed-out user; nothing in this class
     * resets it.
     */
    val userNotLoggedIn = MutableLiveData<Boolean?>()

    val capshotNotification = MutableLiveData<ContentNotification?>()

    /**
     * Holds the current user as read from UserDao and is filled only when refreshMe runs.
     */
    var me: MutableLiveData<User> = MutableLiveData()

    var isLoadError = MutableLiveData<Boolean>()

    var onVibrate = MutableLiveData<Boolean?>()

    var toastMessage = MutableLiveData<String?>()

    /**
     * Open so subclasses can change the flow. Anonymous users never reach the service. Only onNext
     * writes the new relation, so after an error the LiveData keeps its previous value.
     */
    open fun handleRelationUpdate(userId: String, relationUpdated: MutableLiveData<UserRelationType>) {
        if (UserDao.isAnonymousUser()) {
            handleUserNotLoggedIn()
            return
        }
        UserService.handleRelationUpdate(
            userId,
            object : Observer<UserRelationType> {

                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(res: UserRelationType) {
                    relationUpdated.value = res
                }

                // A not-logged-in failure from the service goes to the same flag as the anonymous
                // check, and other errors become a grey notification.
                override fun onError(e: Throwable) {
                    if (e is UserNotLoggedInException) {
                        handleUserNotLoggedIn()
                    } else {
                        showErrorNotif("Could not update", e)
                    }
                }
            })
    }

    /**
     * Same flow as handleRelationUpdate but for a hashtag; currentRelationType defaults to null
     * and is passed to the service unchanged.
     */
    fun handleHashTagRelationUpdate(
        hashtag: String,
        relationUpdated: MutableLiveData<UserRelationType>,
        currentRelationType: UserRelationType? = null
    ) {
        if (UserDao.isAnonymousUser()) {
            handleUserNotLoggedIn()
            return
        }
        UserService.handleHashTagRelationUpdate(
            hashtag,
            currentRelationType,
            object : Observer<UserRelationType> {
                override fun onComplete() {}
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(res: UserRelationType) {
                    relationUpdated.value = res
                }

                override fun onError(e: Throwable) {
                    if (e is UserNotLoggedInException) {
                        handleUserNotLoggedIn()
                    } else {
                        showErrorNotif("Could not update", e)
                    }
                }
            })
    }

    /**
     * Has no anonymous-user check, and the caller's observer receives every result and error
     * directly.
     */
    fun shareInternally(capshotId: String, observer: Observer<String>) {

        UserService.shareInternally(capshotId, observer)
    }

    fun showOopsToast() {
        showToast("Oops something went wrong!")
    }

    /**
     * With a 403 throwable, the generic text is replaced by the session-expired message.
     */
    fun showOopsSWW(e: Throwable? = null) {
        showErrorNotif("Oops something went wrong!", e)
    }

    fun showErrorNotif(
        message: String,
        throwable: Throwable? = null,
        style: ErrorNotificationStyle = ErrorNotificationStyle.ErrorGrey
    ) {

        // Missing observers are only logged. The value is still set, and LiveData delivers the
        // latest value to an observer that becomes active later.
        if (!onApiError.hasActiveObservers()) {
            ErrorLog.e("\uD83D\uDD35", "Not active observers for toast")
        }
        // Example: an HttpException with code 403 gives the session-expired text and style, while
        // a 500 or a non-HTTP error keeps the caller's message and style.
        onApiError.value = if(throwable != null && throwable is HttpException && throwable.code() == 403){
            NotificationData("Session expired, please re-login", ErrorNotificationStyle.SessionExpired)
        }else {
            NotificationData(message, style);
        }
    }

    fun handleUserNotLoggedIn() {
        // check if some fragment listens to toast events
        if (!userNotLoggedIn.hasActiveObservers()) {
            ErrorLog.e("\uD83D\uDD35", "Not active observers for toast")
        }
        userNotLoggedIn.value = true
    }

    fun refreshMe() {
        // Reads the current user from the DAO on every call, replacing the previous value.
        me.value = UserDao.findMe()
    }

    fun showCapshotNotification(uiNotificationData: ContentNotification) {
        // check if some fragment listens to toast events
        if (!capshotNotification.hasActiveObservers()) {
            ErrorLog.e("\uD83D\uDD35", "Not active observers for toast")
        }
        capshotNotification.value = uiNotificationData
    }

    /**
     * Matches the fully qualified class name; a null or unlisted tag cancels nothing. Several
     * social tabs map to the same UserSocialService call.
     */
    fun cutNetworkCalls(fragmentTag: String?) {
        when (fragmentTag) {
            NotificationFragment::class.java.name -> NotificationService.cancelNetworksCalls()
            ProfileFragment::class.java.name -> UserProfileService.cancelNetworkCalls()
            SearchFragment::class.java.name -> SearchService.cancelNetworkCalls()
            CollectionDetailFragment::class.java.name -> CollectionDetailsService.cancelNetworkCalls()
            FollowersTabFragment::class.java.name -> UserSocialService.cancelNetworkCalls()
            FollowingTabFragment::class.java.name -> UserSocialService.cancelNetworkCalls()
            UserHashtagsFragment::class.java.name -> UserSocialService.cancelNetworkCalls()
            CapshotsViewFragment::class.java.name -> UserCapshotsService.cancelNetworkCalls()
            BuddyListFragment::class.java.name -> UserBuddiesService.cancelNetworkCalls()
            FollowingPeopleTabFragment::class.java.name -> UserSocialService.cancelNetworkCalls()
            // The post screen uses two services, so both are cancelled, with the social one
            // running after the buddies one.
            PostCapshotFragment::class.java.name -> UserBuddiesService.cancelNetworkCalls().also {
                UserSocialService.cancelNetworkCalls()
            }
            QuotePickerFragment::class.java.name -> QuotesService.cancelNetworkCalls()

        }
    }

    fun vibrate() {
        onVibrate.value = true
    }

    fun showToast(message: String) {
        toastMessage.value = message
    }

    /**
     * The anonymous check comes before the null check, so a signed-out user is asked to log in
     * even when capshot is null.
     */
    fun toggleLike(capshot: Capshot?, afterLikeToggle: ((Boolean) -> Unit)? = null) {
        if (UserDao.isAnonymousUser()) {
            handleUserNotLoggedIn()
            return
        }

        capshot?.let {
            CapshotService.toggleLike(it, object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: String) {
                    // Reads isLikedByMe when the reply arrives, not before the call was made.
                    afterLikeToggle?.invoke(capshot.isLikedByMe)
                }

                override fun onError(e: Throwable) {
                    if (e is UserNotLoggedInException) {
                        handleUserNotLoggedIn()
                    } else {
                        showErrorNotif("Could not update", e)
                    }
                }

                override fun onComplete() {
                }
            })
        } ?: kotlin.run {
            // A null capshot is only logged, and afterLikeToggle is not invoked.
            ErrorLog.e("\uD83E\uDD37", "Cannot like capshot, it is null")
        }
    }


}
