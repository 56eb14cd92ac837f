package data.dao

import data.model.chat.ChatDeliveryStatus
import data.model.chat.ChatMessage
import data.model.chat.Conversation
import data.model.chat.ConversationParticipant
import data.model.chat.ConversationType
import data.model.content.LinkOgp
import data.model.socket.chat.ReceiveChatMessageSocketObject
import data.model.socket.loadconvs.ConversationJson
import data.model.socket.loadconvs.ConversationParticipantMin
import data.util.CapshotResponseType
import data.util.ContentType

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import io.realm.Sort

import java.io.File
import java.util.UUID

import ui.tabs.conversations.chat.GetMessagesResponse

import util.ErrorLog
import util.Log
import util.Utils
import util.exts.getSafe

object ConversationDao {
    private val TAG = "\uD83D\uDCAC"

    private fun addCapshotToConversation(
            capshotMediaUrl: String, contentType: ContentType,
            it: Conversation,
            deckId: String? = null,
            responseType: CapshotResponseType? = null,
            messageId: String? = null,
            uneditedUrl: String? = null,
            captionText: String? = null
    ): ChatMessage? {
        val chatMessage = ChatMessage()
        chatMessage.id = UUID.randomUUID().toString()
        chatMessage.toUserId = getToUserId(it) ?: ""
        val myUser = UserDao.findMe()!!
        chatMessage.fromUserId = myUser.userId
        chatMessage.capshotMediaUrl = capshotMediaUrl
        chatMessage.uneditedUrl = uneditedUrl
        chatMessage.contentType = contentType.value
        chatMessage.deckId = deckId
        chatMessage.responseType = responseType?.value
        chatMessage.responseToMessageId = messageId
        chatMessage.caption = captionText

        return addChatMessageToConversation(it, chatMessage)
    }



    fun findById(conversationId: String?): Conversation? {
        if (conversationId == null) {
            return null
        }
        UserDao.findMe()?.conversations?.forEach { conversation ->
            if (conversation.id == conversationId) {
                return conversation
            }
        }
        return null
    }

    fun createWithUser(userId: String, serverConversationId: String?, conversationType: ConversationType): Conversation? {
        val conversation = Conversation()
        val conversationParticipants = RealmList<ConversationParticipant>()

        val meUser = UserDao.findMe()

        if (meUser != null) {
            conversationParticipants.add(ConversationParticipant(meUser, null))
        } else {
            ErrorLog.e(TAG, "Cannot createWithUser InvalidState")
            return null
        }

        val otherUser = UserDao.findById(userId)
        if (otherUser != null) {
            conversationParticipants.add(ConversationParticipant(otherUser, null))
        } else {
            ErrorLog.e(TAG, "Cannot createWithUser InvalidState Other")
            return null
        }
        conversation.participants = conversationParticipants

        if (serverConversationId != null) {
            conversation.setServerId(serverConversationId)
        }
        conversation.type = conversationType.value
        conversation.nameTag = otherUser.userName

        val realmInstance = Realm.getDefaultInstance()
        executeTransactionSafe(realmInstance) {
            meUser.conversations.add(conversation)
        }
        return conversation
    }


    fun findAllMineSortedByRecent(): List<Conversation>? {
        val currentRealmInstance = Realm.getDefaultInstance()
        return currentRealmInstance?.where(Conversation::class.java)
                ?.notEqualTo("type", ConversationType.RequestFromOther.value)
                ?.sort("lastModified", Sort.DESCENDING)
                ?.findAll()
    }

    fun findAll(): List<Conversation>? {
        val currentRealmInstance = Realm.getDefaultInstance()
        return currentRealmInstance?.where(Conversation::class.java)?.findAll()
    }

    fun parseAndAddChatMessageToCorrConversation(chatMessageJson: ReceiveChatMessageSocketObject): ChatMessage? {
        return findById(chatMessageJson.conversationId)?.let { conversation ->
            addChatMessageToConversation(conversation, ChatMessage.parseFromReceivedMessageJson(chatMessageJson))
        }
    }


    fun parseAndAddServerMessages(convId: String, messages: GetMessagesResponse) {
        val conversation = findById(convId)

        if (conversation != null) {
            parseAndAddServerMessages(conversation, messages.messages)
        } else {
            Log.e(TAG, "Could not find conversation")
        }
    }

