/*
 * Two callbacks receive a conversation, one for opening it and one for deleting it.
 */
package ui.handlers

import data.model.chat.Conversation

interface ConversationClickHandler {
    fun onConversationClick(conversation: Conversation)
    fun onConversationDelete(conversation: Conversation)
}
