package network.chat

import com.github.nkzawa.socketio.client.IO
import com.github.nkzawa.socketio.client.Socket
import data.dao.UserDao
import network.NetworkModule
import util.ErrorLog

object SocketManager {
    private var socket: Socket? = null
    private val options = IO.Options()

    /**
     * A connected socket is reused. Otherwise a new socket is created with the current user's
     * credentials; the caller connects it once its listeners are on.
     */
    fun getSocketWithLazyConnect(): Socket {
        if (socket?.connected() == true) return socket!!

        // Throws if no current user is stored.
        val me = UserDao.findMe()!! // Should not call this without authentication
        // The shared options are overwritten, so the token and userId always come from the latest
        // connect.
        options.query = "token=${me.token}&userId=${me.userId}"
        socket = IO.socket(NetworkModule.CAPSHOT_CHAT_URL, options)
        ErrorLog.e("Socket", "Connect with userId ${me.userId}")
        return socket!!
    }

    fun disconnect() {
        val userId = UserDao.findMyUserId()
        // With no stored user id, the socket stays connected.
        if (userId == null) {
            ErrorLog.e("Socket Error", "Cannot disconnect, user id is null")
            return
        }
        socket?.disconnect()
    }

}
