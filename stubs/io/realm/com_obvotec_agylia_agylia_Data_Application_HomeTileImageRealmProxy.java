/* Stand-in for the proxy Realm's annotation processor writes for HomeTileImage (README): its work is done by RealmProxies. */
package io.realm;

import android.util.JsonReader;
import com.obvotec.agylia.agylia.Data.Application.HomeTileImage;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

public class com_obvotec_agylia_agylia_Data_Application_HomeTileImageRealmProxy extends HomeTileImage implements RealmObjectProxy {
    static final class HomeTileImageColumnInfo extends ColumnInfo {
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    /**
     * This stub ignores schemaInfo and returns an empty column-info object, whereas Realm's
     * generated proxy reads each field's column key from the schema.
     */
    public static HomeTileImageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new HomeTileImageColumnInfo(); }
    public static HomeTileImage copyOrUpdate(Realm realm, HomeTileImageColumnInfo columnInfo, HomeTileImage object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { return RealmProxies.copyOrUpdate(realm, HomeTileImage.class, object, update); }
    /**
     * The cache map is ignored here; Realm's generated insert records each written object's row
     * key in it, so an object referenced twice is written once.
     */
    public static long insert(Realm realm, HomeTileImage object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, HomeTileImage.class, object, false); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, false); }
    public static long insertOrUpdate(Realm realm, HomeTileImage object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, HomeTileImage.class, object, true); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, true); }
    public static HomeTileImage createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws org.json.JSONException { return RealmProxies.fromJson(realm, HomeTileImage.class, json, update); }
    public static HomeTileImage createUsingJsonStream(Realm realm, JsonReader reader) throws java.io.IOException { return RealmProxies.fromJson(realm, HomeTileImage.class, reader); }
    public static HomeTileImage createDetachedCopy(HomeTileImage object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { return RealmProxies.detachedCopy(HomeTileImage.class, object, currentDepth, maxDepth, cache); }
}
