/*
 * Request body for posting a comment, with optional ids and parent comment.
 */
package network.comment

data class PostCommentReq(val id: Int?= null, val capshotId: String?= null, val contentType: String,
                          val content: String, val parentCommentId: String?= null, val caption: String?)
