// In-memory stand-in for the io.realm object database (its native runtime can't load on the JVM).
package io.realm;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Model classes by simple name, each with its field names. */
public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    RealmSchema(Collection<Class<?>> models) {
        for (Class<?> c : models) {
            Set<String> names = new HashSet<>();
            for (Field f : Realm.fields(c)) names.add(f.getName());
            classes.put(c.getSimpleName(), new RealmObjectSchema(c.getSimpleName(), names));
        }
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }
}
