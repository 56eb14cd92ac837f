/*
 * Retrofit endpoints for paged feed lists and feed tags, each returning an RxJava Observable of
 * the parsed response.
 */
package network.feed

import data.model.network.feed.FeedResponse
import data.model.network.feed.FeedTagsResponse
import data.model.network.feed.FollowingFeedResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface FeedApi {
	@GET("/feed/discover")
	fun getDiscover(@Query("pageNo") pageNo: Int, @Query("refreshed") refreshed: Boolean,
									@Query("tags") tags: String?): Observable<FeedResponse>

	/**
	 * The limit defaults to 10 when callers leave it out.
	 */
	@GET("/feed/following")
	fun getFollowing(@Query("pageNo") pageNo: Int, @Query("refreshed") refreshed: Boolean,
									 @Query("limit") limit: Int = 10): Observable<FollowingFeedResponse>

	/**
	 * Callers that leave out the argument send the default token, while passing null drops the
	 * accessToken query parameter.
	 */
	@GET("/feed/tags")
	fun getTags(@Query("accessToken") accessToken: String? = "ANONYMOUS_ACCESS_TOKEN_PLACEHOLDER") :
			Observable<FeedTagsResponse>

	@GET("/feed/capflix")
	fun getCapflix(@Query("pageNo") pageNo: Int, @Query("refreshed") refreshed: Boolean):
			Observable<FeedResponse>

}
