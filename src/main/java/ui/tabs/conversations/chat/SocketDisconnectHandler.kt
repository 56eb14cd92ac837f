/*
 * Forwards every disconnect event to ChatEngine.handleDisconnect with the activity and ignores the
 * payload.
 */
package ui.tabs.conversations.chat

import androidx.appcompat.app.AppCompatActivity

/**
 * Listener for socket disconnect event
 * */
internal class SocketDisconnectHandler(
    private val activity: AppCompatActivity
) : (Any) -> Unit {

    override operator fun invoke(it: Any) =
        ChatEngine.handleDisconnect(activity)

}
