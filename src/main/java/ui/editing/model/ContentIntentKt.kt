/*
 * Turns DeckReplyContent into Reply and DeckRemixContent into Remix; any other intent, or a null
 * receiver, yields null.
 */
@file:JvmName("ContentIntentKt")

package ui.editing.model

import data.util.CapshotResponseType

fun ContentIntent?.getResponseType() : CapshotResponseType? {
    when(this) {
        ContentIntent.DeckReplyContent -> return CapshotResponseType.Reply
        ContentIntent.DeckRemixContent -> return CapshotResponseType.Remix
        else -> return null
    }
}
