/*
 * Carries the status code and message parsed from a socket error event.
 */
package ui.tabs.conversations.chat

data class SocketError(
        val statusCode: Int,
        val message: String
)
