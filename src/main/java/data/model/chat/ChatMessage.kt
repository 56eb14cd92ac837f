/*
 * Builds and interprets a chat message stored as a Realm object. Derived properties read delivery
 * status, media URLs and read timestamps, and some of them query the user, conversation and
 * message DAOs on every access. The companion turns a received socket payload into a message
 * already marked as synced. It also rebuilds the message's reaction and link lists through the
 * same setters used elsewhere.
 */
package data.model.chat

import api.Json.MoshiInstance
import data.dao.ChatMessageDao
import data.dao.ConversationDao
import data.dao.UserDao
import data.model.capshot.Capshot
import data.model.content.LinkOgp
import data.model.socket.chat.EmojiReactionData
import data.model.socket.chat.ReceiveChatMessageSocketObject
import data.model.user.User
import data.util.CapshotResponseType
import data.util.ContentType
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import util.Utils
import util.exts.decodeBase64
import util.exts.parseDate

open class ChatMessage(
    @PrimaryKey
    var id: String = "",
    var serverMessageId: String = "",
    var toUserId: String? = null,
    var fromUserId: String = "",
    var note: String? = null,
    var caption: String? = null,
    var capshotMediaUrl: String? = null,
    var thumbUrl: String? = null,
    var uneditedUrl: String? = null,
    var sentAt: Long = System.currentTimeMillis(),
    var sentAtSynced: Long = System.currentTimeMillis(),
    var deliveredAt: Long? = null,
    var deliveryStatus: Int = ChatDeliveryStatus.Persisted.value,
    var isMediaUploaded: Boolean = false,
    var conversationId: String = "",
    var responseToMessageId: String? = null, //used for remix or reply
    var responseType: Int? = null,
    var deckId: String? = null,
    var contentType: Int = ContentType.Image.value,
    var systemMessage: String? = null,
    var isSticker: Boolean = false,
    var contentWidth: Int = 0,
    var contentHeight: Int = 0,
    var reactions: RealmList<EmojiReaction> = RealmList(),
    var linksOgp: RealmList<LinkOgp> = RealmList()
): RealmObject() {

    /**
     * Stickers also carry a capshotMediaUrl, so media alone is not enough to count as a capshot.
     */
    val isCapshot: Boolean
        get() = capshotMediaUrl != null && isSticker == false

    val isMediaType: Boolean
        get() = capshotMediaUrl != null

    val isFailed: Boolean
        get() = deliveryStatus == ChatDeliveryStatus.Failed.value

    val isReadByOthers: Boolean
        get() {
            // Only messages sent by this user can be read by others, and a missing conversation
            // counts as read.
            if (!ChatMessageDao.isMine(this)) return false
            val myUserId = UserDao.findMyUserId()
            val conv = ConversationDao.findById(conversationId) ?: return true
            conv.participants?.forEach {
                val isMe = it.user?.userId == myUserId
                // Each other participant must have a lastReadAt at or after deliveredAt, falling
                // back to sentAtSynced. For example, deliveredAt 1000 with one participant at 900
                // gives false. A null participants list gives true.
                if (!isMe && (it.lastReadAt == null || it.lastReadAt!! < (deliveredAt ?: sentAtSynced))) return false
            }
            return true
        }

    fun isReadByMe(conv: Conversation): Boolean {
        // Own messages always count as read by me, and a missing participant record gives false.
        if (ChatMessageDao.isMine(this)) return true
        return ConversationDao.findMyParticipantObj(conv)?.let {
            // The elvis binds tighter than <=, so the message time is compared with lastReadAt or
            // 0. Message time 500 and lastReadAt 600 gives true.
            it.lastReadAt != null && (deliveredAt ?: sentAtSynced) <= it.lastReadAt ?: 0L
        } ?: false
    }

    val typeIcon: Int
        get() = Capshot.getResponseTypeIcon(responseType)

    val isSent: Boolean
        get() = deliveryStatus == ChatDeliveryStatus.Synced.value

    val isMine: Boolean
        get() = ChatMessageDao.isMine(this)

    val fromUser: User?
        get() = UserDao.findById(fromUserId)

    val previewImage: String?
        get() {
            // The thumbnail is preferred and the full media URL is the fallback.
            return (thumbUrl ?: capshotMediaUrl)
        }

    fun setReactions(reactionsData: List<EmojiReactionData>?){
        // Existing reactions are always dropped first, so a null list leaves the message with no
        // reactions.
        reactions.clear()
        reactionsData?.let { rs ->
            rs.forEach {
                // Entries with a zero or negative count are skipped.
                if(it.count > 0) {
                    reactions.add(EmojiReaction(it.code, it.count))
                }
            }
        }
    }

    fun setLinks(ogpLinks: List<LinkOgpData>?){
        // Replaces all stored links, and null input leaves the list empty.
        linksOgp.clear()
        ogpLinks?.forEach{
            linksOgp.add(LinkOgp(it.link, it.title, it.image, it.description))
        }
    }

    fun isText() : Boolean{
        // True when either note or caption contains a non-whitespace character.
        return (note?.isBlank() == false || caption?.isBlank() == false)
    }

    fun isNoteOnlyLink() : Boolean {
        // The note is used whenever it is non-null, even if blank. So a blank note with a link
        // caption passes isText but yields no links and returns false.
        val text = note ?: caption
        if(text == null ) return false
        if(!isText()) return false
        val links = Utils.getLinks(text)
        // True only when the whole text is exactly one link with nothing around it.
        return links.size == 1 && links.first() == text
    }

    companion object {
        fun parseFromReceivedMessageJson(chatMessageJson: ReceiveChatMessageSocketObject) : ChatMessage {
            val message = ChatMessage()
            message.deliveryStatus = ChatDeliveryStatus.Synced.value
            // The local id and the server id are the same value here, and both become empty when
            // the payload has none.
            message.id = chatMessageJson.messageId ?: ""
            message.serverMessageId = chatMessageJson.messageId ?: ""
            message.toUserId = chatMessageJson.toUserId
            val deliveredAt = chatMessageJson.deliveredAt?.let { dateStr -> dateStr.parseDate() }
            // Without a parsable delivery date, both timestamps fall back to the current time and
            // deliveredAt stays null.
            message.sentAt = deliveredAt?.time ?: System.currentTimeMillis()
            message.sentAtSynced = deliveredAt?.time ?: System.currentTimeMillis()
            message.deliveredAt = deliveredAt?.time

            //note and caption are received base64 encoded
            message.note = chatMessageJson.note?.decodeBase64()
            message.caption = chatMessageJson.caption?.decodeBase64()

            message.fromUserId = chatMessageJson.fromUserId
            message.deckId = chatMessageJson.deckId
            message.capshotMediaUrl = chatMessageJson.media
            message.uneditedUrl = chatMessageJson.uneditedCapshotUrl
            message.thumbUrl = chatMessageJson.thumbUrl
            message.conversationId = chatMessageJson.conversationId
            message.isMediaUploaded = true
            message.contentType = ContentType.parse(chatMessageJson.contentType).value
            val meta = chatMessageJson.meta?.let {
                MoshiInstance.getFromJson(ChatMessageMeta::class.java, it)
            }
            // Without meta, the sticker flag and dimensions keep their defaults of false and 0.
            if(meta != null) {
                message.isSticker = meta.isSticker
                message.contentWidth = meta.contentWidth
                message.contentHeight = meta.contentHeight
            }
            message.setLinks(chatMessageJson.links)

            chatMessageJson.remixToCapshotId?.let {
                message.responseToMessageId = it
                message.responseType = CapshotResponseType.Remix.value
            }
            // This check runs after the remix check, so a payload carrying both ids ends up as a
            // reply.
            chatMessageJson.replyToCapshotId?.let {
                message.responseToMessageId = it
                message.responseType = CapshotResponseType.Reply.value
            }
            message.setReactions(chatMessageJson.reactions)
            return message
        }
    }
}
