/*
 * Connects the chat socket, stores what it delivers, sends the user's own messages, and tells
 * registered UI listeners about each change. switchOn must run first: until then socket is null
 * and every socket?. call is skipped. Incoming events reach the handle* methods, which acknowledge
 * the event, parse the JSON with Moshi, write through ChatMessageDao and ConversationDao, and then
 * call listeners, often by posting a task to the activity's UI thread. Outgoing messages are
 * stored locally first and announced, then their media is uploaded and the message is posted
 * through ChatService. Progress and failure are reported through the trigger functions.
 */
package ui.tabs.conversations.chat

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import api.Json.MoshiInstance

import com.github.nkzawa.socketio.client.Socket

import data.dao.ChatMessageDao
import data.dao.ConversationDao
import data.dao.UserDao
import data.dao.executeTransactionSafe
import data.model.chat.ChatDeliveryStatus
import data.model.chat.ChatMessage
import data.model.chat.Conversation
import data.model.chat.ConversationType
import data.model.content.Image
import data.model.socket.chat.NotifyReadSocketObject
import data.model.socket.chat.OgpDataReadyResponse
import data.model.socket.chat.ReactionResponse
import data.model.socket.chat.ReceiveChatMessageSocketObject
import data.model.socket.loadconvs.ConversationJson
import data.model.socket.loadconvs.ConversationParticipantMin
import data.model.user.User
import data.model.user.network.DeckIdRequestObject
import data.model.user.network.IdRequestObject
import data.util.CapshotResponseType
import data.util.ContentExtra
import data.util.ContentType
import data.util.DeckType

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.realm.Realm

import java.io.File

import network.analytics.AnalyticsEvent
import network.analytics.AnalyticsService
import network.chat.ChatService
import network.chat.SocketManager
import network.content.S3Service

import org.json.JSONObject

import service.NotificationUtils

import ui.editing.model.ContentIntent
import ui.main.MainActivity
import ui.util.CapshotToast
import ui.util.ScreenUtils
import ui.util.ToastUtils

import util.ErrorLog
import util.FileManager
import util.SocketEvent
import util.TimeThis
import util.exts.toJson

/**
 * As a singleton, its listener lists, socket and request keys are shared by every screen for the
 * life of the process. A registered listener keeps receiving events until it is removed.
 */
object ChatEngine {
    /**
     * Each list is read only by its trigger functions below, which call the listeners in the order
     * they were added.
     */
    private var chatMessageEventListeners = ArrayList<ChatEventListener>()
    private var chatEngineListeners = ArrayList<ChatEngineListener>()
    private var conversationListeners = ArrayList<ConversationListener>()
    private var messageRequestListeners = ArrayList<MessageRequestsListener>()

    fun addChatMessagesListener(chatEventListener: ChatEventListener) {
        if (!chatMessageEventListeners.contains(chatEventListener))
            chatMessageEventListeners.add(chatEventListener)
    }

    fun removeChatMessageListener(chatEventListener: ChatEventListener) {
        chatMessageEventListeners.remove(chatEventListener)
    }

    fun addMessageRequestsListener(listener: MessageRequestsListener) {
        if (!messageRequestListeners.contains(listener))
            messageRequestListeners.add(listener)
    }

    fun removeMessageRequestsListener(listener: MessageRequestsListener) {
        messageRequestListeners.remove(listener)
    }

    fun addConversationListener(conversationListener: ConversationListener) {
        // This is the only add method with no contains check. Adding the same listener twice makes
        // it hear each conversation event twice, and one remove call takes out only the first
        // copy.
        conversationListeners.add(conversationListener)
    }

    fun removeConversationListener(conversationListener: ConversationListener) {
        conversationListeners.remove(conversationListener)
    }

    fun addChatEngineListener(chatEngineListener: ChatEngineListener) {
        if (!chatEngineListeners.contains(chatEngineListener))
            chatEngineListeners.add(chatEngineListener)
    }

    fun removeChatEngineListener(chatEngineListener: ChatEngineListener) {
        chatEngineListeners.remove(chatEngineListener)
    }

    /**
     * Null until switchOn runs. switchOff does not reset it, so isConnected reports the socket's
     * own connected state after a disconnect.
     */
    internal var socket: Socket? = null

    fun switchOn(activity: AppCompatActivity) {
        // Returning early keeps a second call from registering a second pair of Connect and
        // Disconnect handlers on a socket that is already live.
        if (isConnected()) {
            ErrorLog.e("\uD83D\uDCAC", "Chat already on")
            return
        }
        // The chat event handlers are attached from inside the Connect callback, so they exist
        // only once the socket has connected. Connect and Disconnect are registered before the
        // socket connects, so a fast connect is not missed.
        socket = SocketManager.getSocketWithLazyConnect()
        socket?.onFinal(SocketEvent.Connect, ChatSocketListener(SocketConnectedHandler(activity)))
        socket?.onFinal(SocketEvent.Disconnect, ChatSocketListener(SocketDisconnectHandler(activity)))
        socket?.connect()
    }

