/* Stand-in for the proxy Realm's annotation processor writes for SignInResponse (README): its work is done by RealmProxies. */
package io.realm;

import android.util.JsonReader;
import com.obvotec.agylia.agylia.Service.AuthenticatorService.SignInResponse;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

public class com_obvotec_agylia_agylia_Service_AuthenticatorService_SignInResponseRealmProxy extends SignInResponse implements RealmObjectProxy {
    static final class SignInResponseColumnInfo extends ColumnInfo {
    }

    /**
     * Gives an empty schema; Realm's generated proxy lists the model's fields.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    public static SignInResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new SignInResponseColumnInfo(); }
    /**
     * Column info, cache and flags go unused; Realm's generated proxy reads the cache so an object
     * met twice is copied once.
     */
    public static SignInResponse copyOrUpdate(Realm realm, SignInResponseColumnInfo columnInfo, SignInResponse object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { return RealmProxies.copyOrUpdate(realm, SignInResponse.class, object, update); }
    public static long insert(Realm realm, SignInResponse object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, SignInResponse.class, object, false); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, false); }
    public static long insertOrUpdate(Realm realm, SignInResponse object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, SignInResponse.class, object, true); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, true); }
    public static SignInResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws org.json.JSONException { return RealmProxies.fromJson(realm, SignInResponse.class, json, update); }
    public static SignInResponse createUsingJsonStream(Realm realm, JsonReader reader) throws java.io.IOException { return RealmProxies.fromJson(realm, SignInResponse.class, reader); }
    public static SignInResponse createDetachedCopy(SignInResponse object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { return RealmProxies.detachedCopy(SignInResponse.class, object, currentDepth, maxDepth, cache); }
}
