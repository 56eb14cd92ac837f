/*
 * Turns a stored ChatMessage into an outgoing socket payload. The secondary constructor maps it in
 * one pass: note and caption are base64-encoded, content type and sent time become strings, and
 * the response id goes to the reply or remix field. Construction also reads ConversationDao, so
 * the result depends on the stored conversation record.
 */
package data.model.socket.chat

import data.dao.ConversationDao
import data.model.chat.ChatMessage
import data.model.chat.ChatMessageMeta
import data.util.CapshotResponseType
import data.util.ContentType
import util.Utils
import util.exts.encodeBase64
import util.exts.toJson

data class SendChatMessageSocketObject(
        var clientId: String? = "",
        var toUserId: String? = "",
        var note: String? = null,
        var caption: String? = null,
        var meta: String? = null, // =ChatMessageMeta
        var media: String? = "",
        var thumbUrl: String? = null,
        var timestamp: String? = null,
        var contentType: String? = null,
        var replyToCapshotId: String? = null,
        var remixToCapshotId: String? = null,
        var uneditedCapshotUrl: String? = null,
        var deckId: String? = null,
        var conversationId: String? = "",
        var messageId: String? = "",
        var isRead: Boolean? = null
) {
    /**
     * clientId carries the local id only while the message is unsent. A non-null but empty
     * toUserId is sent as null. Both response fields take responseToMessageId, but only the one
     * matching responseType is set; if it matches neither, both are null.
     */
    constructor(chatMessage: ChatMessage) : this(
            clientId = if (!chatMessage.isSent) chatMessage.id else null,
            messageId = chatMessage.serverMessageId,
            toUserId = if (chatMessage.toUserId != null && chatMessage.toUserId?.isEmpty() == true) null else chatMessage.toUserId,
            note = chatMessage.note?.encodeBase64(),
            caption = chatMessage.caption?.encodeBase64(),
            media = chatMessage.capshotMediaUrl,
            contentType = ContentType.fromInt(chatMessage.contentType)?.toStringForRest(),
            timestamp = Utils.getUTCdatetimeAsString(chatMessage.sentAt),
            replyToCapshotId = if (chatMessage.responseType != null && chatMessage.responseType == CapshotResponseType.Reply.value) chatMessage.responseToMessageId else null,
            remixToCapshotId = if (chatMessage.responseType != null && chatMessage.responseType == CapshotResponseType.Remix.value) chatMessage.responseToMessageId else null,
            deckId = chatMessage.deckId,
            conversationId = if (ConversationDao.findById(chatMessage.conversationId)?.isSynced == true) {
                // The id is sent only when the stored conversation is synced; a missing or
                // unsynced conversation gives an empty string.
                chatMessage.conversationId
            } else {
                ""
            },
            meta = if (chatMessage.isSticker || chatMessage.capshotMediaUrl != null) {
                // Meta JSON holds the sticker flag and content size, built only for stickers or
                // messages with a media URL.
                ChatMessageMeta(chatMessage.isSticker, chatMessage.contentWidth, chatMessage.contentHeight).toJson().toString()
            } else {
                null
            },
            uneditedCapshotUrl = chatMessage.uneditedUrl,
            thumbUrl = chatMessage.thumbUrl
    )
}