    fun parseAndAddServerMessages(convId: String, messagesList: List<ReceiveChatMessageSocketObject>) {
        val realmInstance = Realm.getDefaultInstance()


        val conversation = findById(convId)

        if (conversation == null) {
            ErrorLog.e(TAG, "Invalid STate, Could not find conversation")
            return
        }

        executeTransactionSafe(realmInstance) {
            messagesList.forEach { chatMessageJson ->
                addMessageIfNotAddedOrUpdateReaction(conversation, chatMessageJson)

            }
        }
    }

    private fun parseAndAddServerMessages(
            conversation: Conversation,
            messagesList: List<List<ReceiveChatMessageSocketObject>>, shouldClear: Boolean = false
    ) {
        val startTime = System.currentTimeMillis()

        val realmInstance = Realm.getDefaultInstance()

        executeTransactionSafe(realmInstance) {
            if (shouldClear) {
                conversation.messages.clear()
            }
            messagesList.forEach { messages ->
                messages.forEach { chatMessageJson ->
                    addMessageIfNotAddedOrUpdateReaction(conversation, chatMessageJson)

                }
            }
        }
        val endTime = System.currentTimeMillis()
        Log.e("\u23F0", "parseAndAddServerMessages: " + (endTime - startTime))
    }

    fun parseAndAddServerMessages(
            conversationJson: ConversationJson,
            messagesList: List<List<ReceiveChatMessageSocketObject>>, shouldClear: Boolean = false
    ) {
        var conversation = findById(conversationJson._id)

        if (conversation == null) {
            conversation = find121(conversationJson)
        }
        if (conversation != null) {
            parseAndAddServerMessages(conversation, messagesList, shouldClear)
        } else {
            Log.e("\uD83D\uDD35", "Cannot add message, conversation not found")
        }
    }


    private fun find121(
            conversationJson: ConversationJson
    ): Conversation? {
        if (conversationJson.participants.size != 2) {
            return null
        }
        val firstId = conversationJson.participants.getSafe(0)?.user?.userId
        val secondId = conversationJson.participants.getSafe(1)?.user?.userId
        if (firstId == null || secondId == null) {
            return null
        }

        return find121ByUserIds(firstId, secondId)
    }

    fun addMessageIfNotAddedOrUpdateReaction(
            conversation: Conversation,
            chatMessageJson: ReceiveChatMessageSocketObject
    ) {
        val containedChatMessage = containsChatMessageId(conversation, chatMessageJson.messageId!!)
        if (containedChatMessage == null) {
            addChatMessageWithinTransaction(conversation,
                    ChatMessage.parseFromReceivedMessageJson(chatMessageJson))

        } else if (chatMessageJson.reactions != null) {
            ChatMessageDao.updateReaction(containedChatMessage, chatMessageJson.reactions!!)
        }
    }

    private fun containsChatMessageId(conversation: Conversation, mesgServerId: String): ChatMessage? {
        return conversation.messages
                .where()
                .equalTo("serverMessageId", mesgServerId)
                .findFirst()
    }


    private fun addChatMessageToConversation(conversation: Conversation, chatMessage: ChatMessage): ChatMessage? {
        val realmInstance = Realm.getDefaultInstance()
        var addedChatMessage: ChatMessage? = null

        try {
            realmInstance.beginTransaction()
            chatMessage.conversationId = conversation.id
            val copiedChatMessage = realmInstance.copyToRealmOrUpdate(chatMessage)
            conversation.messages.add(chatMessage)
            conversation.lastModified = chatMessage.sentAtSynced
            realmInstance.commitTransaction()
            addedChatMessage = copiedChatMessage
        } catch (e: Exception) {
            realmInstance.cancelTransaction()
            ErrorLog.e("Conversation", e)
        }
        return addedChatMessage
    }

    fun addChatMessageWithinTransaction(conversation: Conversation, chatMessage: ChatMessage) {
        conversation.messages.add(chatMessage)
        conversation.lastModified = chatMessage.sentAtSynced
    }

    fun getOtherUserFromOneOnOne(conversation: Conversation): ConversationParticipant? {
        if (conversation.type == ConversationType.Group.value || conversation.participants.size != 2) {
            ErrorLog.e("Conversations", "Trying to get other user, conversation is not 121")
            return null
        }

        val meUser = UserDao.findMe()
        if (meUser == null) {
            ErrorLog.e("Conversations", "Trying to get other user, I am null")
            return null
        } else if (conversation.participants[0]!!.user?.userId == meUser.userId) {
            return conversation.participants[1]!!
        } else if (conversation.participants[1]!!.user?.userId == meUser.userId) {
            return conversation.participants[0]!!
        } else {
            ErrorLog.e("Conversation", "Trying to get other user, Invalid State")
            return null
        }
    }

