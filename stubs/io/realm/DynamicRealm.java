// In-memory stand-in for the io.realm object database (its native runtime can't load on the JVM).
package io.realm;

/** Schema view handed to a RealmMigration. */
public class DynamicRealm {
    private final RealmSchema schema;

    DynamicRealm(Realm realm) {
        schema = new RealmSchema(realm.tables.keySet());
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
