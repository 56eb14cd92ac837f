/*
 * Wraps a single deck id string in its own object.
 */
package data.model.user.network

data class DeckIdRequestObject(
    val deckId: String
)