    /**
     * Parses the reaction from the payload's string form, stores it on its message, and then posts
     * ReactionEventTask to the UI thread. With a null activity the stored reaction is still
     * updated, but no UI task runs. A payload that does not parse is dropped without a log.
     */
    internal fun handleReactionEvent(activity: AppCompatActivity?, args: Any) {
        if (args !is JSONObject) {
            Log.e("\uD83D\uDCAC", "Malformed response")
        }
        val reactionJson = MoshiInstance.getFromJson(ReactionResponse::class.java, args.toString())
        //Set last reaction in chat message
        if (reactionJson != null) {
            ChatMessageDao.updateReaction(reactionJson)
            activity?.runOnUiThread(ReactionEventTask(reactionJson))
        }
    }

    /**
     * The acknowledgement goes out for any JSONObject before parsing, so a payload Moshi cannot
     * read is still acknowledged to the server. It is then dropped.
     */
    internal fun handleOgpDataReadyEvent(activity: AppCompatActivity?, args: Any) {
        if (args !is JSONObject) {
            Log.e("\uD83D\uDCAC", "Malformed response")
            return
        }
        // Send server event ack
        sendEventAck(args)
        val ogpResponse = MoshiInstance.getFromJson(OgpDataReadyResponse::class.java, args.toString())
        // Set link preview data in chat message
        if (ogpResponse != null) {
            ChatMessageDao.updateLinkOgp(ogpResponse)
            activity?.runOnUiThread(OgpDataReadyTask(ogpResponse))
        }
    }

    /**
     * Removes the chat event handlers and then disconnects. Disconnect is not among the events
     * removed here, so the handler switchOn attached for it stays on the socket.
     */
    fun switchOff() {
        socket?.off(SocketEvent.Connect)
        socket?.off(SocketEvent.NewMessage)
        socket?.off(SocketEvent.MessageRequest)
        socket?.off(SocketEvent.Reaction)
        socket?.off(SocketEvent.GetDeck)
        socket?.off(SocketEvent.GetMessages)
        socket?.off(SocketEvent.Err)
        socket?.off(SocketEvent.OgpDataReady)
        socket?.off(SocketEvent.ClearConversation)
        socket?.off(SocketEvent.ConversationsUpdate)
        SocketManager.disconnect()
    }

    /**
     * Listeners hear onSocketDisconnected only if the socket still reports disconnected when this
     * runs. A reconnect that happens before this point means no disconnect is announced. The
     * listeners run on the UI thread.
     */
    internal fun handleDisconnect(activity: AppCompatActivity) {
        ErrorLog.e("\uD83D\uDCAC", "Socket connected: ${socket?.connected()}")
        if (socket != null && !socket!!.connected()) {
            activity.runOnUiThread { triggerDisconnected() }
        }
    }

    /** Loads conversations from a json array */
    internal fun persistConversationsFromJson(conversationsJson: List<ConversationJson>): Boolean {
        // Stops at the first exception, and conversations persisted before it stay stored. The
        // per-item Boolean results are not combined, so true means no exception was thrown, not
        // that every update succeeded.
        try {
            TimeThis("persistConversationsFromJson", {
                conversationsJson.forEach { persistConversationsFromJson(it) }
            })
            return true
        } catch (e: Exception) {
            ErrorLog.e("Conversation", "Error while parsing: ${e.printStackTrace()}")
            return false
        }
    }

    fun persistConversationsFromJson(jsonObj: ConversationJson): Boolean {
        // conv system message for participant updates
        val oldConv = ConversationDao.findById(jsonObj._id)
        if (oldConv != null) {
            handleConversationUpdateSystemMessage(oldConv, jsonObj)
        }

        // do update conv
        val chatConv = ConversationDao.updateFromServer(jsonObj)
        // True when the DAO returned a conversation, whether or not any system messages were
        // written.
        return chatConv != null
    }

    /**
     * Compares participants by userId only when the counts differ, so a swap that keeps the count
     * the same, such as {A,B} becoming {A,C}, adds no system message. Old {A,B} and new {A,B,C}
     * gives one "Added C" message. Old {A,B,C} and new {A,C} gives "B left". Each stored message
     * is announced through onChatMessagePersisted.
     */
    private fun handleConversationUpdateSystemMessage(oldConv: Conversation, jsonObj: ConversationJson) {
        val newConvParticipants = jsonObj.participants
        val oldConvParticipants = oldConv.participants

        if (oldConvParticipants.count() != newConvParticipants.count()) {
            // append system message
            // check for added participants
            val addedParticipants = mutableListOf<ConversationParticipantMin>()
            for (newParticipant in newConvParticipants) {
                if (!ConversationDao.containsUserId(oldConvParticipants, newParticipant.user.userId)) {
                    addedParticipants.add(newParticipant)
                }
            }

            Log.d("\uD83D\uDCAC", "${addedParticipants.count()} user/s added to convId: ${oldConv.id}")

            for (participant in addedParticipants) {
                val systemMsg = "Added ${participant.user.fullName}"
                val chatMessage = ConversationDao.addSystemMessageToConversation(systemMsg, oldConv)
                if (chatMessage != null) {
                    triggerOnChatPersisted(chatMessage)
                } else {
                    ErrorLog.e("\uD83D\uDCAC", "Could not persist system message for user add")
                }
            }

            // check for removed participants
            val removedParticipants = mutableListOf<User>()

            for (oldParticipant in oldConvParticipants) {
                var didContainUser = false
                for (newParticipant in newConvParticipants) {
                    if (oldParticipant.user?.userId == newParticipant.user.userId) {
                        didContainUser = true
                    }
                }

                if (!didContainUser) {
                    removedParticipants.add(oldParticipant.user!!)
                }
            }

            for (participant in removedParticipants) {
                val systemMsg = "${participant.fullName} left"
                val chatMessage = ConversationDao.addSystemMessageToConversation(systemMsg, oldConv)
                if (chatMessage != null) {
                    triggerOnChatPersisted(chatMessage)
                } else {
                    ErrorLog.e("\uD83D\uDCAC", "Could not persist system message for user remove")
                }
            }
            Log.d("\uD83D\uDCAC", "${removedParticipants.count()} user's removed from convId: ${oldConv.id}")
        }
    }

