/* Stand-in for the proxy Realm's annotation processor writes for HomeItem (README): its work is done by RealmProxies. */
package io.realm;

import android.util.JsonReader;
import com.obvotec.agylia.agylia.Data.Catalogue.HomeItem;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

public class com_obvotec_agylia_agylia_Data_Catalogue_HomeItemRealmProxy extends HomeItem implements RealmObjectProxy {
    static final class HomeItemColumnInfo extends ColumnInfo {
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    /**
     * This stub gives back an empty column-info object and ignores schemaInfo, whereas Realm's
     * generated proxy reads the class's column keys from it.
     */
    public static HomeItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new HomeItemColumnInfo(); }
    public static HomeItem copyOrUpdate(Realm realm, HomeItemColumnInfo columnInfo, HomeItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { return RealmProxies.copyOrUpdate(realm, HomeItem.class, object, update); }
    /**
     * The cache goes unused in this stub, unlike Realm's generated insert, which fills it with row
     * keys so that a repeated object is written only once.
     */
    public static long insert(Realm realm, HomeItem object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, HomeItem.class, object, false); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, false); }
    public static long insertOrUpdate(Realm realm, HomeItem object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, HomeItem.class, object, true); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, true); }
    public static HomeItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws org.json.JSONException { return RealmProxies.fromJson(realm, HomeItem.class, json, update); }
    public static HomeItem createUsingJsonStream(Realm realm, JsonReader reader) throws java.io.IOException { return RealmProxies.fromJson(realm, HomeItem.class, reader); }
    public static HomeItem createDetachedCopy(HomeItem object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { return RealmProxies.detachedCopy(HomeItem.class, object, currentDepth, maxDepth, cache); }
}
