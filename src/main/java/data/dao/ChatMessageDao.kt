/*
 * Reads and writes chat messages in Realm: lookups by local id, server id, deck, conversation and
 * delivery status, plus transactional updates for delivery, reactions, link previews, bounds and
 * deletion. Most lookups open the default Realm instance themselves and return managed objects or
 * live results, while a few use a Realm passed in by the caller. Writes either wrap
 * begin/commit/cancel by hand or go through executeTransactionSafe. A sent message starts as
 * Persisted and moves to Synced when the server echo arrives, or to Failed through
 * failUnsyncedMessages. Socket reaction and link-preview events are matched to messages by
 * serverMessageId.
 */
package data.dao

import data.model.capshot.Capshot
import data.model.chat.ChatDeliveryStatus
import data.model.chat.ChatMessage
import data.model.chat.Conversation
import data.model.chat.LinkOgpData
import data.model.content.Image
import data.model.socket.chat.EmojiReactionData
import data.model.socket.chat.OgpDataReadyResponse
import data.model.socket.chat.ReactionResponse
import data.model.socket.chat.ReceiveChatMessageSocketObject
import data.util.DeckType
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import java.io.File
import util.ErrorLog
import util.exts.getSafe
import util.exts.parseDate

object ChatMessageDao {
    /**
     * Matches the local "id" field, not the server id; returns null when nothing matches.
     */
    fun findById(id: String) : ChatMessage? {
        val realm = Realm.getDefaultInstance()
        return realm?.where(ChatMessage::class.java)?.equalTo("id", id)?.findFirst()
    }

    fun updateMyMessageWithServerJson(realm: Realm?, myMessage: ChatMessage,
        chatMessageJson: ReceiveChatMessageSocketObject) : Boolean {
        // The caller owns the Realm and this method opens the transaction on it. Any exception
        // rolls the transaction back, is logged and makes the method return false, so no field is
        // half-updated.
        try {
            realm?.beginTransaction()

            val conversationId = chatMessageJson.conversationId
            val conversation = ConversationDao.findById(chatMessageJson.conversationId)
            // Throws when no conversation has this id; the catch below then cancels the whole
            // update.
            conversation!!.setServerId(conversationId)
            myMessage.conversationId = conversationId
            myMessage.serverMessageId = chatMessageJson.messageId!!
            myMessage.deliveryStatus = ChatDeliveryStatus.Synced.value

            // deliveredAt falls back to MAX_VALUE when the server didn't send it
            val deliveredAt = chatMessageJson.deliveredAt?.parseDate()
            myMessage.deliveredAt = deliveredAt?.time ?: Long.MAX_VALUE
            // Uses the server delivery time when present and otherwise the local sentAt;
            // findLatest orders by this field.
            myMessage.sentAtSynced = deliveredAt?.time ?: myMessage.sentAt
            myMessage.thumbUrl = chatMessageJson.thumbUrl
            myMessage.deckId = chatMessageJson.deckId
            myMessage.setLinks(chatMessageJson.links)

            realm?.commitTransaction()
        }
        catch (e: Exception) {
            realm?.cancelTransaction()
            ErrorLog.e("\ud83d\udcac", e)
            return false
        }

        return true
    }

    /**
     * Persisted means stored locally but not yet confirmed by the server.
     */
    internal fun findAllUnsentMessages(): RealmResults<ChatMessage>? {
        val realm = Realm.getDefaultInstance()
        return realm?.where(ChatMessage::class.java)?.equalTo("deliveryStatus", ChatDeliveryStatus.Persisted.value)?.findAll()
    }

    fun findByServerId(serverMessageId: String) : ChatMessage? {
        val realm = Realm.getDefaultInstance()
        return realm?.where(ChatMessage::class.java)?.equalTo("serverMessageId", serverMessageId)?.findFirst()
    }

    fun getFailedUploaded(realm: Realm?): RealmResults<ChatMessage>? {
        // Messages that have a media path but whose upload flag is still false.
        return realm?.where(ChatMessage::class.java)?.beginGroup()?.notEqualTo("capshotMediaUrl", null as String?)?.equalTo("isMediaUploaded", false)?.endGroup()?.findAll()
    }

    /**
     * The message must be a managed object so that the change made inside the transaction is
     * saved.
     */
    fun updateChatSendStatus(managedChatMessage: ChatMessage, status: ChatDeliveryStatus) {
        val realm = Realm.getDefaultInstance()
        try {
            realm?.beginTransaction()
            managedChatMessage.deliveryStatus = status.value
            realm?.commitTransaction()
        }
        catch (e: Exception) {
            realm?.cancelTransaction()
            ErrorLog.e("\ud83d\udcac", e)
        }
        finally {
            realm?.close()
        }
    }

    /**
     * Both branches filter by deck; only the sorted one orders by sentAt, oldest first.
     */
    fun findAllByDeckId(deckId: String, shouldSort: Boolean = false) : RealmResults<ChatMessage>? {
        if(shouldSort) {
            val realm = Realm.getDefaultInstance()
            return realm?.where(ChatMessage::class.java)?.equalTo("deckId", deckId)?.sort("sentAt", Sort.ASCENDING)?.findAll()
        }
        else {
            val realm = Realm.getDefaultInstance()
            return realm?.where(ChatMessage::class.java)?.equalTo("deckId", deckId)?.findAll()
        }
    }

