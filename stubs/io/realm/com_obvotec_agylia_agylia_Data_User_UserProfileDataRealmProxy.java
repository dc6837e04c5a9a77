/* Stand-in for the proxy Realm's annotation processor writes for UserProfileData (README): its work is done by RealmProxies. */
package io.realm;

import android.util.JsonReader;
import com.obvotec.agylia.agylia.Data.User.UserProfileData;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

public class com_obvotec_agylia_agylia_Data_User_UserProfileDataRealmProxy extends UserProfileData implements RealmObjectProxy {
    static final class UserProfileDataColumnInfo extends ColumnInfo {
    }

    /**
     * Gives an empty schema; Realm's generated proxy lists the model's fields.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    public static UserProfileDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new UserProfileDataColumnInfo(); }
    /**
     * Column info, cache and flags go unused; Realm's generated proxy reads the cache so an object
     * met twice is copied once.
     */
    public static UserProfileData copyOrUpdate(Realm realm, UserProfileDataColumnInfo columnInfo, UserProfileData object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { return RealmProxies.copyOrUpdate(realm, UserProfileData.class, object, update); }
    public static long insert(Realm realm, UserProfileData object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, UserProfileData.class, object, false); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, false); }
    public static long insertOrUpdate(Realm realm, UserProfileData object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, UserProfileData.class, object, true); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, true); }
    public static UserProfileData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws org.json.JSONException { return RealmProxies.fromJson(realm, UserProfileData.class, json, update); }
    public static UserProfileData createUsingJsonStream(Realm realm, JsonReader reader) throws java.io.IOException { return RealmProxies.fromJson(realm, UserProfileData.class, reader); }
    public static UserProfileData createDetachedCopy(UserProfileData object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { return RealmProxies.detachedCopy(UserProfileData.class, object, currentDepth, maxDepth, cache); }
}
