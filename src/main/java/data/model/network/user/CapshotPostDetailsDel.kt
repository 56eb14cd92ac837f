/*
 * Holds a capshot post's fields; every field except user has a default, so user must always be
 * passed.
 */
package data.model.network.user

import data.model.socket.loadconvs.UserMinResponseObject

data class CapshotPostDetailsDel (

    val mediaUrl:String? ="",
    val deckId: String? ="",
    val V:Int=0,
    val remixToCapshotId:String?=null,
    val description:String?=null,
    val _id:String="",
    val replyToCapshotId:String? = null,
    val user: UserMinResponseObject?,
    val capshotType:String?=""

)
