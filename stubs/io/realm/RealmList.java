/* Stand-in for Realm Java (Realm cannot load here; README). */
package io.realm;

import java.util.ArrayList;

/** A plain list; stored objects hold their own copies, so a stored list is just a RealmList too. */
public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    /** A query over the elements the list holds when the query runs. */
    public RealmQuery<E> where() {
        return new RealmQuery<>(null, () -> new ArrayList<>(this));
    }
}
