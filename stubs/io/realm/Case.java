// Stand-in for io.realm.Case (Realm Java runs only on Android).
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
