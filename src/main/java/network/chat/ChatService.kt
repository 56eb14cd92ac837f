/*
 * Wraps the authenticated chat REST endpoints in calls that update the local Realm data and then
 * report to a caller-supplied Observer. Each method builds a JSON request body with
 * toJson().createRequestBody(), subscribes through subscribeNetworkCall with next, error and
 * complete lambdas, and disposes the subscription when it finishes. When getAuthService() returns
 * null, no request is made and the observer is never called. editGroup and getMemifyMemes keep
 * their subscriptions in fields, so a new call disposes the one still pending. cancelNetworkCalls
 * can stop only the memify request.
 */
package network.chat

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import data.dao.ChatMessageDao
import data.dao.ContentDao
import data.dao.ConversationDao
import data.dao.UserDao
import data.dao.executeTransactionSafe
import data.model.chat.ChatDeliveryStatus
import data.model.chat.ChatMessage
import data.model.chat.Conversation
import data.model.chat.ConversationType
import data.model.chat.MemeTemplateDesc
import data.model.network.chat.CreateGroupRequestObject
import data.model.network.chat.EditGroupRequestObject
import data.model.network.chat.LeaveGroupRequestObject
import data.model.network.chat.MuteConversationRequestObject
import data.model.network.chat.PostReactionRequestObject
import data.model.network.signup.SuccessResponse
import data.model.socket.chat.ConversationIdJson
import data.model.socket.chat.SendChatMessageSocketObject
import data.model.user.User
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.realm.Realm
import network.NetworkModule
import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService
import network.utils.NetworkService
import ui.tabs.conversations.chat.ChatEngine
import ui.util.CapshotToast
import ui.widgets.viewmodel.SelectMemeViewModel
import util.ErrorLog
import util.exts.createRequestBody
import util.exts.subscribeNetworkCall
import util.exts.toJson

object ChatService : NetworkService {

    /**
     * Created once when the object is first used and only called by resetAllData; every other
     * method resolves its service through getAuthService on each call.
     */
    private val chatService = NetworkModule.capshotRetrofit.create(ChatApi::class.java)

    @SuppressLint("CheckResult")
    fun postAndSyncChat(context: Context, managedChatMessage: ChatMessage, observer: Observer<String>) {
        // Without a logged-in user the method returns after logging, so the observer gets no
        // terminal event.
        val me = UserDao.findMe()
        if (me == null) {
            ErrorLog.e("\ud83d\udcac", "Cannot post chat message, I am null")
            return
        }

        // The lambdas capture this variable, and it is set from the returned Disposable through
        // apply, so their dispose calls act on this subscription.
        var networkCall: Disposable? = null
        val chatBody = SendChatMessageSocketObject(managedChatMessage)
        val requestBody = chatBody.toJson().createRequestBody()

        // Logging the chat event
        AnalyticsService.logFirebaseEvent(context, when {
            chatBody.media!=null && chatBody.remixToCapshotId!=null -> AnalyticsEvent.ChatRemix
            chatBody.media!=null && chatBody.replyToCapshotId!=null -> AnalyticsEvent.ChatReply
            managedChatMessage.isSticker -> AnalyticsEvent.ChatSticker
            chatBody.media!=null -> AnalyticsEvent.ChatNewContent
            chatBody.note!=null -> AnalyticsEvent.ChatNote
            else -> AnalyticsEvent.ChatOther
        }, chatBody.media, Bundle().apply { putString("content_type", chatBody.contentType?:"--") })

        // The user's token goes in the header as "Token <token>".
        getAuthService()?.postNewMessage(requestBody, "Token ${me.token}")
            ?.subscribeNetworkCall(
                {
                    // The server's copy of the message goes through the same path as an incoming
                    // NewMessage before the observer is told "Done".
                    ChatEngine.handleNewMessageReceived(it, ChatEngine.NewMesgType.NewMessage, context)
                    observer.onNext("Done")
                },
                {
                    // The local message is marked Failed before the error is forwarded, so its
                    // stored status reflects the failed send.
                    ChatMessageDao.updateChatSendStatus(managedChatMessage, ChatDeliveryStatus.Failed)
                    observer.onError(it)
                    networkCall?.dispose()
                },
                {
                    observer.onComplete()
                    networkCall?.dispose()
                })?.apply { networkCall = this }

    }

    @SuppressLint("CheckResult")
    fun createGroupWithUsers(groupName: String, userIds: List<String>, observer: Observer<String>) {
        if (UserDao.findMe() == null) {
            ErrorLog.e("\ud83d\udcac", "Cannot create group, me is null")
            return
        }

        var networkCall: Disposable? = null
        // Once a persistence failure has been reported through onError, this flag stops the later
        // network error or completion from being forwarded, so the observer sees one terminal
        // event. Disposal still happens on completion.
        var persistFailed = false
        val request = CreateGroupRequestObject(groupName, userIds)
        getAuthService()?.createGroup(request.toJson().createRequestBody())
            ?.subscribeNetworkCall(
                { convJson ->
                    if (ChatEngine.persistConversationsFromJson(convJson)){
                        // On success the observer receives the new conversation's server id.
                        observer.onNext(convJson._id)
                    } else { persistFailed = true; observer.onError(Throwable("Could not persist")) }},
                { if (!persistFailed) observer.onError(it)},
                {
                    if (!persistFailed) observer.onComplete()
                    networkCall?.dispose()
                })?.apply { networkCall = this }
    }


