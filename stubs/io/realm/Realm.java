/* Stand-in for Realm Java (Realm cannot load here; README). */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;

/**
 * One in-memory store per process: a list of managed objects per model class. Writes need a
 * transaction; one thread at a time holds it. Readers are not isolated from an open transaction.
 */
public class Realm extends BaseRealm {
    public interface Transaction {
        void execute(Realm realm);
    }

    private static Realm instance;
    private static Context owner;
    /** Bumped by every write and commit; RealmResults re-run their query when it has moved. */
    static volatile long version;
    /** How change listeners reach the main thread (replaceable where no Looper runs). */
    static Consumer<Runnable> mainThread = r -> new Handler(Looper.getMainLooper()).post(r);
    private static final Set<RealmResults<?>> listened = Collections.newSetFromMap(new IdentityHashMap<>());

    final DefaultRealmModuleMediator mediator = new DefaultRealmModuleMediator();
    /** The tables; also the monitor every access to them holds. */
    final Map<Class<? extends RealmModel>, List<RealmModel>> tables = new LinkedHashMap<>();
    private final RealmSchema schema;
    private final ReentrantLock writeLock = new ReentrantLock();
    private final Deque<Runnable> undo = new ArrayDeque<>();
    private final Set<Class<?>> saved = new HashSet<>();

    private Realm() {
        OsSchemaInfo schemaInfo = new OsSchemaInfo();
        Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<>();
        for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
            tables.put(clazz, new ArrayList<>());
            columnInfos.put(clazz, mediator.createColumnInfo(clazz, schemaInfo));
        }
        schema = new RealmSchema(columnInfos);
    }

    /**
     * Creates the store of the process, that is of the application: later calls from the same
     * application keep it, a new application (a new process) starts with a new, empty store.
     */
    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance != null && owner == application) return;
        synchronized (listened) {
            listened.clear();
        }
        instance = new Realm();
        owner = application;
    }

    public static synchronized Realm getDefaultInstance() {
        if (instance == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        return instance;
    }

    public RealmSchema getSchema() {
        return schema;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        table(clazz);
        return new RealmQuery<>(clazz, () -> (List<E>) snapshot(clazz));
    }

    public boolean isEmpty() {
        synchronized (tables) {
            for (List<RealmModel> table : tables.values()) if (!table.isEmpty()) return false;
            return true;
        }
    }

    // ---- transactions

    /** Runs the transaction and commits it, or cancels it and rethrows; inside a transaction it just runs. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        if (isInTransaction()) {
            transaction.execute(this);
            return;
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    /** Waits while another thread holds the transaction. */
    public void beginTransaction() {
        if (isInTransaction()) throw new IllegalStateException("The Realm is already in a write transaction.");
        writeLock.lock();
    }

    /** Ends the transaction; every RealmResults with listeners then re-runs its query and calls them on the main looper. */
    public void commitTransaction() {
        end(false);
        List<RealmResults<?>> targets;
        synchronized (listened) {
            targets = new ArrayList<>(listened);
        }
        for (RealmResults<?> results : targets) mainThread.accept(results::deliver);
    }

    /** Ends the transaction and undoes what it stored, updated and deleted. */
    public void cancelTransaction() {
        end(true);
    }

    public boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    private void end(boolean rollBack) {
        checkWrite();
        synchronized (tables) {
            while (rollBack && !undo.isEmpty()) undo.pop().run();
            undo.clear();
            saved.clear();
            version++;
        }
        writeLock.unlock();
    }

    void checkWrite() {
        if (!isInTransaction()) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }

    /** Records how to undo a change of the running transaction. */
    void onCancel(Runnable action) {
        undo.push(action);
    }

    // ---- writes

    public void insert(RealmModel object) {
        mediator.insert(this, writable(object), new HashMap<>());
    }

    public void insert(Collection<? extends RealmModel> objects) {
        mediator.insert(this, writable(objects));
    }

    public void insertOrUpdate(RealmModel object) {
        mediator.insertOrUpdate(this, writable(object), new HashMap<>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        mediator.insertOrUpdate(this, writable(objects));
    }

    private <T> T writable(T objects) {
        checkWrite();
        if (objects == null) throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        return objects;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        remove(snapshot(clazz));
    }

    /** Deletes the objects and drops them from the links and lists of the stored objects. */
    void remove(Collection<?> objects) {
        checkWrite();
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        gone.addAll(objects);
        synchronized (tables) {
            Set<Class<? extends RealmModel>> classes = new HashSet<>();
            for (Object object : objects) classes.add(RealmProxies.modelClass((RealmModel) object));
            for (Class<? extends RealmModel> clazz : classes) modify(clazz).removeIf(gone::contains);
            for (List<RealmModel> table : tables.values()) {
                for (RealmModel object : table) RealmProxies.unlink(this, object, gone);
            }
        }
    }

    // ---- reads

    // ---- tables

    List<RealmModel> table(Class<? extends RealmModel> clazz) {
        List<RealmModel> table = tables.get(clazz);
        if (table == null) throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
        return table;
    }

    List<RealmModel> snapshot(Class<? extends RealmModel> clazz) {
        synchronized (tables) {
            return new ArrayList<>(table(clazz));
        }
    }

    /** The table, for a change inside the transaction (the caller holds the tables' monitor). */
    List<RealmModel> modify(Class<? extends RealmModel> clazz) {
        checkWrite();
        List<RealmModel> table = table(clazz);
        if (saved.add(clazz)) {
            List<RealmModel> before = new ArrayList<>(table);
            onCancel(() -> {
                table.clear();
                table.addAll(before);
            });
        }
        version++;
        return table;
    }

    static void listen(RealmResults<?> results, boolean on) {
        synchronized (listened) {
            if (on) listened.add(results);
            else listened.remove(results);
        }
    }
}
