/*
 * Pairs an error message with its BaseViewModel.ErrorNotificationStyle, and compares by value as a
 * data class.
 */
package ui.notification

import base.BaseViewModel

data class NotificationData(
    val errorMessage: String,
    val style: BaseViewModel.ErrorNotificationStyle,
)
