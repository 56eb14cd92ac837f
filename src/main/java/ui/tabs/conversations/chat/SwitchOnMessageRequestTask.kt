/*
 * Handles an incoming message request. args must be a JSONObject or the cast throws, and the
 * requests-updated event fires after ChatEngine handles it.
 */
package ui.tabs.conversations.chat

import android.content.Context
import org.json.JSONObject

class SwitchOnMessageRequestTask(private val activity: Context, private val args: Any?) : Runnable {

    override fun run() {
        ChatEngine.handleNewMessageReceived(args as JSONObject, ChatEngine.NewMesgType.MessageRequest, activity)
        ChatEngine.triggerMessageRequestsUpdated()
    }
}
