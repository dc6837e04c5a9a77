/* Stand-in for the proxy Realm's annotation processor writes for ApplicationService (README): its work is done by RealmProxies. */
package io.realm;

import android.util.JsonReader;
import com.obvotec.agylia.agylia.Data.Application.ApplicationService;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

/**
 * Unlike Realm's generated proxy, this overrides no accessors and holds no row, so instances use
 * only their inherited plain fields.
 */
public class com_obvotec_agylia_agylia_Data_Application_ApplicationServiceRealmProxy extends ApplicationService implements RealmObjectProxy {
    static final class ApplicationServiceColumnInfo extends ColumnInfo {
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    public static ApplicationServiceColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new ApplicationServiceColumnInfo(); }
    public static ApplicationService copyOrUpdate(Realm realm, ApplicationServiceColumnInfo columnInfo, ApplicationService object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { return RealmProxies.copyOrUpdate(realm, ApplicationService.class, object, update); }
    /**
     * Ignores the cache, which Realm's generated insert fills with each written object's row key.
     */
    public static long insert(Realm realm, ApplicationService object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, ApplicationService.class, object, false); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, false); }
    public static long insertOrUpdate(Realm realm, ApplicationService object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, ApplicationService.class, object, true); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, true); }
    public static ApplicationService createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws org.json.JSONException { return RealmProxies.fromJson(realm, ApplicationService.class, json, update); }
    public static ApplicationService createUsingJsonStream(Realm realm, JsonReader reader) throws java.io.IOException { return RealmProxies.fromJson(realm, ApplicationService.class, reader); }
    public static ApplicationService createDetachedCopy(ApplicationService object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { return RealmProxies.detachedCopy(ApplicationService.class, object, currentDepth, maxDepth, cache); }
}
