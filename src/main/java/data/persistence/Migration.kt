/*
 * Realm migration hook; migrate reads the dynamic realm's schema and changes nothing.
 */
package data.persistence

import io.realm.DynamicRealm
import io.realm.RealmMigration

class Migration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        realm.schema
    }
}
