/*
 * Maps user or participant lists to their user ids.
 */
@file:JvmName("UserKt")

package data.model.user

import data.model.chat.ConversationParticipant

fun List<User>.toUserIds() = map { it.userId }

/**
 * Throws when a participant has a null user.
 */
fun List<ConversationParticipant>.toUSerIds() =
    map{it.user!!.userId}
