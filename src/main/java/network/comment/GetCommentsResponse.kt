/*
 * Response body that wraps a list of comment data.
 */
package network.comment

data class GetCommentsResponse(val comments: List<CommentData>)
