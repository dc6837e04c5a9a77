/* Stand-in for the proxy Realm's annotation processor writes for HomeTile (README): its work is done by RealmProxies. */
package io.realm;

import android.util.JsonReader;
import com.obvotec.agylia.agylia.Data.Application.HomeTile;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

public class com_obvotec_agylia_agylia_Data_Application_HomeTileRealmProxy extends HomeTile implements RealmObjectProxy {
    static final class HomeTileColumnInfo extends ColumnInfo {
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    /**
     * The schemaInfo argument goes unused in this stub, unlike Realm's generated proxy, which
     * looks up this class's column keys in it.
     */
    public static HomeTileColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new HomeTileColumnInfo(); }
    /**
     * Only realm, object and update reach RealmProxies here; Realm's generated code also uses the
     * column info, the copy cache and the import flags.
     */
    public static HomeTile copyOrUpdate(Realm realm, HomeTileColumnInfo columnInfo, HomeTile object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { return RealmProxies.copyOrUpdate(realm, HomeTile.class, object, update); }
    public static long insert(Realm realm, HomeTile object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, HomeTile.class, object, false); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, false); }
    public static long insertOrUpdate(Realm realm, HomeTile object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, HomeTile.class, object, true); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, true); }
    public static HomeTile createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws org.json.JSONException { return RealmProxies.fromJson(realm, HomeTile.class, json, update); }
    public static HomeTile createUsingJsonStream(Realm realm, JsonReader reader) throws java.io.IOException { return RealmProxies.fromJson(realm, HomeTile.class, reader); }
    public static HomeTile createDetachedCopy(HomeTile object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { return RealmProxies.detachedCopy(HomeTile.class, object, currentDepth, maxDepth, cache); }
}
