// Stand-in for io.realm.Sort (Realm Java runs only on Android).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
