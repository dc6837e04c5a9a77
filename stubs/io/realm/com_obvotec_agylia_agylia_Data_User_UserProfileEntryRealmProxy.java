/* Stand-in for the proxy Realm's annotation processor writes for UserProfileEntry (README): its work is done by RealmProxies. */
package io.realm;

import android.util.JsonReader;
import com.obvotec.agylia.agylia.Data.User.UserProfileEntry;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

public class com_obvotec_agylia_agylia_Data_User_UserProfileEntryRealmProxy extends UserProfileEntry implements RealmObjectProxy {
    static final class UserProfileEntryColumnInfo extends ColumnInfo {
    }

    /**
     * Gives an empty schema; Realm's generated proxy lists the model's fields.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    public static UserProfileEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new UserProfileEntryColumnInfo(); }
    /**
     * Column info, cache and flags go unused; Realm's generated proxy reads the cache so an object
     * met twice is copied once.
     */
    public static UserProfileEntry copyOrUpdate(Realm realm, UserProfileEntryColumnInfo columnInfo, UserProfileEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { return RealmProxies.copyOrUpdate(realm, UserProfileEntry.class, object, update); }
    public static long insert(Realm realm, UserProfileEntry object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, UserProfileEntry.class, object, false); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, false); }
    public static long insertOrUpdate(Realm realm, UserProfileEntry object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, UserProfileEntry.class, object, true); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, true); }
    public static UserProfileEntry createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws org.json.JSONException { return RealmProxies.fromJson(realm, UserProfileEntry.class, json, update); }
    public static UserProfileEntry createUsingJsonStream(Realm realm, JsonReader reader) throws java.io.IOException { return RealmProxies.fromJson(realm, UserProfileEntry.class, reader); }
    public static UserProfileEntry createDetachedCopy(UserProfileEntry object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { return RealmProxies.detachedCopy(UserProfileEntry.class, object, currentDepth, maxDepth, cache); }
}