    fun getOtherUserFromOneOnOne(conversation: ConversationJson): ConversationParticipantMin? {
        if (conversation.participants == null || conversation.participants.size != 2) {
            ErrorLog.e("Conversations", "Trying to get other user, conversation is not 121")
            return null
        }

        val meUser = UserDao.findMe()
        if (meUser == null) {
            ErrorLog.e("Conversations", "Trying to get other user, I am null")
            return null
        } else if (conversation.participants[0].user.userId == meUser.userId) {
            return conversation.participants[1]
        } else if (conversation.participants[1].user.userId == meUser.userId) {
            return conversation.participants[0]
        } else {
            ErrorLog.e("Conversation", "Trying to get other user, Invalid State")
            return null
        }
    }


    fun addCapshotToConversationWithId(
        contentUri: String, contentType: ContentType, conversationId: String, unEditedUrl: String? = null,
        captionText: String? = null, deckId: String? = null, responseType: CapshotResponseType? = null, responseToMessageId: String? = null):
            ChatMessage? {
        return findById(conversationId)?.let { conv ->
            addCapshotToConversation(contentUri , contentType, conv, deckId, responseType, responseToMessageId, unEditedUrl, captionText)
        }
    }

    fun updateChatMessageCapshotUrlToServerGet(realmInstance: Realm?, chatMessage: ChatMessage, url: String) {
        try {
            realmInstance?.beginTransaction()
            val oldFile = File(chatMessage.capshotMediaUrl!!)
            oldFile.delete()
            chatMessage.capshotMediaUrl = url
            chatMessage.isMediaUploaded = true
            realmInstance?.commitTransaction()
        } catch (e: Exception) {
            realmInstance?.cancelTransaction()
            ErrorLog.e("\uD83D\uDCAC", "Error updateChatMessageCapshotUrlToServerGet" + e.printStackTrace())
        }
    }


    private fun addNoteToConversation(note: String, toUserId: String?, conversation: Conversation): ChatMessage? {
        // Local Messages have no Server Ids
        val chatMessage = ChatMessage()
        chatMessage.id = UUID.randomUUID().toString()

        chatMessage.note = note
        chatMessage.toUserId = toUserId ?: ""

        val myUser = UserDao.findMe()!!
        chatMessage.fromUserId = myUser.userId

        Utils.getLinks(note).forEach { url ->
            chatMessage.linksOgp.add(LinkOgp(url))
        }

        return addChatMessageToConversation(conversation, chatMessage)
    }


    fun addNoteToConversationWithId(note: String, toUserId: String? , conversationId: String)
            : ChatMessage?{
        return findById(conversationId)?.let { conv ->
            addNoteToConversation(note, toUserId, conv)
        }
    }


    fun updateFromServer(jsonObj: ConversationJson): Conversation {
        val convId = jsonObj._id
        var dbConv = findById(convId)

        if (dbConv == null && jsonObj.participants.size == 2) {
            if (jsonObj.displayName == null || jsonObj.displayName!!.length <= 0) {
                dbConv = find121ByUserIds(jsonObj.participants[0].user.userId, jsonObj.participants[1].user.userId)
            }
        }

        dbConv?.let { conv ->
            executeTransactionSafe(Realm.getDefaultInstance()) {
                conv.setServerId(convId)
                conv.type = ConversationType.parse(jsonObj.type).value
            }
        }

        val finalConv = dbConv ?: parseAndPersist(jsonObj)
        updateJsonToRealm(jsonObj, finalConv)

        return finalConv
    }

    fun addSystemMessageToConversation(s: String, conversation: Conversation): ChatMessage? {
        val chatMessage = ChatMessage()
        chatMessage.systemMessage = s
        chatMessage.id = UUID.randomUUID().toString()
        chatMessage.fromUserId = UserDao.findMyUserId()!!
        chatMessage.deliveryStatus = ChatDeliveryStatus.Synced.value

        return addChatMessageToConversation(conversation, chatMessage)
    }

    private fun updateJsonToRealm(jsonObj: ConversationJson, conversation: Conversation) {
        val realm = Realm.getDefaultInstance()
        if (!conversation.isManaged) {
            ErrorLog.e("\uD83D\uDCAC", "Conv not managed: $conversation")
        }
        try {
            realm.beginTransaction()
            conversation.participants.clear()

            Conversation.updateFromJsonWithinTransaction(jsonObj, conversation)

            realm.commitTransaction()
        } catch (e: Exception) {
            realm.cancelTransaction()
            ErrorLog.e("Conversation", e)
        }
    }

