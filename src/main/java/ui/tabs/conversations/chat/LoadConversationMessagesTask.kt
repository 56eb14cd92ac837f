/*
 * Stores the server messages of each loaded conversation and decides, per conversation, whether it
 * counts as an initial load. Conversations with null messages are logged and skipped without
 * stopping the loop.
 */
package ui.tabs.conversations.chat

import data.dao.ConversationDao
import data.model.socket.loadconvs.ConversationJson
import util.ErrorLog
import util.exts.getSafe

class LoadConversationMessagesTask(private val convs: List<ConversationJson>) : Runnable {

    override fun run() {
        convs.forEach { convJson ->
            if (convJson.messages == null) {
                ErrorLog.e("💬", "Conversation messages are null")
                return@forEach
            }

            // messages holds lists of messages, and the entry checked below is the first message
            // of the first list.
            val messageArray = convJson.messages.getSafe(0)
            val firstMessage = messageArray?.getSafe(0)
            val firstMessageId = if (messageArray != null && firstMessage != null)
                firstMessage.messageId
            else
                null

            // Treat as an initial load unless the first message is already stored locally
            val isInitialLoad = (firstMessageId == null ||
                    !ConversationDao.containsMessage(convJson._id, firstMessageId))

            // The initial-load flag is passed through unchanged, and the DAO decides how it is
            // applied.
            ConversationDao.parseAndAddServerMessages(convJson, convJson.messages, isInitialLoad)
        }
    }
}
