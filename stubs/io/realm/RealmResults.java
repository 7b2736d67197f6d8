// Stand-in for io.realm.RealmResults (Realm Java runs only on Android): the objects a query found, which can be
// sorted, queried again and re-run after a commit.
package io.realm;

import com.google.gson.JsonObject;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final Store.Session session;
    private final Class<E> type;
    private final String table;
    private final Supplier<List<JsonObject>> query;
    private List<E> items = new ArrayList<>();

    RealmResults(Store.Session session, Class<E> type, String table, Supplier<List<JsonObject>> query) {
        this.session = session;
        this.type = type;
        this.table = table;
        this.query = query;
        reload();
    }

    /** Runs the query again, unless its Realm is closed. */
    void reload() {
        if (isValid()) {
            List<E> found = new ArrayList<>();
            query.get().forEach(row -> found.add(session.materialize(type, table, row)));
            items = found;
        }
    }

    boolean isValid() {
        return !session.closed;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public RealmResults<E> sort(String field, Sort order) {
        return new RealmResults<>(session, type, table, () -> Store.sorted(query.get(), field, order));
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(session, type, table, query);
    }
}
