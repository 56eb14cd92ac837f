/*
 * Declares Retrofit endpoints that return RxJava Observables for fetching backgrounds and
 * stickers, each sending an access token as a query parameter.
 */
package network.image

import data.model.network.content.CapshotBackgroundsResponse
import data.model.network.content.CapshotContentItem

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface CapshotImageApi {

    @GET("/backgrounds")
    fun getCapshotBackgrounds(@Query("accessToken") token: String = "YOUR_CAPSHOT_ACCESS_TOKEN",
    ): Observable<CapshotBackgroundsResponse>

    /**
     * Requests stickers with a limit query parameter, which defaults to 60 items.
     */
    @GET("/stickers")
    fun getStaticStickers(
        @Query("accessToken") token: String = "YOUR_CAPSHOT_ACCESS_TOKEN",
        @Query("limit") limit: Int = 60
    ): Observable<List<CapshotContentItem>>

}
