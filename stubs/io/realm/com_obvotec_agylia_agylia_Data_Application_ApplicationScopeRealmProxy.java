/* Stand-in for the proxy Realm's annotation processor writes for ApplicationScope (README): its work is done by RealmProxies. */
package io.realm;

import android.util.JsonReader;
import com.obvotec.agylia.agylia.Data.Application.ApplicationScope;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

public class com_obvotec_agylia_agylia_Data_Application_ApplicationScopeRealmProxy extends ApplicationScope implements RealmObjectProxy {
    static final class ApplicationScopeColumnInfo extends ColumnInfo {
    }

    /**
     * Returns an empty schema, whereas Realm's generated proxy lists every persisted field of the
     * class.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    /**
     * Ignores schemaInfo, which Realm's generated version reads each column's key from.
     */
    public static ApplicationScopeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new ApplicationScopeColumnInfo(); }
    public static ApplicationScope copyOrUpdate(Realm realm, ApplicationScopeColumnInfo columnInfo, ApplicationScope object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { return RealmProxies.copyOrUpdate(realm, ApplicationScope.class, object, update); }
    public static long insert(Realm realm, ApplicationScope object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, ApplicationScope.class, object, false); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, false); }
    public static long insertOrUpdate(Realm realm, ApplicationScope object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, ApplicationScope.class, object, true); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, true); }
    public static ApplicationScope createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws org.json.JSONException { return RealmProxies.fromJson(realm, ApplicationScope.class, json, update); }
    public static ApplicationScope createUsingJsonStream(Realm realm, JsonReader reader) throws java.io.IOException { return RealmProxies.fromJson(realm, ApplicationScope.class, reader); }
    public static ApplicationScope createDetachedCopy(ApplicationScope object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { return RealmProxies.detachedCopy(ApplicationScope.class, object, currentDepth, maxDepth, cache); }
}
