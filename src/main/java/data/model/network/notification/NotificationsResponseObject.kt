/*
 * Holds a page of notification items along with a count.
 */
package data.model.network.notification

/**
 * Callers must handle a null data list, and count defaults to 0 when it is not passed.
 */
data class NotificationsResponseObject(val data: List<NotificationItem>?,
                                       val count: Int = 0)
