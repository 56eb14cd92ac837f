/*
 * Starts Android share and SMS intents from a Context. Text shares carry a link, file shares carry
 * a content stream with the caller's MIME type, and invites go out by SMS. Exceptions thrown while
 * building or starting an intent are caught and logged; every method except shareCapshot also
 * shows a toast when that happens.
 */
package util

import android.content.Context
import android.content.Intent
import android.net.Uri

import data.model.capshot.Capshot
import data.model.user.User

import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService

import ui.util.CapshotToast

object SendOutsideAppUtils {

    /**
     * The shared text is the capshot's web link from getWebLink.
     */
    fun shareCapshot(context: Context, capshot: Capshot) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, "Capshot")
            intent.putExtra(Intent.EXTRA_TEXT, capshot.getWebLink())
            // Wrapping the intent in a chooser makes the user pick the target app each time.
            context.startActivity(Intent.createChooser(intent, "choose one"))
        } catch (e: Exception) {
            ErrorLog.e("\uD83D\uDD35", "Error sharing " + (e.printStackTrace()))
        }

    }

    fun sendInvite(context: Context, user: User) {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Capshot")
            shareIntent.putExtra(Intent.EXTRA_TEXT, user.sendInviteLink)
            context.startActivity(Intent.createChooser(shareIntent, "choose one"))
        } catch (e: Exception) {
            ErrorLog.e("\uD83D\uDD35", "Error sharing " + (e.printStackTrace()))
            CapshotToast.show(context, "Something went wrong")
        }

    }

    /**
     * With a null context no activity starts, but the analytics call still runs with that null
     * context.
     */
    fun shareFile(context: Context?, fileUri: Uri, mimeType: String) {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = mimeType
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Capshot")
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
            context?.startActivity(Intent.createChooser(shareIntent, "choose one"))
        } catch (e: Exception) {
            ErrorLog.e("\uD83D\uDD35", "Error sharing " + (e.printStackTrace()))
            CapshotToast.show(context, "Something went wrong")
        }
        // This sits after the try block, so it is logged whether or not the chooser started.
        AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.Share_Externally)
    }

    fun sendInviteLink(context: Context, smsTo: String, inviteLink: String) {
        try {
            // The smsto scheme with ACTION_SENDTO limits the choice to apps that handle SMS for
            // that recipient.
            val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$smsTo"))
            // The sms_body extra prefills the message text, with the invite link appended.
            smsIntent.putExtra("sms_body", "Join Capshot - Memes with Friends: $inviteLink")
            context.startActivity(smsIntent)

        } catch (e: Exception) {
            ErrorLog.e("\uD83D\uDD35", "Error sharing " + (e.printStackTrace()))
            CapshotToast.show(context, "Something went wrong")
        }

        AnalyticsService.logFirebaseEvent(context, AnalyticsEvent.Invite_Friend)
    }
}
