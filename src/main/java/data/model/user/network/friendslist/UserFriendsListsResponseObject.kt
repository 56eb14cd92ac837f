/*
 * Response pairing a count with a list of FriendListResponseObject friend lists.
 */
package data.model.user.network.friendslist

data class UserFriendsListsResponseObject(
    val count: Int,
    val friendList: List<FriendListResponseObject>
)
