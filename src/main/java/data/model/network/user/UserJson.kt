/*
 * Holds one user's profile as a Kotlin data class whose fields follow a network payload, with
 * nested capshot, deck, feed-deck and conversation lists.
 */
package data.model.network.user

import data.model.network.capshot.DeckResponseObject
import data.model.socket.loadconvs.ConversationJson

/**
 * Every parameter has a default, so UserJson() builds with no arguments. Most text fields default
 * to an empty string, gender defaults to unspecified, and lists default to null, not empty. Six
 * fields are var and can change after construction, and data-class equality and copy cover all
 * fields.
 */
data class UserJson(
    val birthday: String? = "",
    val numberOfFollowers: Int? = 0,
    val gender: String? = "unspecified",
    val numberOfPendingRequests: Int = 0,
    val V: Int = 0,
    val capshotDetails: List<CapshotJson>? = null,
    var tokens: List<String>? = null,
    val profileImageUrl: String? = null,
    val numberOfFollowings: Int? = 0,
    val email: String = "",
    val deckIds: List<String>? = null,
    val capshotPostIdsList: List<String>? = null,
    val accountType: String? = "",
    val conversations: List<ConversationJson>? = null,
    val fullName: String? = "",
    val userName: String? = "",
    val deckDetails: List<DeckDetailsItem>? = null,
    val phone: String? = "",
    val _id: String? = "",
    val capshotResponseIdsList: List<String>? = null,
    val numberOfFollowingRequests: Int = 0,
    val bio: String? = null,
    var relationType: String? = null,
    var numberOfFollowingHashtags: Int? = 0,
    var numberOfCapshots: Int? = 0,
    var notificationsEnabled: Int? = null,
    var isPasswordSet: Boolean? = null,
    val feedDecks: List<DeckResponseObject>? = null,
    val blockedUserIds: List<String>? = null,
    val interests: List<String>? = null
)
