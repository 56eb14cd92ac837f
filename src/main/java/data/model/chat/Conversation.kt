/*
 * Stores a chat conversation in Realm, with its participants, messages, display image and a type
 * value from ConversationType. Computed properties resolve what to show: groups use their own
 * image and a joined list of names, while other types look up the other participant through
 * ConversationDao. The companion builds conversations from server ConversationJson.
 * parseFromServer sets the server id and type, then updateFromJsonWithinTransaction fills the mute
 * flag, name, participants and image. Users are written through UserDao and the image through the
 * default Realm.
 */
package data.model.chat

import data.dao.ConversationDao
import data.dao.UserDao
import data.dao.executeTransactionSafe
import data.model.content.Image
import data.model.socket.loadconvs.ConversationJson
import data.model.socket.loadconvs.ConversationParticipantMin
import data.model.user.User

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject

import java.util.UUID

import util.exts.parseDate

/**
 * A new instance gets a random UUID as id and isLocal true until setServerId replaces both; type
 * holds the Int value of a ConversationType.
 */
open class Conversation(
        var id: String = UUID.randomUUID().toString(),
        var nameTag: String = "",
        var displayImage: Image? = null,
        var participants: RealmList<ConversationParticipant> = RealmList(),
        var lastModified: Long = System.currentTimeMillis(),
        var messages: RealmList<ChatMessage> = RealmList(),
        var isMuted: Boolean = false,
        var type: Int = ConversationType.OneOnOne.value, // value of ConversationType
        var isLocal: Boolean = true
): RealmObject() {


    /**
     * Swaps the locally generated UUID for the server id and marks the conversation as no longer
     * local only.
     */
    fun setServerId(serverId: String) {
        this.id = serverId
        this.isLocal = false
    }

    val isGroup: Boolean
        get() = this.type == ConversationType.Group.value

    /**
     * A group is never blocked; for other types the result follows the other user's isBlockedByMe
     * flag, and is false when no other user is found.
     */
    val isBlocked: Boolean
        get() = (this.type != ConversationType.Group.value && other121User?.isBlockedByMe ?: false)

    /**
     * Groups get their participants' full names joined by commas; other types get the other user's
     * userName, or null when that user can't be found.
     */
    fun getDisplaySubtext(): String? {
        val posessiveUsername: String?
        if (isGroup) {
            posessiveUsername = getConcatenatedUserNames()
        } else {
            val oooconv = ConversationDao.getOtherUserFromOneOnOne(this)
            posessiveUsername = oooconv?.user?.userName
        }
        return posessiveUsername
    }

    val coverImage: Image?
        get() {
            if (isGroup) {
                return displayImage
            }
            else {
                val oooconv = ConversationDao.getOtherUserFromOneOnOne(this)
                return oooconv?.user?.profileImage
            }
        }

    private fun getConcatenatedUserNames(): String {
        // An empty participant list gives "", and a first participant with no user or full name
        // gives "_ERR".
        var posessiveUsername = if(participants.isNotEmpty()) participants[0].user?.fullName ?: "_ERR" else ""
        // The range is empty for a single participant; for Ann, Bo and Cy the result is "Ann, Bo,
        // Cy".
        for (i in 1..this.participants.size - 1) {
            posessiveUsername += ", " + this.participants[i].user?.fullName
        }
        return posessiveUsername
    }

    /**
     * Only the OneOnOne and Group types count as synced.
     */
    val isSynced: Boolean
        get() = this.type == ConversationType.OneOnOne.value || this.type == ConversationType.Group.value


    // Display name sent to the server; null for a conversation between two users that is not a group
    val displayNameForServer: String?
        get() {
            // A group with two participants still sends its nameTag, because only non-group
            // conversations take the null branch.
            return if (this.participants.size == 2 && !isGroup) {
                null
            } else {
                this.nameTag
            }
        }

    val other121User: User? get() {
        val oooconv = ConversationDao.getOtherUserFromOneOnOne(this)
        return oooconv?.user
    }

        companion object {
            /**
             * The conversation returned is a new object that is not yet managed by Realm.
             */
            fun parseFromServer(conversationJson: ConversationJson): Conversation {
                val newItem = Conversation()
                newItem.setServerId(conversationJson._id)
                newItem.type = ConversationType.parse(conversationJson.type).value
                updateFromJsonWithinTransaction(conversationJson, newItem)
                return newItem
            }

            /**
             * Participants are only ever added here, never removed, and the image is replaced only
             * when the JSON carries a non-empty string; a null or empty string keeps the current
             * image.
             */
            fun updateFromJsonWithinTransaction(conversationJson: ConversationJson, conversation: Conversation) {
                conversation.isMuted = conversationJson.isMuted
                conversation.nameTag = getConversationDisplayName(conversationJson)

                updateParticipantsFromJson(conversationJson, conversation)

                val displayImage = conversationJson.displayImage
                if (displayImage != null && displayImage.length > 0) {
                    val img = Image(
                            displayImage,
                            displayImage,
                            url = displayImage,
                            lastModified = System.currentTimeMillis()
                    )

                    val realm = Realm.getDefaultInstance()
                    // The image is copied into Realm or updated there, and the managed copy is
                    // linked to the conversation.
                    realm.executeTransactionSafe {
                        conversation.displayImage = realm.copyToRealmOrUpdate(img)
                    }
                    // An unmanaged conversation is copied in later and still needs the image.
                    if (conversation.isManaged) realm.close()
                }
            }
            private fun updateParticipantsFromJson(jsonObj: ConversationJson, conversation: Conversation) {
                val participants = jsonObj.participants
                for (member in participants) {
                    updateParticipantFromJson(member, conversation)
                }
            }

            private fun updateParticipantFromJson(jsonParticipant: ConversationParticipantMin, conversation: Conversation) {
                val newUserId = jsonParticipant.user.userId
                val newUserName = jsonParticipant.user.fullName
                val newUserNickname = jsonParticipant.user.userName
                val lastReadAtStr = jsonParticipant.lastReadAt
                var lastReadAt: Long? = null
                if (lastReadAtStr != null) {
                    // lastReadAt stays null when the string is missing or parseDate gives no date.
                    lastReadAt = lastReadAtStr.parseDate()?.time
                }
                // When UserDao returns no user, the participant is skipped.
                val user = UserDao.copyOrUpdate(newUserId, newUserName, newUserNickname, jsonParticipant.user.profileImageUrl)
                if (user != null) {
                    // add the participant only if not yet part of the conversation
                    if (!ConversationDao.containsUser(conversation, newUserId)) {
                        conversation.participants.add(ConversationParticipant(user, lastReadAt))
                    }
                }
            }

            private fun getConversationDisplayName(jsonObj: ConversationJson): String {
                val participants = jsonObj.participants

                var displayName: String
                // For a two-person non-group conversation the name is the full name of whichever
                // participant is not me; for participants [me, Bob] that is Bob's. Every other
                // case takes the server's displayName, or "_Err" when it is null.
                if (ConversationType.parse(jsonObj.type) != ConversationType.Group && participants != null && participants.size == 2) {
                    displayName = if (participants[0].user.userId != UserDao.findMyUserId()) {
                        participants[0].user.fullName
                    } else {
                        participants[1].user.fullName
                    }
                } else {
                    displayName = jsonObj.displayName ?: "_Err"
                }
                return displayName
            }


            /**
             * Unlike the JSON overload, this one compares against the given user rather than my
             * id, uses userName instead of fullName, and ignores the type, so a two-member group
             * also gets the other member's name. Any other participant count keeps nameTag.
             */
            fun getConversationDisplayName(conversation: Conversation, userOfConversation: User?): String? {
                val participants = conversation.participants

                var displayName: String? = conversation.nameTag
                if (participants != null && participants.size == 2 && userOfConversation != null) {
                    displayName = if (participants[0].user?.userId != userOfConversation.userId) {
                        participants[0].user?.userName ?: "_ERR"
                    } else {
                        participants[1].user?.userName ?: "_ERR"
                    }
                }
                return displayName
            }

        }
}
