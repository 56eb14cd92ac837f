/*
 * Combines a list of UserMinResponseObject entries with a nullable count and a non-null
 * totalCount.
 */
package data.model.user.network

import data.model.socket.loadconvs.UserMinResponseObject

data class FollowerResponseObject(
    val count: Long?,
    val totalCount: Long,
    val users: List<UserMinResponseObject>
)
