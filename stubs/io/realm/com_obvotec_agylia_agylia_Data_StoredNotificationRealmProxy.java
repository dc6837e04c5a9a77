/* Stand-in for the proxy Realm's annotation processor writes for StoredNotification (README): its work is done by RealmProxies. */
package io.realm;

import android.util.JsonReader;
import com.obvotec.agylia.agylia.Data.StoredNotification;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

public class com_obvotec_agylia_agylia_Data_StoredNotificationRealmProxy extends StoredNotification implements RealmObjectProxy {
    static final class StoredNotificationColumnInfo extends ColumnInfo {
    }

    /**
     * Gives an empty schema; Realm's generated proxy lists the model's fields.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    public static StoredNotificationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new StoredNotificationColumnInfo(); }
    /**
     * Column info, cache and flags go unused; Realm's generated proxy reads the cache so an object
     * met twice is copied once.
     */
    public static StoredNotification copyOrUpdate(Realm realm, StoredNotificationColumnInfo columnInfo, StoredNotification object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { return RealmProxies.copyOrUpdate(realm, StoredNotification.class, object, update); }
    public static long insert(Realm realm, StoredNotification object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, StoredNotification.class, object, false); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, false); }
    public static long insertOrUpdate(Realm realm, StoredNotification object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, StoredNotification.class, object, true); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, true); }
    public static StoredNotification createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws org.json.JSONException { return RealmProxies.fromJson(realm, StoredNotification.class, json, update); }
    public static StoredNotification createUsingJsonStream(Realm realm, JsonReader reader) throws java.io.IOException { return RealmProxies.fromJson(realm, StoredNotification.class, reader); }
    public static StoredNotification createDetachedCopy(StoredNotification object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { return RealmProxies.detachedCopy(StoredNotification.class, object, currentDepth, maxDepth, cache); }
}
