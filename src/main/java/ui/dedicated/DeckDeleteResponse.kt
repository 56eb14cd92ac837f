/*
 * Holds remix and reply totals as Long values, from a deck deletion response.
 */
package ui.dedicated

data class DeckDeleteResponse(
 val totalRemixes: Long,

 val totalReplies: Long
)
