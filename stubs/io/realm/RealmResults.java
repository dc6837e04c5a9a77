/* Stand-in for Realm Java (Realm cannot load here; README). */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The matches of a query. Live: it re-runs its query when read after the store changed, and after
 * every commit, when it has listeners, it re-runs and calls them on the main looper if the matches
 * or what they hold changed.
 */
public class RealmResults<E> extends AbstractList<E> {
    private static final OrderedCollectionChangeSet CHANGES = new OrderedCollectionChangeSet() {
    };

    private final RealmQuery<E> query;
    private final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    private List<E> data;
    private long version;
    private String delivered;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        refresh();
    }

    private synchronized void refresh() {
        version = Realm.version;
        data = query.evaluate();
    }

    private synchronized List<E> data() {
        if (version != Realm.version) refresh();
        return data;
    }

    @Override public E get(int index) { return data().get(index); }
    @Override public int size() { return data().size(); }
    @Override public Iterator<E> iterator() { return Collections.unmodifiableList(data()).iterator(); }

    public E first() {
        List<E> current = data();
        if (current.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return current.get(0);
    }

    /** Results of a query over the current matches, sorted ascending by the field. */
    public RealmResults<E> sort(String field) {
        return new RealmQuery<E>(query.type, () -> new ArrayList<>(data())).sort(field).findAll();
    }

    /** Deletes the matches from the store (inside a transaction); false when there were none. */
    public boolean deleteAllFromRealm() {
        Realm realm = Realm.getDefaultInstance();
        realm.checkWrite();
        List<E> current = data();
        if (current.isEmpty()) return false;
        realm.remove(current);
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) { addListener(listener); }
    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) { addListener(listener); }

    public void removeAllChangeListeners() {
        listeners.clear();
        Realm.listen(this, false);
    }

    private void addListener(Object listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        if (listeners.isEmpty()) delivered = RealmProxies.state(data(), 0);
        listeners.addIfAbsent(listener);
        Realm.listen(this, true);
    }

    /** After a commit, on the main thread: re-run the query, then, if it changed, call the listeners still registered. */
    @SuppressWarnings("unchecked")
    void deliver() {
        if (listeners.isEmpty()) return;
        refresh();
        String now = RealmProxies.state(data, 0);
        if (now.equals(delivered)) return;
        delivered = now;
        for (Object listener : listeners) {
            if (!listeners.contains(listener)) continue;
            if (listener instanceof RealmChangeListener) ((RealmChangeListener<RealmResults<E>>) listener).onChange(this);
            else ((OrderedRealmCollectionChangeListener<RealmResults<E>>) listener).onChange(this, CHANGES);
        }
    }
}
