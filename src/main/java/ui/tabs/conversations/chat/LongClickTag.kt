/*
 * Contract for anything that reacts to a long click through onLongClick.
 */
package ui.tabs.conversations.chat

interface LongClickTag {
    fun onLongClick()
}
