/*
 * Associates a message id with its emoji reaction codes and counts.
 */
package data.model.socket.chat

data class ReactionResponse(
    val messageId: String,
    val reactions: List<EmojiReactionData>
)
