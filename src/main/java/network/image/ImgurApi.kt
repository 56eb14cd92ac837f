/*
 * Declares a Retrofit endpoint that searches the gallery, with the q query parameter defaulting to
 * memes.
 */
package network.image

import data.model.network.imgur.ImgurResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface ImgurApi {

    @GET("gallery/search")
    fun getImgurMemes(@Query("q") queryString: String = "memes"): Observable<ImgurResponse>

}