    fun copyOrUpdate(realmInstance: Realm?, userId: String, conversations: List<Conversation>) {

        try {
            val realmUser = UserDao.findById(userId)!!
            realmInstance?.beginTransaction()
            realmUser.conversations = RealmList()
            conversations.forEach { conv ->
                realmUser.conversations.add(conv)
            }
            realmInstance?.commitTransaction()
        } catch (e: Exception) {
            realmInstance?.cancelTransaction()
            ErrorLog.e("Error", e)
        }
    }


    fun find121ByUserIds(userId1: String, userId2: String?): Conversation? {
        val me = UserDao.findMe()!!
        me.conversations.forEach { conv ->
            if (!conv.isGroup && conv.participants.size == 2) {
                if (conv.participants[0]?.user?.userId == userId1 && conv.participants[1]?.user?.userId == userId2) {
                    return conv
                } else if (conv.participants[1]?.user?.userId == userId1 && conv.participants[0]?.user?.userId == userId2) {
                    return conv
                }
            }
        }
        return null
    }

    fun removeMessageFromItsConversation(
            realmInstance: Realm?, serverMessageId: String, serverConversationId: String? = null
    ): Boolean {
        val chatMessage = ChatMessageDao.findByServerId(serverMessageId)
        if (chatMessage == null) {
            ErrorLog.e("\uD83D\uDCAC", "Error, cannot remove message, cannot find in db")
            return false
        }
        val conversation = findById(serverConversationId ?: chatMessage.conversationId)
        if (conversation == null) {
            ErrorLog.e("\uD83D\uDCAC", "Error, cannot remove message, cannot find conversation")
            return false
        }



        val chatMessageInConv = conversation.messages.where().equalTo("serverMessageId", chatMessage.serverMessageId)
                .findFirst()

        if (chatMessageInConv == null) {
            ErrorLog.e("\uD83D\uDCAC", "Error, cannot remove message, message not found in conversation")
            return false
        }

        try {
            realmInstance?.beginTransaction()
            chatMessageInConv.deleteFromRealm()
            realmInstance?.commitTransaction()
        } catch (e: Exception) {
            realmInstance?.cancelTransaction()
            ErrorLog.e("\uD83D\uDCAC", e)
            return false
        }
        return true
    }

    private fun parseAndPersist(conversationJson: ConversationJson): Conversation {
        val conversation = Conversation.parseFromServer(conversationJson)
        val currentRealmInstance = Realm.getDefaultInstance()!!


        executeTransactionSafe(currentRealmInstance) {
            UserDao.findMe()?.conversations?.add(conversation)
        }
        return conversation
    }


    fun containsUser(conversation: Conversation, userId: String): Boolean {
        return containsUserId(conversation.participants, userId)
    }

    fun containsUserId(participants: RealmList<ConversationParticipant>, userId: String): Boolean {
        participants.forEach { participant ->
            if (participant.user?.userId == userId) {
                return true
            }
        }
        return false
    }

    fun getUserPreviewImage(conversation: Conversation): String? {
        val dbMe = UserDao.findMe()

        var imageUrl: String? = dbMe?.profileImage?.url


        if (conversation.isGroup) {
            val lastMessage = ChatMessageDao.findLastMediaMessage(conversation) ?: return imageUrl
            imageUrl = UserDao.findById(lastMessage.fromUserId)?.profileImage?.url
        } else {
            imageUrl = getOtherUserFromOneOnOne(conversation)?.user?.profileImage?.previewUrl
        }

        return imageUrl
    }

    fun remove(realm: Realm?, convId: String): Boolean {
        findById(convId)?.let { conv ->
            try {
                realm?.beginTransaction()
                conv.messages.deleteAllFromRealm()
                conv.deleteFromRealm()
                realm?.commitTransaction()
            } catch (e: Exception) {
                realm?.cancelTransaction()
                ErrorLog.e("\uD83D\uDCAC", "Cannot remove conversation")
                return false
            }
        } ?: run {
            ErrorLog.e("\uD83D\uDCAC", "Conversation didn't exist")
        }
        return true
    }

    fun getToUserId(conversation: Conversation): String? {
        return getOtherUserFromOneOnOne(conversation)?.user?.userId
    }

