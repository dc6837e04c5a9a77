/* Stand-in for the proxy Realm's annotation processor writes for ApplicationConfig (README): its work is done by RealmProxies. */
package io.realm;

import android.util.JsonReader;
import com.obvotec.agylia.agylia.Data.Application.ApplicationConfig;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

/**
 * Unlike Realm's generated proxy, this class overrides no getters or setters and holds no row, so
 * an instance reads and writes only the plain fields it inherits.
 */
public class com_obvotec_agylia_agylia_Data_Application_ApplicationConfigRealmProxy extends ApplicationConfig implements RealmObjectProxy {
    static final class ApplicationConfigColumnInfo extends ColumnInfo {
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    public static ApplicationConfigColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new ApplicationConfigColumnInfo(); }
    /**
     * Ignores columnInfo, cache and flags, whereas Realm's generated proxy returns the cached
     * proxy when the object was already copied and uses the column info to find the primary key.
     */
    public static ApplicationConfig copyOrUpdate(Realm realm, ApplicationConfigColumnInfo columnInfo, ApplicationConfig object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { return RealmProxies.copyOrUpdate(realm, ApplicationConfig.class, object, update); }
    public static long insert(Realm realm, ApplicationConfig object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, ApplicationConfig.class, object, false); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, false); }
    public static long insertOrUpdate(Realm realm, ApplicationConfig object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, ApplicationConfig.class, object, true); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, true); }
    public static ApplicationConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws org.json.JSONException { return RealmProxies.fromJson(realm, ApplicationConfig.class, json, update); }
    public static ApplicationConfig createUsingJsonStream(Realm realm, JsonReader reader) throws java.io.IOException { return RealmProxies.fromJson(realm, ApplicationConfig.class, reader); }
    public static ApplicationConfig createDetachedCopy(ApplicationConfig object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { return RealmProxies.detachedCopy(ApplicationConfig.class, object, currentDepth, maxDepth, cache); }
}
