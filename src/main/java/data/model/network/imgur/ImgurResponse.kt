/*
 * Wraps a nullable list of ImgurImages groups, each holding its own nullable images list.
 */
package data.model.network.imgur

data class ImgurResponse(val data: List<ImgurImages>?)
