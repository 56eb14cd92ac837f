/*
 * Pairs an emoji code with a count, and both parameters have defaults.
 */
package data.model.socket.chat

data class EmojiReactionData (
    val code: String = "",
    val count: Int = 0
)
