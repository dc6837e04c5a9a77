/* Stand-in for the proxy Realm's annotation processor writes for Session (README): its work is done by RealmProxies. */
package io.realm;

import android.util.JsonReader;
import com.obvotec.agylia.agylia.Data.Catalogue.Session;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

public class com_obvotec_agylia_agylia_Data_Catalogue_SessionRealmProxy extends Session implements RealmObjectProxy {
    /**
     * This column-info class has no members in this stub, unlike Realm's generated one, which
     * holds the column key of every stored field.
     */
    static final class SessionColumnInfo extends ColumnInfo {
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    public static SessionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new SessionColumnInfo(); }
    /**
     * This stub uses only realm, object and update; Realm's generated copyOrUpdate also uses the
     * column info, the cache of copied objects and the import flags.
     */
    public static Session copyOrUpdate(Realm realm, SessionColumnInfo columnInfo, Session object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { return RealmProxies.copyOrUpdate(realm, Session.class, object, update); }
    public static long insert(Realm realm, Session object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, Session.class, object, false); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, false); }
    public static long insertOrUpdate(Realm realm, Session object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, Session.class, object, true); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, true); }
    public static Session createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws org.json.JSONException { return RealmProxies.fromJson(realm, Session.class, json, update); }
    public static Session createUsingJsonStream(Realm realm, JsonReader reader) throws java.io.IOException { return RealmProxies.fromJson(realm, Session.class, reader); }
    public static Session createDetachedCopy(Session object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { return RealmProxies.detachedCopy(Session.class, object, currentDepth, maxDepth, cache); }
}
