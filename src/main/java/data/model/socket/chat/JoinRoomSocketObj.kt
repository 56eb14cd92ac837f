/*
 * Names the recipient and sender user ids for joining a socket room.
 */
package data.model.socket.chat

data class JoinRoomSocketObj(val toUserId: String, val fromUserId: String)
