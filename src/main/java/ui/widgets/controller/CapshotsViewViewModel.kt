/*
 * Loads one user's capshots into LiveData for a view, either public or private depending on
 * sharedWith. init must run first: it stores sharedWith, resolves the user, seeds capshots from
 * locally held data, then calls loadCapshots. loadCapshots fetches the current pageNo from
 * UserCapshotsService. A set of requested page numbers keeps each page to a single request in
 * flight, and a page whose request fails is released so it can be fetched again.
 */
package ui.widgets.controller

import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

import com.google.firebase.crashlytics.FirebaseCrashlytics

import data.dao.UserDao
import data.model.capshot.Capshot
import data.model.user.User
import data.providers.user.PrivateCapshotsProvider

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import network.user.UserCapshotsService

import ui.tabs.discover.FeedFragment

class CapshotsViewViewModel : BaseViewModel(){

    val capshots = MutableLiveData<List<Capshot>>()
    private val isEmpty = MutableLiveData<Boolean>()
    lateinit var sharedWith: FeedFragment.SharedWith

    var user: User? = null
    var pageNo: Int = 0
    // Pages already requested, so each page is fetched only once
    private val pageNosLoaded = HashSet<Int>()

    fun isEmpty() = isEmpty

    /**
     * If no user matches userId, init returns early, leaving capshots unset and making no request.
     */
    fun init(userId: String, sharedWith: FeedFragment.SharedWith) {
        this.sharedWith = sharedWith
        isEmpty.value = false
        val user = UserDao.findById(userId) ?: return
        this.user = user

        // Viewing someone else's non-public capshots is only reported to Crashlytics; loading
        // still goes ahead.
        if (!UserDao.isMe(userId) && sharedWith != FeedFragment.SharedWith.Public) {
            FirebaseCrashlytics.getInstance()
                .recordException(IllegalStateException("Trying to view other's private capshots"))
        }
        capshots.value = getUserCapshots()
        loadCapshots()
    }

    private fun getUserCapshots(): List<Capshot>? {
        return when (sharedWith) {
            FeedFragment.SharedWith.Public -> user?.capshots

            else -> PrivateCapshotsProvider.getCapshots()

        }
    }

    fun loadCapshots() {
        user ?: return
        if (pageNosLoaded.contains(pageNo)) {
            return
        }
        // Captured so that onError releases the page that was actually requested, even if pageNo
        // changes before the response arrives.
        val page = pageNo
        pageNosLoaded.add(page)

        UserCapshotsService.getCapshots(user!!, pageNo, sharedWith, object:
            Observer<List<Capshot>> {
            override fun onComplete() = Unit
            override fun onSubscribe(d: Disposable) = Unit
            override fun onError(e: Throwable) {
                // The page may be requested again after a failure.
                pageNosLoaded.remove(page)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            override fun onNext(res: List<Capshot>) {
                // Each response replaces the whole list rather than appending to it.
                capshots.value = res
                isEmpty().value = res.isEmpty()
            }
        })
    }
}
