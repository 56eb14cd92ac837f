/*
 * Retrofit endpoints for chat: sending messages, Memify meme search and usage analytics,
 * reactions, group create, edit and leave, chat reset, conversation muting, listing or searching
 * chat users, and handling message requests. Paths with a leading slash resolve from the host
 * root; the others resolve against the base URL path.
 */
package network.chat

import data.model.network.chat.memify.MemifyResponse
import data.model.network.signup.SuccessResponse
import data.model.socket.chat.ReactionResponse
import data.model.socket.chat.ReceiveChatMessageSocketObject
import data.model.socket.loadconvs.ConversationJson
import data.model.socket.loadconvs.UserMinResponseObject
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface ChatApi {
    /**
     * The Authorization header value comes from the caller on each request; Retrofit leaves the
     * header out when the token is null.
     */
    @POST("/new-message")
    fun postNewMessage(@Body requestBody: RequestBody, @Header("Authorization") token: String?): Observable<ReceiveChatMessageSocketObject>

    @GET("/memify")
    fun getMemifyMemes(@Query("value") searchPhrase: String?, @Query("category") category: String?): Observable<MemifyResponse>

    /**
     * The id goes as a query parameter; this POST sends no body.
     */
    @POST("/analytics/memify")
    fun notifyMemifyUsed(@Query("_id") id: String?): Observable<SuccessResponse>

    @POST("/react")
    fun postReaction(@Body requestBody: RequestBody): Observable<ReactionResponse>

    @POST("/group")
    fun createGroup(@Body requestBody: RequestBody): Observable<ConversationJson>

    @PUT("/group")
    fun editGroup(@Body requestBody: RequestBody): Observable<ConversationJson>

    @POST("/group/leave")
    fun leaveGroup(@Body requestBody: RequestBody): Observable<SuccessResponse>

    @POST("/reset/chat")
    fun resetData(): Observable<Any>

    @POST("conversation/mute-notifications")
    fun muteConversation(@Body requestBody: RequestBody): Observable<SuccessResponse>

    /**
     * Shares its path with searchChatUsers; this one pages by number, the other filters by a
     * search phrase.
     */
    @GET("chat-users")
    fun getChatUsers(@Query("pageNo") pageNo: Int): Observable<List<UserMinResponseObject>>

    @GET("chat-users")
    fun searchChatUsers(@Query("searchPhrase") searchPhrase: String?): Observable<List<UserMinResponseObject>>

    @POST("/message-req/approve")
    fun approveMesgReq(@Body requestBody: RequestBody): Observable<SuccessResponse>

    @POST("/message-req/decline")
    fun declineMesgReq(@Body requestBody: RequestBody): Observable<SuccessResponse>

    @GET("/message-req")
    fun getMessageRequests(): Observable<List<ReceiveChatMessageSocketObject>>
}
