/*
 * Receives Firebase Cloud Messaging pushes and routes each one by the "intent" key in its data map
 * into one of three paths. User notifications are parsed, persisted and shown. Chat messages are
 * handed to the chat engine and shown. "notify" messages become a generic notification. Every path
 * that shows something also sends a local broadcast with action "BROADCAST_INTENT" so open screens
 * can react. The companion fetches the current token on demand, and onNewToken forwards refreshed
 * tokens to the user service.
 */
package service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import api.Json.MoshiInstance
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import data.dao.NotificationDao
import data.model.chat.ConversationType
import data.model.network.notification.NotificationData
import data.model.network.notification.NotificationItem
import data.model.network.notification.NotificationsResponseObject
import data.model.notification.CapshotNotification
import data.model.notification.NotificationType
import data.model.socket.chat.ReceiveChatMessageSocketObject
import belvalia.capshot.R
import ui.splash.SplashActivity
import ui.tabs.conversations.chat.ChatEngine
import util.BROADCAST_EVENT_NAME
import util.CHAT_MESSAGE_ARG_KEY
import util.ErrorLog
import util.JSON_STRING_ARG_KEY
import util.exts.toJson
import network.user.UserService
import org.json.JSONObject

class FCMService : FirebaseMessagingService() {

    /**
     * Assigned in onCreate, which the platform runs before any message callback; every message
     * path sends through it.
     */
    lateinit var broadcaster : LocalBroadcastManager

    override fun onCreate() {
        super.onCreate()
        broadcaster = LocalBroadcastManager.getInstance(this)
    }


    override fun onMessageReceived(message: RemoteMessage) {

        Log.d("\uD83D\uDD35", "Notification message received: ${message.notification?.body}")
        Log.d("\uD83D\uDD35", "Notification data: ${message.data}")

        var notifyBody: String?
        val notifyTitle = message.data["title"]

        // Any other or missing "intent" value matches no branch, so the message is dropped without
        // a notification or broadcast.
        when(message.data["intent"]) {
            "user" -> {
                val notificationId = message.data["notificationId"]
                handleUserNotification(message, notificationId)
            }
            "newChatMessage" -> {
                // The whole data map is turned into JSON so Moshi can parse it into the chat
                // socket object; the same string is forwarded in the broadcast below.
                val muJsonObject = JSONObject(message.data)
                val jsonStr = muJsonObject.toString()

                // If parsing returns null, nothing is handled, shown or broadcast for this
                // message.
                MoshiInstance.getFromJson(ReceiveChatMessageSocketObject::class.java, jsonStr)?.let {
                    // Chat pushes are expected only while the socket is down, so a connected
                    // socket is logged as an inconsistent state, but the message is still
                    // processed.
                    if(ChatEngine.isConnected()) {
                        FirebaseCrashlytics.getInstance().log("Invalid state, received firebase notification even though socket was connected" +
                                "\nMessage Data: $jsonStr")
                    }

                    val conversationType = if(muJsonObject.has("conversationType")) {
                        ConversationType.parse(
                            muJsonObject.getString("conversationType")
                        )
                    } else {
                        ConversationType.OneOnOne // default when the payload carries no conversation type
                    }
                    ChatEngine.handleNewMessageReceived(
                        chatMessageJson = it,
                        newMesgType = ChatEngine.NewMesgType.fromConvtype(conversationType),
                        context = this
                    )


                    // Notification failures are recorded and swallowed so the broadcast below is
                    // still sent.
                    try {
                        NotificationUtils.showNewMessageNotification(
                            this,
                            it.fromUserName,
                            conversationType,
                            SplashActivity::class.java
                        )
                    } catch (exc: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(exc)
                    }

                    val broadcastIntent = Intent("BROADCAST_INTENT").apply {
                        putExtra(BROADCAST_EVENT_NAME, NEW_MESSAGE)
                        putExtra(CHAT_MESSAGE_ARG_KEY, jsonStr)
                    }
                    broadcaster.sendBroadcast(broadcastIntent)
                }
            }
            NOTIFY_TYPE -> {
                notifyBody = message.data["body"]

                // A missing title or body falls back to fixed text; for example, a payload with
                // only a body shows "New notification" as its title.
                showGenericNotification(
                    notifyTitle ?: "New notification",
                    notifyBody ?: "Hello there!"
                )
            }
        }

    }


