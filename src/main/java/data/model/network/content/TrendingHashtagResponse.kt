/*
 * Holds a nullable list of HashtagsItem entries; count defaults to zero when omitted.
 */
package data.model.network.content

data class TrendingHashtagResponse(
	val hashtags: List<HashtagsItem>?,
	val count: Int = 0
)
