/*
 * Holds one chat message's fields, from ids and sender details to content, response ids, reactions
 * and link previews, as a plain open class with no logic.
 */
package data.model.socket.chat

import data.model.chat.LinkOgpData

/**
 * conversationId is the only parameter without a default, so every construction must supply it;
 * links is read-only while all other properties are mutable.
 */
open class ReceiveChatMessageSocketObject(
    var clientId: String? = "",
    var messageId: String? = "",
    var toUserId: String? = null,
    var fromUserId: String = "",
    var fromUserFullName: String? = "",
    var fromUserName: String? = "", // username
    var fromUserProfileImageUrl: String? = "",
    var note: String? = null,
    var caption: String? = null,
    var media: String? = null,
    var contentType: String? = null,
    var deliveredAt: String? = null,
    var deckId: String? = null,
    var replyToCapshotId: String? = null,
    var remixToCapshotId: String? = null,
    var meta: String? = null,
    var thumbUrl: String? = null,
    var uneditedCapshotUrl: String? = null,
    var conversationId: String,
    var reactions: List<EmojiReactionData>? = null,
    val links: List<LinkOgpData>? = null
)
