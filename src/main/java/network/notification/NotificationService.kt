/*
 * Fetches notifications through an authenticated NotificationApi, stores each response with
 * NotificationDao, and then delivers the stored follow or general lists to the caller's Observer.
 * Each request keeps its subscription in a shared field, so cancelNetworksCalls can dispose of
 * both in-flight requests.
 */
package network.notification

import data.dao.NotificationDao
import data.model.network.notification.NotificationsResponseObject
import data.model.notification.CapshotNotification
import data.model.notification.NotificationGroup

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import network.NetworkModule

import util.exts.subscribeNetworkCall

object NotificationService {

    private var getLatestNetworkCall: Disposable? = null
    private var getNotifications: Disposable? = null

    fun getLatest(observer: Observer<NotificationResponse>) {

        // When getAuthService returns null, the request is skipped and getLatestNetworkCall
        // becomes null.
        getLatestNetworkCall = getAuthService(observer)?.getLatest()?.subscribeNetworkCall({
            NotificationDao.parseAndPersist(it)
            // The lists are read back from the DAO after persisting, not taken from the raw
            // response.
            observer.onNext(NotificationResponse(NotificationDao.follow, NotificationDao.general))
        }, {
            // On failure, fall back to the locally stored notifications
            observer.onNext(NotificationResponse(NotificationDao.follow, NotificationDao.general))
            getLatestNetworkCall?.dispose()
        }, {
            observer.onComplete()
            getLatestNetworkCall?.dispose()
        })
    }

    private fun getAuthService(observer: Observer<*>? = null): NotificationApi? {
        return NetworkModule.getUserAuthService(NotificationApi::class.java, observer)
    }

    fun get(group: NotificationGroup, notificationFromId: String?, observer: Observer<List<CapshotNotification>>) {
        getNotifications = getAuthService(observer)?.getMore(notificationFromId, group.toStringForRest())?.subscribeNetworkCall({ notificationResponseObject: NotificationsResponseObject ->

            NotificationDao.parseAndPersist(notificationResponseObject)
            (if (group == NotificationGroup.General) NotificationDao.general else NotificationDao.follow)?.also {
                // Only the requested group's list is emitted, and a null list skips onNext.
                observer.onNext(it)
            }

        }, {
            // Unlike getLatest, failures are forwarded as errors instead of being replaced with
            // stored data.
            observer.onError(it)
            getNotifications?.dispose()
        }, {
            observer.onComplete()
            getNotifications?.dispose()
        })
    }

    /**
     * Disposes of the subscriptions that were started most recently and skips any that are null.
     */
    fun cancelNetworksCalls(){
        getLatestNetworkCall?.dispose()
        getNotifications?.dispose()
    }

}
