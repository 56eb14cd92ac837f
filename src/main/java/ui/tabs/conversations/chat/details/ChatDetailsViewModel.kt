/*
 * Holds the conversation shown in chat details and exposes its participants' users as LiveData.
 */
package ui.tabs.conversations.chat.details

import androidx.lifecycle.MutableLiveData

import base.BaseViewModel

import data.model.chat.Conversation
import data.model.user.User
import data.model.user.utils.UserRelationType

class ChatDetailsViewModel : BaseViewModel() {
    /**
     * init must run before any read, otherwise access throws.
     */
    lateinit var conversation: Conversation
    val oneOnOneRelationMut = MutableLiveData<UserRelationType>()

    fun init(conversation: Conversation) {
        this.conversation = conversation
    }

    fun getParticipantUsers(): MutableLiveData<List<User>> {
        return MutableLiveData<List<User>>().apply {
            // Builds a new LiveData on each call; throws if any participant has a null user.
            value = conversation.participants.map { it.user!! }
        }
    }

}
