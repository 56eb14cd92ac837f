/*
 * Holds one image's nullable url, with width and height defaulting to zero when omitted.
 */
package data.model.network.giphy

data class GiphyImage(val url: String?,
                      val width: Int = 0,
                      val height: Int = 0)
