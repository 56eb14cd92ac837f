/*
 * Pairs each socket event constant with its string value. Where the two differ, such as
 * MessageRequest with "msgReq" or AckEvent with "ack", value holds the string to use.
 */
package util

enum class SocketEvent(val value: String) {
    LoadConversations("loadConversations"),
    NewMessage("newMessage"),
    Disconnect("disconnect"),
    Connect("connect"),
    deleteMessage("deleteMessage"),
    AckEvent("ack"),
    ConversationsUpdate("conversationsUpdate"),
    NotifyRead("notifyRead"),
    GetMessages("getMessages"),
    GetDeck("getDeck"),
    ClearConversation("clearConversation"),
    MessageRequest("msgReq"),
    Reaction("reaction"),
    OgpDataReady("ogpDataReady"),
    Err("err")
}