    fun findLatest(deckId: String, chatMessageId: String, latestTo: Int): ChatMessage?{
        val realm = Realm.getDefaultInstance()
        // Leaves out the given message, orders the rest by sentAtSynced newest first and picks
        // position latestTo with getSafe, so 0 is the newest other message and 1 the one before
        // it.
        return realm?.where(ChatMessage::class.java)?.equalTo("deckId", deckId)?.notEqualTo("id", chatMessageId)?.sort("sentAtSynced", Sort.DESCENDING)?.findAll()?.getSafe(latestTo)
    }

    /**
     * Determines whether or not a messages is your or not
     */
    fun isMine(chatMessage: ChatMessage) : Boolean {
        return chatMessage.fromUserId == UserDao.findMyUserId()
    }

    fun isReadByAll(realm: Realm?, messageId: String) : Boolean {
        // Looks the message up by server id, not local id.
        val message = ChatMessageDao.findByServerId(messageId)
        if(message == null) {
            ErrorLog.e("\ud83d\udcac", "Could not read message, message id is null")
            return false
        }

        return isReadByAll(realm, message)
    }

    fun isReadByAll(realm: Realm?, readMessage: ChatMessage) : Boolean {
         return false
    }


    /**
     * This method is called to check whether the last message in the same
     * deck is from me or not
     */
    fun isMyDeck(realm: Realm?, chatMessage: ChatMessage): Boolean {
        // A message with no deck never counts as being in my deck.
        if(chatMessage.deckId == null) {
            return false
        }

        val deckId = chatMessage.deckId!!
        val latestMessage = findLastDeckMessage(realm, deckId)

        // Also false when the deck has no messages.
        return latestMessage?.let { isMine(it) } ?: false
    }

    fun updateLastReadTimeForDeck(realm: Realm?, deckId: String): Boolean {
        return true
    }

    fun prepareCapshotFromMessage (message: ChatMessage) : Capshot {
        val capshot = Capshot()
        // The deck type is always Chat; if the message has no media, the capshot is returned with
        // only this field set.
        capshot.deckType = DeckType.Chat.value

        val mediaUrl = message.capshotMediaUrl
        if(mediaUrl == null) {
            return capshot
        }

        // With no thumbnail, the full media URL serves as the preview too.
        val thumbUrl = message.thumbUrl ?: mediaUrl

        // The image gets the current time as its creation date, while the capshot itself takes the
        // message's sentAt.
        capshot.image = Image(
            previewUrl = thumbUrl,
            url = mediaUrl,
            dateCreated = System.currentTimeMillis()
        )
        capshot.image?.contentType = message.contentType
        capshot.user = UserDao.findById(message.fromUserId)
        capshot.dateCreated = message.sentAt
        capshot.id = message.id

        capshot.responseType = message.responseType
        // A null caption becomes an empty description.
        capshot.desc = message.caption ?: ""

        return capshot
    }


    fun findLastMediaMessage(conversation: Conversation) : ChatMessage?{
        // Searches only this conversation's message list and returns the newest media message by
        // sentAt.
        return conversation.messages.where()?.notEqualTo("capshotMediaUrl", null as String?)?.sort("sentAt", Sort.DESCENDING)?.findFirst()
    }

    fun getUnreadCount(conversation: Conversation): Int {
        var unreadCount = 0
        // Counts back from the end of the list and stops at the first message that is null, mine
        // or already read by me. For example, [read, unread, unread] gives 2, and a list whose
        // last message is mine gives 0.
        for(index in conversation.messages.size-1 downTo 0){
            val m = conversation.messages.get(index)

            if(m == null || isMine(m) || m.isReadByMe(conversation)) {
                break
            }

            unreadCount++
        }

        return unreadCount
    }

    fun clearAll() {
        val tempRealm = Realm.getDefaultInstance()
        // Removes every ChatMessage row, whatever its conversation or status.
        executeTransactionSafe(tempRealm) { tempRealm.delete(ChatMessage::class.java) }
        tempRealm.close()
    }

    /**
     * Deletes unsent messages whose conversation no longer exists
     */
    fun removeAllUnsentWithNoConversation() {
        val realm = Realm.getDefaultInstance()
        executeTransactionSafe(realm) {
            // Deletes only Persisted messages whose conversationId no longer resolves to a
            // conversation.
            ChatMessageDao.findAllUnsentMessages()?.forEach { message ->
                if (ConversationDao.findById(message.conversationId) == null) {
                    message.deleteFromRealm()
                }
            }
        }
    }

    fun failUnsyncedMessages() {
        val realm = Realm.getDefaultInstance()
        executeTransactionSafe(realm) {
            // Marks every still-Persisted message as Failed so that findFailedMessages returns it.
            ChatMessageDao.findAllUnsentMessages()?.forEach { message ->
                message.deliveryStatus = ChatDeliveryStatus.Failed.value
            }
        }
    }

