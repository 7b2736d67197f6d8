// Stand-in for io.realm.OrderedRealmCollection (Realm Java runs only on Android).
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}
