package support

import android.content.Intent
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.github.nkzawa.socketio.client.IO
import com.github.nkzawa.socketio.client.Socket
import data.dao.ChatMessageDao
import data.model.user.network.LoginRequestObject
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.json.JSONTokener
import ui.main.MainActivity
import ui.tabs.conversations.ConversationsFragment
import ui.tabs.conversations.chat.ChatEngine
import util.SocketEvent

/**
 * Another user of the back end: REST calls with its token, and its own socket.io connection. The
 * address is the one the app was given (AppRunner.backend read inside the sandbox is a second server).
 */
class Peer(prefix: String) {
    val name = prefix + System.nanoTime() % 1_000_000_000
    lateinit var id: String
    lateinit var token: String
    /** Events pushed to this user's socket, as (event, payload). */
    val events = CopyOnWriteArrayList<Pair<String, JSONObject>>()
    private var socket: Socket? = null

    init {
        val me = call("POST", "/user", JSONObject().put("userName", name).put("fullName", "$prefix Test")
                .put("birthday", "1990-01-01").put("password", LoginRequestObject.getFormattedHashedPassword(PASSWORD))) as JSONObject
        id = me.getString("_id")
        token = me.getJSONArray("tokens").getString(0)
    }

    fun call(method: String, path: String, body: JSONObject? = null): Any? =
            rest(method, path, if (::token.isInitialized) token else null, body).let { if (it.isEmpty()) null else JSONTokener(it).nextValue() }

    /** Sends a note to a user (or into a conversation) as the app would, the note in Base64. */
    fun sendNote(note: String, toUserId: String? = null, conversationId: String? = null) = call("POST", "/new-message",
            JSONObject().put("toUserId", toUserId).put("conversationId", conversationId)
                    .put("note", Base64.encodeToString(note.toByteArray(), Base64.NO_WRAP))) as JSONObject

    fun follow(user: Peer) = call("POST", "/user/follow", JSONObject().put("userId", user.id))

    fun connect(): Peer {
        socket = IO.socket(System.getProperty("backend.chat.url"), IO.Options().apply { query = "token=$token&userId=$id"; forceNew = true }).apply {
            for (e in listOf("newMessage", "msgReq", "reaction", "conversationsUpdate", "ogpDataReady", "err"))
                on(e) { args -> (args.firstOrNull() as? JSONObject)?.let { events.add(e to it) } }
            connect()
        }
        waitFor { socket!!.connected() }
        return this
    }

    fun event(name: String, where: (JSONObject) -> Boolean = { true }) = events.firstOrNull { it.first == name && where(it.second) }?.second

    /**
     * The app's message pushed to this user, once the app has stored the server's answer to its send
     * (else that answer lands in the next test, after its log-in, and adds a stray conversation).
     */
    fun gotFromApp(where: (JSONObject) -> Boolean) = event("newMessage", where)?.takeIf { ChatMessageDao.findByServerId(it.getString("messageId")) != null }

    fun disconnect() = socket?.disconnect()

    companion object {
        const val PASSWORD = "secret123"
    }
}

/** Creates a user on the back end and logs in as that user through UserService, as LoginActivity does. */
fun logInAsNewUser(prefix: String = "me"): Peer {
    val user = Peer(prefix)
    // The chat socket outlives a test's application; drop the previous test user's connection.
    ChatEngine.socket?.disconnect()
    waitFor { !ChatEngine.isConnected() }
    logIn(user.name, Peer.PASSWORD)
    return user
}

/**
 * Opens the app on its chat tab, the way a chat notification does, and waits for the socket and
 * the handlers its connect sets up (the last of them listens for link previews).
 */
fun openChatTab(): MainActivity {
    val main = launch(MainActivity::class.java, Intent().putExtra("OPEN_MAIN_WITH", ConversationsFragment::class.java.name))
    waitFor { ChatEngine.isConnected() && ChatEngine.socket!!.hasListeners(SocketEvent.OgpDataReady.value) && main.top() is ConversationsFragment }
    return main
}

/** The fragment shown in the main tab container. */
fun MainActivity.top(): Fragment? = supportFragmentManager.findFragmentById(belvalia.capshot.R.id.currentTabFragment)

/** Every text shown under this view. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
