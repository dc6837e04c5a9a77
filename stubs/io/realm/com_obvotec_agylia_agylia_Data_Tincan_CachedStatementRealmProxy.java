/* Stand-in for the proxy Realm's annotation processor writes for CachedStatement (README): its work is done by RealmProxies. */
package io.realm;

import android.util.JsonReader;
import com.obvotec.agylia.agylia.Data.Tincan.CachedStatement;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

public class com_obvotec_agylia_agylia_Data_Tincan_CachedStatementRealmProxy extends CachedStatement implements RealmObjectProxy {
    static final class CachedStatementColumnInfo extends ColumnInfo {
    }

    /**
     * Gives an empty schema; Realm's generated proxy lists the model's fields.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    public static CachedStatementColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new CachedStatementColumnInfo(); }
    /**
     * Column info, cache and flags go unused; Realm's generated proxy reads the cache so an object
     * met twice is copied once.
     */
    public static CachedStatement copyOrUpdate(Realm realm, CachedStatementColumnInfo columnInfo, CachedStatement object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { return RealmProxies.copyOrUpdate(realm, CachedStatement.class, object, update); }
    public static long insert(Realm realm, CachedStatement object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, CachedStatement.class, object, false); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, false); }
    public static long insertOrUpdate(Realm realm, CachedStatement object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, CachedStatement.class, object, true); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, true); }
    public static CachedStatement createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws org.json.JSONException { return RealmProxies.fromJson(realm, CachedStatement.class, json, update); }
    public static CachedStatement createUsingJsonStream(Realm realm, JsonReader reader) throws java.io.IOException { return RealmProxies.fromJson(realm, CachedStatement.class, reader); }
    public static CachedStatement createDetachedCopy(CachedStatement object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { return RealmProxies.detachedCopy(CachedStatement.class, object, currentDepth, maxDepth, cache); }
}
