/*
 * Holds fetched messages as a list of lists of socket message objects.
 */
package ui.tabs.conversations.chat

import data.model.socket.chat.ReceiveChatMessageSocketObject

data class GetMessagesResponse(val messages: List<List<ReceiveChatMessageSocketObject>>)
