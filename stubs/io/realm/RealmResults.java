// In-memory stand-in for the io.realm object database (its native runtime can't load on the JVM).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

/** Live query result: re-run after every commit (and on each read inside a transaction); iterators walk a snapshot. */
public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> list;
    private final Predicate<Object> filter;
    private final Comparator<Object> order;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private boolean asyncPending;
    private List<E> rows;
    private int version;

    RealmResults(RealmQuery<E> query, boolean async) {
        realm = query.realm;
        clazz = query.clazz;
        list = query.list;
        filter = query.filter();
        order = query.order;
        asyncPending = async;
    }

    @SuppressWarnings("unchecked")
    private List<E> rows() {
        if (rows != null && list == null && version == realm.version && !realm.isInTransaction()) return rows;
        if (list == null && realm.isInTransaction()) realm.sync();
        List<E> out = new ArrayList<>();
        for (Object e : new ArrayList<>(list != null ? list : realm.table(clazz))) if (e != null && filter.test(e)) out.add((E) e);
        if (order != null) out.sort(order);
        version = realm.version;
        return rows = out;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public boolean deleteAllFromRealm() {
        List<E> all = new ArrayList<>(rows());
        for (E e : all) if (e instanceof RealmObject r && r.isValid()) r.deleteFromRealm();
        return !all.isEmpty();
    }

    /** Fired after each commit; results from findAllAsync also report their first load to the first listener. */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        listeners.add(listener);
        realm.observed.add(this);
        // The first listener on async results is called synchronously inside this method, whereas
        // Realm delivers that first load later through the thread's event loop.
        if (asyncPending) {
            asyncPending = false;
            listener.onChange(this);
        }
    }

    /**
     * A null listener is silently ignored here, while Realm throws IllegalArgumentException for
     * it.
     */
    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) realm.observed.remove(this);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
        realm.observed.remove(this);
    }

    void notifyListeners() {
        for (RealmChangeListener<RealmResults<E>> l : new ArrayList<>(listeners)) l.onChange(this);
    }
}
