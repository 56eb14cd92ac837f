/*
 * A Realm model holding app-wide lists and counters under an integer primary key; it is open and
 * has defaulted parameters because Realm subclasses models and needs a no-argument constructor.
 */
package data.util

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class StaticPersistedData(
        @PrimaryKey var staticKey: Int = 0,
        var tutorialsShown: RealmList<String> = RealmList(),
        var isClearCacheEnabled: Boolean = false,
        var networkOverrideUrl: String? = null,
        var eventsLogged: RealmList<String> = RealmList(),
        var feedTags: RealmList<String> = RealmList(),
        var noOfCapshotsForInvite: Int? = null,
        var currentCapshotPostedCount: Int? = null
) : RealmObject()
