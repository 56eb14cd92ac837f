/*
 * Emoji string constants used as Log tags elsewhere. Capsot and Network share one value, as do App
 * and FFMPEG, so their log lines cannot be told apart by tag.
 */
package util

object EmojiTags {
    const val Capsot = "\uD83C\uDF10"
    const val Network = "\uD83C\uDF10"
    const val Upload = "\u2B06\uFE0F"
    const val Download = "\u2B07\uFE0F"
    const val Delete = "\uD83D\uDDD1"
    const val Performance = "\u23F0"
    const val LoginSignup = "\u2764\uFE0F"
    const val Video = "\uD83C\uDFA5"
    const val User = "\uD83D\uDE0B"
    const val Chat = "\uD83D\uDCAC"
    const val App = "\uD83D\uDD35"
    const val FFMPEG = "\uD83D\uDD35"
    const val Shrug = "\uD83E\uDD37"

}
