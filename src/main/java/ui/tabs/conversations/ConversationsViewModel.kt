/*
 * Holds the chat tab's state as LiveData: initConvsData replaces the owned and request lists from
 * the store and caches the request count, and handleStartAConversation emits the start signal the
 * fragment observes.
 */
package ui.tabs.conversations

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import data.dao.ConversationDao
import data.model.chat.Conversation

class ConversationsViewModel : BaseViewModel() {
    enum class ConvType {
        OwnedByMe, Request
    }

    var messageRequestCount = 0
    val conversations = MutableLiveData<List<Conversation>>()
    val messageRequestConvs = MutableLiveData<List<Conversation>>()
    val onStartAConversation = MutableLiveData<Boolean>()
    fun initConvsData() {
        conversations.value = ConversationDao.findAllMineSortedByRecent()
        messageRequestConvs.value = ConversationDao.findAllRequests()
        // A null request list counts as 0.
        messageRequestCount = messageRequestConvs.value?.size ?: 0
    }

    fun getRecentNumber(): Int {
        return ConversationDao.getUnreadNumber()
    }

    fun handleStartAConversation() {
        onStartAConversation.value = true
    }
}