    /**
     * Shared by all editGroup calls. Starting a new edit disposes the previous subscription, so
     * only the latest edit reports results.
     */
    private var editGroupNetworkCall: Disposable? = null
    @SuppressLint("CheckResult")
    fun editGroup(displayName: String?, userIds: List<String>, conversationId: String, observer: Observer<String>) {
        // Unlike create and leave, a missing user here is reported to the observer as an error.
        if (UserDao.findMe() == null) {
            observer.onError(Throwable("Cannot edit group, I am null"))
            return
        }

        editGroupNetworkCall?.dispose()
        var persistFailed = false
        editGroupNetworkCall = getAuthService()?.editGroup(EditGroupRequestObject(displayName, conversationId, userIds).toJson().createRequestBody())
            ?.subscribeNetworkCall(
                { convJson ->
                    val startTime = System.currentTimeMillis()
                    val persitSuccess = ChatEngine.persistConversationsFromJson(convJson)
                    // Logs how long persistence of the returned conversation took, at error level.
                    Log.e("\u23f0", "Persist COnv time: ${System.currentTimeMillis() - startTime}")
                    if (persitSuccess){
                        observer.onNext("Success!!")
                    } else { persistFailed = true; observer.onError(Throwable("Could not persist")) }} ,
                { if (!persistFailed) observer.onError(it) },
                {
                    if (!persistFailed) observer.onComplete()
                    editGroupNetworkCall?.dispose()
                })
    }

    @SuppressLint("CheckResult")
    fun leaveFromGroup(userId: String, conversationId: String, observer: Observer<String>) {
        if (UserDao.findMe() == null) {
            ErrorLog.e("\ud83d\udcac", "Cannot leave group, I am null")
            return
        }
        val request = LeaveGroupRequestObject(conversationId)
        var networkCall: Disposable? = null
        var removeFailed = false
        getAuthService()?.leaveGroup(request.toJson().createRequestBody())
            ?.subscribeNetworkCall(
                {
                    // A response with success false is handled the same way as a failed local
                    // removal.
                    if (it.success){
                        // The Realm instance is opened for the removal only and closed by use.
                        // remove reports whether the conversation was removed.
                        if (Realm.getDefaultInstance().use { realm -> ConversationDao.remove(realm, conversationId) }){
                            observer.onNext("Success")
                        } else { removeFailed = true; observer.onError(Throwable("Could not remove")) }
                    } else { removeFailed = true; observer.onError(Throwable("Could not remove")) }
                },
                { if (!removeFailed) observer.onError(it)},
                {
                    if (!removeFailed) observer.onComplete()
                    networkCall?.dispose()
                })?.apply { networkCall = this }
    }

    /**
     * Resolved on every call. A null result makes the caller's ?. chain skip the request entirely.
     */
    private fun getAuthService(): ChatApi? = NetworkModule.getUserAuthService(ChatApi::class.java)

    @SuppressLint("CheckResult")
    fun resetAllData(context: Context) {
        // Errors and completion are ignored. Only on success is the user shown a toast and the
        // local conversation data cleared through ConversationDao.reset.
        chatService.resetData().subscribeNetworkCall({
            ErrorLog.e("\ud83d\udcac", "CHat DATA RESETTED")
            CapshotToast.show(context, "Chat Data Reset!")
            ConversationDao.reset()
        }, {}, {})
    }

    @SuppressLint("CheckResult")
    fun getChatUsers(pageNo: Int, observer: Observer<List<User>>) {
        var networkCall: Disposable? = null
        // Fetched users are written to the local store, and the observer receives the list that
        // copyOrUpdate returns.
        getAuthService()?.getChatUsers(pageNo)?.subscribeNetworkCall(
            { observer.onNext(UserDao.copyOrUpdate(it)) },
            { observer.onError(it); networkCall?.dispose() },
            { observer.onComplete(); networkCall?.dispose() })?.apply { networkCall = this }
    }

    @SuppressLint("CheckResult")
    fun searchChatUsers(searchPhrase: String, observer: Observer<List<User>>) {
        var networkCall: Disposable? = null
        getAuthService()?.searchChatUsers(searchPhrase)?.subscribeNetworkCall(
            {
                observer.onNext(UserDao.copyOrUpdate(it))
            },
            { observer.onError(it); networkCall?.dispose() },
            { observer.onComplete(); networkCall?.dispose() })?.apply { networkCall = this }
    }

