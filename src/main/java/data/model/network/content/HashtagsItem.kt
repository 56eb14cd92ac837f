/*
 * Describes a hashtag with its capshot details; only that nullable list has no default.
 */
package data.model.network.content

import data.model.network.user.CapshotJson

data class HashtagsItem(
		val createdAt: Long = 0,
		val V: Int = 0,
		val name: String? ="",
		val _id: String? = "",
		val capshotDetails: List<CapshotJson>?,
		val relation: String? =""
)
