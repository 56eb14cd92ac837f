/*
 * On a send error it fires ChatEngine's send-failed event for the message and shows a toast; other
 * callbacks are left to NetworkObserver.
 */
package ui.tabs.conversations.chat

import android.content.Context
import data.model.chat.ChatMessage
import network.utils.NetworkObserver
import ui.util.CapshotToast

class SendMessageObserver(private val chatMessage: ChatMessage, private val context: Context) : NetworkObserver<String>() {

    override fun onError(e: Throwable) {
        ChatEngine.triggerOnChatSendFailed(chatMessage)
        CapshotToast.show(context, "Send Failed")
    }
}
