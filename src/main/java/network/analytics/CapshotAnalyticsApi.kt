/*
 * Describes three Retrofit POST endpoints. Each takes a JSON body already built by
 * AnalyticsService and returns an Observable of SuccessResponse.
 */
package network.analytics

import data.model.network.signup.SuccessResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface CapshotAnalyticsApi {

    @POST("/view/capshot")
    fun viewedCapshot(@Body requestBody: RequestBody): Observable<SuccessResponse>

    @POST("/analytics/deck")
    fun deckViewPeriod(@Body requestBody: RequestBody): Observable<SuccessResponse>

    @POST("/analytics/app")
    fun logAppClosedAt(@Body requestBody: RequestBody): Observable<SuccessResponse>

}
