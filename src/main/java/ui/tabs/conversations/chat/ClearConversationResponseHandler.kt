/*
 * Handles the server reply to a clear-conversation request on the UI thread: a JSONObject reply is
 * parsed into a SuccessResponse, and only when success is true is the conversation deleted
 * locally, a toast shown and ChatEngine.triggerConversationsLoaded fired.
 */
package ui.tabs.conversations.chat

import android.app.Activity
import android.util.Log
import api.Json.MoshiInstance
import data.dao.ConversationDao
import data.model.chat.Conversation
import data.model.network.signup.SuccessResponse
import org.json.JSONObject
import ui.util.CapshotToast

class ClearConversationResponseHandler(private val activity: Activity?, private val conversation: Conversation) :
    (Any) -> Unit {

    override fun invoke(resp: Any) {
        // With a null activity the reply is dropped entirely, with nothing deleted or logged.
        if(activity != null) {
            activity.runOnUiThread {
                if(resp is JSONObject) {
                    var clearRes = MoshiInstance.getFromJson(SuccessResponse::class.java, resp.toString())
                    if(clearRes?.success == true) {
                        ConversationDao.deleteAllWithIds(listOf(conversation.id))
                        CapshotToast.show(activity, "Deleted")
                        ChatEngine.triggerConversationsLoaded()
                    }
                } else {
                    Log.e("💬", "Malformed Response for clearConversation")
                }
            }
        }
    }
}
