/*
 * Wraps a nullable list of background items and a count that defaults to zero.
 */
package data.model.network.content

data class CapshotBackgroundsResponse(
    val backgrounds: List<CapshotContentItem>?,
    val count : Int = 0
)
