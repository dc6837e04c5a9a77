/* Stand-in for the proxy Realm's annotation processor writes for CatalogueItem (README): its work is done by RealmProxies. */
package io.realm;

import android.util.JsonReader;
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

public class com_obvotec_agylia_agylia_Data_Catalogue_CatalogueItemRealmProxy extends CatalogueItem implements RealmObjectProxy {
    static final class CatalogueItemColumnInfo extends ColumnInfo {
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    /**
     * This stub returns an empty column-info object without reading schemaInfo; Realm's generated
     * proxy fills it with the column keys found in the schema.
     */
    public static CatalogueItemColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new CatalogueItemColumnInfo(); }
    /**
     * This stub passes on neither columnInfo, cache nor flags, which Realm's generated
     * copyOrUpdate uses for primary-key lookup, object reuse and import options.
     */
    public static CatalogueItem copyOrUpdate(Realm realm, CatalogueItemColumnInfo columnInfo, CatalogueItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { return RealmProxies.copyOrUpdate(realm, CatalogueItem.class, object, update); }
    public static long insert(Realm realm, CatalogueItem object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, CatalogueItem.class, object, false); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, false); }
    public static long insertOrUpdate(Realm realm, CatalogueItem object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, CatalogueItem.class, object, true); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, true); }
    public static CatalogueItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws org.json.JSONException { return RealmProxies.fromJson(realm, CatalogueItem.class, json, update); }
    public static CatalogueItem createUsingJsonStream(Realm realm, JsonReader reader) throws java.io.IOException { return RealmProxies.fromJson(realm, CatalogueItem.class, reader); }
    public static CatalogueItem createDetachedCopy(CatalogueItem object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { return RealmProxies.detachedCopy(CatalogueItem.class, object, currentDepth, maxDepth, cache); }
}
