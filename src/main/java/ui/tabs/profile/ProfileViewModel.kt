/*
 * Loads a user's profile and publishes it to observers through LiveData. init checks whether the
 * id is the current user. If so, the stored record is bound at once and posted again when the
 * counts update reports back. Otherwise the profile is fetched from the network and bound on
 * arrival, or a load error is flagged. init must run before openSocialFragment or followClick,
 * since both read userId.
 */
package ui.tabs.profile

import android.util.Log

import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

import data.dao.UserDao
import data.model.user.User
import data.model.user.utils.UserRelationType

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.realm.Realm

import network.user.UserProfileService

import ui.tabs.profile.model.SocialTab
import ui.tabs.profile.model.SocialTabOptions

class ProfileViewModel : BaseViewModel() {
    /**
     * Assigned only in init, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var userId: String
    private val mutableSocialTabOption: MutableLiveData<SocialTabOptions> = MutableLiveData()
    val realm: Realm by lazy { Realm.getDefaultInstance() }
    var isMe = false
    var mutableUser: MutableLiveData<User> = MutableLiveData()
    private val mutableUserBio: MutableLiveData<String> = MutableLiveData()
    private val onRelationUpdated: MutableLiveData<UserRelationType> = MutableLiveData()
    private val perfTag = "PERFORMANCE_Profile: "
    /**
     * Captured when the view model is built, so the time bind logs covers everything from
     * construction to binding.
     */
    private val performaceTimeStart = System.currentTimeMillis()

    fun getSocialTabOptions() = mutableSocialTabOption
    fun getMutableUserBio(): MutableLiveData<String> = mutableUserBio
    fun getOnRelationUpdated(): MutableLiveData<UserRelationType> = onRelationUpdated
    fun getPerfTag() = perfTag

    fun init(userId: String) {
        isMe = UserDao.isMe(userId)

        this.userId = userId
        val userFullObserver = object : Observer<User> {
            override fun onSubscribe(d: Disposable) = Unit
            override fun onError(e: Throwable) {
                showErrorNotif("Could not load profile", e)
                isLoadError.value = true
            }

            override fun onNext(me: User) {
                bind(me)
            }

            override fun onComplete() = Unit
        }

        // For the current user, the result string from updateMyCounts is ignored. The same object
        // is only posted to mutableUser again, and bio and relation are not set again.
        if (UserDao.isMe(this.userId)) {
            val me = UserDao.findMe()!!
            userFullObserver.onNext(me)
            userFullObserver.onComplete()
            UserProfileService.updateMyCounts(object : Observer<String> {
                override fun onSubscribe(d: Disposable) = Unit
                override fun onError(e: Throwable) = Unit
                override fun onComplete() = Unit
                override fun onNext(res: String) {
                    mutableUser.setValue(me)
                }
            })
        } else {
            UserProfileService.getUser(this.userId, userFullObserver)
        }

    }

    fun bind(user: User) {
        // A null bio is shown as the placeholder "tap to edit bio".
        mutableUserBio.value = user.bio ?: "tap to edit bio"
        onRelationUpdated.value = UserRelationType.fromInt(user.relationTypeWithMe)
        // Set last, so observers of the user already find bio and relation filled.
        mutableUser.value = user
        Log.d(
            perfTag,
            "Time to load: ${System.currentTimeMillis() - performaceTimeStart}"
        )
    }

    fun openSocialFragment(tab: SocialTab) {
        // Only Followers and Following post a new option; other tabs change nothing.
        when (tab) {
            SocialTab.Followers -> mutableSocialTabOption.value =
                SocialTabOptions(userId, SocialTab.Followers)
            SocialTab.Following -> mutableSocialTabOption.value =
                SocialTabOptions(userId, SocialTab.Following)
            else -> Unit
        }
    }

    fun followClick() {
        handleRelationUpdate(userId, onRelationUpdated)
    }
}
