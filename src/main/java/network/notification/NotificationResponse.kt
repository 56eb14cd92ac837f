/*
 * Holds the follow and general notification lists, either of which may be null.
 */
package network.notification

import data.model.notification.CapshotNotification

data class NotificationResponse(val follow: List<CapshotNotification>?, val general: List<CapshotNotification>?) {
}
