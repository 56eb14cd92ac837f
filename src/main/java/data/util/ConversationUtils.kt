/*
 * Compares two conversation lists position by position to report which indices of the new list
 * hold a different conversation than the old one.
 */
package data.util

import data.model.chat.Conversation

object ConversationUtils {
    fun getAdded(orig: List<Conversation>, list: List<Conversation>): List<Int> {
        val added = mutableListOf<Int>()
        // An index counts as added when its id differs from orig's at the same index or lies past
        // orig's end; orig [a,b] and list [a,c,d] give [1,2].
        for ((i, conv) in list.withIndex()) {
            if (i < orig.size) {
                if (conv.id != orig[i].id) added.add(i)
            } else {
                added.add(i)
            }
        }
        return added
    }

    fun getModified(orig: List<Conversation>, list: List<Conversation>): List<Int> {
        TODO("not implemented")
    }

    fun getRemoved(orig: List<Conversation>, list: List<Conversation>): List<Int> {
        TODO("not implemented")
    }

}
