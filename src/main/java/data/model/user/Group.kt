/*
 * Persists a named group of users in Realm, keyed by serverId; all constructor parameters have
 * defaults.
 */
package data.model.user

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Group(serverId: Int = -1,
                 name: String = "_Err_",
                 members: RealmList<User> = RealmList(),
                 lastModified: Long = System.currentTimeMillis())
    : RealmObject() {


    @PrimaryKey
    var serverId = serverId

    var name = name

    var members: RealmList<User> = members

    /**
     * Defaults to construction time in epoch milliseconds.
     */
    var lastModified: Long = lastModified

}
