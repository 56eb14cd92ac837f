/*
 * Holds one comment from the comment endpoints, with mutable counters and like state updated in
 * place, and helpers deriving display values.
 */
package network.comment

import data.dao.UserDao
import data.model.socket.loadconvs.UserMinResponseObject
import data.util.ContentType
import ui.util.UiUtils
import util.exts.parseDate

data class CommentData(
    val capshotId: String,
    var content: String,
    val createdAt: String? = null,
    val id: Int,
    var contentType: String? = null,
    val lastModified: String? = null,
    var likesCount: Int = 0,
    var repliesCount: Int = 0,
    val parentCommentId: Int? = null,
    val user: UserMinResponseObject,
    var isLikedByMe: Boolean = false,
    val caption: String? = null,
    var loadedRepliesCount: Int = 0,
    var cachedDateLong: Long? = null,
) {
    /**
     * Replies not yet fetched, e.g. repliesCount 5 minus loadedRepliesCount 2 gives 3.
     */
    fun getUnloadedRepliesCOunt() = repliesCount - loadedRepliesCount

    fun getContentTypeEnum() = ContentType.parse(contentType)

    fun getPostedTimeString(): String {
        // Cache the parsed creation time; fall back to now when it is unknown
        val dateLong = cachedDateLong
            ?: createdAt?.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                ?.time
        // Caches the parsed time so later calls skip parsing; a null or unparsable createdAt
        // leaves it null, so each call retries.
        cachedDateLong = dateLong
        return UiUtils.getTimeAgoShort(dateLong ?: System.currentTimeMillis(), false)
    }

    fun isMine() = user.userId == UserDao.findMyUserId()

    fun hasText(): Boolean {
        // True for text comments and for any type carrying a non-blank caption.
        return contentType == ContentType.Text.toStringForRest() || !caption.isNullOrBlank()
    }
}
