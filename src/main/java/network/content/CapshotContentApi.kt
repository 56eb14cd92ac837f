/*
 * Declares the Retrofit endpoints for content: deleting stored uploads, hashtag collections,
 * quotes, sound bytes and trending hashtags, each returned as an RxJava Observable.
 */
package network.content

import data.model.network.content.HashtagCollectionResponse
import data.model.network.content.QuotesResponse
import data.model.network.content.SoundBytesResponse
import data.model.network.content.TrendingHashtagResponse
import data.model.network.signup.SuccessResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CapshotContentApi {

    /**
     * The caller builds the JSON body, and the service sends a URL wrapper.
     */
    @POST("delete-s3-content")
    fun deleteS3Content(@Body requestBody: RequestBody): Observable<SuccessResponse>

    /**
     * A null lastModified leaves the until parameter out of the query.
     */
    @GET("hashtag")
    fun getHashtagCollection(@Query("name") hashTag: String, @Query("pageNo") pageNo: Int, @Query("until") lastModified: Long?): Observable<HashtagCollectionResponse>

    /**
     * A leading slash makes Retrofit resolve this path from the host root, not from the base URL's
     * path.
     */
    @GET("/quotes-list")
    fun getQuotes(@Query("pageNo") pageNo:Int = 0, @Query("pageLimit") pageLimit: Int = 100): Observable<QuotesResponse>

    @GET("/search/quote")
    fun searchQuotes(@Query("value") searchPhrase: String, @Query("limit") limit: Int = 99): Observable<QuotesResponse>

    @GET("/sound-bytes")
    fun getSoundBytes(@Query("accessToken") token: String = "YOUR_ACCESS_TOKEN"): Observable<SoundBytesResponse>

    @GET("trending/hashtags")
    fun getTrendingHashtags(@Query("page") pageNo: Int, @Query("limit") limit: Int= 50): Observable<TrendingHashtagResponse>

}
