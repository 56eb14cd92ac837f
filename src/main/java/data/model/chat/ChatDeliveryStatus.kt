/*
 * Chat message delivery states, each mapped to an integer code from 0 to 3.
 */
package data.model.chat

enum class ChatDeliveryStatus(val value: Int) {
    Persisted(0),
    Sent(1),
    Synced(2),
    Failed(3);
}
