/*
 * Holds one loaded conversation with its participants and messages.
 */
package data.model.socket.loadconvs

import data.model.socket.chat.ReceiveChatMessageSocketObject

data class ConversationJson(
	val displayImage: String? = "",
	val displayName: String? = "",
	val _id: String = "",
	val participants: List<ConversationParticipantMin>,
	val messages: List<List<ReceiveChatMessageSocketObject>>?,
	val isMuted: Boolean,
	var type: String = ""
)
