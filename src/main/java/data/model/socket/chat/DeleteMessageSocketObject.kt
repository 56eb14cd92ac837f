/*
 * Carries the id of the message to delete in a socket payload.
 */
package data.model.socket.chat

data class DeleteMessageSocketObject(val messageId: String)
