/*
 * Holds one device content item's uri and display name as plain strings.
 */
package data.util

data class DeviceContent(
    val uri: String,
    val name: String
)
