package ui.tabs.conversations.chat

/**
 * Holds a callback for the parsed payload of an error event.
 */
data class ChatSocketErrorListener(val callback: (SocketError) -> Unit)
