/*
 * Retrofit endpoints for capshot content: paging a deck, posting, liking and unliking, reporting
 * and deleting a capshot, listing who it was shared with, and fetching its unedited URL. POST
 * endpoints take a prebuilt request body, GET endpoints pass ids and paging as query parameters,
 * and each call emits a parsed response object.
 */
package network.capshot

import data.model.content.network.UrlResponse
import data.model.network.capshot.DeckResponseObject
import data.model.network.signup.SuccessResponse
import data.model.network.user.DeleteCapshotResponse
import data.model.network.user.SharedWithResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CapshotApi {
    /**
     * Every parameter is nullable; Retrofit leaves out a query parameter whose value is null, so
     * callers send only the filters they set.
     */
    @GET("deck")
    fun getDeck(@Query("id") deckId: String?,
                @Query("capshotId") capshotId: String?,
                @Query("page") pageNo: Int?, @Query("pageSize") pageSize: Int?,
                @Query("until") untilTime: Long?,
                @Query("filterBy") filterBy: String?,
                @Query("sortBy") sortBy: String?): Observable<DeckResponseObject>

    @POST("capshot")
    fun postCapshot(@Body requestBody: RequestBody): Observable<DeckResponseObject>

    @POST("capshot/like")
    fun likeCapshot(@Body requestBody: RequestBody): Observable<SuccessResponse>

    @POST("capshot/unlike")
    fun unlikeCapshot(@Body requestBody: RequestBody): Observable<SuccessResponse>

    @GET("capshot/shared-with")
    fun getSharedTo(@Query("id") capshotId: String?): Observable<SharedWithResponse>

    @POST("report/capshot")
    fun report(@Body requestBody: RequestBody): Observable<SuccessResponse>

    @GET("capshot/unedited")
    fun getUneditedUrl(@Query("capshotId") capshotId: String?): Observable<UrlResponse>

    @POST("capshot/delete")
    fun deleteCapshot(@Body requestBody: RequestBody) : Observable<DeleteCapshotResponse>
}
