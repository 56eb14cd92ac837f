/*
 * Wraps the socket so callers pass SocketEvent values instead of raw names, logging each emit and
 * received payload. Each listener function first clears the event's handlers, so it replaces
 * rather than stacks. The get variants register their handler before emitting the request, and
 * onError parses error payloads into SocketError through onFinal.
 */
package ui.tabs.conversations.chat

import api.Json.MoshiInstance

import com.github.nkzawa.socketio.client.Ack
import com.github.nkzawa.socketio.client.Socket

import org.json.JSONArray
import org.json.JSONObject

import util.Log
import util.SocketEvent
import util.exts.getSafe

// Socket Extension Functions

// Emits are one Way
fun Socket.emit(event: SocketEvent, args: JSONObject? = null) {
    Log.d("💬", "POST: ${event.value}")
    Log.d("💬", "PAYLOAD: $args")
    // A null args is passed through as the payload unchanged.
    emit(event.value, args)
}

fun Socket.off(event: SocketEvent) {
    off(event.value)
}

// Replaces any existing listener for the event with one that forwards every response
fun Socket.onFinal(event: SocketEvent, listener: ChatSocketListener) {
    Log.d("💬", "ON: ${event.value}")
    // Removing all handlers first keeps repeated calls from firing the listener several times per
    // event.
    off(event.value)
    on(event.value, { os ->
        Log.d("💬", "ON: ${event.value}")
        if(os.isNotEmpty() && (os[0] is JSONObject || os[0] is JSONArray)) {
            Log.d("💬", "Resp: ")
            Log.d("💬", "${os[0]}")
            listener.callback(os[0])
        } else {
            Log.d("💬", "$os")
            // Unlike get, a non-JSON or empty payload is still forwarded, as the whole raw args
            // array.
            listener.callback(os)
        }
    })
}

// Gets emit a request and then wait for the response
fun Socket.get(event: SocketEvent, listener: ChatSocketListener) {
    Log.d("💬", "GET: ${event.value}")
    off(event.value)
    on(event.value, { os ->
        Log.d("💬", "GET: ${event.value}")
        if(os.isNotEmpty() && (os[0] is JSONObject || os[0] is JSONArray)) {
            Log.d("💬", "Resp:")
            Log.d("💬", "${os[0]}")
            listener.callback(os[0])
            // Only the no-argument get acknowledges, and only when the last argument is an Ack.
            val ack = os.getSafe(os.size - 1) as? Ack
            ack?.call()
        } else {
            Log.e("💬", "MALFORMED RESP: $os")
        }
    })
    // Emitting after on() means a fast reply cannot arrive before its handler exists.
    emit(event.value)
}

// Get request with one arg
fun Socket.get(event: SocketEvent, args: JSONObject, listener: ChatSocketListener) {
    Log.d("💬", "GET: ${event.value}")
    Log.d("💬", "PAYLOAD: $args")
    off(event.value)
    on(event.value, { os ->
        Log.d("💬", "GET: ${event.value}")
        Log.d("💬", "PAYLOAD: $args")
        if(os.isNotEmpty() && (os[0] is JSONObject || os[0] is JSONArray)) {
            Log.d("💬", "Resp:")
            Log.d("💬", "${os[0]}")
            listener.callback(os[0])
        } else {
            Log.e("💬", "MALFORMED RESP: $os")
        }
    })
    // Emits even though no handler was attached if a previous registration failed; the handler is
    // already in place here.
    emit(event.value, args)
}

fun Socket.onError(chatSocketListener: ChatSocketErrorListener) {
    onFinal(SocketEvent.Err, ChatSocketListener({ err ->
        if(err is JSONObject) {
            // A payload that does not parse into SocketError is only logged, never passed to the
            // listener.
            val error = MoshiInstance.getFromJson(SocketError::class.java, err.toString())
            if(error != null) {
                chatSocketListener.callback(error)
            } else {
                Log.e("💬", "Socket Error: $err")
            }
        } else {
            Log.e("💬", "MALFORMED RESP: $err")
        }
    }))
}
