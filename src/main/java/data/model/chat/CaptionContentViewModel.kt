/*
 * View model holding a Conversation, which stays null until init is called.
 */
package data.model.chat

import base.BaseViewModel

class CaptionContentViewModel: BaseViewModel() {

    var conversation: Conversation? = null

    fun init(conversation: Conversation) {
        this.conversation = conversation
    }
}
