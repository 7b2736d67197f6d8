// Stand-in for io.realm.RealmObjectSchema (Realm Java runs only on Android): columns are added to and removed from
// every stored row of one class; a new column holds null, or 0 / false where it cannot be null.
package io.realm;

import com.google.gson.JsonObject;

import java.util.Arrays;

public class RealmObjectSchema {
    private final Store.Session session;
    private final String className;

    RealmObjectSchema(Store.Session session, String className) {
        this.session = session;
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> type, FieldAttribute... attributes) {
        boolean required = type.isPrimitive() || Arrays.asList(attributes).contains(FieldAttribute.REQUIRED);
        for (JsonObject row : session.rows(className)) {
            if (!row.has(fieldName) && type == boolean.class) {
                row.addProperty(fieldName, false);
            } else if (!row.has(fieldName) && required && (type.isPrimitive() || Number.class.isAssignableFrom(type))) {
                row.addProperty(fieldName, 0);
            }
        }
        return this;
    }

    /** Links are stored as keys in the rows: the schema keeps no column list. */
    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema target) {
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema target) {
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        session.rows(className).forEach(row -> row.remove(fieldName));
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        session.rows(className).forEach(row -> function.apply(new DynamicRealmObject(session, className, row)));
        return this;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
