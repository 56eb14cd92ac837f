/*
 * Holds the message-request conversations as LiveData, filled from ConversationDao.findAllRequests
 * when the view model is created and again on each initFromPersisted call.
 */
package ui.tabs.conversations

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import data.dao.ConversationDao
import data.model.chat.Conversation

class MessagesRequestViewModel : BaseViewModel() {
    val requestConversations = MutableLiveData<List<Conversation>>()

    init {
        initFromPersisted()
    }

    fun initFromPersisted() {
        requestConversations.value = ConversationDao.findAllRequests()
    }
}
