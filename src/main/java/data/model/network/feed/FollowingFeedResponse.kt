/*
 * Holds a non-null list of FeedCapshotJson entries and an integer count, neither with a default.
 */
package data.model.network.feed

data class FollowingFeedResponse(
    val capshots: List<FeedCapshotJson>,
    val count: Int
)
