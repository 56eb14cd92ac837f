// In-memory stand-in for the io.realm object database (its native runtime can't load on the JVM).
package io.realm;

/** A model instance is managed once a Realm stores it; the stored instance is the object itself. */
public abstract class RealmObject implements RealmModel {
    transient Realm realmOwner;
    transient boolean realmDeleted;

    public final void deleteFromRealm() {
        if (realmOwner == null) throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        if (realmDeleted) throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        realmOwner.remove(this);
    }

    public final boolean isManaged() {
        return realmOwner != null;
    }

    public final boolean isValid() {
        return !realmDeleted;
    }
}
