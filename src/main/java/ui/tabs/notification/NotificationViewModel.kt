/*
 * Holds the notification lists that a screen shows as LiveData, filling them first from
 * NotificationDao's cached lists and then from NotificationService replies. init must run before
 * refresh, refreshLocal, load or acceptFollow, because notificationSource is lateinit and each of
 * them reads it. The source decides the layout: Latest puts the follow list, passed through
 * trim(3), in tier1 and general items in tier2, while FollowRequest puts the whole follow list in
 * tier1. Paging sends the id of a list's last item as a cursor and records it in loadedFrom, which
 * refresh clears.
 */
package ui.tabs.notification

import android.util.Log

import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

import data.dao.NotificationDao
import data.model.notification.CapshotNotification
import data.model.notification.NotificationGroup
import data.model.user.RelationType

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import network.notification.NotificationResponse
import network.notification.NotificationService
import network.user.UserService

import retrofit2.HttpException

import util.exts.trim

class NotificationViewModel : BaseViewModel() {

    /**
     * tier1 holds follow items, which are paged as NotificationGroup.TakeAction; tier2 holds
     * general items and is only filled in Latest mode or through loadMore(General).
     */
    val tier1Notifications: MutableLiveData<MutableList<CapshotNotification>> = MutableLiveData()
    val tier2Notifications: MutableLiveData<MutableList<CapshotNotification>> = MutableLiveData()
    /**
     * Set to true when an accept succeeds and to false on an HTTP 412 reply; the fragment turns
     * both values into toasts.
     */
    val requestAccepted: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Only loadLatest sets this, so it stays unset in FollowRequest mode.
     */
    val isEmpty: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Ids already used as paging cursors, shared by both lists, so an id in either list blocks a
     * second request after it.
     */
    val loadedFrom = HashSet<String>()

    private lateinit var notificationSource: NotificationDataSource

    enum class NotificationDataSource {
        Latest, FollowRequest
    }

    fun init(source: NotificationDataSource) {
        notificationSource = source
    }

    /**
     * Clearing loadedFrom and nulling both lists drops old cursors and old rows before load
     * refills the lists from the cache and the server.
     */
    fun refresh() {
        loadedFrom.clear()
        tier1Notifications.value = null
        tier2Notifications.value = null
        load()
    }

    /**
     * When a Dao list is null, the safe-call chain stores null, and observers get null rather than
     * an empty list.
     */
    fun refreshLocal() {
        when (notificationSource) {
            NotificationDataSource.Latest -> {
                tier1Notifications.value = NotificationDao.follow?.trim(3)?.toMutableList()
                tier2Notifications.value = NotificationDao.general?.toMutableList()
            }
            NotificationDataSource.FollowRequest -> tier1Notifications.value = NotificationDao.follow?.toMutableList()
        }
    }

    /**
     * The cache is shown first, and the network reply replaces it later; in FollowRequest mode the
     * last cached item becomes the paging cursor.
     */
    fun load() {
        refreshLocal()
        when (notificationSource) {
            NotificationDataSource.Latest -> loadLatest()
            NotificationDataSource.FollowRequest -> {
                loadMoreInto(NotificationGroup.TakeAction, tier1Notifications)
            }
        }
    }

    private fun loadLatest() = NotificationService.getLatest(object : Observer<NotificationResponse> {
        override fun onComplete() {
        }

        override fun onSubscribe(d: Disposable) {
        }

        // isEmpty is true only when both lists are non-null and empty, so a null list gives false.
        override fun onNext(res: NotificationResponse) {
            tier1Notifications.value = res.follow?.trim(3)?.toMutableList()
            tier2Notifications.value = res.general?.toMutableList()
            isEmpty.value = tier1Notifications.value?.isEmpty() == true && tier2Notifications.value?.isEmpty() == true
        }

        // Errors are ignored, so the cached values from refreshLocal stay shown.
        override fun onError(e: Throwable) {
        }
    })

    fun acceptFollow(capshotNotification: CapshotNotification) {
        // userFrom!! throws if the notification has no sender.
        UserService
            .acceptFollowRequest(capshotNotification.userFrom!!, capshotNotification.id, object : Observer<RelationType> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: RelationType) {
                    requestAccepted.value = true
                    // Removing from the list alone does not notify LiveData observers. In Latest
                    // mode tier1 is reloaded from the Dao instead; otherwise the same list is
                    // assigned back to its value to push the change.
                    tier1Notifications.value?.remove(capshotNotification)
                    when (notificationSource) {
                        NotificationDataSource.Latest ->
                            tier1Notifications.value = NotificationDao.follow?.trim(3)?.toMutableList()
                        else -> tier1Notifications.value = tier1Notifications.value
                    }
                }

                override fun onError(e: Throwable) {
                    // Only a 412 reply is handled: the item is dropped as on success, but
                    // requestAccepted becomes false. Other errors leave all state unchanged.
                    if (e is HttpException && e.code() == 412) {
                        requestAccepted.value = false
                        tier1Notifications.value?.remove(capshotNotification)
                        tier1Notifications.value = tier1Notifications.value
                    }
                }
            })
    }

    fun loadMore(notificationGroup: NotificationGroup) {
        when (notificationGroup) {
            NotificationGroup.TakeAction -> loadMoreInto(NotificationGroup.TakeAction, tier1Notifications)
            NotificationGroup.General -> loadMoreInto(NotificationGroup.General, tier2Notifications)
        }
    }

    /**
     * Requests the page after the list's last item. For ids [a, b, c], the first call adds "c" to
     * loadedFrom and asks for the page after c, and a second call made before the list changes
     * returns early. An empty or null list sends a null cursor and records nothing, so repeated
     * calls are not blocked.
     */
    fun loadMoreInto(
        group: NotificationGroup,
        notifications: MutableLiveData<MutableList<CapshotNotification>>
    )
    {
        // Skip when the next page after the current last item was already requested
        if (notifications.value?.isNotEmpty() == true &&
            loadedFrom.contains(notifications.value!![notifications.value!!.size - 1].id)) {
            Log.d("\uD83D\uDD35", "Already loaded from")
            return
        }

        val lastNotification = notifications.value?.lastOrNull()
        lastNotification?.let { loadedFrom.add(it.id) }

        NotificationService.get(group, lastNotification?.id, object : Observer<List<CapshotNotification>> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(res: List<CapshotNotification>) {
                // The reply replaces the whole list rather than being appended to it.
                notifications.value = res.toMutableList()
            }

            override fun onError(e: Throwable) {
                // Dropping the cursor lets a later call retry the same page.
                lastNotification?.let { loadedFrom.remove(it.id) }
            }
        })
    }
}
