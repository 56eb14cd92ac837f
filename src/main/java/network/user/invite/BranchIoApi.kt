/*
 * Retrofit interface for a single POST that sends a JSON body and returns the invite-link
 * response.
 */
package network.user.invite

import data.model.network.invite.BranchIoLinkResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface BranchIoApi {
    @POST("url")
    fun getLink(@Body requestBody: RequestBody): Observable<BranchIoLinkResponse>
}
