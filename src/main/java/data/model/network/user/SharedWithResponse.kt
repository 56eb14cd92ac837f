/*
 * Carries a count and a user list, both nullable and without defaults.
 */
package data.model.network.user

import data.model.socket.loadconvs.UserMinResponseObject

data class SharedWithResponse(
    val count: Int?,
    val users: List<UserMinResponseObject>?
)
