/*
 * Chat message flags: sticker or not, plus content width and height.
 */
package data.model.chat

data class ChatMessageMeta (
    val isSticker: Boolean,
    val contentWidth: Int,
    val contentHeight: Int
)
