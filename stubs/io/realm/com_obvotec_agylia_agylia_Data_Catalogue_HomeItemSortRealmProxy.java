/* Stand-in for the proxy Realm's annotation processor writes for HomeItemSort (README): its work is done by RealmProxies. */
package io.realm;

import android.util.JsonReader;
import com.obvotec.agylia.agylia.Data.Catalogue.HomeItemSort;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

public class com_obvotec_agylia_agylia_Data_Catalogue_HomeItemSortRealmProxy extends HomeItemSort implements RealmObjectProxy {
    /**
     * This column-info class stores nothing in this stub; Realm's generated one keeps a column key
     * per model field.
     */
    static final class HomeItemSortColumnInfo extends ColumnInfo {
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    public static HomeItemSortColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new HomeItemSortColumnInfo(); }
    /**
     * This stub ignores the column info, the copy cache and the import flags, all of which Realm's
     * generated copyOrUpdate uses for primary-key lookup and object reuse.
     */
    public static HomeItemSort copyOrUpdate(Realm realm, HomeItemSortColumnInfo columnInfo, HomeItemSort object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { return RealmProxies.copyOrUpdate(realm, HomeItemSort.class, object, update); }
    public static long insert(Realm realm, HomeItemSort object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, HomeItemSort.class, object, false); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, false); }
    public static long insertOrUpdate(Realm realm, HomeItemSort object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, HomeItemSort.class, object, true); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, true); }
    public static HomeItemSort createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws org.json.JSONException { return RealmProxies.fromJson(realm, HomeItemSort.class, json, update); }
    public static HomeItemSort createUsingJsonStream(Realm realm, JsonReader reader) throws java.io.IOException { return RealmProxies.fromJson(realm, HomeItemSort.class, reader); }
    public static HomeItemSort createDetachedCopy(HomeItemSort object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { return RealmProxies.detachedCopy(HomeItemSort.class, object, currentDepth, maxDepth, cache); }
}
