/* Stand-in for the proxy Realm's annotation processor writes for UserCatalogue (README): its work is done by RealmProxies. */
package io.realm;

import android.util.JsonReader;
import com.obvotec.agylia.agylia.Data.Catalogue.UserCatalogue;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

public class com_obvotec_agylia_agylia_Data_Catalogue_UserCatalogueRealmProxy extends UserCatalogue implements RealmObjectProxy {
    static final class UserCatalogueColumnInfo extends ColumnInfo {
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    /**
     * This stub returns empty column info without consulting schemaInfo, whereas Realm's generated
     * proxy fills it with this class's column keys.
     */
    public static UserCatalogueColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new UserCatalogueColumnInfo(); }
    /**
     * This stub ignores columnInfo, cache and flags, which Realm's generated copyOrUpdate uses to
     * locate the primary key and to reuse objects already copied.
     */
    public static UserCatalogue copyOrUpdate(Realm realm, UserCatalogueColumnInfo columnInfo, UserCatalogue object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { return RealmProxies.copyOrUpdate(realm, UserCatalogue.class, object, update); }
    public static long insert(Realm realm, UserCatalogue object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, UserCatalogue.class, object, false); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, false); }
    public static long insertOrUpdate(Realm realm, UserCatalogue object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, UserCatalogue.class, object, true); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, true); }
    public static UserCatalogue createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws org.json.JSONException { return RealmProxies.fromJson(realm, UserCatalogue.class, json, update); }
    public static UserCatalogue createUsingJsonStream(Realm realm, JsonReader reader) throws java.io.IOException { return RealmProxies.fromJson(realm, UserCatalogue.class, reader); }
    public static UserCatalogue createDetachedCopy(UserCatalogue object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { return RealmProxies.detachedCopy(UserCatalogue.class, object, currentDepth, maxDepth, cache); }
}
