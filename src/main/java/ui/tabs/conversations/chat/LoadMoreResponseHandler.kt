/*
 * Handles a load-more reply for one conversation. The JSONArray is wrapped as the messages field
 * of a new object so it can be parsed as GetMessagesResponse. Parsing runs on the calling thread,
 * and only storing the page and firing the update go to the UI thread.
 */
package ui.tabs.conversations.chat

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import api.Json.MoshiInstance
import data.dao.ConversationDao
import org.json.JSONArray
import org.json.JSONObject

class LoadMoreResponseHandler(
    private val activity: AppCompatActivity,
    private val convId: String
) : (Any) -> Unit {

    override fun invoke(resp: Any) {
        if (resp is JSONArray) {
            val jsonObj = JSONObject()
            jsonObj.put("messages", resp)

            MoshiInstance.getFromJson(GetMessagesResponse::class.java, jsonObj.toString())?.let {
                if (it.messages.isNullOrEmpty()) {
                    // Returns from invoke, so an empty page neither touches the database nor fires
                    // an update.
                    return
                }

                activity.runOnUiThread {
                    ConversationDao.parseAndAddServerMessages(convId, it)
                    ChatEngine.triggerOnConversationMessagesUpdated(convId)
                }
            }
        } else {
            Log.e("💬", "Malformed Response for GetMessages")
        }
    }
}
