/*
 * Lists the sticker tabs, each with a fixed integer from 0 to 4.
 */
package ui.editing.tools.sticker.model

enum class StickerTab(val value: Int) {
    Recent(0),
    Trending(1),
    StaticStickers(2),
    Shapes(3),
    Cut(4)
}
