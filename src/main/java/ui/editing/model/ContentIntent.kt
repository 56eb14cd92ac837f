/*
 * Enumerates the purposes an editing session can serve, with a check for the chat-creating ones.
 */
package ui.editing.model

enum class ContentIntent {
    ChatCreateContent,
    ChatRemixContent,
    ChatReplyContent,
    DeckCreateContent,
    DeckReplyContent,
    DeckRemixContent,
    PostCreateContent,
    OnlyTakePic,
    OnlyTakePicOrChooseFromGallery,
    OnlyGetContent,
    OnylGetContentForChat,
    OnylGetContentForReply;

    /**
     * True only for the three Chat-prefixed constants; OnylGetContentForChat yields false.
     */
    fun isForChat() : Boolean {
        when(this) {
            ChatCreateContent -> return true
            ChatRemixContent -> return true
            ChatReplyContent -> return true
            else -> return false
        }
    }
}