    fun reset() {
        val realm = Realm.getDefaultInstance()

        realm.beginTransaction()
        realm.delete(Conversation::class.java)
        realm.delete(ChatMessage::class.java)
        realm.commitTransaction()
    }

    fun getUnreadNumber(includeRequests: Boolean = false): Int {
        val sortedConv = if (includeRequests) {
            findAll()
        } else {
            findAllMineSortedByRecent()
        }
        var unreadCounter = 0
        sortedConv?.forEach { conv ->
            val myParticipantObj = findMyParticipantObj(conv)
            val lastRead = myParticipantObj?.lastReadAt
            val lastMessage = findLastMessage(conv)
            if (lastMessage != null && !ChatMessageDao.isMine(lastMessage)) {
                if (lastRead == null) {
                    unreadCounter++
                } else if (lastRead < lastMessage.sentAtSynced) {
                    unreadCounter++
                }
            }
        }
        return unreadCounter
    }

    fun findLastMessage(conversation: Conversation): ChatMessage? {
        val messagesSorted = getMessagesSorted(conversation)
        return messagesSorted.getSafe(messagesSorted.size - 1)
    }

    fun findMyParticipantObj(conv: Conversation): ConversationParticipant? {
        conv.participants.forEach { participant ->
            if (participant.user?.userId == UserDao.findMyUserId()) {
                return participant
            }
        }
        return null
    }

    fun getMessagesSorted(conversation: Conversation): List<ChatMessage> {
        return conversation.messages.sort("sentAtSynced")
    }


    fun containsMessage(convId: String, serverMessageId: String): Boolean {
        val findById = findById(convId)

        val sentMessage = findById?.messages?.where()?.equalTo("serverMessageId", serverMessageId)?.findFirst()
        return sentMessage != null
    }

    fun deleteAllWithIds(convIds: List<String>) {
        val currentRealmInstance = Realm.getDefaultInstance()
        executeTransactionSafe(currentRealmInstance) {
            convIds.forEach { id ->
                val conversations = currentRealmInstance.where(Conversation::class.java)
                        ?.equalTo("id", id)
                        ?.findAll()
                conversations?.forEach { conversation ->
                    conversation.messages.deleteAllFromRealm()
                }
                conversations?.deleteAllFromRealm()
            }
        }
    }

    fun setNotificationMuted(conversation: Conversation, isMuted: Boolean) {
        val realm = Realm.getDefaultInstance()!!
        executeTransactionSafe(realm){
            conversation.isMuted = isMuted
        }
    }

    fun persistMessageRegRes(messages: List<ReceiveChatMessageSocketObject>) {
        val currentRealmInstance = Realm.getDefaultInstance()!!

        executeTransactionSafe(currentRealmInstance) {

            findAllRequests()?.deleteAllFromRealm()

            messages.forEach { message ->
                if (UserDao.findById(message.fromUserId) == null) {
                    UserDao.copyOrUpdate(message.fromUserId, message.fromUserFullName, message.fromUserName, message.fromUserProfileImageUrl)
                }
                val requestConversation = find121ByUserIds(message.fromUserId, UserDao.findMyUserId())
                        ?: createWithUser(message.fromUserId, message.conversationId, ConversationType.RequestFromOther)
                requestConversation!!.messages.clear()
                requestConversation.type = ConversationType.RequestFromOther.value
            }

            messages.forEach { message ->
                val conversation = find121ByUserIds(message.fromUserId, UserDao.findMyUserId()!!)!!
                addChatMessageWithinTransaction(conversation, ChatMessage.parseFromReceivedMessageJson(message))
            }
        }
    }

    fun findAllRequests(): RealmResults<Conversation>? {
        val currentRealmInstance = Realm.getDefaultInstance()
        return currentRealmInstance.where(Conversation::class.java)
                ?.equalTo("type", ConversationType.RequestFromOther.value)
                ?.findAll()
    }

    fun updateConvType(conversation: Conversation, conversationType: ConversationType) {
        executeTransactionSafe(Realm.getDefaultInstance()) {
            conversation.type = conversationType.value
        }
    }
    fun updateLastReadLocal(conversation: Conversation) {
        val realInstance = Realm.getDefaultInstance()
        executeTransactionSafe(realInstance) {
            findMyParticipantObj(conversation)?.let { myP ->
                    val lastMessage = findLastMessage(conversation)
                    myP.lastReadAt = lastMessage?.sentAtSynced
            }
        }
    }

    fun setReadNow(realmInstance: Realm?, chatMessage: ChatMessage): Boolean {
            return true
        }
}
