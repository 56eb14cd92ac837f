/*
 * Builds and posts the chat-message notification, which opens the given activity when tapped and
 * replaces any earlier message notification.
 */
package service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import data.model.chat.ConversationType
import belvalia.capshot.R

object NotificationUtils {

    /**
     * Returns at once for a null context. The text depends only on whether the conversation is a
     * request from another user, and a null sender prints as "null", e.g. "null sent you a
     * message".
     */
    fun <T> showNewMessageNotification(context: Context?, fromUserName: String?, conversationType: ConversationType, openActivity: Class<T>) {
        if(context == null) return

        val manager = NotificationManagerCompat.from(context)
        val builder = UploadAndSendService.getNotificationBuilder(context)
            .setSmallIcon(R.drawable.mascot_big)
            .setContentTitle("Capshot")
            .setContentText(
	            when(conversationType) {
            		ConversationType.RequestFromOther -> "$fromUserName sent you a message request"
	            	else -> "$fromUserName sent you a message"
	            }
            )

        val openActivityIntent = Intent(context, openActivity).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Key and value are both NEW_MESSAGE, so the opened activity can detect a message tap
            // by the presence of the key.
            putExtra(FCMService.NEW_MESSAGE, FCMService.NEW_MESSAGE)
        }

        val openMainActivityPendingIntent = PendingIntent.getActivity(
            context,
            0,
            openActivityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notification = builder
            .setContentIntent(openMainActivityPendingIntent)
            .setAutoCancel(true)
            .build()

        // A fixed tag and id 0 make each new message replace the previous message notification
        // instead of adding another.
        manager.notify(FCMService.NEW_MESSAGE, 0, notification)
    }
}
