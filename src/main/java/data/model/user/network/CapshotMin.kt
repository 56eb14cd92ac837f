/*
 * Pairs a capshot id with optional media and thumbnail URLs, both null by default.
 */
package data.model.user.network

data class CapshotMin(
    val id: String,
    val mediaUrl: String? = null,
    val mediaThumbnailUrl: String? = null
)
