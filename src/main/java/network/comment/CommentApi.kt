/*
 * Declares the Retrofit endpoints for reading, posting, editing, deleting, liking, unliking and
 * reporting capshot comments; each call returns an RxJava Observable and each write takes an
 * already serialized RequestBody.
 */
package network.comment

import data.model.network.signup.SuccessResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface CommentApi {
    /**
     * Retrofit omits a null query value, so a null parentCommentId or sortBy drops that parameter,
     * while limit and offset page every request.
     */
    @GET("/capshot/comment")
    fun getComments(
        @Query("capshotId") capshotId: String,
        @Query("id") parentCommentId: Int?,
        @Query("sortBy") sortBy: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Observable<GetCommentsResponse>

    /**
     * Answers with the created comment rather than a SuccessResponse.
     */
    @POST("/capshot/comment")
    fun postNew(@Body() requestBody: RequestBody): Observable<CommentData>

    @PUT("/capshot/comment")
    fun editComment(@Body() body: RequestBody): Observable<SuccessResponse>

    @POST("/capshot/comment/delete")
    fun deleteComment(@Body() body: RequestBody): Observable<SuccessResponse>

    @POST("/capshot/comment/like")
    fun likeComment(@Body() body: RequestBody): Observable<SuccessResponse>

    @POST("/capshot/comment/unlike")
    fun unlikeComment(@Body() body: RequestBody): Observable<SuccessResponse>

    @POST("/report/comment")
    fun reportComment(@Body() body: RequestBody): Observable<SuccessResponse>
}
