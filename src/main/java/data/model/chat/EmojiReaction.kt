/*
 * Realm-stored emoji reaction that pairs a reaction code with its count and resolves the code to a
 * drawable resource for display.
 */
package data.model.chat

import belvalia.capshot.R
import io.realm.RealmObject

open class EmojiReaction(var code : String = "", var count: Int = 0): RealmObject() {
    val drawable: Int
        get() {
            // Any unrecognised code falls back to the lmao icon.
            return when (code) {
                ":fu:" -> R.drawable.ic_react_fu
                ":lit:" -> R.drawable.ic_react_lit
                ":lmao:" -> R.drawable.ic_react_lmao
                ":poop:" -> R.drawable.ic_react_shite_1
                ":thug:" -> R.drawable.ic_react_thug_life_32
                else -> R.drawable.ic_react_lmao
            }
        }
}
