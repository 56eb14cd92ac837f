/*
 * Holds a deck: an optional original capshot, its reply and remix counts, the paged responses and
 * modification times; every field except responses has a default.
 */
package data.model.network.capshot

import data.model.network.user.CapshotJson

data class DeckResponseObject(
    val noOfReplies: Int = 0,
    val noOfRemixes: Int = 0,
    val original: CapshotJson? = null,
    val V: Int = 0,
    val _id: String = "",
    val responses: CapshotDetails,
    val createdAt: Long = 0,
    val pageNo:Int? = null,
    val lastModifiedByReply:Long? = 0,
    val lastModifiedByRemix:Long?= 0,
    val limitResponsesBy:String? = null

)
