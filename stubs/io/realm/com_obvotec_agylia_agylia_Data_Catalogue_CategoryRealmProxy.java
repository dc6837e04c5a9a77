/* Stand-in for the proxy Realm's annotation processor writes for Category (README): its work is done by RealmProxies. */
package io.realm;

import android.util.JsonReader;
import com.obvotec.agylia.agylia.Data.Catalogue.Category;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

public class com_obvotec_agylia_agylia_Data_Catalogue_CategoryRealmProxy extends Category implements RealmObjectProxy {
    /**
     * This column-info class has no fields in this stub, while Realm's generated one keeps the
     * column key of each model field.
     */
    static final class CategoryColumnInfo extends ColumnInfo {
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    public static CategoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new CategoryColumnInfo(); }
    /**
     * The column info, cache and flags are ignored by this stub; Realm's generated copyOrUpdate
     * relies on them for primary-key search and for reusing objects already copied.
     */
    public static Category copyOrUpdate(Realm realm, CategoryColumnInfo columnInfo, Category object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { return RealmProxies.copyOrUpdate(realm, Category.class, object, update); }
    public static long insert(Realm realm, Category object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, Category.class, object, false); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, false); }
    public static long insertOrUpdate(Realm realm, Category object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, Category.class, object, true); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, true); }
    public static Category createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws org.json.JSONException { return RealmProxies.fromJson(realm, Category.class, json, update); }
    public static Category createUsingJsonStream(Realm realm, JsonReader reader) throws java.io.IOException { return RealmProxies.fromJson(realm, Category.class, reader); }
    public static Category createDetachedCopy(Category object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { return RealmProxies.detachedCopy(Category.class, object, currentDepth, maxDepth, cache); }
}
