/* Stand-in for the proxy Realm's annotation processor writes for UserProfile (README): its work is done by RealmProxies. */
package io.realm;

import android.util.JsonReader;
import com.obvotec.agylia.agylia.Data.User.UserProfile;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

public class com_obvotec_agylia_agylia_Data_User_UserProfileRealmProxy extends UserProfile implements RealmObjectProxy {
    static final class UserProfileColumnInfo extends ColumnInfo {
    }

    /**
     * Gives an empty schema; Realm's generated proxy lists the model's fields.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    public static UserProfileColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new UserProfileColumnInfo(); }
    /**
     * Column info, cache and flags go unused; Realm's generated proxy reads the cache so an object
     * met twice is copied once.
     */
    public static UserProfile copyOrUpdate(Realm realm, UserProfileColumnInfo columnInfo, UserProfile object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { return RealmProxies.copyOrUpdate(realm, UserProfile.class, object, update); }
    public static long insert(Realm realm, UserProfile object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, UserProfile.class, object, false); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, false); }
    public static long insertOrUpdate(Realm realm, UserProfile object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, UserProfile.class, object, true); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, true); }
    public static UserProfile createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws org.json.JSONException { return RealmProxies.fromJson(realm, UserProfile.class, json, update); }
    public static UserProfile createUsingJsonStream(Realm realm, JsonReader reader) throws java.io.IOException { return RealmProxies.fromJson(realm, UserProfile.class, reader); }
    public static UserProfile createDetachedCopy(UserProfile object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { return RealmProxies.detachedCopy(UserProfile.class, object, currentDepth, maxDepth, cache); }
}