    /**
     * Records which socket event delivered a message. fromConvtype maps RequestFromOther to
     * MessageRequest and every other type to NewMessage.
     */
    enum class NewMesgType {
        NewMessage, MessageRequest;

        companion object {
            fun fromConvtype(conversationType: ConversationType): NewMesgType {
                return when (conversationType) {
                    ConversationType.RequestFromOther -> MessageRequest
                    else -> NewMessage
                }
            }
        }
    }

    /**
     * Parsing and persisting run on the UI thread; listeners hear of an updated or an added
     * conversation.
     */
    internal fun handleConversationsUpdate(args: JSONObject, activity: AppCompatActivity) {
        activity.runOnUiThread(ConversationsUpdateTask(args, activity))
    }

    internal fun handleNewMessageReceived(args: JSONObject, newMesgType: NewMesgType, context: Context) {
        // The acknowledgement is sent before the duplicate check and before parsing, so a
        // redelivered or unparseable event is still acknowledged. Parse and persist errors are
        // caught and logged here rather than thrown back into the socket callback.
        sendEventAck(args)
        try {
            val jsonResponse = args.toString()
            val receiveChatMessageSocketObject = MoshiInstance.getFromJson(ReceiveChatMessageSocketObject::class.java, jsonResponse)
            handleNewMessageReceived(receiveChatMessageSocketObject, newMesgType, context)
        } catch (e: Exception) {
            ErrorLog.e("\uD83D\uDCAC", "On Message Received error${e.printStackTrace()}")
        }
    }

    /**
     * Echoes only the eventId back on AckEvent. A payload without eventId gets no acknowledgement,
     * and nothing is sent while socket is null.
     */
    private fun sendEventAck(args: JSONObject) {
        // Send server event ack
        if (args.has("eventId")) {
            val eventId = args.get("eventId")
            val jsonObject = JSONObject()
            jsonObject.put("eventId", eventId)
            socket?.emit(SocketEvent.AckEvent, jsonObject)
        }
    }

    /**
     * Handles a parsed message that is either this device's own message echoed back or someone
     * else's message. The steps are: drop it if already stored, make sure its conversation exists,
     * match it to a local message by clientId, and otherwise store it as a new incoming message. A
     * null object does nothing.
     */
    fun handleNewMessageReceived(chatMessageJson: ReceiveChatMessageSocketObject?, newMesgType: NewMesgType, context: Context) {
        // 1. Complete conversation info
        // 2. persist local chat message
        // 3. update/ map ids
        // This MessageJson comes either from my own message or from someone else's
        if (chatMessageJson != null) {
            // already persisted locally
            if (ChatMessageDao.findByServerId(chatMessageJson.messageId!!) != null) {
                // A message whose server id is already stored is dropped here, so a redelivered
                // event changes nothing.
                return
            }
            // Runs before the message is stored, so that a conversation for an unknown
            // conversationId exists when the message is attached to it.
            persistReceivedMessageConversation(chatMessageJson, newMesgType)
            val clientId = chatMessageJson.clientId
            var matchedCriteria = false
            // The clientId is looked up as a local message id. A hit means the server is echoing a
            // message created on this device, so the local row is given its server ids instead of
            // being duplicated.
            if (clientId != null && chatMessageJson.messageId != null && clientId.isNotEmpty()) {
                // Fetch local ID
                val myMessage = ChatMessageDao.findById(clientId)
                // A clientId with no local match leaves matchedCriteria false, so the message
                // falls through and is stored as someone else's.
                if (myMessage == null) {
                    ErrorLog.e("\uD83D\uDCAC", "Cannot find local message with client id=${chatMessageJson.clientId}")
                } else {
                    Log.d("\uD83D\uDCAC", "Received my own message, update ids")
                    val updateSuccess = ChatMessageDao.updateMyMessageWithServerJson(Realm.getDefaultInstance(), myMessage, chatMessageJson)
                    if (updateSuccess) {
                        Log.d("\uD83D\uDCAC", "Synced my own message successfully")
                        triggerOnChatServerSynced(myMessage)
                    }
                    matchedCriteria = true
                }
            } else {
                if (clientId == null || clientId.isEmpty()) {
                    Log.d("\uD83D\uDCAC", "clientId is null or empty")
                }
                if (chatMessageJson.messageId == null || chatMessageJson.messageId!!.isEmpty()) {
                    Log.d("\uD83D\uDCAC", "messageId is null or empty")
                }
            }

            if (!matchedCriteria) {
                Log.d("\uD83D\uDCAC", "Received someone else's message")
                if (chatMessageJson.fromUserId.isNotEmpty()) {
                    val msg = ConversationDao.parseAndAddChatMessageToCorrConversation(chatMessageJson)
                    if (msg != null) {
                        Log.d("\uD83D\uDCAC", "Received someone else's message, added to conversation with id=${chatMessageJson.conversationId}")
                        // A notification is shown only when no chat event listeners are
                        // registered, and never for system messages. The conversation type falls
                        // back to OneOnOne when the conversation is missing or its stored type is
                        // not recognised. When a listener is registered, it is told instead and no
                        // notification appears.
                        if (chatMessageEventListeners.isEmpty()) {
                            if (msg.systemMessage == null) NotificationUtils.showNewMessageNotification(context, chatMessageJson.fromUserName, ConversationType.fromInt(ConversationDao.findById(chatMessageJson.conversationId)?.type ?: ConversationType.OneOnOne.value)
                                    ?: ConversationType.OneOnOne, MainActivity::class.java)
                        } else {
                            triggerOnChatPersisted(msg)
                        }

                    } else {
                        // Reached when parseAndAddChatMessageToCorrConversation returns null,
                        // meaning the message could not be attached to a conversation.
                        CapshotToast.show(context, "Could not add chat message from receive")
                    }
                } else {
                    ErrorLog.e("\uD83D\uDCAC", "Received chat message with no conversation id or from user id")
                    CapshotToast.show(context, "Received chat message with no conversation id or from user id")
                }

            }
        }
    }

