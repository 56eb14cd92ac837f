/*
 * Associates a message id with the link preview data for its links.
 */
package data.model.socket.chat

import data.model.chat.LinkOgpData

data class OgpDataReadyResponse(val messageId: String, val links : List<LinkOgpData>)
