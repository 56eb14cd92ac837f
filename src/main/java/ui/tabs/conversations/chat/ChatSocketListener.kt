/*
 * Holds a callback that receives an untyped payload as Any.
 */
package ui.tabs.conversations.chat

data class ChatSocketListener(val callback: (dynamic: Any) -> Unit)
