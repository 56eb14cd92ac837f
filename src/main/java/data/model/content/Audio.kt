/*
 * Realm-stored record holding a single source string, which the secondary constructor sets.
 */
package data.model.content

import io.realm.RealmObject

open class Audio() : RealmObject() {
    constructor(source: String) : this() {
        this.source = source
    }

    var source = ""
}
