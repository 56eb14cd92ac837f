// In-memory stand-in for the io.realm object database (its native runtime can't load on the JVM).
package io.realm;

import android.content.Context;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One store per configuration name, kept for the process (Realm.init starts empty). Stored objects
 * are the app's own instances, kept by reference. Unmanaged objects linked from stored ones are
 * taken in at commit (and before queries inside a transaction); links to deleted objects are dropped.
 */
public final class Realm implements java.io.Closeable {
    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Map<String, Realm> instances = new HashMap<>();
    private static final Map<Class<?>, Field[]> FIELDS = new ConcurrentHashMap<>();
    private static RealmConfiguration defaultConfiguration;

    final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    final Set<RealmResults<?>> observed = Collections.newSetFromMap(new IdentityHashMap<>());
    int version;
    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<Class<?>, List<Object>> savedTables;
    private Map<Object, Object[]> savedValues;

    private record SavedList(List<Object> list, List<Object> items) {
    }

    private Realm() {
    }

    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        // Drops every stored object; Realm keeps its data on disk across init calls and restarts.
        instances.clear();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        // One instance serves every thread, while Realm caches an instance per thread and throws
        // when one is used from another thread.
        return instances.computeIfAbsent(defaultConfiguration.name, n -> new Realm());
    }

    /** Instances are shared and the store lives for the process, so closing releases nothing. */
    @Override
    public void close() {
    }

    // ---- transactions

    public boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    public void beginTransaction() {
        if (isInTransaction()) throw new IllegalStateException("The Realm is already in a write transaction.");
        writeLock.lock();
        savedTables = new HashMap<>();
        savedValues = new IdentityHashMap<>();
        tables.forEach((c, rows) -> {
            savedTables.put(c, new ArrayList<>(rows));
            Field[] fs = fields(c);
            for (Object o : rows) {
                Object[] vals = new Object[fs.length];
                for (int i = 0; i < fs.length; i++) {
                    Object v = get(fs[i], o);
                    vals[i] = v instanceof List<?> l ? new SavedList(cast(l), new ArrayList<>(l)) : v;
                }
                savedValues.put(o, vals);
            }
        });
    }

    public void commitTransaction() {
        checkInTransaction();
        try {
            sync();
        } finally {
            endTransaction();
        }
        // Listeners run right away on the committing thread, once the lock is released; Realm
        // delivers change notifications later through each thread's looper.
        for (RealmResults<?> r : new ArrayList<>(observed)) r.notifyListeners();
    }

    /** Puts every stored object, field and list back as it was at beginTransaction. */
    public void cancelTransaction() {
        if (!isInTransaction()) throw new IllegalStateException("Can't cancel a non-existing write transaction");
        for (List<Object> rows : tables.values()) for (Object o : rows) ((RealmObject) o).realmOwner = null;
        tables.clear();
        tables.putAll(savedTables);
        savedValues.forEach((o, vals) -> {
            RealmObject r = (RealmObject) o;
            r.realmOwner = this;
            r.realmDeleted = false;
            Field[] fs = fields(o.getClass());
            for (int i = 0; i < fs.length; i++) {
                Object v = vals[i];
                if (v instanceof SavedList s) {
                    s.list.clear();
                    s.list.addAll(s.items);
                    v = s.list;
                }
                set(fs[i], o, v);
            }
        });
        endTransaction();
    }

    private void endTransaction() {
        savedTables = null;
        savedValues = null;
        version++;
        writeLock.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    private void checkInTransaction() {
        if (!isInTransaction()) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
    }

    // ---- objects

    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        // The argument itself becomes managed and is returned, unless its key matches a stored
        // object; Realm returns a new managed copy and leaves the argument unmanaged.
        return manage(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        // A class with no primary key is simply stored here, where Realm throws
        // IllegalArgumentException.
        return manage(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkInTransaction();
        Map<Object, Object> seen = new IdentityHashMap<>();
        List<E> out = new ArrayList<>();
        for (E o : objects) out.add(manage(o, true, seen));
        return out;
    }

    /** Detached deep copy; shared and cyclic references stay shared in the copy. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        if (!(object instanceof RealmObject r) || !r.isManaged() || !r.isValid())
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        return detach(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        Map<Object, Object> seen = new IdentityHashMap<>();
        List<E> out = new ArrayList<>();
        for (E o : objects) out.add(detach(o, seen));
        return out;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        List<Object> rows = table(clazz);
        for (Object o : rows) ((RealmObject) o).realmDeleted = true;
        rows.clear();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz, null);
    }

    List<Object> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    void remove(RealmObject o) {
        checkInTransaction();
        table(o.getClass()).removeIf(x -> x == o);
        o.realmDeleted = true;
    }

    /** Takes in unmanaged objects reachable from stored ones and drops links to deleted ones. */
    void sync() {
        Map<Object, Object> seen = new IdentityHashMap<>();
        for (List<Object> rows : new ArrayList<>(tables.values()))
            for (Object o : new ArrayList<>(rows)) walk(o, o, seen);
    }

    /**
     * Stores an unmanaged object by reference; when one with the same primary key is stored, its
     * fields are copied onto that one instead (or, without update, the key clash throws).
     */
    @SuppressWarnings("unchecked")
    private <E> E manage(E o, boolean update, Map<Object, Object> seen) {
        if (!(o instanceof RealmObject r) || r.realmOwner == this) return o;
        Object done = seen.get(o);
        if (done != null) return (E) done;
        Class<?> c = o.getClass();
        Field pk = primaryKey(c);
        Object target = null;
        if (pk != null) {
            Object key = get(pk, o);
            for (Object x : table(c)) if (Objects.equals(get(pk, x), key)) target = x;
            if (target != null && !update) throw new RealmException("Primary key value already exists: " + key);
        }
        if (target == null) {
            target = o;
            r.realmOwner = this;
            r.realmDeleted = false;
            table(c).add(o);
        }
        seen.put(o, target);
        walk(o, target, seen);
        return (E) target;
    }

    private void walk(Object src, Object target, Map<Object, Object> seen) {
        for (Field f : fields(src.getClass())) {
            Object v = get(f, src);
            if (v instanceof List || (v == null && List.class.isAssignableFrom(f.getType()))) {
                List<Object> items = new ArrayList<>();
                if (v != null) for (Object e : (List<?>) v) if (!dead(e)) items.add(manage(e, true, seen));
                List<Object> dst = cast((List<?>) get(f, target));
                if (dst == null) set(f, target, dst = new RealmList<>());
                if (!sameItems(dst, items)) {
                    dst.clear();
                    dst.addAll(items);
                }
            } else if (v instanceof RealmObject) {
                set(f, target, dead(v) ? null : manage(v, true, seen));
            } else if (src != target) {
                set(f, target, v);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <E> E detach(E o, Map<Object, Object> seen) {
        if (!(o instanceof RealmObject)) return o;
        Object done = seen.get(o);
        if (done != null) return (E) done;
        try {
            var ctor = o.getClass().getDeclaredConstructor();
            ctor.setAccessible(true);
            Object copy = ctor.newInstance();
            seen.put(o, copy);
            for (Field f : fields(o.getClass())) {
                Object v = get(f, o);
                if (v instanceof List<?> l) {
                    RealmList<Object> items = new RealmList<>();
                    for (Object e : l) items.add(detach(e, seen));
                    v = items;
                } else {
                    v = detach(v, seen);
                }
                set(f, copy, v);
            }
            return (E) copy;
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Cannot copy " + o.getClass().getName(), e);
        }
    }

    private static boolean dead(Object o) {
        return o instanceof RealmObject r && r.realmDeleted;
    }

    private static boolean sameItems(List<Object> a, List<Object> b) {
        if (a.size() != b.size()) return false;
        for (int i = 0; i < a.size(); i++) if (a.get(i) != b.get(i)) return false;
        return true;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> cast(List<?> l) {
        return (List<Object>) l;
    }

    // ---- reflection over model fields (the class and its superclasses below RealmObject)

    static Field[] fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> out = new ArrayList<>();
            for (; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass())
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    out.add(f);
                }
            return out.toArray(new Field[0]);
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        return null;
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new RealmException(f.getName(), e);
        }
    }

    private static void set(Field f, Object o, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new RealmException(f.getName(), e);
        }
    }
}
