/*
 * Builds the body of an invite request from a user, pairing a key with invite data.
 */
package data.model.network.invite

import data.model.user.User
import util.exts.toJson

data class InviteRequestObject(
        val branch_key: String = "BRANCH_KEY_PLACEHOLDER",
        val data: String) {
    /**
     * The data field holds InviteData(user) converted to JSON and then to a string, and branch_key
     * keeps its default value.
     */
    constructor(user: User) : this(
            data = InviteData(user).toJson().toString()
    )
}
