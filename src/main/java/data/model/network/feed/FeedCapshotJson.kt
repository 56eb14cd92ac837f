/*
 * Wraps a required CapshotJson; sharedBy may be omitted and defaults to null, while deckOwnerMin
 * must be passed, possibly as null.
 */
package data.model.network.feed

import data.model.network.user.CapshotJson
import data.model.socket.loadconvs.UserMinResponseObject

data class FeedCapshotJson(
    val sharedBy: FeedCapshotSharedBy? = null,
    val capshotDetails: CapshotJson,
    val deckOwnerMin: UserMinResponseObject?,
    val visibleTo: Int
)
