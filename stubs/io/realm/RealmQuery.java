// In-memory stand-in for the io.realm object database (its native runtime can't load on the JVM).
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Conditions read model fields by name through reflection; "a.b" follows links, and a list on the
 * way matches when any element does. Each group is a list of OR-ed terms, each term AND-ed conditions.
 */
public class RealmQuery<E> {
    final Realm realm;
    final Class<E> clazz;
    final List<E> list;
    Comparator<Object> order;
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();

    RealmQuery(Realm realm, Class<E> clazz, List<E> list) {
        this.realm = realm;
        this.clazz = clazz;
        this.list = list;
        beginGroup();
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return any(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return any(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return any(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return any(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return none(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return none(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return none(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return none(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return greaterThan(fieldName, (long) value);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return any(fieldName, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return lessThan(fieldName, (long) value);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return any(fieldName, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        boolean fold = casing == Case.INSENSITIVE;
        String needle = fold ? value.toLowerCase(Locale.ROOT) : value;
        return any(fieldName, v -> v instanceof String s && (fold ? s.toLowerCase(Locale.ROOT) : s).contains(needle));
    }

    public RealmQuery<E> beginGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        groups.push(group);
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) throw new UnsupportedOperationException("endGroup() called without matching beginGroup()");
        return add(match(groups.pop()));
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<Object> c = (a, b) -> compare(first(a, fieldName), first(b, fieldName));
        order = sortOrder == Sort.DESCENDING ? c.reversed() : c;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, false);
    }

    public RealmResults<E> findAllAsync() {
        // Unlike Realm, whose async results start empty and unloaded until a background query
        // finishes, these results compute their rows on the first read, so size and get see the
        // matches at once.
        return new RealmResults<>(this, true);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    Predicate<Object> filter() {
        if (groups.size() != 1) throw new IllegalStateException("Missing endGroup()");
        return match(groups.peek());
    }

    // Empty terms (a trailing or()) are skipped; an empty group matches everything.
    private static Predicate<Object> match(List<List<Predicate<Object>>> group) {
        List<List<Predicate<Object>>> terms = new ArrayList<>();
        for (List<Predicate<Object>> t : group) if (!t.isEmpty()) terms.add(List.copyOf(t));
        return o -> terms.isEmpty() || terms.stream().anyMatch(t -> t.stream().allMatch(p -> p.test(o)));
    }

    private RealmQuery<E> add(Predicate<Object> p) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(p);
        return this;
    }

    private RealmQuery<E> any(String path, Predicate<Object> test) {
        return add(o -> values(o, path).stream().anyMatch(test));
    }

    private RealmQuery<E> none(String path, Predicate<Object> test) {
        return add(o -> values(o, path).stream().noneMatch(test));
    }

    private static List<Object> values(Object o, String path) {
        List<Object> cur = Collections.singletonList(o);
        for (String name : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object x : cur) {
                if (x == null) continue;
                Object v = Realm.get(Realm.field(x.getClass(), name), x);
                if (v instanceof List<?> l) next.addAll(l);
                else next.add(v);
            }
            cur = next;
        }
        return cur;
    }

    private static Object first(Object o, String path) {
        List<Object> v = values(o, path);
        return v.isEmpty() ? null : v.get(0);
    }

    private static boolean same(Object a, Object b) {
        return a instanceof Number && b instanceof Number ? compare(a, b) == 0 : Objects.equals(a, b);
    }

    /** Nulls first, numbers by value, otherwise natural order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number x && b instanceof Number y) {
            boolean real = x instanceof Double || x instanceof Float || y instanceof Double || y instanceof Float;
            return real ? Double.compare(x.doubleValue(), y.doubleValue()) : Long.compare(x.longValue(), y.longValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
