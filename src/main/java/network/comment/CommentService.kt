/*
 * Wraps the authenticated comment API for a capshot: loading pages of comments, posting or
 * editing, liking or unliking, deleting and reporting. Each call builds a JSON request body,
 * subscribes with subscribeNetworkCall, and passes the result to the caller's observer. It then
 * disposes its own subscription once the stream errors or completes. Successful posts and deletes
 * also adjust the capshot's stored comment count inside a Realm transaction. Only get keeps its
 * subscription in a shared field, so a new page request cancels the one still pending.
 */
package network.comment

import data.dao.CapshotDao
import data.dao.executeTransactionSafe
import data.model.network.capshot.ReportRequestBody
import data.model.network.signup.SuccessResponse
import data.model.user.network.IdRequestObject
import data.util.ContentType
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.realm.Realm
import network.NetworkModule
import network.utils.NetworkObserver
import util.exts.createRequestBody
import util.exts.subscribeNetworkCall
import util.exts.toJson
import kotlin.math.max

object CommentService {

    /**
     * Page size, used both as the request limit and as the multiplier that turns a page number
     * into an offset.
     */
    const val NO_OF_COMMENTS_IN_A_PAGE = 50

    /**
     * Shared by every get call and holds only the latest page request; the other methods keep
     * their disposables in locals instead.
     */
    var commentApiCall: Disposable? = null

    fun get(
        capshotId: String,
        sortBy: CommentSortBy? = null,
        pageNo: Int = 0,
        observer: Observer<GetCommentsResponse>,
        parentCommentId: Int?
    ) {
        // Cancel any pending page request before starting a new one
        commentApiCall?.dispose()
        // Offset is derived from the page number: pageNo 2 gives offset 100, so the server returns
        // rows 100 to 149. If no auth service is returned, no request is made and the field ends
        // up null.
        commentApiCall = getAuthService(observer)?.getComments(
            capshotId = capshotId,
            parentCommentId = parentCommentId,
            sortBy = sortBy?.value,
            limit = NO_OF_COMMENTS_IN_A_PAGE,
            offset = pageNo * NO_OF_COMMENTS_IN_A_PAGE
        )?.subscribeNetworkCall(
            { res ->
                observer.onNext(res)
            },
            { err ->
                observer.onError(err)
                commentApiCall?.dispose()
            },
            {
                observer.onComplete()
                commentApiCall?.dispose()
            }
        )
    }

    private fun getAuthService(observer: Observer<*>) =
        NetworkModule.getUserAuthService<CommentApi>(CommentApi::class.java, observer)

    /**
     * value is the exact string sent as the sortBy parameter.
     */
    enum class CommentSortBy(val value: String) {
        MostLiked("most liked"),
        MostReplied("most replied")
    }

    fun postNewOrEdit(
        comment: String,
        capshotId: String,
        caption: String?,
        editCommentId: Int? = null,
        replyToCommentId: Int? = null,
        observer: NetworkObserver<Any>,
        contentType: ContentType
    ) {
        // Declared before the subscription exists so that the error and completion callbacks can
        // dispose the disposable they belong to.
        var result: Disposable? = null
        // An edit takes precedence. If both editCommentId and replyToCommentId are set, the
        // request is an edit and the reply target is ignored.
        val isEditing = editCommentId != null
        val observable = if (isEditing) {
            getAuthService(observer)?.editComment(
                createRequestBody(
                    PostCommentReq(
                        id = editCommentId,
                        contentType = contentType.toStringForRest(),
                        content = comment,
                        caption = caption
                    ).toJson()
                )
            )
        } else if (replyToCommentId != null) {
            // A reply differs from a top-level post only by parentCommentId, sent as a string; for
            // example, 42 becomes "42".
            getAuthService(observer)?.postNew(
                createRequestBody(
                    PostCommentReq(
                        contentType = contentType.toStringForRest(),
                        content = comment,
                        caption = caption,
                        capshotId = capshotId,
                        parentCommentId = replyToCommentId.toString()
                    ).toJson()
                )
            )
        } else {
            getAuthService(observer)?.postNew(
                createRequestBody(
                    PostCommentReq(
                        contentType = contentType.toStringForRest(),
                        content = comment,
                        caption = caption,
                        capshotId = capshotId
                    ).toJson()
                )
            )
        }

        result = observable?.subscribeNetworkCall(
            { res ->
                Realm.getDefaultInstance().executeTransactionSafe {
                    // Only new comments and replies raise the count; an edit leaves it unchanged.
                    if (!isEditing) {
                        CapshotDao.findById(capshotId)?.apply {
                            // A missing count is treated as 0, so the first comment stores 1.
                            noOfComments = (noOfComments ?: 0L) + 1L
                        }
                    }
                }
                // The stored count is updated before the observer hears of success, so a UI
                // refresh on onNext already sees the new value.
                observer.onNext(res)
            },
            { err ->
                observer.onError(err)
                result?.dispose()
            },
            {
                observer.onComplete()
                result?.dispose()
            }
        )
    }

    fun toggleLike(shouldLike: Boolean, commentObj: CommentData, observer: Observer<SuccessResponse>) {
        var result: Disposable? = null
        val observable = if (shouldLike) {
            getAuthService(observer)?.likeComment(
                createRequestBody(
                    IdRequestObject(commentObj.id.toString()).toJson()
                )
            )
        } else {
            getAuthService(observer)?.unlikeComment(
                createRequestBody(
                    IdRequestObject(commentObj.id.toString()).toJson()
                )
            )
        }
        result = observable?.subscribeNetworkCall(
            { res ->
                commentObj.isLikedByMe = shouldLike
                if (shouldLike) {
                    commentObj.likesCount += 1
                } else {
                    commentObj.likesCount -= 1
                }
                observer.onNext(res)
            },
            { err ->
                observer.onError(err)
                result?.dispose()
            },
            {
                observer.onComplete()
                result?.dispose()
            }
        )
    }

    fun delete(commentId: Int, capshotId: String, observer: Observer<SuccessResponse>) {
        var result: Disposable? = null
        result = getAuthService(observer)?.deleteComment(
            createRequestBody(
                IdRequestObject(commentId.toString()).toJson()
            )
        )?.subscribeNetworkCall(
            { res ->
                Realm.getDefaultInstance().executeTransactionSafe {
                    CapshotDao.findById(capshotId)?.apply {
                        // Clamped at zero, so deleting when the count is 0 or null stores 0 rather
                        // than -1.
                        noOfComments = max(0L, (noOfComments ?: 0L) - 1L)
                    }
                }
                observer.onNext(res)
            },
            { err ->
                observer.onError(err)
                result?.dispose()
            },
            {
                observer.onComplete()
                result?.dispose()
            }
        )
    }

    fun report(commentId: Int, observer: Observer<SuccessResponse>) {
        var result: Disposable? = null
        // The report reason is always the fixed text "Inappropriate", and no local state is
        // touched on success.
        result = getAuthService(observer)?.reportComment(
            createRequestBody(
                ReportRequestBody(commentId.toString(), "Inappropriate").toJson()
            )
        )?.subscribeNetworkCall(
            { res ->
                observer.onNext(res)
            },
            { err ->
                observer.onError(err)
                result?.dispose()
            },
            {
                observer.onComplete()
                result?.dispose()
            }
        )
    }
}