    @SuppressLint("CheckResult")
    fun toggleMute(conversation: Conversation, observer: Observer<SuccessResponse>) {
        var networkCall: Disposable? = null
        // The new state is worked out before the call, but the request carries the current isMuted
        // value. The local flag changes to the negated value only after the server answers
        // successfully.
        val newMuteState = !conversation.isMuted
        val request = MuteConversationRequestObject(conversation.id, conversation.isMuted)
        getAuthService()?.muteConversation(request.toJson().createRequestBody())?.subscribeNetworkCall({
            ConversationDao.setNotificationMuted(conversation, newMuteState)
            observer.onNext(it)
        }, {
            observer.onError(it); networkCall?.dispose()
        }, {
            observer.onComplete(); networkCall?.dispose()
        })?.apply { networkCall = this }
    }

    @SuppressLint("CheckResult")
    fun getMessageRequests(observer: Observer<List<Conversation>>) {
        var networkCall: Disposable? = null
        getAuthService()?.getMessageRequests()?.subscribeNetworkCall({
            // The server response is saved first, and then every stored request is read back. If
            // findAllRequests returns null, onNext is skipped.
            ConversationDao.persistMessageRegRes(it)
            ConversationDao.findAllRequests()?.let { observer.onNext(it) }
        }, {
            observer.onError(it)
        }, {
            observer.onComplete(); networkCall?.dispose()
        })?.apply { networkCall = this }
    }

    @SuppressLint("CheckResult")
    fun handleRequest(conv: Conversation, isApprov: Boolean, observer: Observer<SuccessResponse>) {
        var networkCall: Disposable? = null
        val request = ConversationIdJson(conv.id)
        // Both endpoints take the same body holding only the conversation id. isApprov picks which
        // one is called.
        val api = when {
            isApprov -> getAuthService()?.approveMesgReq(request.toJson().createRequestBody())
            else -> getAuthService()?.declineMesgReq(request.toJson().createRequestBody())
        }
        api?.subscribeNetworkCall({
            if (isApprov) {
                // Approving turns the managed request conversation into a one-on-one conversation
                // and bumps lastModified inside a transaction. Declining deletes it locally
                // instead.
                Realm.getDefaultInstance().executeTransactionSafe {
                    conv.type = ConversationType.OneOnOne.value
                    conv.lastModified = System.currentTimeMillis()
                }
                observer.onNext(it)
            } else {
                ConversationDao.deleteAllWithIds(listOf(conv.id))
                observer.onNext(it)
            }
        }, { observer.onError(it); networkCall?.dispose() }, {
            observer.onComplete(); networkCall?.dispose()
        })?.apply { networkCall = this }
    }

    @SuppressLint("CheckResult")
    fun postReaction(reactionType: ReactionType, chatMessage: ChatMessage, observer: Observer<SuccessResponse>) {
        // A reaction is sent against the server message id, so a message without one is rejected
        // at once through the observer.
        if (chatMessage.serverMessageId.isBlank()) {
            Log.e("\ud83d\udcac", "Cannot react to message without server id")
            observer.onError(Throwable("Cannot react to message without server id"))
            return
        }
        var networkCall: Disposable? = null
        val request = PostReactionRequestObject(reactionType.toRestValue(), chatMessage.serverMessageId)
        getAuthService()?.postReaction(request.toJson().createRequestBody())?.subscribeNetworkCall(
            { ChatMessageDao.updateReaction(it); observer.onNext(SuccessResponse(true)) },
            { observer.onError(it); networkCall?.dispose() },
            {
                observer.onComplete(); networkCall?.dispose()
            })?.apply { networkCall = this }

    }

    /**
     * Shared by getMemifyMemes and cancelNetworkCalls. A new search or a cancel disposes any
     * request still running.
     */
    private var memifyNetworkCall: Disposable? = null
    fun getMemifyMemes(category: String? = null, searchPhrase: String? = null, observer: Observer<SelectMemeViewModel.MemifyData>) {
        memifyNetworkCall?.dispose()
        // The API takes the search phrase before the category, the reverse of this method's
        // parameter order.
        memifyNetworkCall = getAuthService()?.getMemifyMemes(searchPhrase, category)?.subscribeNetworkCall({
            // The flag is true only for the unfiltered listing. A request with category set,
            // search phrase set, or both, passes false.
            val templates = ContentDao.parseAndPersist(it, category == null && searchPhrase == null)
            observer.onNext(SelectMemeViewModel.MemifyData(templates, it.categories))
        }, {
            observer.onError(it); memifyNetworkCall?.dispose()
        }, {
            observer.onComplete(); memifyNetworkCall?.dispose()
        })
    }

    @SuppressLint("CheckResult")
    fun notifyMemifyUsed(memeTemplateDesc: MemeTemplateDesc) {
        var networkCall: Disposable? = null
        // Results are ignored. The subscription is simply disposed on error or completion.
        getAuthService()?.notifyMemifyUsed(memeTemplateDesc.id)?.subscribeNetworkCall({}, {
            networkCall?.dispose()
        }, {
            networkCall?.dispose()
        })?.apply { networkCall = this }
    }

    /**
     * Only the memify request is cancelled. Other calls made through this object keep running
     * until they finish.
     */
    override fun cancelNetworkCalls() {
        memifyNetworkCall?.dispose()
    }
}