    private fun showGenericNotification(title: String, notifMessage: String) {
        val context: Context = this

        val openActivityIntent = Intent(context, SplashActivity::class.java).apply {
            // CLEAR_TOP: if the activity is already in the stack it is
            // reopened instead of being created again
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means pending intents for the same activity
        // share one PendingIntent, and its extras are replaced by the latest ones.
        val openMainActivityPendingIntent = PendingIntent.getActivity(
            context,
            0,
            openActivityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notification = UploadAndSendService.getNotificationBuilder(context)
            .setSmallIcon(R.drawable.mascot_big)
            .setContentTitle(title)
            .setContentText(notifMessage)
            .setContentIntent(openMainActivityPendingIntent)
            .setAutoCancel(true)
            .build()

        val managerCompat = NotificationManagerCompat.from(context)

        // Tag "notify" with id 0 means each generic notification replaces the previous one instead
        // of stacking.
        managerCompat.notify(NOTIFY_TYPE, 0, notification)
        val broadcastIntent = Intent("BROADCAST_INTENT").apply {
            putExtra(BROADCAST_EVENT_NAME, "NEW_NOTIFY_NOTIFICATION")
        }
        broadcaster.sendBroadcast(broadcastIntent)
    }


    private fun handleUserNotification(remoteMessage: RemoteMessage, notificationId: String?) {

        val muJsonObject = JSONObject(remoteMessage.data)

        // Any non-blank string counts as true, so both "1" and "false" give true, while a missing
        // or blank value gives false; it is written back as a JSON boolean so NotificationData can
        // parse it.
        val isClubbed = !remoteMessage.data["isClubbed"].isNullOrBlank()
        muJsonObject.remove("isClubbed")
        muJsonObject.put("isClubbed", isClubbed)
        val jsonStr = muJsonObject.toString()
        val notifData : NotificationData? = MoshiInstance.getFromJson(NotificationData::class.java, jsonStr)
        // Persisting returns the ids of earlier notifications that this one absorbs; they are
        // cancelled after the new one is posted.
        val clubbedNotifIds : List<String>? = if(notifData != null) {
            val items = listOf(NotificationItem(notifData))
            NotificationDao.parseAndPersist(NotificationsResponseObject(items, 1))
        } else {
            ErrorLog.e("\uD83D\uDD35", "Could not parse notification data or notificationId")
            null
        }

        notifData?.let { notifDataNotNull ->

            val context: Context = this
            val openActivityIntent = Intent(context, SplashActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                // Lets the launched activity know which notification opened it; because request
                // code 0 is shared, an older notification tapped later carries the newest id.
                putExtra("notificationId", notificationId)
            }

            val openMainActivityPendingIntent = PendingIntent.getActivity(
                context,
                0,
                openActivityIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

            val notifType: NotificationType = NotificationType.parse(notifDataNotNull.type)

            val notification = UploadAndSendService.getNotificationBuilder(context)
                .setSmallIcon(R.drawable.mascot_big)
                .setContentTitle(CapshotNotification.getNotificationTitle(notifType))
                .setContentText(notifDataNotNull.body ?: CapshotNotification.getNotificationBody(notifDataNotNull))
                .setContentIntent(openMainActivityPendingIntent)
                .setAutoCancel(true)
                .setGroup(notifData.type)
                .build()

            NotificationManagerCompat.from(context).apply {
                // The server notification id is used as the tag, so a repeated id replaces the
                // earlier notification; a null id posts it untagged.
                notify(notificationId, 0, notification)
                // Drop the notifications that were clubbed into this one
                clubbedNotifIds?.forEach {
                    this.cancel(it, 0)
                }
            }

            // Carries the parsed data re-serialised as JSON so listeners do not need the raw push
            // map.
            broadcaster.sendBroadcast(Intent("BROADCAST_INTENT").apply {
                putExtra(BROADCAST_EVENT_NAME, "NEW_NOTIFICATION")
                putExtra(JSON_STRING_ARG_KEY, notifDataNotNull.toJson().toString())
            })

        }
    }

    companion object {
        const val NEW_MESSAGE = "NEW_MESSAGE"
        const val NOTIFY_TYPE = "notify"

        /**
         * Asynchronous: the callback runs once the instance-id task completes, getting the token,
         * or null when the task fails or has no result.
         */
        fun getToken(onTokenGot: (String?) -> Unit) {

            FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val token = task.result?.token

                        onTokenGot.invoke(token)
                    } else {
                        Log.w("FCM", "getInstanceId failed", task.exception)
                        onTokenGot.invoke(null)
                    }
                })

        }

    }

    /**
     * Firebase calls this when the token changes; the new token is sent to the backend through the
     * user service.
     */
    override fun onNewToken(token: String) {
        Log.d("\uD83D\uDD35", "Refreshed token")
        UserService.updateFirebaseToken(token)
    }


}
