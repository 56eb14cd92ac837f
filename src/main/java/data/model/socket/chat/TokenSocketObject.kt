package data.model.socket.chat

/**
 * Holds only the token, which is required and cannot be null.
 */
data class TokenSocketObject(val token: String)