    /**
     * Stores the messages the loaded conversations carry, on the UI thread. A null or empty list
     * returns without posting.
     */
    internal fun handleLoadConversationMessages(convs: List<ConversationJson>?, activity: AppCompatActivity) {
        if (convs == null || convs.isEmpty()) return
        activity.runOnUiThread(LoadConversationMessagesTask(convs))
    }

    /**
     * Acts only when conversationId is unknown locally. A message without toUserId is only logged.
     * A one-on-one message first tries an existing local conversation between the two users and
     * updates it inside a transaction. Only when none exists is a new conversation created.
     */
    private fun persistReceivedMessageConversation(chatMessageJson: ReceiveChatMessageSocketObject, newMesgType: NewMesgType) {
        val conversation = ConversationDao.findById(chatMessageJson.conversationId)
        if (conversation == null) {
            Log.d("\uD83D\uDCAC", "persistReceivedMessageConversation, Received message for a new conversation")
            val toUserId = chatMessageJson.toUserId
            if (toUserId.isNullOrEmpty()) {
                ErrorLog.e("TODO", "Received a group message")
            } else {
                val fromUserId = chatMessageJson.fromUserId
                val local121 = ConversationDao.find121ByUserIds(fromUserId, chatMessageJson.toUserId)
                if (local121 != null) {
                    try {
                        val realm = Realm.getDefaultInstance()
                        executeTransactionSafe(realm, PersistReceivedMessageConversation(local121, chatMessageJson))
                        Log.d("\uD83D\uDCAC", "Synced local 121 conversation")
                    } catch (e: Exception) {
                        // Cancels the open transaction on the default Realm so that a failed
                        // update leaves no transaction open.
                        Realm.getDefaultInstance().cancelTransaction()
                        ErrorLog.e("\uD83D\uDCAC", "Cannot sync local 121 conversation")
                    }
                } else {
                    Log.d("\uD83D\uDCAC", "persistReceivedMessageConversation, Creating a new conversation")
                    // Create a new conversation
                    // First create a 121 conversation with this particiapnt
                    var me = UserDao.findById(fromUserId)
                    if (me == null) {
                        UserDao.copyOrUpdate(fromUserId, chatMessageJson.fromUserFullName, chatMessageJson.fromUserName, chatMessageJson.fromUserProfileImageUrl)
                    }
                    val convId = chatMessageJson.conversationId
                    val conversationType = when (newMesgType) {
                        // For example, an incoming NewMessage from another user becomes OneOnOne.
                        // Our own echoed first message becomes RequestFromMe. Any MessageRequest
                        // becomes RequestFromOther.
                        NewMesgType.NewMessage -> if (fromUserId != UserDao.findMyUserId()) ConversationType.OneOnOne else ConversationType.RequestFromMe
                        NewMesgType.MessageRequest -> ConversationType.RequestFromOther
                    }
                    if (ConversationDao.createWithUser(fromUserId, convId, conversationType) == null)
                        ErrorLog.e("\uD83D\uDCAC", "Error, could not create a new conversation")
                    else {
                        // Listeners reload the whole list only when a conversation was actually
                        // created.
                        triggerConversationsLoaded()
                    }
                }
            }
        }
    }

