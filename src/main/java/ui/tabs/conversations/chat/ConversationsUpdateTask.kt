/*
 * Applies one pushed conversation update by parsing args into a ConversationJson and persisting it
 * through ChatEngine. It then fires an updated event if the conversation already existed locally,
 * or an added event otherwise. Parse failures and persist failures are logged and shown as a
 * toast.
 */
package ui.tabs.conversations.chat

import androidx.appcompat.app.AppCompatActivity
import api.Json.MoshiInstance
import data.dao.ConversationDao
import data.model.socket.loadconvs.ConversationJson
import org.json.JSONObject
import ui.util.CapshotToast
import util.ErrorLog

class ConversationsUpdateTask(private val args: JSONObject, private val activity: AppCompatActivity) : Runnable {
    override fun run() {
        val conv = MoshiInstance.getFromJson(
            ConversationJson::class.java,
            args.toString()
        )
        if(conv == null) {
            ErrorLog.e("💬", "Error parsing conversation")
            CapshotToast.show(activity, "Error parsing conversation")
            return
        }

        // Must be read before persistConversationsFromJson runs, so the check reflects local state
        // from before this update.
        val wasAlreadyCreatedSynchronously = ConversationDao.findById(conv._id)
        if(ChatEngine.persistConversationsFromJson(conv)) {
            if(wasAlreadyCreatedSynchronously != null) {
                ChatEngine.triggerConversationUpdated(conv._id)
            } else {
                ChatEngine.triggerConversationAdded(conv._id)
            }
        } else {
            ErrorLog.e("💬", "Error receiving conversation update, could not persist")
            CapshotToast.show(activity, "Error receiving conversation update, could not persist")
        }
    }
}
