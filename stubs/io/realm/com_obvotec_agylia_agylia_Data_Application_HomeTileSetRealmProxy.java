/* Stand-in for the proxy Realm's annotation processor writes for HomeTileSet (README): its work is done by RealmProxies. */
package io.realm;

import android.util.JsonReader;
import com.obvotec.agylia.agylia.Data.Application.HomeTileSet;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

public class com_obvotec_agylia_agylia_Data_Application_HomeTileSetRealmProxy extends HomeTileSet implements RealmObjectProxy {
    /**
     * This column-info class is empty in this stub; Realm's generated column-info class stores a
     * column key for every persisted field.
     */
    static final class HomeTileSetColumnInfo extends ColumnInfo {
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    public static HomeTileSetColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new HomeTileSetColumnInfo(); }
    public static HomeTileSet copyOrUpdate(Realm realm, HomeTileSetColumnInfo columnInfo, HomeTileSet object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { return RealmProxies.copyOrUpdate(realm, HomeTileSet.class, object, update); }
    public static long insert(Realm realm, HomeTileSet object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, HomeTileSet.class, object, false); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, false); }
    /**
     * The cache argument is dropped in this stub, whereas Realm's generated insertOrUpdate
     * consults it and fills it with row keys to avoid writing one object twice.
     */
    public static long insertOrUpdate(Realm realm, HomeTileSet object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, HomeTileSet.class, object, true); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, true); }
    public static HomeTileSet createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws org.json.JSONException { return RealmProxies.fromJson(realm, HomeTileSet.class, json, update); }
    public static HomeTileSet createUsingJsonStream(Realm realm, JsonReader reader) throws java.io.IOException { return RealmProxies.fromJson(realm, HomeTileSet.class, reader); }
    public static HomeTileSet createDetachedCopy(HomeTileSet object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { return RealmProxies.detachedCopy(HomeTileSet.class, object, currentDepth, maxDepth, cache); }
}
