// In-memory stand-in for the io.realm object database (its native runtime can't load on the JVM).
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
