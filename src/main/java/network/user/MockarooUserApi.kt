/*
 * Declares a single Retrofit GET that fetches user detail JSON, sending the key as a query
 * parameter.
 */
package network.user

import data.model.network.user.UserJson

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface MockarooUserApi {

    @GET("/userdetail.json")
    fun getUser (@Query("key") key:String = "YOUR_MOCKAROO_API_KEY"
    ): Observable<UserJson>
    
}
