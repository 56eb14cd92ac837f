/*
 * Lists the status values a chat can be in.
 */
package ui.tabs.conversations.chat.model

enum class ChatStatus {
    Online,
    Offline,
    Typing,
    Age
}
