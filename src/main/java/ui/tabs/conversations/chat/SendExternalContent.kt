/*
 * Realm transaction body that marks a chat message as uploaded and copies the image size and
 * sticker flag onto it; a null message makes it do nothing.
 */
package ui.tabs.conversations.chat

import data.model.chat.ChatMessage
import data.model.content.Image
import io.realm.Realm

class SendExternalContent(
    private val managedChatMessage: ChatMessage?,
    private val contentImage: Image,
    private val isStickerType: Boolean
) : (Realm) -> Unit {

    override fun invoke(realm: Realm) {
        managedChatMessage?.apply {
            isMediaUploaded = true

            val previewUrl = contentImage.previewUrl
            // An empty preview URL leaves the existing thumbUrl in place.
            if (previewUrl.isNotEmpty()) {
                thumbUrl = previewUrl
            }

            contentWidth = contentImage.origWidth
            contentHeight = contentImage.origHeight
            isSticker = isStickerType
        }
    }
}
