/* Stand-in for the proxy Realm's annotation processor writes for ItemDownload (README): its work is done by RealmProxies. */
package io.realm;

import android.util.JsonReader;
import com.obvotec.agylia.agylia.Data.Download.ItemDownload;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

public class com_obvotec_agylia_agylia_Data_Download_ItemDownloadRealmProxy extends ItemDownload implements RealmObjectProxy {
    static final class ItemDownloadColumnInfo extends ColumnInfo {
    }

    /**
     * Gives an empty schema; Realm's generated proxy lists the model's fields.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    public static ItemDownloadColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new ItemDownloadColumnInfo(); }
    /**
     * Column info, cache and flags go unused; Realm's generated proxy reads the cache so an object
     * met twice is copied once.
     */
    public static ItemDownload copyOrUpdate(Realm realm, ItemDownloadColumnInfo columnInfo, ItemDownload object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { return RealmProxies.copyOrUpdate(realm, ItemDownload.class, object, update); }
    public static long insert(Realm realm, ItemDownload object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, ItemDownload.class, object, false); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, false); }
    public static long insertOrUpdate(Realm realm, ItemDownload object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, ItemDownload.class, object, true); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, true); }
    public static ItemDownload createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws org.json.JSONException { return RealmProxies.fromJson(realm, ItemDownload.class, json, update); }
    public static ItemDownload createUsingJsonStream(Realm realm, JsonReader reader) throws java.io.IOException { return RealmProxies.fromJson(realm, ItemDownload.class, reader); }
    public static ItemDownload createDetachedCopy(ItemDownload object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { return RealmProxies.detachedCopy(ItemDownload.class, object, currentDepth, maxDepth, cache); }
}
