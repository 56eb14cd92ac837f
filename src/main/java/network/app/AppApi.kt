/*
 * Retrofit endpoints posting feedback and server-sync request bodies; a leading slash resolves
 * from the host root, otherwise from the base URL path.
 */
package network.app

import data.model.network.app.ServerSyncResponse
import data.model.network.signup.SuccessResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface AppApi {
    @POST("/feedback")
    fun postFeedback(@Body feedback: RequestBody) : Observable<SuccessResponse>

    @POST("android/server-sync")
    fun serverSync(@Body body: RequestBody) : Observable<ServerSyncResponse>
}
