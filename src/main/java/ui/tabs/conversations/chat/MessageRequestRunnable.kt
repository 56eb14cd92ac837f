package ui.tabs.conversations.chat

/**
 * Handles a message request event on the UI thread of the handler's activity.
 */
internal class MessageRequestRunnable(handler: SocketConnectedHandler, args: Any) :
    Runnable by SwitchOnMessageRequestTask(handler.activity, args)