    fun findFailedMessages() : RealmResults<ChatMessage>? {
        val realm = Realm.getDefaultInstance()
        return realm?.where(ChatMessage::class.java)?.equalTo("deliveryStatus", ChatDeliveryStatus.Failed.value)?.findAll()
    }

    fun updateBounds(chatMesg: ChatMessage, width: Int, height: Int) {
        val realm = Realm.getDefaultInstance()
        executeTransactionSafe(realm) {
            chatMesg.contentWidth = width
            chatMesg.contentHeight = height
        }
        realm.close()
    }

    fun delete(chatMessage: ChatMessage) {
        val realm = Realm.getDefaultInstance()
        executeTransactionSafe(realm) {
            // The message is unlinked from its conversation and its files are removed before
            // deleteFromRealm, because Realm forbids reading fields of an object once it has been
            // deleted.
            ConversationDao.findById(chatMessage.conversationId)?.messages?.remove(chatMessage)


            // Both URLs are treated as local file paths, and a file is deleted only if it exists.
            if(chatMessage.capshotMediaUrl != null && File(chatMessage.capshotMediaUrl!!).exists()) {
                File(chatMessage.capshotMediaUrl!!).delete()
            }

            if(chatMessage.uneditedUrl != null && File(chatMessage.uneditedUrl!!).exists()) {
                File(chatMessage.uneditedUrl!!).delete()
            }

            chatMessage.deleteFromRealm()
        }
        realm.close()
    }

    private fun findLastDeckMessage(realm: Realm?, deckId: String): ChatMessage? {
        // Uses the caller's Realm, so a null Realm gives null; returns the newest message in the
        // deck by sentAt.
        return realm?.where(ChatMessage::class.java)?.equalTo("deckId", deckId)?.sort("sentAt", Sort.DESCENDING)?.findFirst()
    }

    /**
     * Finds the oldest message in the conversation
     */
    fun findOldestMessage(convId: String) : ChatMessage? {
        val conversation = ConversationDao.findById(convId)
        // Null when the conversation is unknown or has no messages.
        return conversation?.messages?.where()?.sort("sentAt", Sort.ASCENDING)?.findFirst()
    }

    fun containsOc(deckId: String): Boolean {
        val realm = Realm.getDefaultInstance()
        // Finds whether the deck holds at least one message that is not a response to another
        // message.
        var result = realm?.where(ChatMessage::class.java)?.equalTo("deckId", deckId)?.
            equalTo("responseToMessageId", null as String?)?.findFirst()
        return (result != null)
    }


    fun updateReaction(responseobj: ReactionResponse?) {
        if (responseobj == null) return
        // If no message has this server id, null is passed on and the transaction changes nothing.
        ChatMessageDao.updateReaction(findByServerId(responseobj.messageId), responseobj.reactions)
    }


    fun updateReaction(chatMessage: ChatMessage?, reactions: List<EmojiReactionData>?) {
        val realm = Realm.getDefaultInstance()
        executeTransactionSafe(realm){
            // Replaces the message's reactions with the list from the server.
            chatMessage?.setReactions(reactions)
        }
        realm.close()
    }


    fun updateLinkOgp(responseobj: OgpDataReadyResponse?) {
        if (responseobj == null) return
        // The message is matched by server id; the links carry the link preview data that is now
        // ready.
        ChatMessageDao.updateOgpData(findByServerId(responseobj.messageId), responseobj.links)
    }


    private fun updateOgpData(chatMessage: ChatMessage?, ogpLinks: List<LinkOgpData>) {
        val realm = Realm.getDefaultInstance()
        executeTransactionSafe(realm){
            // A null message leaves the data untouched, but the transaction still runs.
            chatMessage?.setLinks(ogpLinks)
        }
        realm.close()
    }

    /*
* Walks up the parent chain to find the unedited media.
*
* example chat@7 - chat@6(responseid) - chat@5(responseid) - chat@1(has edited media and parent id be null)
* */
    fun findUneditedFromResponseMessage(messageId: String): String?{
        // The lookup starts from the server id given.
        var parentMessage = ChatMessageDao.findByServerId(messageId)
        // A message that is not a response and has no unedited copy distinct from its media has
        // nothing to recover.
        if (parentMessage?.responseToMessageId == null && (parentMessage?.uneditedUrl == null || parentMessage?.uneditedUrl == parentMessage?.capshotMediaUrl)) {
            return null
        }
        // Follows responseToMessageId links upward until a message has an unedited URL or has no
        // parent. For chat@7 back to chat@1, the walk stops at chat@1 when none of the messages
        // between them has an unedited URL.
        while(parentMessage?.uneditedUrl == null && parentMessage?.responseToMessageId != null){
            parentMessage = ChatMessageDao.findByServerId(parentMessage?.responseToMessageId!!)
        }
        // If an unedited URL was found, it is returned; otherwise the root message is returned
        // with its own media URL. If a lookup fails partway, the result is null.
        return if (parentMessage?.responseToMessageId != null || parentMessage?.uneditedUrl != null) {
            parentMessage?.uneditedUrl
        }
        else parentMessage?.capshotMediaUrl
    }
}
