/*
 * Pairs a reaction string with the id of the message it targets.
 */
package data.model.network.chat

data class PostReactionRequestObject(
    val reaction: String,
    val messageId: String
)
