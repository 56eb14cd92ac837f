/*
 * Makes local conversations match a full server list. Every local id starts in a delete set, each
 * received conversation is removed from that set and persisted, and the leftovers are deleted. For
 * example, local {a,b} with received [b,c] deletes a.
 */
package ui.tabs.conversations.chat

import data.dao.ConversationDao
import data.model.socket.loadconvs.ConversationJson
import util.TimeThis

class PersistConversationsTask(private val conversationsJson: List<ConversationJson>) : () -> Unit {

    override fun invoke() {
        val convsToDelete = hashSetOf<String>()
        ConversationDao.findAll()?.forEach {
            convsToDelete.add(it.id)
        }

        conversationsJson.forEach { convJson ->
            TimeThis("PersistConv: ") {
                convsToDelete.remove(convJson._id)
                ChatEngine.persistConversationsFromJson(convJson)
            }
        }

        ConversationDao.deleteAllWithIds(convsToDelete.toList())
    }
}
