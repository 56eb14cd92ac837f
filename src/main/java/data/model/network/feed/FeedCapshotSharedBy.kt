/*
 * Pairs a Long count with one UserMinResponseObject; FeedCapshotJson uses this type for sharedBy.
 */
package data.model.network.feed

import data.model.socket.loadconvs.UserMinResponseObject

data class FeedCapshotSharedBy(
    val count: Long,
    val userMin: UserMinResponseObject
)
