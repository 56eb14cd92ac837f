/*
 * Records a deck id with its opened and closed times, both given as strings.
 */
package data.model.user.network

data class DeckViewPeriodRequest(
    val deckId: String,
    val openedAt: String,
    val closedAt: String
)
