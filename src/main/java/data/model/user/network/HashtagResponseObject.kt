/*
 * Holds a list of hashtags with a nullable count and a required total.
 */
package data.model.user.network

import data.model.network.user.HashtagJson

data class HashtagResponseObject(
    val count: Long?,
    val totalCount: Long,
    val hashtag: List<HashtagJson>
)
