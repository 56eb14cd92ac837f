/*
 * Holds a deck's id and modification time; page number and remix and reply counts are nullable.
 */
package ui.dedicated

data class DeckResponse(
    val deckId: String,
    val lastModified: Long,
    val pageNo: Int?,
    val noOfRemixes: Int? = null,
    val noOfReplies: Int? = null,
)
