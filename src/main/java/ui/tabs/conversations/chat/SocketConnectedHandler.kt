/*
 * Wires chat socket events to ChatEngine each time the socket connects. Every event gets its own
 * ChatSocketListener: message requests and new messages go to the UI thread, and loaded
 * conversations are parsed with Moshi, then persisted and dispatched on the UI thread.
 * Conversation updates, reactions and link-preview data are passed straight to ChatEngine. Socket
 * errors become a toast and a Crashlytics record.
 */
package ui.tabs.conversations.chat

import androidx.appcompat.app.AppCompatActivity
import data.dao.ChatMessageDao
import data.model.socket.loadconvs.LoadConversationsResp
import org.json.JSONObject
import api.Json.MoshiInstance
import ui.util.CapshotToast
import data.model.network.signup.MessageResponse
import retrofit2.HttpException
import retrofit2.Response
import com.google.firebase.crashlytics.FirebaseCrashlytics
import util.ErrorLog
import util.SocketEvent
import util.exts.toJson
import util.exts.createResponseBody

/**
 * Listener for socket connect event
 * */
internal class SocketConnectedHandler(
    val activity: AppCompatActivity
) : (Any) -> Unit {

    override operator fun invoke(it: Any) {
        ErrorLog.e("💬", "Socket connected: ${ChatEngine.socket?.connected()}")

        // Clear awaited calls keyed by messageId
        ChatEngine.getCallFromMessageId.clear()

        // The raw args and this handler go to MessageRequestRunnable, which runOnUiThread then
        // runs on the main thread.
        ChatEngine.socket?.onFinal(
            SocketEvent.MessageRequest,
            ChatSocketListener { args ->
                activity.runOnUiThread(
                    MessageRequestRunnable(
                        this@SocketConnectedHandler, args
                    )
                )
            }
        )

        ChatEngine.socket?.get(SocketEvent.LoadConversations,
            ChatSocketListener { convsObj ->
                val str = convsObj.toString()
                // The payload is parsed from its string form, so a null result or null convs ends
                // at the "Error parsing conversations" log.
                val res = MoshiInstance.getFromJson(LoadConversationsResp::class.java, str)

                // Order matters here: persist first, then handle messages, then remove unsent
                // messages with no conversation, and only then signal completion.
                activity.runOnUiThread {
                    res?.convs?.let { convs ->
                        val isPersisted = ChatEngine.persistConversationsFromJson(convs)

                        ChatEngine.handleLoadConversationMessages(convs, activity)

                        // data cleanup
                        ChatMessageDao.removeAllUnsentWithNoConversation()

                        // The loaded signal depends only on whether persisting succeeded, even
                        // though messages were already handled.
                        if (isPersisted)
                            ChatEngine.triggerConversationsLoaded()
                        else
                            ErrorLog.e("💬", "Could not persist conversations")

                    } ?: ErrorLog.e("💬", "Error parsing conversations")
                }
            })

        ChatEngine.socket?.onFinal(SocketEvent.NewMessage,
            ChatSocketListener { obj ->
                activity.runOnUiThread {
                    ChatEngine.apply {
                        // The payload is cast straight to JSONObject, so any other payload type
                        // throws ClassCastException.
                        handleNewMessageReceived(
                            obj as JSONObject,
                            ChatEngine.NewMesgType.NewMessage, activity
                        )
                    }
                }
            })

        // Unlike new messages, this handler and the next two run on the listener's thread, not
        // through runOnUiThread.
        ChatEngine.socket?.onFinal(SocketEvent.ConversationsUpdate,
            ChatSocketListener { obj ->
                ChatEngine.handleConversationsUpdate(obj as JSONObject, activity)
            }
        )

        ChatEngine.socket?.onFinal(SocketEvent.Reaction,
            ChatSocketListener { obj ->
                ChatEngine.handleReactionEvent(activity, obj)
            }
        )

        ChatEngine.socket?.onFinal(SocketEvent.OgpDataReady,
            ChatSocketListener { obj ->
                ChatEngine.handleOgpDataReadyEvent(activity, obj)
            }
        )

        // The error is wrapped as a Retrofit HttpException holding the status code and a JSON
        // message body, so Crashlytics records it like a failed HTTP call.
        ChatEngine.socket?.onError(
            ChatSocketErrorListener { errData ->
                activity.runOnUiThread {
                    // Show toast
                    CapshotToast.show(
                        activity,
                        "Socket Error: ${errData.statusCode}\n" +
                                errData.message
                    )

                    // Dispatch Crashlytics exception
                    FirebaseCrashlytics.getInstance()
                        .recordException(
                            HttpException(
                                Response.error<Any>(
                                    errData.statusCode,
                                    MessageResponse(errData.message).toJson().createResponseBody()
                                )
                            )
                        )
                }
            }
        )
    }
}
