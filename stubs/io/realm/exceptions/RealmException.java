// In-memory stand-in for the io.realm object database (its native runtime can't load on the JVM).
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String message) {
        super(message);
    }

    public RealmException(String message, Throwable cause) {
        super(message, cause);
    }
}
