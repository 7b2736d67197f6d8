// Stand-in for io.realm.RealmList (Realm Java runs only on Android): a list field of linked objects.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
}
