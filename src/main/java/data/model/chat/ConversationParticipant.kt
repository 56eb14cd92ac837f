/*
 * Links a conversation to one user and that user's last-read time.
 */
package data.model.chat

import data.model.user.User

import io.realm.RealmObject

open class ConversationParticipant(
        var user: User? = null,
        var lastReadAt: Long? = null
): RealmObject() {}
