/*
 * One named friend list: an Int id, Long creation and modification times, and its member users.
 */
package data.model.user.network.friendslist

import data.model.socket.loadconvs.UserMinResponseObject

data class FriendListResponseObject(
    val _id: Int,
    val createdAt: Long,
    val lastModified: Long,
    val name: String,
    val users: List<UserMinResponseObject>
)
