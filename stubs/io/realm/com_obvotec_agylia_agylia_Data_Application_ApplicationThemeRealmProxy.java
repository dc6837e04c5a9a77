/* Stand-in for the proxy Realm's annotation processor writes for ApplicationTheme (README): its work is done by RealmProxies. */
package io.realm;

import android.util.JsonReader;
import com.obvotec.agylia.agylia.Data.Application.ApplicationTheme;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

public class com_obvotec_agylia_agylia_Data_Application_ApplicationThemeRealmProxy extends ApplicationTheme implements RealmObjectProxy {
    /**
     * This column-info class holds no column keys in this stub, whereas Realm's generated one
     * keeps one key per model field.
     */
    static final class ApplicationThemeColumnInfo extends ColumnInfo {
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    public static ApplicationThemeColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new ApplicationThemeColumnInfo(); }
    /**
     * This stub ignores columnInfo, cache and flags; Realm's generated copyOrUpdate uses them to
     * find the primary key and to reuse objects it has already copied.
     */
    public static ApplicationTheme copyOrUpdate(Realm realm, ApplicationThemeColumnInfo columnInfo, ApplicationTheme object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { return RealmProxies.copyOrUpdate(realm, ApplicationTheme.class, object, update); }
    public static long insert(Realm realm, ApplicationTheme object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, ApplicationTheme.class, object, false); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, false); }
    public static long insertOrUpdate(Realm realm, ApplicationTheme object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, ApplicationTheme.class, object, true); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, true); }
    public static ApplicationTheme createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws org.json.JSONException { return RealmProxies.fromJson(realm, ApplicationTheme.class, json, update); }
    public static ApplicationTheme createUsingJsonStream(Realm realm, JsonReader reader) throws java.io.IOException { return RealmProxies.fromJson(realm, ApplicationTheme.class, reader); }
    public static ApplicationTheme createDetachedCopy(ApplicationTheme object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { return RealmProxies.detachedCopy(ApplicationTheme.class, object, currentDepth, maxDepth, cache); }
}
