/*
 * Pairs a participant's user profile with a nullable last-read time.
 */
package data.model.socket.loadconvs

data class ConversationParticipantMin(
	val user: UserMinResponseObject,
	val lastReadAt: String?,
)
