/*
 * Holds a nullable list of capshots with a count defaulting to zero.
 */
package data.model.network.capshot

import data.model.network.user.CapshotJson

data class CapshotDetails(
    val capshots: List<CapshotJson>?,
    val count:Int=0
)
