// Stand-in for io.realm.DynamicRealm (Realm Java runs only on Android): string-named access to the stored rows
// during a migration.
package io.realm;

public class DynamicRealm {
    private final Store.Session session;

    DynamicRealm(Store.Session session) {
        this.session = session;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(session);
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(session, DynamicRealmObject.class, className, () -> session.rows(className));
    }
}
