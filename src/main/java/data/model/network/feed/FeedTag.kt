/*
 * Immutable pair of integer id and name; data-class equality compares both fields.
 */
package data.model.network.feed

data class FeedTag(
        val id: Int,
        val name: String
)
