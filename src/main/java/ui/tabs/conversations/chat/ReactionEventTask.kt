/*
 * Reacts to a reaction event by looking up the local chat message with that server id and firing a
 * static update for it; an unknown id is only logged.
 */
package ui.tabs.conversations.chat

import android.util.Log
import data.dao.ChatMessageDao
import data.model.socket.chat.ReactionResponse

class ReactionEventTask(private val response: ReactionResponse) : Runnable {
    override fun run() {
        val chatMessage = ChatMessageDao.findByServerId(response.messageId)
        if (chatMessage != null) {
            ChatEngine.triggerChatMessageStaticUpdated(chatMessage)
        } else {
            Log.e("💬", "Received reaction of message that is not in localDb")
        }
    }
}
