// Stand-in for io.realm.Realm (Realm Java runs only on Android): the members the app calls, over the JSON store of
// Store.java. Every instance of one configuration shares one store; write transactions are serialised.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.Collection;

public class Realm implements Closeable {
    private final Store.Session session;

    private Realm(Store.Session session) {
        this.session = session;
    }

    public static void init(Context context) {
        Store.context = context;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        Store.defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        if (Store.defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) and Realm.setDefaultConfiguration first.");
        }
        return new Realm(new Store.Session(Store.open(Store.defaultConfiguration)));
    }

    public String getPath() {
        return session.store.file.getAbsolutePath();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(session, type, type.getSimpleName(), () -> session.rows(type.getSimpleName()));
    }

    /** Commits when the transaction returns; rolls back and rethrows when it throws. */
    public void executeTransaction(Transaction transaction) {
        session.begin();
        try {
            transaction.execute(this);
            session.commit();
        } catch (RuntimeException | Error e) {
            session.cancel();
            throw e;
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return (E) session.materialize(object.getClass(), object.getClass().getSimpleName(), session.put(object));
    }

    public void insertOrUpdate(RealmObject object) {
        session.put(object);
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        objects.forEach(session::put);
    }

    @Override
    public void close() {
        session.close();
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
