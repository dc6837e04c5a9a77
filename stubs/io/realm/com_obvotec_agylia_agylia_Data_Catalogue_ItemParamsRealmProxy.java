/* Stand-in for the proxy Realm's annotation processor writes for ItemParams (README): its work is done by RealmProxies. */
package io.realm;

import android.util.JsonReader;
import com.obvotec.agylia.agylia.Data.Catalogue.ItemParams;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

public class com_obvotec_agylia_agylia_Data_Catalogue_ItemParamsRealmProxy extends ItemParams implements RealmObjectProxy {
    static final class ItemParamsColumnInfo extends ColumnInfo {
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    /**
     * This stub leaves schemaInfo unread and returns an empty object; Realm's generated proxy
     * takes each field's column key from the schema.
     */
    public static ItemParamsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new ItemParamsColumnInfo(); }
    public static ItemParams copyOrUpdate(Realm realm, ItemParamsColumnInfo columnInfo, ItemParams object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { return RealmProxies.copyOrUpdate(realm, ItemParams.class, object, update); }
    public static long insert(Realm realm, ItemParams object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, ItemParams.class, object, false); }
    /**
     * This stub does not pass the cache on, whereas Realm's generated batch insert records each
     * object's row key in it and skips objects already written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, false); }
    public static long insertOrUpdate(Realm realm, ItemParams object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, ItemParams.class, object, true); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, true); }
    public static ItemParams createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws org.json.JSONException { return RealmProxies.fromJson(realm, ItemParams.class, json, update); }
    public static ItemParams createUsingJsonStream(Realm realm, JsonReader reader) throws java.io.IOException { return RealmProxies.fromJson(realm, ItemParams.class, reader); }
    public static ItemParams createDetachedCopy(ItemParams object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { return RealmProxies.detachedCopy(ItemParams.class, object, currentDepth, maxDepth, cache); }
}
