/*
 * Pairs an integer count with a non-null list of SoundByteItem records.
 */
package data.model.network.content

data class SoundBytesResponse(
	val count: Int,
	val response: List<SoundByteItem>
)
