/*
 * Wraps a non-null list of FeedTag entries in a single object.
 */
package data.model.network.feed

data class FeedTagsResponse(
        val tags: List<FeedTag>
)
