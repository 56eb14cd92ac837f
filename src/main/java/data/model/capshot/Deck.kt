/*
 * Realm-stored deck keyed by deckId that treats the original Capshot and the capshots list as one
 * sequence. Position 0 is the original, and later positions index into the list.
 */
package data.model.capshot

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import util.exts.getSafe

open class Deck(
    @PrimaryKey var deckId: String = "",
    var feedId: Int = 0,
    var lastModified: Long = 0,
    var originalCapshot: Capshot? = null,
    var capshots: RealmList<Capshot> = RealmList<Capshot>(),
    var deckType: Int = -1,
    var noOfRemixes: Int? = null,
    var noOfReplies: Int? = null
): RealmObject() {

    fun getCapshotAt(position: Int): Capshot? {
        return if (position == 0) {
            originalCapshot
        } else {
            // Shifts the index by one, so position 1 reads capshots index 0.
            capshots.getSafe(position-1) // since first item - at index 0 is always the original capshot
        }
    }
}
