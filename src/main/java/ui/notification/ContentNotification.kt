/*
 * Holds a required notification message plus an optional image URI, icon and integer type, each
 * defaulting to null.
 */
package ui.notification

data class ContentNotification(
    val imageUri: String? = null,
    val message: String,
    val iconDrawable: Int? = null,
    val type: Int? = null
)
