package data.dao

import data.model.network.notification.NotificationsResponseObject
import data.model.notification.CapshotNotification
import data.model.notification.NotificationType
import data.model.user.User
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import util.ErrorLog
import util.Utils

object NotificationDao {

    /**
     * Parse the response object and persist into Realm database.
     * @param res The [NotificationsResponseObject] object.
     */
    fun parseAndPersist(res: NotificationsResponseObject) : ArrayList<String> {
        val idsToDelete = ArrayList<String>()

        val notifications = CapshotNotification.parse(res)
        val realm = Realm.getDefaultInstance()

        // for existing items persist `resolved` field since the response object does not have that field
        for (notification in notifications) {
            findById(notification.id, realm)?.let {
                // This is read before the transaction opens, since copyToRealmOrUpdate below would
                // otherwise reset the flag.
                notification.isResolved = it.isResolved
            }
        }

        // Any failure rolls back all deletions and inserts together. The exception is logged, not
        // rethrown.
        try {
            realm?.beginTransaction()

            res.data?.forEach { it ->
                val data = it.data
                val type = NotificationType.parse(data.type)

                // delete clubbed notifications and exceptional cases separately,
                if (data.isClubbed == true && type != NotificationType.Invalid) {
                    if (data.capshotId != null) {
                        val oldNotifications = findBy(data.capshotId, type.value)

                        oldNotifications?.forEach {
                            idsToDelete.add(it.id)
                        }

                        oldNotifications?.deleteAllFromRealm()
                    }

                    // user following me notification is grouped only by user id and nothing else
                    if (type == NotificationType.UserFollowingMe && data.userId != null) {
                        val oldNotifications = findUserFollowingBy(data.userId)

                        oldNotifications?.forEach {
                            idsToDelete.add(it.id)
                        }

                        oldNotifications?.deleteAllFromRealm()
                    }
                }

                // follow requests exception
                if (type == NotificationType.FollowRequest && data.userId != null) {
                    val oldNotifications = findFollowRequestsBy(data.userId)

                    oldNotifications?.forEach {
                        idsToDelete.add(it.id)
                    }

                    oldNotifications?.deleteAllFromRealm()
                }
            }

            // now insert all new items
            realm.copyToRealmOrUpdate(notifications)
            realm?.commitTransaction()
        } catch (e: Exception) {
            realm?.cancelTransaction()
            idsToDelete.clear()
            ErrorLog.e("\uD83D\uDD35", e)
        }

        realm?.close()
        return idsToDelete
    }

    /**
     * Get all the [CapshotNotification] items based on the [userId]
     * @param userId The user id to filter the notification items.
     */
    private fun findUserFollowingBy(userId: String?) : RealmResults<CapshotNotification>? {
        return Realm.getDefaultInstance().where(CapshotNotification::class.java)
                .equalTo("userFrom.userId", userId)
                .equalTo("type", NotificationType.UserFollowingMe.value)
                .findAll()
    }

    /**
     * Get all the [CapshotNotification] items based on the [userId]
     * @param userId The user id to filter the notification items.
     */
    internal fun findFollowRequestsBy(userId: String?) : RealmResults<CapshotNotification>? {
        return Realm.getDefaultInstance().where(CapshotNotification::class.java)
                .equalTo("userFrom.userId", userId)
                .equalTo("type", NotificationType.FollowRequest.value)
                .findAll()
    }

    /**
     * Get all the [CapshotNotification] items based on the [capshotId] and [type]
     * @param capshotId The capshot id to filter on.
     * @param type The type of notification to filter on.
     */
    private fun findBy(capshotId: String?, type: Int) : RealmResults<CapshotNotification>? {
        return Realm.getDefaultInstance().where(CapshotNotification::class.java)
                .equalTo("capshotId", capshotId)
                .equalTo("type", type)
                .findAll()
    }

    /**
     * Find a [CapshotNotification] object by the given [notifId]
     * @param notifId The notification Id to search for.
     */
    fun findById(notifId: String, realm: Realm = Realm.getDefaultInstance()) : CapshotNotification? {
        return realm.where(CapshotNotification::class.java)
                ?.equalTo("id", notifId)
                ?.findFirst()
    }

    /**
     * Get all the follow requests in decreasing order
     */
    val follow: List<CapshotNotification>? get() {
        // Resolved requests are left out.
        return Realm.getDefaultInstance().where(CapshotNotification::class.java)
                ?.equalTo("type", NotificationType.FollowRequest.value)
                ?.equalTo("isResolved", false)
                ?.sort("timestamp", Sort.DESCENDING)
                ?.findAll()
    }

    /**
     * Get all the general notifications in decreasing order
     */
    val general: List<CapshotNotification>? get() {
        // Includes every type except follow requests, whether resolved or not.
        return Realm.getDefaultInstance().where(CapshotNotification::class.java)
                ?.notEqualTo("type", NotificationType.FollowRequest.value)
                ?.sort("timestamp", Sort.DESCENDING)
                ?.findAll()
    }

    /**
     * Mark the given [notification] as `resolved` to hide the "Accept" UI
     * @param notification The notification to resolve. The object must be managed by Realm.
     */
    fun markResolved(notification: CapshotNotification) {
        assert(notification.isManaged)

        val realm = Realm.getDefaultInstance()

        // A failed write is rolled back and not reported.
        try {
            realm?.beginTransaction()
            notification.isResolved = true
            realm?.commitTransaction()
        } catch (e: Exception) {
            realm?.cancelTransaction()
        }
    }

    /**
     * Trim notifications older than 2 months.
     * @param realm Realm instance
     */
    fun trim(realm: Realm?) {
        // The cutoff is now minus two months. Results are queried first and deleted inside the
        // transaction.
        val snapshot = realm?.where(CapshotNotification::class.java)
                ?.lessThan("timestamp", System.currentTimeMillis() - Utils.twoMonthsMillies())
                ?.findAll()

        ErrorLog.e("\uD83D\uDD35", "Deleting ${snapshot?.size} notifications")
        realm?.executeTransaction {
            snapshot?.deleteAllFromRealm()
        }
    }

    /**
     * Delete a notification object from realm
     * @param notificationId The [CapshotNotification] id.
     */
    fun remove(notificationId: String) {
        // Does nothing when no notification has this id.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it?.where(CapshotNotification::class.java)
                        ?.equalTo("id", notificationId)
                        ?.findFirst()
                        ?.deleteFromRealm()
            }
        }
    }

    /**
     * Remove the notifications associated with [userToAccept]
     * @param userToAccept The follow request which was accepted or rejected.
     */
    fun removeFollowRequest(userToAccept: User) {
        val realm = Realm.getDefaultInstance()

        realm.executeTransactionSafe {
            // Removes every follow request from this user, including resolved ones.
            val notifications = NotificationDao.findFollowRequestsBy(userId = userToAccept.userId)
            notifications?.deleteAllFromRealm()
        }
    }
}
