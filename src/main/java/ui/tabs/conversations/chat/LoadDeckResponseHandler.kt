/*
 * Handles the reply to a deck message request on the UI thread. A JSONArray reply is parsed into
 * received chat messages, which are attached to the conversation of the first local message
 * carrying deckId, and then the res callback runs. An empty or unparseable list ends the handler
 * quietly, a non-array reply is logged, and a missing deck message is shown as a toast.
 */
package ui.tabs.conversations.chat

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import api.Json.MoshiInstance
import data.dao.ChatMessageDao
import data.dao.ConversationDao
import data.model.socket.chat.ReceiveChatMessageSocketObject
import org.json.JSONArray
import ui.util.CapshotToast
import util.exts.getSafe

class LoadDeckResponseHandler(
    private val activity: AppCompatActivity?,
    private val deckId: String,
    private val res: () -> Unit
) :
    (Any) -> Unit {
    override fun invoke(resp: Any) {
        if(activity != null) {
            activity.runOnUiThread {
                if(resp is JSONArray) {
                    val messages = MoshiInstance.getFromJsonArray(ReceiveChatMessageSocketObject::class.java, resp.toString())

                    if(messages.isNullOrEmpty()) {
                        return@runOnUiThread
                    }

                    // Already on the UI thread here, so Activity.runOnUiThread runs this block at
                    // once.
                    activity.runOnUiThread {
                        val msg = ChatMessageDao.findAllByDeckId(deckId)?.getSafe(0)
                        if(msg != null) {
                            ConversationDao.parseAndAddServerMessages(msg.conversationId, messages)
                            res()
                        } else {
                            CapshotToast.show(activity, "Cannot load deck, cannot find deck chat message")
                        }
                    }
                } else {
                    Log.e("💬", "Malformed Response for GetMessages")
                }
            }
        }
    }
}
