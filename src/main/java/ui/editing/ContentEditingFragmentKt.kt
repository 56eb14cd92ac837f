/*
 * Marks the deck and chat remix intents as remix types.
 */
package ui.editing

import ui.editing.model.ContentIntent

internal val ContentIntent.isRemixType: Boolean
    get() = when (this) {
        ContentIntent.DeckRemixContent, ContentIntent.ChatRemixContent -> true
        else -> false
    }
