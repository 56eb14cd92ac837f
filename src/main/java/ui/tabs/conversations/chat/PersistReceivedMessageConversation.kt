/*
 * Realm transaction body that sets a local one-on-one conversation's server id from a received
 * message, and switches its type from RequestFromMe to OneOnOne when it has that type.
 */
package ui.tabs.conversations.chat

import data.model.chat.Conversation
import data.model.chat.ConversationType
import data.model.socket.chat.ReceiveChatMessageSocketObject
import io.realm.Realm

class PersistReceivedMessageConversation(
    private val localOneOnOneConversation: Conversation,
    private val chatMessageJson: ReceiveChatMessageSocketObject
) : (Realm) -> Unit {

    override fun invoke(realm: Realm) {
        localOneOnOneConversation.apply {
            setServerId(chatMessageJson.conversationId)

            if (localOneOnOneConversation.type == ConversationType.RequestFromMe.value) {
                this.type = ConversationType.OneOnOne.value
            }
        }
    }
}
