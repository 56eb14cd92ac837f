/*
 * Pairs a nullable title with a nullable list of ImgurImage entries.
 */
package data.model.network.imgur

data class ImgurImages(val title: String?,
                        val images: List<ImgurImage>?)
