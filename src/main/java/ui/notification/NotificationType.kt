/*
 * Gives each notification kind a fixed integer value that does not depend on ordinal;
 * UploadSuccessful carries 0.
 */
package ui.notification

enum class NotificationType(val value: Int) {
    UploadSuccessful(0),
}
