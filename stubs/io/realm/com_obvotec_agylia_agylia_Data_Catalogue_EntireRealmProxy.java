/* Stand-in for the proxy Realm's annotation processor writes for Entire (README): its work is done by RealmProxies. */
package io.realm;

import android.util.JsonReader;
import com.obvotec.agylia.agylia.Data.Catalogue.Entire;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

public class com_obvotec_agylia_agylia_Data_Catalogue_EntireRealmProxy extends Entire implements RealmObjectProxy {
    static final class EntireColumnInfo extends ColumnInfo {
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    /**
     * This stub never reads schemaInfo, unlike Realm's generated proxy, which takes each field's
     * column key from it.
     */
    public static EntireColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new EntireColumnInfo(); }
    public static Entire copyOrUpdate(Realm realm, EntireColumnInfo columnInfo, Entire object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { return RealmProxies.copyOrUpdate(realm, Entire.class, object, update); }
    public static long insert(Realm realm, Entire object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, Entire.class, object, false); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, false); }
    /**
     * This stub ignores the cache, whereas Realm's generated insertOrUpdate stores each object's
     * row key there and returns the stored key when the object comes up again.
     */
    public static long insertOrUpdate(Realm realm, Entire object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, Entire.class, object, true); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, true); }
    public static Entire createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws org.json.JSONException { return RealmProxies.fromJson(realm, Entire.class, json, update); }
    public static Entire createUsingJsonStream(Realm realm, JsonReader reader) throws java.io.IOException { return RealmProxies.fromJson(realm, Entire.class, reader); }
    public static Entire createDetachedCopy(Entire object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { return RealmProxies.detachedCopy(Entire.class, object, currentDepth, maxDepth, cache); }
}
