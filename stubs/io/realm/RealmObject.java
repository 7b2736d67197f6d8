// Stand-in for io.realm.RealmObject (Realm Java runs only on Android): base of the stored model classes.
package io.realm;

public abstract class RealmObject {
    /** The instance that handed this object out; null for an object built in code. */
    transient Store.Session session;

    public final void deleteFromRealm() {
        if (session == null) {
            throw new IllegalStateException("This object is not managed by Realm.");
        }
        session.delete(getClass().getSimpleName(), Store.key(this), null);
    }
}
