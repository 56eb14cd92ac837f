/*
 * Groups a list of CapshotJson entries with two integer counts, count and totalCount.
 */
package data.model.user.network

import data.model.network.user.CapshotJson

data class CapshotsResponseObject(
    val count: Int,
    val totalCount: Int,
    val capshots: List<CapshotJson>
)
