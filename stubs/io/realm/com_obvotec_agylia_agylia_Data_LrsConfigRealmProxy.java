/* Stand-in for the proxy Realm's annotation processor writes for LrsConfig (README): its work is done by RealmProxies. */
package io.realm;

import android.util.JsonReader;
import com.obvotec.agylia.agylia.Data.LrsConfig;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

public class com_obvotec_agylia_agylia_Data_LrsConfigRealmProxy extends LrsConfig implements RealmObjectProxy {
    static final class LrsConfigColumnInfo extends ColumnInfo {
    }

    /**
     * Gives an empty schema; Realm's generated proxy lists the model's fields.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    public static LrsConfigColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new LrsConfigColumnInfo(); }
    /**
     * Column info, cache and flags go unused; Realm's generated proxy reads the cache so an object
     * met twice is copied once.
     */
    public static LrsConfig copyOrUpdate(Realm realm, LrsConfigColumnInfo columnInfo, LrsConfig object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { return RealmProxies.copyOrUpdate(realm, LrsConfig.class, object, update); }
    public static long insert(Realm realm, LrsConfig object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, LrsConfig.class, object, false); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, false); }
    public static long insertOrUpdate(Realm realm, LrsConfig object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, LrsConfig.class, object, true); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, true); }
    public static LrsConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws org.json.JSONException { return RealmProxies.fromJson(realm, LrsConfig.class, json, update); }
    public static LrsConfig createUsingJsonStream(Realm realm, JsonReader reader) throws java.io.IOException { return RealmProxies.fromJson(realm, LrsConfig.class, reader); }
    public static LrsConfig createDetachedCopy(LrsConfig object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { return RealmProxies.detachedCopy(LrsConfig.class, object, currentDepth, maxDepth, cache); }
}
