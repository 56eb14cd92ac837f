/*
 * Names the picker's three tab positions, from 0 to 2.
 */
package ui.tabs.mediacapture.streams.meme.model

enum class MediaTab(val value: Int) {
    Recent(0),
    Trending(1),
    CapshotBackgrounds(2)
}
