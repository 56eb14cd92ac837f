/*
 * Realm-stored feed entry pairing a Capshot with its deck owner, sharing user and share count.
 */
package data.model.capshot

import data.model.user.User
import io.realm.RealmObject

open class FeedCapshot(
    var capshot: Capshot? = null,
    var deckOwnerUser: User? = null,
    var sharedByUser: User? = null,
    var shareCount: Long? = null
): RealmObject() {
}
