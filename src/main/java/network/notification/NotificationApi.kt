/*
 * Declares Retrofit endpoints for notifications: one fetches the latest, the other fetches further
 * pages by group.
 */
package network.notification

import data.model.network.notification.NotificationsResponseObject

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface NotificationApi {

    @GET("/notifications")
    fun getLatest(): Observable<NotificationsResponseObject>

    /**
     * Both calls hit the same path, and from may be null.
     */
    @GET("/notifications")
    fun getMore(@Query("from") notificationId: String?, @Query("group") group: String): Observable<NotificationsResponseObject>

}
