/*
 * Holds a nullable list of DeckResponseObject entries; count defaults to zero when omitted.
 */
package data.model.network.feed

import data.model.network.capshot.DeckResponseObject

data class FeedResponse(
    val count: Int = 0,
    val decks: List<DeckResponseObject>?
)
