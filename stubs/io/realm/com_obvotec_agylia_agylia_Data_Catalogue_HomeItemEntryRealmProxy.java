/* Stand-in for the proxy Realm's annotation processor writes for HomeItemEntry (README): its work is done by RealmProxies. */
package io.realm;

import android.util.JsonReader;
import com.obvotec.agylia.agylia.Data.Catalogue.HomeItemEntry;
import io.realm.internal.*;
import java.util.*;
import org.json.JSONObject;

public class com_obvotec_agylia_agylia_Data_Catalogue_HomeItemEntryRealmProxy extends HomeItemEntry implements RealmObjectProxy {
    /**
     * This column-info class is empty in this stub, while Realm's generated column-info class
     * holds a key for each stored field.
     */
    static final class HomeItemEntryColumnInfo extends ColumnInfo {
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { return new OsObjectSchemaInfo(); }
    public static HomeItemEntryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) { return new HomeItemEntryColumnInfo(); }
    /**
     * This stub drops columnInfo, cache and flags; Realm's generated copyOrUpdate uses them to
     * look up the primary key and to avoid copying the same object twice.
     */
    public static HomeItemEntry copyOrUpdate(Realm realm, HomeItemEntryColumnInfo columnInfo, HomeItemEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) { return RealmProxies.copyOrUpdate(realm, HomeItemEntry.class, object, update); }
    public static long insert(Realm realm, HomeItemEntry object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, HomeItemEntry.class, object, false); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, false); }
    public static long insertOrUpdate(Realm realm, HomeItemEntry object, Map<RealmModel, Long> cache) { return RealmProxies.insert(realm, HomeItemEntry.class, object, true); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { RealmProxies.insert(realm, objects, true); }
    public static HomeItemEntry createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws org.json.JSONException { return RealmProxies.fromJson(realm, HomeItemEntry.class, json, update); }
    public static HomeItemEntry createUsingJsonStream(Realm realm, JsonReader reader) throws java.io.IOException { return RealmProxies.fromJson(realm, HomeItemEntry.class, reader); }
    public static HomeItemEntry createDetachedCopy(HomeItemEntry object, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) { return RealmProxies.detachedCopy(HomeItemEntry.class, object, currentDepth, maxDepth, cache); }
}
