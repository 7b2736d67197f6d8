// Stand-in for io.realm.RealmSchema (Realm Java runs only on Android): the stored classes, one table each.
package io.realm;

public class RealmSchema {
    private final Store.Session session;

    RealmSchema(Store.Session session) {
        this.session = session;
    }

    public RealmObjectSchema create(String className) {
        session.table(className);
        return new RealmObjectSchema(session, className);
    }

    public RealmObjectSchema get(String className) {
        return session.tables().has(className) ? new RealmObjectSchema(session, className) : null;
    }
}
