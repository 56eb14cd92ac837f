/*
 * Groups two GiphyImage renditions, original and preview_gif, either of which may be null.
 */
package data.model.network.giphy

data class GiphyImages(val original: GiphyImage?,
                        val preview_gif: GiphyImage?)
