/*
 * Declares Retrofit GET endpoints for trending and search results of GIFs and stickers, each
 * returning an RxJava Observable of the parsed GiphyResponse. Query parameters come straight from
 * the arguments, so omitting offset from Kotlin sends offset=0.
 */
package network.image

import data.model.network.giphy.GiphyResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Giphy's v1 API, relative to NetworkModule.giphyApi's base address. Pages by offset.
 */
interface GiphyApi {

    @GET("v1/gifs/trending")
    fun getTrending(@Query("offset") offset: Int = 0): Observable<GiphyResponse>

    @GET("v1/stickers/trending")
    fun getTrendingStickers(@Query("offset") offset: Int = 0): Observable<GiphyResponse>

    /**
     * This search covers GIFs only. It takes no offset, and with no argument the query is the word
     * "memes".
     */
    @GET("v1/gifs/search")
    fun getGiphyMemes(@Query("q") query: String = "memes"): Observable<GiphyResponse>

    @GET("v1/gifs/search")
    fun searchTrending(@Query("q") query: String, @Query("offset") offset: Int = 0): Observable<GiphyResponse>

    @GET("v1/stickers/search")
    fun searchStickers(@Query("q") query: String, @Query("offset") offset: Int = 0): Observable<GiphyResponse>
}
