/*
 * Holds one capshot record with optional media URLs, linked ids, an optional user and nullable
 * like and comment counts.
 */
package data.model.network.user

import data.model.socket.loadconvs.UserMinResponseObject

/**
 * Only user has no default and must be passed, even as null; fields declared var can be reassigned
 * after construction.
 */
data class CapshotJson(
    val mediaUrl: String? = null,
    val mediaThumbnailUrl: String? = null,
    val deckId: String? = null,
    val V: Int = 0,
    val remixToCapshotId: String? = null,
    val description: String? = null,
    val _id: String = "",
    val replyToCapshotId: String? = null,
    val parentThumbnailUrl : String? = null,
    val user: UserMinResponseObject?,
    var contentType: String? = null,
    val createdAt: Long = 0L,
    var isLikedByMe: Boolean? = null,
    var likesCount: Long? = null,
    var primaryColor: Int? = null,
    var secondaryColor: Int? = null,
    var noOfComments: Long? = null,
    var visibleTo: Int? = null,
    var limitResponsesBy: String? = null,

    )
