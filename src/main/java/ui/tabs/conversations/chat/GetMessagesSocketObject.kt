/*
 * Pairs a conversation id with a fromMessageId that may be null.
 */
package ui.tabs.conversations.chat

data class GetMessagesSocketObject(val conversationId: String, val fromMessageId: String?)
