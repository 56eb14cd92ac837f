/*
 * Describes a hashtag collection with its capshots, name and count; every field except the
 * nullable capshot list has a default, and createdAt and relationType may be null.
 */
package data.model.network.content

import data.model.network.user.CapshotJson

data class HashtagCollectionResponse(
       val createdAt: Long? =0,
       val lastModified: Long =0,
       val capshots: List<CapshotJson>?,
       val relationType: String? ="",
       val name: String ="",
       val count: Long=0,
       val _id: String=""
)
