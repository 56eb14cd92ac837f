/*
 * Wraps one NotificationData under a data field as a list entry.
 */
package data.model.network.notification

data class NotificationItem(val data: NotificationData)
