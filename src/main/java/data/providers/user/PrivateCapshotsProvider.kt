/*
 * Holds one shared in-memory RealmList of Capshot items; getCapshots returns that same list, and
 * removeCapshot drops an item whose id matches.
 */
package data.providers.user

import data.model.capshot.Capshot
import io.realm.RealmList

object PrivateCapshotsProvider {
    /**
     * JvmName renames the getter so that it does not clash with getCapshots() on the JVM.
     */
    @get:JvmName("capshotList") val capshots: RealmList<Capshot> = RealmList()

    fun getCapshots() = capshots

    fun removeCapshot(capshot: Capshot) {
        var position: Int = -1
        // The counter only advances past non-matching items
        var i = 0
        for(item in capshots) {
            if(item.id == capshot.id) {
                position = i
                continue
            }
            i++
        }
        if(position >= 0) capshots.removeAt(position)
    }
}
