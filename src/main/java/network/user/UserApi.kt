/*
 * Declares the Retrofit endpoints for the user account: login, sign-up and profile updates, follow
 * and block relations, searches, paged follower, hashtag and capshot lists, friend lists, field
 * validation, verification and password requests. Every method returns an RxJava Observable of the
 * parsed response type. Write operations take a prebuilt OkHttp RequestBody, so the caller decides
 * the JSON shape of each body. Paths that start with a slash resolve from the host root, and paths
 * without one resolve relative to the base URL's path, which matters only if that base URL has a
 * path segment.
 */
package network.user

import data.model.network.signup.SuccessResponse
import data.model.network.signup.ValidateResponse
import data.model.network.user.HashtagJson
import data.model.network.user.UserInterestsResponse
import data.model.network.user.UserJson
import data.model.socket.loadconvs.UserMinResponseObject
import data.model.user.network.CapshotsResponseObject
import data.model.user.network.FollowerResponseObject
import data.model.user.network.HashtagResponseObject
import data.model.user.network.RelationStatusResponseObject
import data.model.user.network.SuggestedUserMin
import data.model.user.network.UserCountsResponseObject
import data.model.user.network.friendslist.FriendListResponseObject
import data.model.user.network.friendslist.UserFriendsListsResponseObject

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface UserApi {


    @POST("/login")
    fun login(
            @Body requestBody: RequestBody
    ): Observable<UserJson>


    @POST("/user")
    fun signUp(
            @Body requestBody: RequestBody
    ): Observable<UserJson>


    @PUT("/user")
    fun updateUser(
            @Body requestBody: RequestBody
    ): Observable<UserJson>


    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL path rather
     * than the host root; no body or query parameters are sent.
     */
    @POST("logout")
    fun logout(
    ): Observable<SuccessResponse>


    /**
     * Requests the same resource name as getUpdatedCounts, which adds the onlyCounts flag and
     * parses a different response type.
     */
    @GET("/user")
    fun getUser(
            @Query("userId") userId: String
    ): Observable<UserJson>


    @GET("/users")
    fun getDbUsers(
    ): Observable<List<UserJson>>

    @POST("/user/follow")
    fun followUser(
            @Body requestBody: RequestBody
    ): Observable<RelationStatusResponseObject>


    @POST("/user/unfollow")
    fun unfollowUser(
            @Body requestBody: RequestBody
    ): Observable<RelationStatusResponseObject>

    @GET("/search/followings")
    fun searchFollowings(
            @Query("userId") userId: String,
            @Query("value") key: String
    ): Observable<List<UserMinResponseObject>>

    @GET("/search/followers")
    fun searchFollowers(
            @Query("userId") userId: String,
            @Query("value") key: String
    ): Observable<List<UserMinResponseObject>>

    /**
     * This calls the same endpoint as searchFollowings, and the entity parameter, which defaults
     * to hashtag, is what tells the two apart. Because entity comes before userId, a Kotlin caller
     * who keeps the default must pass userId by name.
     */
    @GET("/search/followings")
    fun searchFollowingHashtags(
            @Query("value") key: String,
            @Query("entity") entity: String = "hashtag",
            @Query("userId") userId: String
    ): Observable<List<HashtagJson>>


    @GET("/user/suggested")
    fun getSuggestedUser(
    ): Observable<List<SuggestedUserMin>>


    /**
     * Retrofit drops a query parameter whose value is null, so a null searchPhrase sends the
     * request with no value parameter at all.
     */
    @GET("search/user")
    fun searchUsers(
            @Query("value") searchPhrase: String?
    ): Observable<List<UserMinResponseObject>>

    @GET("search/hashtag")
    fun searchHashtags(
            @Query("value") key: String
    ): Observable<List<HashtagJson>>


    @POST("/user/follow/accept")
    fun acceptFollowRequest(
            @Body requestBody: RequestBody
    ): Observable<RelationStatusResponseObject>


    @POST("/user/follow/cancel")
    fun cancelFollow(
            @Body requestBody: RequestBody
    ): Observable<RelationStatusResponseObject>


    @POST("follow/hashtag")
    fun followHashTag(
            @Body requestBody: RequestBody
    ): Observable<RelationStatusResponseObject>


    @POST("unfollow/hashtag")
    fun unfollowHashTag(
            @Body requestBody: RequestBody
    ): Observable<RelationStatusResponseObject>


    /**
     * pageNo is sent as its decimal text, so getFollowers("u1", 2) requests
     * user/followers-list?userId=u1&page=2.
     */
    @GET("user/followers-list")
    fun getFollowers(
            @Query("userId") userId: String,
            @Query("page") pageNo: Int
    ): Observable<FollowerResponseObject>


    @GET("user/followings-list")
    fun getFollowing(
            @Query("userId") userId: String,
            @Query("page") pageNo: Int
    ): Observable<FollowerResponseObject>


    @GET("user/hashtag-list")
    fun getFollowingHasTags(
            @Query("userId") userId: String,
            @Query("page") pageNo: Int
    ): Observable<HashtagResponseObject>

    @GET("capshot-list")
    fun getCapshots(
            @Query("userId") userId: String,
            @Query("page") pageNo: Int
    ): Observable<CapshotsResponseObject>

    @POST("/user/block")
    fun block(
            @Body requestBody: RequestBody
    ): Observable<SuccessResponse>


    @POST("/user/unblock")
    fun unBlock(
            @Body requestBody: RequestBody
    ): Observable<SuccessResponse>

    @POST("/user/buddies")
    fun findBuddies(
            @Body requestBody: RequestBody
    ): Observable<List<UserMinResponseObject>>

    @GET("/user/block-list")
    fun getBlockedUsers(
    ): Observable<List<UserMinResponseObject>>


    @PUT("user/friend-list")
    fun editFriendList(
            @Body requestBody: RequestBody
    ): Observable<FriendListResponseObject>


    @POST("user/friend-list")
    fun createFriendList(
            @Body requestBody: RequestBody
    ): Observable<FriendListResponseObject>


    @POST("/share/capshot")
    fun shareInternally(
            @Body requestBody: RequestBody
    ): Observable<SuccessResponse>


    /**
     * Takes only a page number and no userId, unlike getCapshots, so the request itself names no
     * user.
     */
    @GET("user/friend-list/capshots")
    fun getBuddyListCapshots(
            @Query("page") pageNo: Int
    ): Observable<CapshotsResponseObject>

    @GET("user/friend-list")
    fun getFriendsLists(): Observable<UserFriendsListsResponseObject>


    @POST("/user/delete/friend-list")
    fun deleteFreindList(
            @Body requestBody: RequestBody
    ): Observable<SuccessResponse>


    /**
     * Every parameter defaults to null and Retrofit omits null queries, so validate(email = value)
     * sends only the email parameter, and a call with no arguments sends none.
     */
    @GET("user/validation")
    fun validate(
            @Query("userName") userName: String? = null,
            @Query("firstName") firstName: String? = null,
            @Query("lastName") lastName: String? = null,
            @Query("phone") phone: String? = null,
            @Query("email") email: String? = null
    ): Observable<ValidateResponse>


    @GET("/user/interests")
    fun getInterests(
            @Query("accessToken") token: String = "YOUR_ACCESS_TOKEN"
    ): Observable<UserInterestsResponse>


    /**
     * onlyCounts defaults to true and is sent as the text true, so a default call becomes
     * user?userId=<id>&onlyCounts=true.
     */
    @GET("user")
    fun getUpdatedCounts(
            @Query("userId") userId: String,
            @Query("onlyCounts") isOnlyCounts: Boolean = true
    ): Observable<UserCountsResponseObject>


    @POST("/verification/code")
    fun verifyCode(
            @Body requestBody: RequestBody
    ): Observable<SuccessResponse>


    @POST("/verification/email")
    fun verifyEmail(
            @Body requestBody: RequestBody
    ): Observable<SuccessResponse>


    @POST("/verification/phone")
    fun verifyPhone(
            @Body requestBody: RequestBody
    ): Observable<SuccessResponse>


    /**
     * forgotPassword and changePassword post to the same path, so the server can tell them apart
     * only by the contents of requestBody.
     */
    @POST("/user/password")
    fun forgotPassword(
            @Body requestBody: RequestBody
    ): Observable<SuccessResponse>


    @POST("/user/password")
    fun changePassword(
            @Body requestBody: RequestBody
    ): Observable<SuccessResponse>

    @POST("/user/interests")
    fun updateInterests(
            @Body requestBody: RequestBody
    ): Observable<SuccessResponse>

    /**
     * Sends a PUT to the same resource name as updateUser and parses the same UserJson type; only
     * the body the caller builds differs.
     */
    @PUT("user")
    fun setNotificationsEnabled(
            @Body requestBody: RequestBody
    ): Observable<UserJson>

}
