// In-memory stand-in for the io.realm object database (its native runtime can't load on the JVM).
package io.realm;

public enum Case { SENSITIVE, INSENSITIVE }
