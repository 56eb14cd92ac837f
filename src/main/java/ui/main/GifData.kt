/*
 * Pairs an image with the isStickerStype flag; equality compares both.
 */
package ui.main

import data.model.content.Image

data class GifData(
    val isStickerStype: Boolean,
    val image: Image
)
