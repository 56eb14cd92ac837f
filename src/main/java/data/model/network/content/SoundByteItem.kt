/*
 * Immutable record of one sound item's duration, file extension, timestamps, name and url.
 */
package data.model.network.content

data class SoundByteItem(
	val createdAt: String,
	val duration: Double,
	val extension: String,
	val id: Int,
	val lastModified: String,
	val name: String,
	val url: String
)
