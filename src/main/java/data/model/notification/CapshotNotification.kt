/*
 * Turns server notification payloads into Realm records and maps their stored type codes to icons
 * and localized messages. Parsing goes from a response object, to each item, to that item's data.
 * There, the group and type strings become the Int codes of NotificationGroup and
 * NotificationType, and the sender is upserted through UserDao. Later, the stored Int type is
 * compared against those enum codes to pick a drawable or a string resource.
 */
package data.model.notification

import android.content.Context
import data.dao.UserDao
import data.model.network.notification.NotificationData
import data.model.network.notification.NotificationItem
import data.model.network.notification.NotificationsResponseObject
import data.model.user.User
import belvalia.capshot.R
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Every parameter has a default, so CapshotNotification() works as a no-argument constructor,
 * which Realm model classes need and which parse uses before assigning each field.
 */
open class CapshotNotification(id: String = "_ERR_",
                               timestamp: Long = 0L,
                               message: String = "",
                               userFrom: User? = null,
                               group: Int = NotificationGroup.General.value,
                               capshotId: String? = null,
                               type: Int = NotificationType.Invalid.value,
                               isResolved: Boolean = false):RealmObject() {


    companion object {
        /**
         * A null res.data yields an empty list; otherwise there is one record per item, in
         * response order.
         */
        fun parse(res: NotificationsResponseObject):ArrayList<CapshotNotification>{
            val list = arrayListOf<CapshotNotification>()

            res.data?.forEach {
                list.add(parse(it))
            }

            return list
        }

        /**
         * Unwraps the item and delegates to the NotificationData overload, which does all the
         * field mapping.
         */
        fun parse(serverNotification: NotificationItem): CapshotNotification {
            return CapshotNotification.parse(serverNotification.data)
        }

        fun parse(notificationData: NotificationData): CapshotNotification {

            // isResolved is never assigned here, so a freshly parsed notification always has
            // false.
            val notification = CapshotNotification()
            notification.id = notificationData.notificationId
            notification.timestamp = notificationData.createdAt
            // Builds a body locally when the server sends none
            notification.message = notificationData.body ?: getNotificationBody(notificationData)
            // A null or unrecognised group string becomes General, stored as 1.
            notification.group = NotificationGroup.parse(notificationData.group).value
            // The sender is upserted only when userId is present; otherwise userFrom stays null
            // and getMessageString formats with a null userName.
            if(notificationData.userId != null) {
                notification.userFrom = UserDao.copyOrUpdate(
                        notificationData.userId!!,
                        notificationData.fullName,
                        notificationData.userName,
                        notificationData.profileImageUrl)
            }

            notification.capshotId = notificationData.capshotId
            // The raw type string is stored as its Int code, so "like" becomes 4 and any unknown
            // string becomes -1.
            notification.type = NotificationType.parse(notificationData.type).value

            return notification
        }

        /**
         * The when covers all seven enum values, so adding a NotificationType value requires a new
         * branch here.
         */
        fun getNotificationTitle(type:NotificationType):String {
            return when(type) {
                NotificationType.UserFollowingMe -> "New notification from capshot"
                NotificationType.FollowRequest -> "You have new follow request"
                NotificationType.AcceptFollowRequest -> "A user has accepted your follow request"
                NotificationType.Like -> "You have a new like to your shot"
                NotificationType.Remix -> "You have a new remix to your shot"
                NotificationType.Reply -> "You have a new reply to your shot"
                NotificationType.Invalid -> "New notification"
            }
        }

        /**
         * The type is parsed again from the raw string, and the userName is wrapped in a and b
         * tags. For example, type "like" with userName "u1" gives <a><b>u1</b></a> liked your
         * shot.
         */
        fun getNotificationBody(notificationData: NotificationData): String {
            return when(NotificationType.parse(notificationData.type)) {
                NotificationType.UserFollowingMe -> {
                    "<a><b>${notificationData.userName}</b></a> has started following you"
                }

                NotificationType.FollowRequest -> {
                    "<a><b>${notificationData.userName}</b></a> has sent you a follow request"
                }

                NotificationType.AcceptFollowRequest -> {
                    "<a><b>${notificationData.userName}</b></a> has accepted your follow request"
                }

                NotificationType.Like -> {
                    "<a><b>${notificationData.userName}</b></a> liked your shot"
                }

                NotificationType.Remix -> {
                    "<a><b>${notificationData.userName}</b></a> remixed your shot!"
                }

                NotificationType.Reply -> {
                    "<a><b>${notificationData.userName}</b></a> replied to your shot"
                }

                NotificationType.Invalid -> {
                    "You have a new notification"
                }
            }
        }
    }

    /**
     * The id is the primary key, so each stored record needs a distinct notificationId.
     */
    @PrimaryKey
    var id:String = id
    var timestamp:Long = timestamp
    var message:String = message
    var userFrom:User? = userFrom
    /**
     * Holds NotificationGroup.value: 0 for TakeAction, 1 for General.
     */
    var group:Int = group
    var capshotId:String? = capshotId
    /**
     * Holds NotificationType.value rather than the enum, so comparisons below use .value.
     */
    var type:Int = type
    var isResolved:Boolean = isResolved

    /**
     * The three follow-related types share the user icon, and so does any unmatched code,
     * including -1.
     */
    fun getTypeIcon(): Int {
        return when {
            type == NotificationType.Reply.value -> R.drawable.ic_reply_color_32
            type == NotificationType.Remix.value -> R.drawable.ic_remix_color_32
            type == NotificationType.UserFollowingMe.value -> R.drawable.ic_usernotif_color_32
            type == NotificationType.FollowRequest.value -> R.drawable.ic_usernotif_color_32
            type == NotificationType.AcceptFollowRequest.value -> R.drawable.ic_usernotif_color_32
            type == NotificationType.Like.value -> R.drawable.ic_reactionnotif_color_32
            else -> R.drawable.ic_usernotif_color_32
        }
    }

    /**
     * Builds text from string resources, passing userFrom's userName as the format argument, and
     * ignores the stored message. When context is null, the typed branches return an empty string,
     * while the generic branches fall back to an English literal.
     */
    fun getMessageString(context: Context?): String {
        return when {
            this.type == NotificationType.FollowRequest.value -> {
                context?.getString(R.string.has_sent_you_a_follow_request, this.userFrom?.userName) ?: ""
            }

            this.type == NotificationType.UserFollowingMe.value -> {
                context?.getString(R.string.has_started_following_you, this.userFrom?.userName) ?: ""
            }
            this.type == NotificationType.Reply.value -> {
                context?.getString(R.string.replied_to_your_shot, this.userFrom?.userName) ?: ""
            }

            this.type == NotificationType.Remix.value -> {
                context?.getString(R.string.remixed_your_shot, this.userFrom?.userName) ?: ""
            }

            this.type == NotificationType.Like.value -> {
                context?.getString(R.string.liked_your_shot, this.userFrom?.userName) ?: ""
            }

            this.type == NotificationType.AcceptFollowRequest.value -> {
                context?.getString(R.string.has_accepted_your_follow_request, this.userFrom?.userName) ?: ""
            }
            // This branch and else are identical, so any code outside 0 to 5 also gets the generic
            // text.
            this.type == NotificationType.Invalid.value -> {
                context?.getString(R.string.you_have_a_new_notification) ?: "You have a new notification"
            }
            else -> {
                context?.getString(R.string.you_have_a_new_notification) ?: "You have a new notification"
            }
        }
    }
    }
