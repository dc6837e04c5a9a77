/* Stand-in for the proxy Realm's annotation processor writes for Params (README): its work is done by RealmProxies. */
package io.realm;

import android.util.JsonReader;
import com.obvotec.agylia.agylia.Data.User.Params;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

public class com_obvotec_agylia_agylia_Data_User_ParamsRealmProxy extends Params implements RealmObjectProxy {
    static final class ParamsColumnInfo extends ColumnInfo {
    }

    /**
     * Gives an empty schema; Realm's generated proxy lists the model's fields.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    public static ParamsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new ParamsColumnInfo(); }
    /**
     * Column info, cache and flags go unused; Realm's generated proxy reads the cache so an object
     * met twice is copied once.
     */
    public static Params copyOrUpdate(Realm realm, ParamsColumnInfo columnInfo, Params object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { return RealmProxies.copyOrUpdate(realm, Params.class, object, update); }
    public static long insert(Realm realm, Params object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, Params.class, object, false); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, false); }
    public static long insertOrUpdate(Realm realm, Params object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, Params.class, object, true); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, true); }
    public static Params createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws org.json.JSONException { return RealmProxies.fromJson(realm, Params.class, json, update); }
    public static Params createUsingJsonStream(Realm realm, JsonReader reader) throws java.io.IOException { return RealmProxies.fromJson(realm, Params.class, reader); }
    public static Params createDetachedCopy(Params object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { return RealmProxies.detachedCopy(Params.class, object, currentDepth, maxDepth, cache); }
}
