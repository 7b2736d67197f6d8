// Stand-in for io.realm.FieldAttribute (Realm Java runs only on Android).
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY,
    REQUIRED
}