    /**
     * Video is downloaded into a new capture file before editing starts. Other content types are
     * passed on by URL. The download-ended event fires on both success and error, so a progress
     * indicator shown on download-started is always closed.
     */
    fun needToEditContent(chatMessage: ChatMessage, mainActivity: MainActivity?) {
        if (chatMessage.contentType == ContentType.Video.value) {
            triggerRemixDownloadStarted()
            val localFile = FileManager.getNewCaptureVideoFile()
            val remoteUrl = chatMessage.capshotMediaUrl!!
            S3Service.downloadTo(remoteUrl, localFile, object : Observer<File> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: File) {
                    triggerRemixDownloadEnded()
                    beginEditContent(chatMessage, mainActivity, t)
                }

                override fun onError(e: Throwable) {
                    triggerRemixDownloadEnded()
                    mainActivity?.let { ToastUtils.somethingWentWrong(it) }
                }

                override fun onComplete() {
                }
            })
        } else {
            beginEditContent(chatMessage, mainActivity)
        }
    }

    /**
     * Prefers the downloaded local file and otherwise uses the remote URL, with the content type
     * falling back to Image. The ContentExtra carries the message's server id and deck id so the
     * edited result can later be sent as a remix; useLastSavedContentAndSendMessage reads these
     * back.
     */
    internal fun beginEditContent(chatMessage: ChatMessage, mainActivity: MainActivity?, videoFileToEdit: File? = null) {
        // call main activity with current message
        mainActivity?.needToEditContent(
                videoFileToEdit?.absolutePath ?: chatMessage.capshotMediaUrl!!,
                ContentType.fromInt(chatMessage.contentType) ?: ContentType.Image,
                ContentIntent.ChatRemixContent,
                ContentExtra(chatMessageServerId = chatMessage.serverMessageId, chatMessageDeckId = chatMessage.deckId)
        )
    }

    /**
     * Carries the same server id and deck id as beginEditContent, but passes no media path because
     * a reply starts new content.
     */
    fun needToCreateContent(chatMessage: ChatMessage, mainActivity: MainActivity?) {
        mainActivity?.needToCreateContent(
                ContentIntent.ChatReplyContent,
                ContentExtra(chatMessageServerId = chatMessage.serverMessageId, chatMessageDeckId = chatMessage.deckId)
        )
    }

    /**
     * The note is stored and announced before it is sent, so it appears at once even if sending
     * fails. With a null activity, sendMessage returns early and the note stays stored but unsent.
     * A failed store shows a toast and sends nothing.
     */
    fun sendNote(note: String, toUserId: String?, conversationId: String, activity: AppCompatActivity?) {
        val chatMessage = ConversationDao.addNoteToConversationWithId(note, toUserId, conversationId)
        if (chatMessage != null) {
            triggerOnChatPersisted(chatMessage)
            sendMessage(activity, chatMessage)
        } else {
            CapshotToast.show(activity, "Could not add message to conversation")
        }
    }

    /**
     * Order matters: the message is stored, then listeners hear of it, then onChatAdded runs, and
     * only after that does the upload start. The callback therefore sees the message before any
     * upload event. When storing fails, nothing else happens.
     */
    fun sendContent(activity: AppCompatActivity, conversationId: String, contentType: ContentType, contentUri: String, captionText: String? = null, uneditedUrl: String? = null, deckId: String? = null, responseType: CapshotResponseType? = null, responseToMessageId: String? = null, onChatAdded: ((chatMessage: ChatMessage) -> Unit)? = null) {
        val chatMessage = ConversationDao.addCapshotToConversationWithId(contentUri, contentType, conversationId, uneditedUrl, captionText, deckId, responseType, responseToMessageId)
        if (chatMessage == null) {
            ErrorLog.e("\uD83D\uDCAC", "Could NOT add and persist content")
            ToastUtils.somethingWentWrong(activity)
        } else {
            triggerOnChatPersisted(chatMessage)
            onChatAdded?.invoke(chatMessage)
            uploadContentAndSend(activity, chatMessage)
        }
    }

    /**
     * The activity must be a MainActivity or null. A null activity fires onUploadStarted but
     * uploads nothing. When the unedited original still exists on disk, that file is uploaded and
     * its result goes to UploadedUrlHandler. Otherwise the edited media is uploaded, tagged with
     * the message id.
     */
    private fun uploadContentAndSend(activity: AppCompatActivity?, managedChatMessage: ChatMessage) {
        triggerUploadStarted(managedChatMessage)

        val uneditedUrl = managedChatMessage.uneditedUrl
        if (uneditedUrl != null && File(uneditedUrl).exists()) {
            val uneditedFile = File(uneditedUrl)
            (activity as MainActivity?)?.let {
                it.uploadToS3(ContentType.parseFromExt(uneditedFile.extension), uneditedFile.absolutePath, null,
                        UploadedUrlHandler(managedChatMessage, uneditedFile, it), UploadFailureLogger)
            }
        } else {
            (activity as MainActivity?)?.uploadToS3(ContentType.fromInt(managedChatMessage.contentType)!!, managedChatMessage.capshotMediaUrl!!, managedChatMessage.id)
        }
    }

    /**
     * Marks the message Failed and fires both the send-failed and the upload-failed events, so
     * listeners of either event see the failure.
     */
    fun handleContentChatUploadFail(managedChatMessage: ChatMessage) {
        ChatMessageDao.updateChatSendStatus(managedChatMessage, ChatDeliveryStatus.Failed)
        triggerOnChatSendFailed(managedChatMessage)
        triggerUploadFailed(managedChatMessage)
    }

    /**
     * Announces the upload first, then stores the server GET URL on the message inside a Realm
     * instance that use closes afterwards.
     */
    fun handleContentChatUploadSuccess(managedChatMessage: ChatMessage, getUrl: String) {
        Log.d("\uD83D\uDCAC", "Sending content message...")
        triggerUploadSuccess(managedChatMessage)
        // no need to close uneditedUrl (subject to being edited locally later)
        Realm.getDefaultInstance().use { ConversationDao.updateChatMessageCapshotUrlToServerGet(it, managedChatMessage, getUrl) }
    }

    /**
     * A null context returns before any event fires. An unmanaged or already sent message is only
     * logged, and sending goes ahead. A successful post fires onChatMessageUpdated. An error marks
     * the message Failed, notifies listeners and shows a toast.
     */
    fun sendMessage(context: Context?, chatMessage: ChatMessage) {
        if (context == null) return
        if (!chatMessage.isManaged) {
            ErrorLog.e("\uD83D\uDCAC", "Warning: sending a chat message which is not managed")
        }

        if (chatMessage.isSent) {
            ErrorLog.e("\uD83D\uDCAC", "Trying to send an already sent message")
        }
        triggerOnChatSendStarted(chatMessage)
        ChatService.postAndSyncChat(context, chatMessage, object : Observer<String> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: String) {
                triggerChatMessageUpdated(chatMessage)
            }

            override fun onError(e: Throwable) {
                ChatMessageDao.updateChatSendStatus(chatMessage, ChatDeliveryStatus.Failed)
                triggerOnChatSendFailed(chatMessage)
                ToastUtils.somethingWentWrong(context)
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * Only a managed, unsent message is retried. Media that has not been uploaded goes back
     * through the full upload path. Otherwise the status is reset to Persisted so the UI leaves
     * its failed state, and the message is posted again.
     */
    fun resendMessage(activity: AppCompatActivity?, chatMessage: ChatMessage) {
        if (!chatMessage.isManaged) {
            ErrorLog.e("\uD83D\uDCAC", "Cannot resend chat message, it is not managed")
            return
        }
        if (chatMessage.isSent) {
            Log.d("\uD83D\uDCAC", "Cannot resend, chat message already sent")
            return
        }

        if (chatMessage.capshotMediaUrl != null && !chatMessage.isMediaUploaded) {
            uploadContentAndSend(activity, chatMessage)
        } else {
            ChatMessageDao.updateChatSendStatus(chatMessage, ChatDeliveryStatus.Persisted)
            triggerChatMessageUpdated(chatMessage)
            sendMessage(activity, chatMessage)
        }
    }

    /**
     * Sends the content last saved by the editor only when it was made for chat. Remix maps to
     * Remix, Reply maps to Reply, and create maps to no response type. The saved extra supplies
     * the message being answered and its deck. When no unedited URL was saved, the one stored with
     * that message is used instead.
     */
    fun useLastSavedContentAndSendMessage(activity: MainActivity?, conversation: Conversation, captionText: String? = null, onChatAdded: ((chatMessage: ChatMessage) -> Unit)? = null) {
        // use last saved content
        val data = activity?.useLastSavedContent()
        if (data != null && when (data.intent) {
                    ContentIntent.ChatCreateContent, ContentIntent.ChatReplyContent, ContentIntent.ChatRemixContent -> true
                    else -> false
                }) {
            val responseType = when (data.intent) {
                ContentIntent.ChatRemixContent -> CapshotResponseType.Remix
                ContentIntent.ChatReplyContent -> CapshotResponseType.Reply
                else -> null
            }
            var chatMessageServerId: String? = null
            var chatMessageDeckId: String? = null
            var uneditedUrl: String? = null
            data.jsonExtra?.let {
                val extra = MoshiInstance.getFromJson(
                        ContentExtra::class.java, it)
                chatMessageServerId = extra?.chatMessageServerId
                chatMessageDeckId = extra?.chatMessageDeckId
                uneditedUrl = extra?.uneditedUrl
                if (uneditedUrl == null && chatMessageServerId != null) {
                    uneditedUrl = ChatMessageDao.findUneditedFromResponseMessage(chatMessageServerId!!)
                }
            }

            // data is non-null only when activity is, because it came from
            // activity?.useLastSavedContent(), so activity!! holds here. The answered message's
            // server id becomes responseToMessageId.
            sendContent(activity!!, conversation.id, data.contentType, data.contentUri, captionText, uneditedUrl, chatMessageDeckId, responseType, chatMessageServerId, onChatAdded)
        } else if (data != null) {
            ErrorLog.e("\uD83D\uDCAC", "Chat Fragment, Invalid state on resume, lastSavedContent.intent=${data.intent}")
        }
    }


    /**
     * Each trigger calls its listeners synchronously on the caller's thread. Only some handlers
     * post to the UI thread first.
     */
    private fun triggerOnChatServerSynced(chatMessage: ChatMessage) {
        chatMessageEventListeners.forEach {
            it.onChatMessageServerSynced(chatMessage)
        }
    }

    private fun triggerOnChatPersisted(chatMessage: ChatMessage) {
        chatMessageEventListeners.forEach {
            it.onChatMessagePersisted(chatMessage)
        }
    }

    private fun triggerChatMessageUpdated(chatMessage: ChatMessage) {
        chatMessageEventListeners.forEach {
            it.onChatMessageUpdated(chatMessage)
        }
    }

    internal fun triggerChatMessageStaticUpdated(chatMessage: ChatMessage) {
        chatMessageEventListeners.forEach {
            it.onChatStaticUpdated(chatMessage)
        }
    }

    private fun triggerOnChatSendStarted(chatMessage: ChatMessage) {
        chatMessageEventListeners.forEach {
            it.onChatMessageSendStarted(chatMessage)
        }
    }

    internal fun triggerOnChatSendFailed(chatMessage: ChatMessage) {
        chatMessageEventListeners.forEach {
            it.onChatMessageSendFailed(chatMessage)
        }
    }

    internal fun triggerOnConversationMessagesUpdated(conversationId: String) {
        chatMessageEventListeners.forEach {
            it.onConversationMessagesUpdated(conversationId)
        }
    }

    private fun triggerOnChatMessageDeleted(chatMessageId: String, conversationId: String) {
        chatMessageEventListeners.forEach {
            it.onChatMessageDeleted(chatMessageId, conversationId)
        }
    }

    private fun triggerUploadStarted(chatMessage: ChatMessage) {
        chatMessageEventListeners.forEach {
            it.onUploadStarted(chatMessage)
        }
    }

    private fun triggerUploadFailed(chatMessage: ChatMessage) {
        chatMessageEventListeners.forEach {
            it.onUploadFailed(chatMessage)
        }
    }

    private fun triggerUploadSuccess(chatMessage: ChatMessage) {
        chatMessageEventListeners.forEach {
            it.onUploadSuccess(chatMessage)
        }
    }

    private fun triggerRemixDownloadStarted() {
        chatMessageEventListeners.forEach {
            it.onDownloadForRemixStarted()
        }
    }

    internal fun triggerRemixDownloadEnded() {
        chatMessageEventListeners.forEach {
            it.onDownloadForRemixEnded()
        }
    }

    /**
     * The conversation triggers below go to conversationListeners, not to the chat message
     * listeners.
     */
    internal fun triggerConversationsLoaded() {
        conversationListeners.forEach {
            it.onConversationsLoaded()
        }
    }

    internal fun triggerConversationUpdated(conversationId: String) {
        conversationListeners.forEach {
            it.onConversationUpdated(conversationId)
        }
    }

    internal fun triggerConversationAdded(conversationId: String) {
        conversationListeners.forEach {
            it.onConversationAdded(conversationId)
        }
    }

    internal fun triggerMessageRequestsUpdated() {
        messageRequestListeners.forEach {
            it.onMessageRequestUpdated()
        }
    }

    /**
     * The only trigger for chatEngineListeners.
     */
    private fun triggerDisconnected() {
        chatEngineListeners.forEach {
            it.onSocketDisconnected()
        }
    }

    /**
     * Opens the message by its local id as a Chat deck. A null activity is ignored.
     */
    fun openDedicated(mainActivity: MainActivity?, chatMessage: ChatMessage) {
        if (mainActivity == null)
            return
        ScreenUtils.openDedicated(mainActivity, chatMessage.id, DeckType.Chat)
    }

    /**
     * False while socket is null.
     */
    fun isConnected() = socket?.connected() == true

    /**
     * The local last-read is written only when offline or for request conversations. For example,
     * a synced OneOnOne conversation while online gets only the socket emit. An unsynced
     * conversation is never emitted, and with a null socket the emit is skipped.
     */
    fun notifyRead(conversation: Conversation) {
        // ack the local read (pre-requisite for syncing with server)
        if (!isConnected() || conversation.type == ConversationType.RequestFromOther.value || conversation.type == ConversationType.RequestFromMe.value ) {
            ConversationDao.updateLastReadLocal(conversation)
        }

        if (conversation.isSynced) {
            val jsonObj = NotifyReadSocketObject(conversation.id).toJson()
            socket?.emit(SocketEvent.NotifyRead, jsonObj)
        } else {
            Log.e("\uD83D\uDD35", "Trying to notify read for unsynced conversation")
        }
    }

    /**
     * The remote image URL serves as both the media URL and the unedited URL, and the type falls
     * back to Image. SendExternalContent then writes the image data and the sticker flag in a
     * transaction before listeners hear of the message.
     */
    fun sendExternalContent(context: Context?, conversationId: String, contentImage: Image, isStickerType: Boolean) {
        val capShotMediaUrl = contentImage.url
        val uneditedUrl = contentImage.url
        val convType = ContentType.fromInt(contentImage.contentType)
        val chatMessage = ConversationDao.addCapshotToConversationWithId(capShotMediaUrl, convType
                ?: ContentType.Image, conversationId, uneditedUrl)

        executeTransactionSafe(Realm.getDefaultInstance(), SendExternalContent(chatMessage, contentImage, isStickerType))
        if (chatMessage != null) {
            triggerOnChatPersisted(chatMessage)
            sendMessage(context, chatMessage)
        } else {
            ErrorLog.e("\uD83D\uDCAC", "Cannot send sticker")
        }
    }

    /**
     * Keys are the conversation id joined with the oldest server message id. For example, "c1" and
     * "m9" give "c1m9", and no oldest message gives "c1null". A key present here means that page
     * was already requested.
     */
    internal val getCallFromMessageId = HashSet<String>()

    fun loadMore(convId: String, activity: AppCompatActivity) {
        // Get oldest message with conversationId
        val oldestMessage = ChatMessageDao.findOldestMessage(convId)
        val oldestServerId = oldestMessage?.serverMessageId
        // Guards against requesting the same page twice while the oldest stored message has not
        // changed.
        if (getCallFromMessageId.contains(convId + oldestServerId)) {
            return
        } else {
            getCallFromMessageId.add(convId + oldestServerId)
        }

        val getMessages = GetMessagesSocketObject(convId, oldestServerId)

        val jsonObject = getMessages.toJson()
        // The reply is the conversation; its nested messages array is the page.
        socket?.get(SocketEvent.GetMessages, jsonObject, ChatSocketListener { args ->
            (args as? JSONObject)?.optJSONArray("messages")?.let(LoadMoreResponseHandler(activity, convId))
                    ?: getCallFromMessageId.remove(convId + oldestServerId) // allow another attempt
        })
    }

    /**
     * res is called at once when offline, or once the deck's messages are stored. The reply is
     * the deck's conversation, whose first message page is the deck.
     */
    fun loadDeck(deckId: String, activity: AppCompatActivity?, res: () -> Unit) {
        if (isConnected()) {
            // The handler gets messages[0] when the reply is an object whose messages array starts
            // with an array. Otherwise it gets the raw reply.
            socket?.get(SocketEvent.GetDeck, DeckIdRequestObject(deckId).toJson(), ChatSocketListener { args ->
                LoadDeckResponseHandler(activity, deckId, res)((args as? JSONObject)?.optJSONArray("messages")?.optJSONArray(0) ?: args)
            })
        } else {
            res()
        }
    }


    /**
     * A local-only conversation is deleted at once. Any other is deleted locally only after the
     * server answers success, so with no answer nothing is deleted.
     */
    fun clearConversation(activity: Activity?, conversation: Conversation) {
        if (conversation.isLocal) {
            ConversationDao.deleteAllWithIds(listOf(conversation.id))
            CapshotToast.show(activity, "Deleted")
            triggerConversationsLoaded()
        } else {
            // Logged before the request, so the event counts attempts to clear a conversation, not
            // successful clears.
            AnalyticsService.logFirebaseEvent(activity, AnalyticsEvent.ChatClearConv)
            socket?.get(SocketEvent.ClearConversation, IdRequestObject(conversation.id).toJson(), ChatSocketListener(ClearConversationResponseHandler(activity, conversation)))
        }
    }

    /**
     * Removes every handler on that event from the socket, including the handlers switchOn
     * attached for it.
     */
    fun cancelRequests(event: SocketEvent) {
        socket?.off(event)
    }

    /**
     *  This deletes a locally failed message
     */
    fun deleteLocal(chatMessage: ChatMessage) {
        // ensure failed
        if (!chatMessage.isFailed) {
            Log.e("\uD83D\uDCAC", "Cannot delete an unfailed message")
            return
        }


        // The ids are read before delete because a deleted Realm object can no longer be read.
        val conversationId = chatMessage.conversationId
        val messageId = chatMessage.id
        ChatMessageDao.delete(chatMessage)
        triggerOnChatMessageDeleted(messageId, conversationId)
    }

    /**
     * Callbacks for message-level changes. Every trigger function above that targets
     * chatMessageEventListeners calls exactly one of these.
     */
    interface ChatEventListener {
        fun onChatMessagePersisted(chatMessage: ChatMessage)
        fun onChatMessageUpdated(chatMessage: ChatMessage)
        fun onChatMessageServerSynced(chatMessage: ChatMessage)
        fun onChatMessageSendStarted(chatMessage: ChatMessage)
        fun onChatMessageSendFailed(chatMessage: ChatMessage)
        fun onConversationMessagesUpdated(conversationId: String)
        fun onUploadStarted(chatMessage: ChatMessage)
        fun onUploadFailed(chatMessage: ChatMessage)
        fun onUploadSuccess(chatMessage: ChatMessage)
        fun onDownloadForRemixStarted()
        fun onDownloadForRemixEnded()
        fun onChatMessageDeleted(messageId: String, conversationId: String)
        fun onChatStaticUpdated(chatMessage: ChatMessage)
    }

    /**
     * Empty defaults, so a listener overrides only the callbacks it needs.
     */
    abstract class ChatEventAdapter : ChatEventListener {
        override fun onChatMessagePersisted(chatMessage: ChatMessage) {
        }

        override fun onChatMessageUpdated(chatMessage: ChatMessage) {
        }

        override fun onChatMessageServerSynced(chatMessage: ChatMessage) {
        }

        override fun onChatMessageSendStarted(chatMessage: ChatMessage) {
        }

        override fun onChatMessageSendFailed(chatMessage: ChatMessage) {
        }

        override fun onConversationMessagesUpdated(conversationId: String) {
        }

        override fun onUploadStarted(chatMessage: ChatMessage) {
        }

        override fun onUploadFailed(chatMessage: ChatMessage) {
        }

        override fun onUploadSuccess(chatMessage: ChatMessage) {
        }

        override fun onDownloadForRemixStarted() {
        }

        override fun onDownloadForRemixEnded() {
        }

        override fun onChatMessageDeleted(messageId: String, conversationId: String) {
        }

        override fun onChatStaticUpdated(chatMessage: ChatMessage) {
        }
    }

    /**
     * Told only when the socket disconnects and has not reconnected by the time handleDisconnect
     * runs.
     */
    interface ChatEngineListener {
        fun onSocketDisconnected()
    }

    /**
     * onConversationsLoaded is fired after a conversation is created from an incoming message and
     * after a local-only conversation is cleared.
     */
    interface ConversationListener {
        fun onConversationsLoaded()
        fun onConversationUpdated(conversationId: String)
        fun onConversationAdded(conversationId: String)
    }

    /**
     * Told by triggerMessageRequestsUpdated.
     */
    interface MessageRequestsListener {
        fun onMessageRequestUpdated()
    }

}
