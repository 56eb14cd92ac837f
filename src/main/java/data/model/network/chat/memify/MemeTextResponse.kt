/*
 * Holds one meme text entry's font, position string, size and text.
 */
package data.model.network.chat.memify

data class MemeTextResponse(
    val font: String,
    val pos: String,
    val size: Int,
    val text: String
)
