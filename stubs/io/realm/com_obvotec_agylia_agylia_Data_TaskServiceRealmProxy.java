/* Stand-in for the proxy Realm's annotation processor writes for TaskService (README): its work is done by RealmProxies. */
package io.realm;

import android.util.JsonReader;
import com.obvotec.agylia.agylia.Data.TaskService;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

public class com_obvotec_agylia_agylia_Data_TaskServiceRealmProxy extends TaskService implements RealmObjectProxy {
    static final class TaskServiceColumnInfo extends ColumnInfo {
    }

    /**
     * Gives an empty schema; Realm's generated proxy lists the model's fields.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    public static TaskServiceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new TaskServiceColumnInfo(); }
    /**
     * Column info, cache and flags go unused; Realm's generated proxy reads the cache so an object
     * met twice is copied once.
     */
    public static TaskService copyOrUpdate(Realm realm, TaskServiceColumnInfo columnInfo, TaskService object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { return RealmProxies.copyOrUpdate(realm, TaskService.class, object, update); }
    public static long insert(Realm realm, TaskService object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, TaskService.class, object, false); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, false); }
    public static long insertOrUpdate(Realm realm, TaskService object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, TaskService.class, object, true); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, true); }
    public static TaskService createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws org.json.JSONException { return RealmProxies.fromJson(realm, TaskService.class, json, update); }
    public static TaskService createUsingJsonStream(Realm realm, JsonReader reader) throws java.io.IOException { return RealmProxies.fromJson(realm, TaskService.class, reader); }
    public static TaskService createDetachedCopy(TaskService object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { return RealmProxies.detachedCopy(TaskService.class, object, currentDepth, maxDepth, cache); }
}
