/*
 * Re-fires the send-failed event for each stored failed chat message; a null list is skipped.
 */
package ui.tabs.conversations.chat

import data.dao.ChatMessageDao

object DisconnectTask : Runnable {

    override fun run() {
        ChatMessageDao.findFailedMessages()?.forEach {
            ChatEngine.triggerOnChatSendFailed(it)
        }
    }
}
