/*
 * Retrofit interface that gets an upload URL and moves raw file bytes to and from any URL. The URL
 * request returns an Observable, while the other two calls return Calls that the caller must
 * enqueue or execute.
 */
package network.content

import data.model.network.file.GetUploadUrlResponse

import io.reactivex.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface S3Api {

    @GET("upload-url")
    fun getUploadUrl(
        @Query("contentType") contentTypeQuery: String,
        @Query("accessToken") token: String = "YOUR_ACCESS_TOKEN"
    ): Observable<GetUploadUrlResponse>

    @PUT
    fun uploadToS3(@Url url: String, @Body body: RequestBody): Call<ResponseBody>

    @GET
    fun downloadFromS3(@Url s3Url: String): Call<ResponseBody>
}
