/*
 * Wraps a list of conversations into a single response object.
 */
package data.model.socket.loadconvs

data class LoadConversationsResp(
	val convs: List<ConversationJson>
)
