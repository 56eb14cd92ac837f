/*
 * Describes one image with every field nullable; animated defaults to false when the argument is
 * omitted.
 */
package data.model.network.imgur

data class ImgurImage(val link: String?,
                      val width: Int?,
                      val height: Int?,
                      val id: String?,
                      val animated: Boolean? = false)
