// In-memory stand-in for the io.realm object database (its native runtime can't load on the JVM).
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmQuery<E> where() {
        Realm realm = null;
        for (E e : this) if (e instanceof RealmObject r && r.realmOwner != null) realm = r.realmOwner;
        // An unmanaged list still gets a query, on the default Realm; Realm throws
        // UnsupportedOperationException for that.
        return new RealmQuery<>(realm != null ? realm : Realm.getDefaultInstance(), null, this);
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    public boolean deleteAllFromRealm() {
        boolean any = !isEmpty();
        for (E e : new ArrayList<>(this)) if (e instanceof RealmObject r && r.isValid()) r.deleteFromRealm();
        clear();
        return any;
    }
}
