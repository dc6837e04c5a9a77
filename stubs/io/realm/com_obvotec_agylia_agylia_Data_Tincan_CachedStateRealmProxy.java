/* Stand-in for the proxy Realm's annotation processor writes for CachedState (README): its work is done by RealmProxies. */
package io.realm;

import android.util.JsonReader;
import com.obvotec.agylia.agylia.Data.Tincan.CachedState;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

public class com_obvotec_agylia_agylia_Data_Tincan_CachedStateRealmProxy extends CachedState implements RealmObjectProxy {
    static final class CachedStateColumnInfo extends ColumnInfo {
    }

    /**
     * Gives an empty schema; Realm's generated proxy lists the model's fields.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    public static CachedStateColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new CachedStateColumnInfo(); }
    /**
     * Column info, cache and flags go unused; Realm's generated proxy reads the cache so an object
     * met twice is copied once.
     */
    public static CachedState copyOrUpdate(Realm realm, CachedStateColumnInfo columnInfo, CachedState object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { return RealmProxies.copyOrUpdate(realm, CachedState.class, object, update); }
    public static long insert(Realm realm, CachedState object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, CachedState.class, object, false); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, false); }
    public static long insertOrUpdate(Realm realm, CachedState object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, CachedState.class, object, true); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, true); }
    public static CachedState createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws org.json.JSONException { return RealmProxies.fromJson(realm, CachedState.class, json, update); }
    public static CachedState createUsingJsonStream(Realm realm, JsonReader reader) throws java.io.IOException { return RealmProxies.fromJson(realm, CachedState.class, reader); }
    public static CachedState createDetachedCopy(CachedState object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { return RealmProxies.detachedCopy(CachedState.class, object, currentDepth, maxDepth, cache); }
}
