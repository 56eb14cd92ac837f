/*
 * Callback for a follow action on a notification, receiving the tapped view.
 */
package ui.handlers

import android.view.View
import data.model.notification.CapshotNotification

interface NotificationClickHandler {
    fun onFollowClick(userView: View, capshotNotification: CapshotNotification)
}
