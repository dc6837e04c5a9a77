/*
 * Dispatches Realm's per-model operations to the static methods of the proxy type paired with each
 * of 28 registered model classes. Each override takes a model Class, or derives one from an object
 * by stepping from a proxy instance up to its superclass. It compares that class with the
 * registered classes one by one using equals and passes the arguments to the first match; an
 * unmatched class ends in the exception from getMissingProxyClassException. The only shared state
 * is the static MODEL_CLASSES set, built once at class load. newInstance fills a thread-local
 * object context before building a proxy and clears it afterwards.
 */
package io.realm;

import android.util.JsonReader;

import com.obvotec.agylia.agylia.Data.Application.ApplicationConfig;
import com.obvotec.agylia.agylia.Data.Application.ApplicationScope;
import com.obvotec.agylia.agylia.Data.Application.ApplicationService;
import com.obvotec.agylia.agylia.Data.Application.ApplicationTheme;
import com.obvotec.agylia.agylia.Data.Application.HomeTile;
import com.obvotec.agylia.agylia.Data.Application.HomeTileImage;
import com.obvotec.agylia.agylia.Data.Application.HomeTileSet;
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem;
import com.obvotec.agylia.agylia.Data.Catalogue.Category;
import com.obvotec.agylia.agylia.Data.Catalogue.Entire;
import com.obvotec.agylia.agylia.Data.Catalogue.HomeItem;
import com.obvotec.agylia.agylia.Data.Catalogue.HomeItemEntry;
import com.obvotec.agylia.agylia.Data.Catalogue.HomeItemSort;
import com.obvotec.agylia.agylia.Data.Catalogue.ItemParams;
import com.obvotec.agylia.agylia.Data.Catalogue.Session;
import com.obvotec.agylia.agylia.Data.Catalogue.UserCatalogue;
import com.obvotec.agylia.agylia.Data.Download.ItemDownload;
import com.obvotec.agylia.agylia.Data.LrsConfig;
import com.obvotec.agylia.agylia.Data.StoredNotification;
import com.obvotec.agylia.agylia.Data.TaskService;
import com.obvotec.agylia.agylia.Data.Tincan.CachedState;
import com.obvotec.agylia.agylia.Data.Tincan.CachedStatement;
import com.obvotec.agylia.agylia.Data.User.Params;
import com.obvotec.agylia.agylia.Data.User.Profile;
import com.obvotec.agylia.agylia.Data.User.UserProfile;
import com.obvotec.agylia.agylia.Data.User.UserProfileData;
import com.obvotec.agylia.agylia.Data.User.UserProfileEntry;
import com.obvotec.agylia.agylia.Service.AuthenticatorService.SignInResponse;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"WeakerAccess", "unused"})
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Registry of the 28 model classes this mediator handles, returned as-is by getModelClasses.
    // It is static and final, so it is filled once when the class is initialized and shared by
    // every instance and thread from then on.
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity 28 matches the number of add calls below. With HashSet's default 0.75 load
        // factor it rounds to a 32-slot table with a resize threshold of 24, so adding the 25th
        // class makes the backing map grow once to 64 slots before the set is wrapped.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(28);
        // The add order has no effect on the HashSet itself, but the dispatch chains below test
        // classes in this same sequence. UserProfile is compared first, so a UserProfile call
        // resolves after a single equals check.
        modelClasses.add(UserProfile.class);
        modelClasses.add(CatalogueItem.class);
        modelClasses.add(ItemParams.class);
        modelClasses.add(Category.class);
        modelClasses.add(CachedState.class);
        modelClasses.add(StoredNotification.class);
        modelClasses.add(ApplicationConfig.class);
        modelClasses.add(UserCatalogue.class);
        modelClasses.add(ItemDownload.class);
        modelClasses.add(HomeTileSet.class);
        modelClasses.add(Session.class);
        modelClasses.add(UserProfileData.class);
        modelClasses.add(UserProfileEntry.class);
        modelClasses.add(TaskService.class);
        modelClasses.add(HomeItem.class);
        modelClasses.add(Entire.class);
        modelClasses.add(HomeItemEntry.class);
        modelClasses.add(SignInResponse.class);
        modelClasses.add(HomeTile.class);
        modelClasses.add(ApplicationTheme.class);
        modelClasses.add(ApplicationService.class);
        modelClasses.add(ApplicationScope.class);
        modelClasses.add(LrsConfig.class);
        modelClasses.add(CachedStatement.class);
        modelClasses.add(Profile.class);
        modelClasses.add(HomeTileImage.class);
        modelClasses.add(HomeItemSort.class);
        // Params is added last and is also the last branch in every chain, so dispatching a Params
        // call takes 28 equals comparisons before its proxy method is reached.
        modelClasses.add(Params.class);
        // Wrapping in an unmodifiable view means callers of getModelClasses cannot add or remove
        // classes; any mutator on the returned set throws UnsupportedOperationException. The local
        // modelClasses reference is not kept anywhere else, so nothing can change the registry
        // after this line.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    // Builds the class-to-expected-schema map by asking each proxy type for its expected
    // OsObjectSchemaInfo. The keys are the same 28 classes as MODEL_CLASSES, so the schema map and
    // the registry cover the same set of classes. No checkClass call is made here because no class
    // argument is given.
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new map is created on each call, so a caller may modify the returned map without
        // affecting later callers. As with the set above, capacity 28 gives 32 slots and a
        // threshold of 24, so the 28 puts cause one internal resize.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(28);
        // getExpectedObjectSchemaInfo is static on the proxy type, so schema info is obtained
        // without creating any model or proxy instance. UserProfile is stored first, matching its
        // position in MODEL_CLASSES.
        infoMap.put(UserProfile.class, com_obvotec_agylia_agylia_Data_User_UserProfileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CatalogueItem.class, com_obvotec_agylia_agylia_Data_Catalogue_CatalogueItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ItemParams.class, com_obvotec_agylia_agylia_Data_Catalogue_ItemParamsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Category.class, com_obvotec_agylia_agylia_Data_Catalogue_CategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CachedState.class, com_obvotec_agylia_agylia_Data_Tincan_CachedStateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(StoredNotification.class, com_obvotec_agylia_agylia_Data_StoredNotificationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApplicationConfig.class, com_obvotec_agylia_agylia_Data_Application_ApplicationConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserCatalogue.class, com_obvotec_agylia_agylia_Data_Catalogue_UserCatalogueRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ItemDownload.class, com_obvotec_agylia_agylia_Data_Download_ItemDownloadRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(HomeTileSet.class, com_obvotec_agylia_agylia_Data_Application_HomeTileSetRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Session.class, com_obvotec_agylia_agylia_Data_Catalogue_SessionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserProfileData.class, com_obvotec_agylia_agylia_Data_User_UserProfileDataRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserProfileEntry.class, com_obvotec_agylia_agylia_Data_User_UserProfileEntryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TaskService.class, com_obvotec_agylia_agylia_Data_TaskServiceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(HomeItem.class, com_obvotec_agylia_agylia_Data_Catalogue_HomeItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Entire.class, com_obvotec_agylia_agylia_Data_Catalogue_EntireRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(HomeItemEntry.class, com_obvotec_agylia_agylia_Data_Catalogue_HomeItemEntryRealmProxy.getExpectedObjectSchemaInfo());
        // SignInResponse comes from a service package rather than the data packages, but it is
        // registered and persisted in exactly the same way as the other model classes.
        infoMap.put(SignInResponse.class, com_obvotec_agylia_agylia_Service_AuthenticatorService_SignInResponseRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(HomeTile.class, com_obvotec_agylia_agylia_Data_Application_HomeTileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApplicationTheme.class, com_obvotec_agylia_agylia_Data_Application_ApplicationThemeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApplicationService.class, com_obvotec_agylia_agylia_Data_Application_ApplicationServiceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ApplicationScope.class, com_obvotec_agylia_agylia_Data_Application_ApplicationScopeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(LrsConfig.class, com_obvotec_agylia_agylia_Data_LrsConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CachedStatement.class, com_obvotec_agylia_agylia_Data_Tincan_CachedStatementRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Profile.class, com_obvotec_agylia_agylia_Data_User_ProfileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(HomeTileImage.class, com_obvotec_agylia_agylia_Data_Application_HomeTileImageRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(HomeItemSort.class, com_obvotec_agylia_agylia_Data_Catalogue_HomeItemSortRealmProxy.getExpectedObjectSchemaInfo());
        // The Params entry completes the 28 keys; a class missing from this map but present in a
        // dispatch chain would have no expected schema to compare against.
        infoMap.put(Params.class, com_obvotec_agylia_agylia_Data_User_ParamsRealmProxy.getExpectedObjectSchemaInfo());
        // The map is built fresh and nothing is cached here, so each call repeats all 28 static
        // lookups.
        return infoMap;
    }

    // Returns the ColumnInfo for one model class by forwarding schemaInfo to that class's proxy,
    // which builds the column mapping from the supplied schema. The result is the same object that
    // copyOrUpdate later fetches from realm.getSchema().getColumnInfo and casts to the
    // proxy-specific subtype.
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass, inherited from the base mediator, runs before the chain, so any rejection it
        // makes happens before a proxy method is called or a class comparison is done.
        checkClass(clazz);

        // Class.equals compares identity, so only the exact registered class matches; a subclass
        // of UserProfile would not take this branch and would fall through the chain to the final
        // throw.
        if (clazz.equals(UserProfile.class)) {
            // The proxy's createColumnInfo receives the same schemaInfo, so the column info it
            // returns reflects the schema being opened rather than the expected schema from
            // getExpectedObjectSchemaInfoMap.
            return com_obvotec_agylia_agylia_Data_User_UserProfileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CatalogueItem.class)) {
            return com_obvotec_agylia_agylia_Data_Catalogue_CatalogueItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ItemParams.class)) {
            return com_obvotec_agylia_agylia_Data_Catalogue_ItemParamsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Category.class)) {
            return com_obvotec_agylia_agylia_Data_Catalogue_CategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CachedState.class)) {
            return com_obvotec_agylia_agylia_Data_Tincan_CachedStateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StoredNotification.class)) {
            return com_obvotec_agylia_agylia_Data_StoredNotificationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApplicationConfig.class)) {
            return com_obvotec_agylia_agylia_Data_Application_ApplicationConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserCatalogue.class)) {
            return com_obvotec_agylia_agylia_Data_Catalogue_UserCatalogueRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ItemDownload.class)) {
            return com_obvotec_agylia_agylia_Data_Download_ItemDownloadRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HomeTileSet.class)) {
            return com_obvotec_agylia_agylia_Data_Application_HomeTileSetRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Session.class)) {
            return com_obvotec_agylia_agylia_Data_Catalogue_SessionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserProfileData.class)) {
            return com_obvotec_agylia_agylia_Data_User_UserProfileDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserProfileEntry.class)) {
            return com_obvotec_agylia_agylia_Data_User_UserProfileEntryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TaskService.class)) {
            return com_obvotec_agylia_agylia_Data_TaskServiceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HomeItem.class)) {
            return com_obvotec_agylia_agylia_Data_Catalogue_HomeItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Entire.class)) {
            return com_obvotec_agylia_agylia_Data_Catalogue_EntireRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HomeItemEntry.class)) {
            return com_obvotec_agylia_agylia_Data_Catalogue_HomeItemEntryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SignInResponse.class)) {
            // SignInResponse is the 18th comparison; the chain stops at the first equal class, so
            // the 10 branches after it are not evaluated.
            return com_obvotec_agylia_agylia_Service_AuthenticatorService_SignInResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HomeTile.class)) {
            return com_obvotec_agylia_agylia_Data_Application_HomeTileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApplicationTheme.class)) {
            return com_obvotec_agylia_agylia_Data_Application_ApplicationThemeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApplicationService.class)) {
            return com_obvotec_agylia_agylia_Data_Application_ApplicationServiceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ApplicationScope.class)) {
            return com_obvotec_agylia_agylia_Data_Application_ApplicationScopeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LrsConfig.class)) {
            return com_obvotec_agylia_agylia_Data_LrsConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CachedStatement.class)) {
            return com_obvotec_agylia_agylia_Data_Tincan_CachedStatementRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Profile.class)) {
            return com_obvotec_agylia_agylia_Data_User_ProfileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HomeTileImage.class)) {
            return com_obvotec_agylia_agylia_Data_Application_HomeTileImageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HomeItemSort.class)) {
            return com_obvotec_agylia_agylia_Data_Catalogue_HomeItemSortRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Params.class)) {
            // Last of the 28 branches; reaching it means 27 failed comparisons.
            return com_obvotec_agylia_agylia_Data_User_ParamsRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only when clazz passed checkClass but equals none of the 28 registered
            // classes. getMissingProxyClassException builds the exception and this method throws
            // it, so no null ColumnInfo is ever returned.
            throw getMissingProxyClassException(clazz);
        }
    }

    // Maps a model class to a fixed short name string. The names match each class's simple Java
    // name today, but they are literals rather than clazz.getSimpleName(), so they stay the same
    // even if a Java class is renamed or moved to another package.
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Validation runs before the lookup, as in createColumnInfo, so invalid input is rejected
        // before any string is returned.
        checkClass(clazz);

        if (clazz.equals(UserProfile.class)) {
            // Returning a literal avoids reflection; for UserProfile the result is "UserProfile"
            // after one comparison.
            return "UserProfile";
        } else if (clazz.equals(CatalogueItem.class)) {
            return "CatalogueItem";
        } else if (clazz.equals(ItemParams.class)) {
            return "ItemParams";
        } else if (clazz.equals(Category.class)) {
            return "Category";
        } else if (clazz.equals(CachedState.class)) {
            return "CachedState";
        } else if (clazz.equals(StoredNotification.class)) {
            return "StoredNotification";
        } else if (clazz.equals(ApplicationConfig.class)) {
            return "ApplicationConfig";
        } else if (clazz.equals(UserCatalogue.class)) {
            return "UserCatalogue";
        } else if (clazz.equals(ItemDownload.class)) {
            // Example: ItemDownload is the 9th branch and yields "ItemDownload"; the package name
            // is not included in the result.
            return "ItemDownload";
        } else if (clazz.equals(HomeTileSet.class)) {
            return "HomeTileSet";
        } else if (clazz.equals(Session.class)) {
            return "Session";
        } else if (clazz.equals(UserProfileData.class)) {
            return "UserProfileData";
        } else if (clazz.equals(UserProfileEntry.class)) {
            return "UserProfileEntry";
        } else if (clazz.equals(TaskService.class)) {
            return "TaskService";
        } else if (clazz.equals(HomeItem.class)) {
            return "HomeItem";
        } else if (clazz.equals(Entire.class)) {
            return "Entire";
        } else if (clazz.equals(HomeItemEntry.class)) {
            return "HomeItemEntry";
        } else if (clazz.equals(SignInResponse.class)) {
            return "SignInResponse";
        } else if (clazz.equals(HomeTile.class)) {
            return "HomeTile";
        } else if (clazz.equals(ApplicationTheme.class)) {
            return "ApplicationTheme";
        } else if (clazz.equals(ApplicationService.class)) {
            return "ApplicationService";
        } else if (clazz.equals(ApplicationScope.class)) {
            return "ApplicationScope";
        } else if (clazz.equals(LrsConfig.class)) {
            return "LrsConfig";
        } else if (clazz.equals(CachedStatement.class)) {
            return "CachedStatement";
        } else if (clazz.equals(Profile.class)) {
            return "Profile";
        } else if (clazz.equals(HomeTileImage.class)) {
            return "HomeTileImage";
        } else if (clazz.equals(HomeItemSort.class)) {
            return "HomeItemSort";
        } else if (clazz.equals(Params.class)) {
            // Params yields "Params" after all 28 comparisons.
            return "Params";
        } else {
            // As elsewhere, an unmatched class produces an exception rather than a null or empty
            // name.
            throw getMissingProxyClassException(clazz);
        }
    }

    // Creates an empty proxy object bound to a row. The arguments are not passed to the proxy
    // constructor; instead they are placed in the thread-local object context. The constructor is
    // called only after that context is set, and the context is cleared once the method ends.
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // BaseRealm.objectContext is a ThreadLocal, so each thread gets its own
        // RealmObjectContext, and concurrent newInstance calls on different threads do not
        // overwrite each other's row or column info.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm is typed Object in the signature and cast to BaseRealm here, so passing
            // anything else throws ClassCastException. That happens inside the try, so the finally
            // block still clears the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after the context is set but inside the try, so if it throws, the
            // finally block still clears the values just stored and the thread is not left holding
            // this row.
            checkClass(clazz);

            if (clazz.equals(UserProfile.class)) {
                // The proxy is built with a no-argument constructor, so the row, column info,
                // acceptDefaultValue and excludeFields can reach it only through the context set
                // above. clazz.cast turns the proxy into E, which works because the proxy's
                // superclass is UserProfile.
                return clazz.cast(new com_obvotec_agylia_agylia_Data_User_UserProfileRealmProxy());
            } else if (clazz.equals(CatalogueItem.class)) {
                return clazz.cast(new com_obvotec_agylia_agylia_Data_Catalogue_CatalogueItemRealmProxy());
            } else if (clazz.equals(ItemParams.class)) {
                return clazz.cast(new com_obvotec_agylia_agylia_Data_Catalogue_ItemParamsRealmProxy());
            } else if (clazz.equals(Category.class)) {
                return clazz.cast(new com_obvotec_agylia_agylia_Data_Catalogue_CategoryRealmProxy());
            } else if (clazz.equals(CachedState.class)) {
                return clazz.cast(new com_obvotec_agylia_agylia_Data_Tincan_CachedStateRealmProxy());
            } else if (clazz.equals(StoredNotification.class)) {
                return clazz.cast(new com_obvotec_agylia_agylia_Data_StoredNotificationRealmProxy());
            } else if (clazz.equals(ApplicationConfig.class)) {
                return clazz.cast(new com_obvotec_agylia_agylia_Data_Application_ApplicationConfigRealmProxy());
            } else if (clazz.equals(UserCatalogue.class)) {
                return clazz.cast(new com_obvotec_agylia_agylia_Data_Catalogue_UserCatalogueRealmProxy());
            } else if (clazz.equals(ItemDownload.class)) {
                return clazz.cast(new com_obvotec_agylia_agylia_Data_Download_ItemDownloadRealmProxy());
            } else if (clazz.equals(HomeTileSet.class)) {
                return clazz.cast(new com_obvotec_agylia_agylia_Data_Application_HomeTileSetRealmProxy());
            } else if (clazz.equals(Session.class)) {
                return clazz.cast(new com_obvotec_agylia_agylia_Data_Catalogue_SessionRealmProxy());
            } else if (clazz.equals(UserProfileData.class)) {
                return clazz.cast(new com_obvotec_agylia_agylia_Data_User_UserProfileDataRealmProxy());
            } else if (clazz.equals(UserProfileEntry.class)) {
                return clazz.cast(new com_obvotec_agylia_agylia_Data_User_UserProfileEntryRealmProxy());
            } else if (clazz.equals(TaskService.class)) {
                return clazz.cast(new com_obvotec_agylia_agylia_Data_TaskServiceRealmProxy());
            } else if (clazz.equals(HomeItem.class)) {
                return clazz.cast(new com_obvotec_agylia_agylia_Data_Catalogue_HomeItemRealmProxy());
            } else if (clazz.equals(Entire.class)) {
                return clazz.cast(new com_obvotec_agylia_agylia_Data_Catalogue_EntireRealmProxy());
            } else if (clazz.equals(HomeItemEntry.class)) {
                return clazz.cast(new com_obvotec_agylia_agylia_Data_Catalogue_HomeItemEntryRealmProxy());
            } else if (clazz.equals(SignInResponse.class)) {
                // Same pattern for SignInResponse: a bare constructor call relying on the
                // thread-local context already being populated.
                return clazz.cast(new com_obvotec_agylia_agylia_Service_AuthenticatorService_SignInResponseRealmProxy());
            } else if (clazz.equals(HomeTile.class)) {
                return clazz.cast(new com_obvotec_agylia_agylia_Data_Application_HomeTileRealmProxy());
            } else if (clazz.equals(ApplicationTheme.class)) {
                return clazz.cast(new com_obvotec_agylia_agylia_Data_Application_ApplicationThemeRealmProxy());
            } else if (clazz.equals(ApplicationService.class)) {
                return clazz.cast(new com_obvotec_agylia_agylia_Data_Application_ApplicationServiceRealmProxy());
            } else if (clazz.equals(ApplicationScope.class)) {
                return clazz.cast(new com_obvotec_agylia_agylia_Data_Application_ApplicationScopeRealmProxy());
            } else if (clazz.equals(LrsConfig.class)) {
                return clazz.cast(new com_obvotec_agylia_agylia_Data_LrsConfigRealmProxy());
            } else if (clazz.equals(CachedStatement.class)) {
                return clazz.cast(new com_obvotec_agylia_agylia_Data_Tincan_CachedStatementRealmProxy());
            } else if (clazz.equals(Profile.class)) {
                return clazz.cast(new com_obvotec_agylia_agylia_Data_User_ProfileRealmProxy());
            } else if (clazz.equals(HomeTileImage.class)) {
                return clazz.cast(new com_obvotec_agylia_agylia_Data_Application_HomeTileImageRealmProxy());
            } else if (clazz.equals(HomeItemSort.class)) {
                return clazz.cast(new com_obvotec_agylia_agylia_Data_Catalogue_HomeItemSortRealmProxy());
            } else if (clazz.equals(Params.class)) {
                // Final branch; a Params proxy is created and cast.
                return clazz.cast(new com_obvotec_agylia_agylia_Data_User_ParamsRealmProxy());
            } else {
                // The exception is thrown inside the try, so the finally block below still runs
                // before it propagates.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally means the context is reset after a successful construction,
            // after a failed checkClass, and after an unmatched class. Without this, a later
            // construction on the same thread could pick up a stale row or column info.
            objectContext.clear();
        }
    }

    // Returns the shared registry without copying. It is unmodifiable, so callers get a read-only
    // view of the same 28 classes on every call.
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // The same set instance is returned each time, so identity comparisons between results of
        // different calls hold.
        return MODEL_CLASSES;
    }

    // Copies an object into the Realm, or updates an existing one, by passing it to its class's
    // proxy together with that class's column info from the realm's schema. update, cache and
    // flags are passed through unchanged; what they control is decided inside the proxy. No
    // checkClass call is made; an unknown class reaches the final throw.
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Dispatch is keyed on the class resolved above, not on a Class argument. So for a proxy
        // instance of CatalogueItem the superclass CatalogueItem is matched. A null obj fails at
        // obj.getClass() with NullPointerException before any branch is reached.
        if (clazz.equals(UserProfile.class)) {
            // The column info is fetched from the realm's schema for the same class and cast to
            // the proxy's own ColumnInfo subtype. If the schema returned a different ColumnInfo
            // type, this cast would throw ClassCastException before the copy starts.
            return clazz.cast(com_obvotec_agylia_agylia_Data_User_UserProfileRealmProxy.copyOrUpdate(realm, (com_obvotec_agylia_agylia_Data_User_UserProfileRealmProxy.UserProfileColumnInfo) realm.getSchema().getColumnInfo(UserProfile.class), (UserProfile) obj, update, cache, flags));
        } else if (clazz.equals(CatalogueItem.class)) {
            // Second branch: the object is cast to CatalogueItem, which is safe here because clazz
            // equals CatalogueItem, so obj is either that class or a proxy subclass of it.
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_CatalogueItemRealmProxy.copyOrUpdate(realm, (com_obvotec_agylia_agylia_Data_Catalogue_CatalogueItemRealmProxy.CatalogueItemColumnInfo) realm.getSchema().getColumnInfo(CatalogueItem.class), (CatalogueItem) obj, update, cache, flags));
        } else if (clazz.equals(ItemParams.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_ItemParamsRealmProxy.copyOrUpdate(realm, (com_obvotec_agylia_agylia_Data_Catalogue_ItemParamsRealmProxy.ItemParamsColumnInfo) realm.getSchema().getColumnInfo(ItemParams.class), (ItemParams) obj, update, cache, flags));
        } else if (clazz.equals(Category.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_CategoryRealmProxy.copyOrUpdate(realm, (com_obvotec_agylia_agylia_Data_Catalogue_CategoryRealmProxy.CategoryColumnInfo) realm.getSchema().getColumnInfo(Category.class), (Category) obj, update, cache, flags));
        } else if (clazz.equals(CachedState.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Tincan_CachedStateRealmProxy.copyOrUpdate(realm, (com_obvotec_agylia_agylia_Data_Tincan_CachedStateRealmProxy.CachedStateColumnInfo) realm.getSchema().getColumnInfo(CachedState.class), (CachedState) obj, update, cache, flags));
        } else if (clazz.equals(StoredNotification.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_StoredNotificationRealmProxy.copyOrUpdate(realm, (com_obvotec_agylia_agylia_Data_StoredNotificationRealmProxy.StoredNotificationColumnInfo) realm.getSchema().getColumnInfo(StoredNotification.class), (StoredNotification) obj, update, cache, flags));
        } else if (clazz.equals(ApplicationConfig.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Application_ApplicationConfigRealmProxy.copyOrUpdate(realm, (com_obvotec_agylia_agylia_Data_Application_ApplicationConfigRealmProxy.ApplicationConfigColumnInfo) realm.getSchema().getColumnInfo(ApplicationConfig.class), (ApplicationConfig) obj, update, cache, flags));
        } else if (clazz.equals(UserCatalogue.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_UserCatalogueRealmProxy.copyOrUpdate(realm, (com_obvotec_agylia_agylia_Data_Catalogue_UserCatalogueRealmProxy.UserCatalogueColumnInfo) realm.getSchema().getColumnInfo(UserCatalogue.class), (UserCatalogue) obj, update, cache, flags));
        } else if (clazz.equals(ItemDownload.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Download_ItemDownloadRealmProxy.copyOrUpdate(realm, (com_obvotec_agylia_agylia_Data_Download_ItemDownloadRealmProxy.ItemDownloadColumnInfo) realm.getSchema().getColumnInfo(ItemDownload.class), (ItemDownload) obj, update, cache, flags));
        } else if (clazz.equals(HomeTileSet.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Application_HomeTileSetRealmProxy.copyOrUpdate(realm, (com_obvotec_agylia_agylia_Data_Application_HomeTileSetRealmProxy.HomeTileSetColumnInfo) realm.getSchema().getColumnInfo(HomeTileSet.class), (HomeTileSet) obj, update, cache, flags));
        } else if (clazz.equals(Session.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_SessionRealmProxy.copyOrUpdate(realm, (com_obvotec_agylia_agylia_Data_Catalogue_SessionRealmProxy.SessionColumnInfo) realm.getSchema().getColumnInfo(Session.class), (Session) obj, update, cache, flags));
        } else if (clazz.equals(UserProfileData.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_User_UserProfileDataRealmProxy.copyOrUpdate(realm, (com_obvotec_agylia_agylia_Data_User_UserProfileDataRealmProxy.UserProfileDataColumnInfo) realm.getSchema().getColumnInfo(UserProfileData.class), (UserProfileData) obj, update, cache, flags));
        } else if (clazz.equals(UserProfileEntry.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_User_UserProfileEntryRealmProxy.copyOrUpdate(realm, (com_obvotec_agylia_agylia_Data_User_UserProfileEntryRealmProxy.UserProfileEntryColumnInfo) realm.getSchema().getColumnInfo(UserProfileEntry.class), (UserProfileEntry) obj, update, cache, flags));
        } else if (clazz.equals(TaskService.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_TaskServiceRealmProxy.copyOrUpdate(realm, (com_obvotec_agylia_agylia_Data_TaskServiceRealmProxy.TaskServiceColumnInfo) realm.getSchema().getColumnInfo(TaskService.class), (TaskService) obj, update, cache, flags));
        } else if (clazz.equals(HomeItem.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_HomeItemRealmProxy.copyOrUpdate(realm, (com_obvotec_agylia_agylia_Data_Catalogue_HomeItemRealmProxy.HomeItemColumnInfo) realm.getSchema().getColumnInfo(HomeItem.class), (HomeItem) obj, update, cache, flags));
        } else if (clazz.equals(Entire.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_EntireRealmProxy.copyOrUpdate(realm, (com_obvotec_agylia_agylia_Data_Catalogue_EntireRealmProxy.EntireColumnInfo) realm.getSchema().getColumnInfo(Entire.class), (Entire) obj, update, cache, flags));
        } else if (clazz.equals(HomeItemEntry.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_HomeItemEntryRealmProxy.copyOrUpdate(realm, (com_obvotec_agylia_agylia_Data_Catalogue_HomeItemEntryRealmProxy.HomeItemEntryColumnInfo) realm.getSchema().getColumnInfo(HomeItemEntry.class), (HomeItemEntry) obj, update, cache, flags));
        } else if (clazz.equals(SignInResponse.class)) {
            // For SignInResponse the schema lookup uses SignInResponse.class and the cast targets
            // SignInResponseColumnInfo, so the key and the type stay paired within the branch.
            return clazz.cast(com_obvotec_agylia_agylia_Service_AuthenticatorService_SignInResponseRealmProxy.copyOrUpdate(realm, (com_obvotec_agylia_agylia_Service_AuthenticatorService_SignInResponseRealmProxy.SignInResponseColumnInfo) realm.getSchema().getColumnInfo(SignInResponse.class), (SignInResponse) obj, update, cache, flags));
        } else if (clazz.equals(HomeTile.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Application_HomeTileRealmProxy.copyOrUpdate(realm, (com_obvotec_agylia_agylia_Data_Application_HomeTileRealmProxy.HomeTileColumnInfo) realm.getSchema().getColumnInfo(HomeTile.class), (HomeTile) obj, update, cache, flags));
        } else if (clazz.equals(ApplicationTheme.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Application_ApplicationThemeRealmProxy.copyOrUpdate(realm, (com_obvotec_agylia_agylia_Data_Application_ApplicationThemeRealmProxy.ApplicationThemeColumnInfo) realm.getSchema().getColumnInfo(ApplicationTheme.class), (ApplicationTheme) obj, update, cache, flags));
        } else if (clazz.equals(ApplicationService.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Application_ApplicationServiceRealmProxy.copyOrUpdate(realm, (com_obvotec_agylia_agylia_Data_Application_ApplicationServiceRealmProxy.ApplicationServiceColumnInfo) realm.getSchema().getColumnInfo(ApplicationService.class), (ApplicationService) obj, update, cache, flags));
        } else if (clazz.equals(ApplicationScope.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Application_ApplicationScopeRealmProxy.copyOrUpdate(realm, (com_obvotec_agylia_agylia_Data_Application_ApplicationScopeRealmProxy.ApplicationScopeColumnInfo) realm.getSchema().getColumnInfo(ApplicationScope.class), (ApplicationScope) obj, update, cache, flags));
        } else if (clazz.equals(LrsConfig.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_LrsConfigRealmProxy.copyOrUpdate(realm, (com_obvotec_agylia_agylia_Data_LrsConfigRealmProxy.LrsConfigColumnInfo) realm.getSchema().getColumnInfo(LrsConfig.class), (LrsConfig) obj, update, cache, flags));
        } else if (clazz.equals(CachedStatement.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Tincan_CachedStatementRealmProxy.copyOrUpdate(realm, (com_obvotec_agylia_agylia_Data_Tincan_CachedStatementRealmProxy.CachedStatementColumnInfo) realm.getSchema().getColumnInfo(CachedStatement.class), (CachedStatement) obj, update, cache, flags));
        } else if (clazz.equals(Profile.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_User_ProfileRealmProxy.copyOrUpdate(realm, (com_obvotec_agylia_agylia_Data_User_ProfileRealmProxy.ProfileColumnInfo) realm.getSchema().getColumnInfo(Profile.class), (Profile) obj, update, cache, flags));
        } else if (clazz.equals(HomeTileImage.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Application_HomeTileImageRealmProxy.copyOrUpdate(realm, (com_obvotec_agylia_agylia_Data_Application_HomeTileImageRealmProxy.HomeTileImageColumnInfo) realm.getSchema().getColumnInfo(HomeTileImage.class), (HomeTileImage) obj, update, cache, flags));
        } else if (clazz.equals(HomeItemSort.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_HomeItemSortRealmProxy.copyOrUpdate(realm, (com_obvotec_agylia_agylia_Data_Catalogue_HomeItemSortRealmProxy.HomeItemSortColumnInfo) realm.getSchema().getColumnInfo(HomeItemSort.class), (HomeItemSort) obj, update, cache, flags));
        } else if (clazz.equals(Params.class)) {
            // Last branch. The result is cast back to E with clazz.cast, so the caller receives
            // the same static type it passed in.
            return clazz.cast(com_obvotec_agylia_agylia_Data_User_ParamsRealmProxy.copyOrUpdate(realm, (com_obvotec_agylia_agylia_Data_User_ParamsRealmProxy.ParamsColumnInfo) realm.getSchema().getColumnInfo(Params.class), (Params) obj, update, cache, flags));
        } else {
            // Example of falling through: an unmanaged instance of a subclass of a registered
            // model is not a proxy, so clazz becomes the subclass itself. That matches no equals
            // test, and the exception is thrown.
            throw getMissingProxyClassException(clazz);
        }
    }

    // Writes one object through its proxy's static insert, resolving the class the same way
    // copyOrUpdate does. The caller-supplied cache is shared with the proxy, so objects already in
    // it can be reused when several inserts share the same map.
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // No checkClass precedes this chain; validation here consists only of the equals tests and
        // the final throw.
        if (clazz.equals(UserProfile.class)) {
            // The same cache map the caller passed in goes to the proxy, so repeated calls with
            // one map share whatever the proxy records in it.
            com_obvotec_agylia_agylia_Data_User_UserProfileRealmProxy.insert(realm, (UserProfile) object, cache);
        } else if (clazz.equals(CatalogueItem.class)) {
            com_obvotec_agylia_agylia_Data_Catalogue_CatalogueItemRealmProxy.insert(realm, (CatalogueItem) object, cache);
        } else if (clazz.equals(ItemParams.class)) {
            com_obvotec_agylia_agylia_Data_Catalogue_ItemParamsRealmProxy.insert(realm, (ItemParams) object, cache);
        } else if (clazz.equals(Category.class)) {
            com_obvotec_agylia_agylia_Data_Catalogue_CategoryRealmProxy.insert(realm, (Category) object, cache);
        } else if (clazz.equals(CachedState.class)) {
            com_obvotec_agylia_agylia_Data_Tincan_CachedStateRealmProxy.insert(realm, (CachedState) object, cache);
        } else if (clazz.equals(StoredNotification.class)) {
            com_obvotec_agylia_agylia_Data_StoredNotificationRealmProxy.insert(realm, (StoredNotification) object, cache);
        } else if (clazz.equals(ApplicationConfig.class)) {
            com_obvotec_agylia_agylia_Data_Application_ApplicationConfigRealmProxy.insert(realm, (ApplicationConfig) object, cache);
        } else if (clazz.equals(UserCatalogue.class)) {
            com_obvotec_agylia_agylia_Data_Catalogue_UserCatalogueRealmProxy.insert(realm, (UserCatalogue) object, cache);
        } else if (clazz.equals(ItemDownload.class)) {
            com_obvotec_agylia_agylia_Data_Download_ItemDownloadRealmProxy.insert(realm, (ItemDownload) object, cache);
        } else if (clazz.equals(HomeTileSet.class)) {
            com_obvotec_agylia_agylia_Data_Application_HomeTileSetRealmProxy.insert(realm, (HomeTileSet) object, cache);
        } else if (clazz.equals(Session.class)) {
            com_obvotec_agylia_agylia_Data_Catalogue_SessionRealmProxy.insert(realm, (Session) object, cache);
        } else if (clazz.equals(UserProfileData.class)) {
            com_obvotec_agylia_agylia_Data_User_UserProfileDataRealmProxy.insert(realm, (UserProfileData) object, cache);
        } else if (clazz.equals(UserProfileEntry.class)) {
            com_obvotec_agylia_agylia_Data_User_UserProfileEntryRealmProxy.insert(realm, (UserProfileEntry) object, cache);
        } else if (clazz.equals(TaskService.class)) {
            com_obvotec_agylia_agylia_Data_TaskServiceRealmProxy.insert(realm, (TaskService) object, cache);
        } else if (clazz.equals(HomeItem.class)) {
            com_obvotec_agylia_agylia_Data_Catalogue_HomeItemRealmProxy.insert(realm, (HomeItem) object, cache);
        } else if (clazz.equals(Entire.class)) {
            com_obvotec_agylia_agylia_Data_Catalogue_EntireRealmProxy.insert(realm, (Entire) object, cache);
        } else if (clazz.equals(HomeItemEntry.class)) {
            com_obvotec_agylia_agylia_Data_Catalogue_HomeItemEntryRealmProxy.insert(realm, (HomeItemEntry) object, cache);
        } else if (clazz.equals(SignInResponse.class)) {
            // SignInResponse objects go through the same insert path as the data classes.
            com_obvotec_agylia_agylia_Service_AuthenticatorService_SignInResponseRealmProxy.insert(realm, (SignInResponse) object, cache);
        } else if (clazz.equals(HomeTile.class)) {
            com_obvotec_agylia_agylia_Data_Application_HomeTileRealmProxy.insert(realm, (HomeTile) object, cache);
        } else if (clazz.equals(ApplicationTheme.class)) {
            com_obvotec_agylia_agylia_Data_Application_ApplicationThemeRealmProxy.insert(realm, (ApplicationTheme) object, cache);
        } else if (clazz.equals(ApplicationService.class)) {
            com_obvotec_agylia_agylia_Data_Application_ApplicationServiceRealmProxy.insert(realm, (ApplicationService) object, cache);
        } else if (clazz.equals(ApplicationScope.class)) {
            com_obvotec_agylia_agylia_Data_Application_ApplicationScopeRealmProxy.insert(realm, (ApplicationScope) object, cache);
        } else if (clazz.equals(LrsConfig.class)) {
            com_obvotec_agylia_agylia_Data_LrsConfigRealmProxy.insert(realm, (LrsConfig) object, cache);
        } else if (clazz.equals(CachedStatement.class)) {
            com_obvotec_agylia_agylia_Data_Tincan_CachedStatementRealmProxy.insert(realm, (CachedStatement) object, cache);
        } else if (clazz.equals(Profile.class)) {
            com_obvotec_agylia_agylia_Data_User_ProfileRealmProxy.insert(realm, (Profile) object, cache);
        } else if (clazz.equals(HomeTileImage.class)) {
            com_obvotec_agylia_agylia_Data_Application_HomeTileImageRealmProxy.insert(realm, (HomeTileImage) object, cache);
        } else if (clazz.equals(HomeItemSort.class)) {
            com_obvotec_agylia_agylia_Data_Catalogue_HomeItemSortRealmProxy.insert(realm, (HomeItemSort) object, cache);
        } else if (clazz.equals(Params.class)) {
            // Params is the final candidate before the throw.
            com_obvotec_agylia_agylia_Data_User_ParamsRealmProxy.insert(realm, (Params) object, cache);
        } else {
            // An unregistered class stops the insert here, before any proxy method has touched the
            // realm.
            throw getMissingProxyClassException(clazz);
        }
    }

    // Bulk insert of a collection. The first element picks the proxy type and is inserted alone.
    // If more elements remain, the same iterator, already past the first element, is passed to
    // that proxy's iterator overload along with one shared cache.
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // A single iterator is used for the whole operation, so the first next() here determines
        // where the proxy's bulk call resumes.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Declared outside the if block but assigned and used only inside it; for an empty
        // collection it stays null and is not read.
        RealmModel object = null;
        // The cache is sized to the collection, for example 10 objects give an initial capacity of
        // 10. It is created before the empty check, so even an empty collection allocates one
        // empty map.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no class is resolved, nothing is inserted and no
        // exception is thrown.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // For performance the type is checked only for the first object.
            // If there is a different type in the list, then the insert method for that type will throw an exception when a wrong field is accessed.
            if (clazz.equals(UserProfile.class)) {
                // The first element is inserted on its own through the single-object overload,
                // filling the shared cache before the bulk call below runs.
                com_obvotec_agylia_agylia_Data_User_UserProfileRealmProxy.insert(realm, (UserProfile) object, cache);
            } else if (clazz.equals(CatalogueItem.class)) {
                com_obvotec_agylia_agylia_Data_Catalogue_CatalogueItemRealmProxy.insert(realm, (CatalogueItem) object, cache);
            } else if (clazz.equals(ItemParams.class)) {
                com_obvotec_agylia_agylia_Data_Catalogue_ItemParamsRealmProxy.insert(realm, (ItemParams) object, cache);
            } else if (clazz.equals(Category.class)) {
                com_obvotec_agylia_agylia_Data_Catalogue_CategoryRealmProxy.insert(realm, (Category) object, cache);
            } else if (clazz.equals(CachedState.class)) {
                com_obvotec_agylia_agylia_Data_Tincan_CachedStateRealmProxy.insert(realm, (CachedState) object, cache);
            } else if (clazz.equals(StoredNotification.class)) {
                com_obvotec_agylia_agylia_Data_StoredNotificationRealmProxy.insert(realm, (StoredNotification) object, cache);
            } else if (clazz.equals(ApplicationConfig.class)) {
                com_obvotec_agylia_agylia_Data_Application_ApplicationConfigRealmProxy.insert(realm, (ApplicationConfig) object, cache);
            } else if (clazz.equals(UserCatalogue.class)) {
                com_obvotec_agylia_agylia_Data_Catalogue_UserCatalogueRealmProxy.insert(realm, (UserCatalogue) object, cache);
            } else if (clazz.equals(ItemDownload.class)) {
                com_obvotec_agylia_agylia_Data_Download_ItemDownloadRealmProxy.insert(realm, (ItemDownload) object, cache);
            } else if (clazz.equals(HomeTileSet.class)) {
                com_obvotec_agylia_agylia_Data_Application_HomeTileSetRealmProxy.insert(realm, (HomeTileSet) object, cache);
            } else if (clazz.equals(Session.class)) {
                com_obvotec_agylia_agylia_Data_Catalogue_SessionRealmProxy.insert(realm, (Session) object, cache);
            } else if (clazz.equals(UserProfileData.class)) {
                com_obvotec_agylia_agylia_Data_User_UserProfileDataRealmProxy.insert(realm, (UserProfileData) object, cache);
            } else if (clazz.equals(UserProfileEntry.class)) {
                com_obvotec_agylia_agylia_Data_User_UserProfileEntryRealmProxy.insert(realm, (UserProfileEntry) object, cache);
            } else if (clazz.equals(TaskService.class)) {
                com_obvotec_agylia_agylia_Data_TaskServiceRealmProxy.insert(realm, (TaskService) object, cache);
            } else if (clazz.equals(HomeItem.class)) {
                com_obvotec_agylia_agylia_Data_Catalogue_HomeItemRealmProxy.insert(realm, (HomeItem) object, cache);
            } else if (clazz.equals(Entire.class)) {
                com_obvotec_agylia_agylia_Data_Catalogue_EntireRealmProxy.insert(realm, (Entire) object, cache);
            } else if (clazz.equals(HomeItemEntry.class)) {
                com_obvotec_agylia_agylia_Data_Catalogue_HomeItemEntryRealmProxy.insert(realm, (HomeItemEntry) object, cache);
            } else if (clazz.equals(SignInResponse.class)) {
                // If the first element is a SignInResponse, the rest of the collection is handed
                // to the SignInResponse proxy as well.
                com_obvotec_agylia_agylia_Service_AuthenticatorService_SignInResponseRealmProxy.insert(realm, (SignInResponse) object, cache);
            } else if (clazz.equals(HomeTile.class)) {
                com_obvotec_agylia_agylia_Data_Application_HomeTileRealmProxy.insert(realm, (HomeTile) object, cache);
            } else if (clazz.equals(ApplicationTheme.class)) {
                com_obvotec_agylia_agylia_Data_Application_ApplicationThemeRealmProxy.insert(realm, (ApplicationTheme) object, cache);
            } else if (clazz.equals(ApplicationService.class)) {
                com_obvotec_agylia_agylia_Data_Application_ApplicationServiceRealmProxy.insert(realm, (ApplicationService) object, cache);
            } else if (clazz.equals(ApplicationScope.class)) {
                com_obvotec_agylia_agylia_Data_Application_ApplicationScopeRealmProxy.insert(realm, (ApplicationScope) object, cache);
            } else if (clazz.equals(LrsConfig.class)) {
                com_obvotec_agylia_agylia_Data_LrsConfigRealmProxy.insert(realm, (LrsConfig) object, cache);
            } else if (clazz.equals(CachedStatement.class)) {
                com_obvotec_agylia_agylia_Data_Tincan_CachedStatementRealmProxy.insert(realm, (CachedStatement) object, cache);
            } else if (clazz.equals(Profile.class)) {
                com_obvotec_agylia_agylia_Data_User_ProfileRealmProxy.insert(realm, (Profile) object, cache);
            } else if (clazz.equals(HomeTileImage.class)) {
                com_obvotec_agylia_agylia_Data_Application_HomeTileImageRealmProxy.insert(realm, (HomeTileImage) object, cache);
            } else if (clazz.equals(HomeItemSort.class)) {
                com_obvotec_agylia_agylia_Data_Catalogue_HomeItemSortRealmProxy.insert(realm, (HomeItemSort) object, cache);
            } else if (clazz.equals(Params.class)) {
                // Params as the first element routes the whole collection to the Params proxy.
                com_obvotec_agylia_agylia_Data_User_ParamsRealmProxy.insert(realm, (Params) object, cache);
            } else {
                // An unknown class for the first element stops the operation before anything from
                // the collection is written.
                throw getMissingProxyClassException(clazz);
            }
            // For a one-element collection this check is false, so only the single insert above
            // runs.
            if (iterator.hasNext()) {
                if (clazz.equals(UserProfile.class)) {
                    // The iterator overload receives the iterator positioned after the first
                    // element plus the cache already holding data from it. For a 5-element list
                    // the proxy continues with elements 2 to 5.
                    com_obvotec_agylia_agylia_Data_User_UserProfileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CatalogueItem.class)) {
                    com_obvotec_agylia_agylia_Data_Catalogue_CatalogueItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ItemParams.class)) {
                    com_obvotec_agylia_agylia_Data_Catalogue_ItemParamsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Category.class)) {
                    com_obvotec_agylia_agylia_Data_Catalogue_CategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CachedState.class)) {
                    com_obvotec_agylia_agylia_Data_Tincan_CachedStateRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StoredNotification.class)) {
                    com_obvotec_agylia_agylia_Data_StoredNotificationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApplicationConfig.class)) {
                    com_obvotec_agylia_agylia_Data_Application_ApplicationConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserCatalogue.class)) {
                    com_obvotec_agylia_agylia_Data_Catalogue_UserCatalogueRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ItemDownload.class)) {
                    com_obvotec_agylia_agylia_Data_Download_ItemDownloadRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HomeTileSet.class)) {
                    com_obvotec_agylia_agylia_Data_Application_HomeTileSetRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Session.class)) {
                    com_obvotec_agylia_agylia_Data_Catalogue_SessionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserProfileData.class)) {
                    com_obvotec_agylia_agylia_Data_User_UserProfileDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserProfileEntry.class)) {
                    com_obvotec_agylia_agylia_Data_User_UserProfileEntryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TaskService.class)) {
                    com_obvotec_agylia_agylia_Data_TaskServiceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HomeItem.class)) {
                    com_obvotec_agylia_agylia_Data_Catalogue_HomeItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Entire.class)) {
                    com_obvotec_agylia_agylia_Data_Catalogue_EntireRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HomeItemEntry.class)) {
                    com_obvotec_agylia_agylia_Data_Catalogue_HomeItemEntryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SignInResponse.class)) {
                    // The SignInResponse proxy continues from the second element.
                    com_obvotec_agylia_agylia_Service_AuthenticatorService_SignInResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HomeTile.class)) {
                    com_obvotec_agylia_agylia_Data_Application_HomeTileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApplicationTheme.class)) {
                    com_obvotec_agylia_agylia_Data_Application_ApplicationThemeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApplicationService.class)) {
                    com_obvotec_agylia_agylia_Data_Application_ApplicationServiceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ApplicationScope.class)) {
                    com_obvotec_agylia_agylia_Data_Application_ApplicationScopeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LrsConfig.class)) {
                    com_obvotec_agylia_agylia_Data_LrsConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CachedStatement.class)) {
                    com_obvotec_agylia_agylia_Data_Tincan_CachedStatementRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Profile.class)) {
                    com_obvotec_agylia_agylia_Data_User_ProfileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HomeTileImage.class)) {
                    com_obvotec_agylia_agylia_Data_Application_HomeTileImageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HomeItemSort.class)) {
                    com_obvotec_agylia_agylia_Data_Catalogue_HomeItemSortRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Params.class)) {
                    // The Params proxy receives the remaining elements.
                    com_obvotec_agylia_agylia_Data_User_ParamsRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    // Inserts or updates one object by passing it to its proxy's insertOrUpdate. The class is
    // resolved the same way as in insert, and the caller's cache is passed through. As in insert,
    // there is no checkClass; an unknown class reaches the final throw.
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Keyed on the resolved class, so proxy instances dispatch to their superclass's branch,
        // just as in insert.
        if (clazz.equals(UserProfile.class)) {
            // Identical in shape to insert except for the proxy method called; whether a row is
            // replaced or added is decided inside the proxy.
            com_obvotec_agylia_agylia_Data_User_UserProfileRealmProxy.insertOrUpdate(realm, (UserProfile) obj, cache);
        } else if (clazz.equals(CatalogueItem.class)) {
            com_obvotec_agylia_agylia_Data_Catalogue_CatalogueItemRealmProxy.insertOrUpdate(realm, (CatalogueItem) obj, cache);
        } else if (clazz.equals(ItemParams.class)) {
            com_obvotec_agylia_agylia_Data_Catalogue_ItemParamsRealmProxy.insertOrUpdate(realm, (ItemParams) obj, cache);
        } else if (clazz.equals(Category.class)) {
            com_obvotec_agylia_agylia_Data_Catalogue_CategoryRealmProxy.insertOrUpdate(realm, (Category) obj, cache);
        } else if (clazz.equals(CachedState.class)) {
            com_obvotec_agylia_agylia_Data_Tincan_CachedStateRealmProxy.insertOrUpdate(realm, (CachedState) obj, cache);
        } else if (clazz.equals(StoredNotification.class)) {
            com_obvotec_agylia_agylia_Data_StoredNotificationRealmProxy.insertOrUpdate(realm, (StoredNotification) obj, cache);
        } else if (clazz.equals(ApplicationConfig.class)) {
            com_obvotec_agylia_agylia_Data_Application_ApplicationConfigRealmProxy.insertOrUpdate(realm, (ApplicationConfig) obj, cache);
        } else if (clazz.equals(UserCatalogue.class)) {
            com_obvotec_agylia_agylia_Data_Catalogue_UserCatalogueRealmProxy.insertOrUpdate(realm, (UserCatalogue) obj, cache);
        } else if (clazz.equals(ItemDownload.class)) {
            com_obvotec_agylia_agylia_Data_Download_ItemDownloadRealmProxy.insertOrUpdate(realm, (ItemDownload) obj, cache);
        } else if (clazz.equals(HomeTileSet.class)) {
            com_obvotec_agylia_agylia_Data_Application_HomeTileSetRealmProxy.insertOrUpdate(realm, (HomeTileSet) obj, cache);
        } else if (clazz.equals(Session.class)) {
            com_obvotec_agylia_agylia_Data_Catalogue_SessionRealmProxy.insertOrUpdate(realm, (Session) obj, cache);
        } else if (clazz.equals(UserProfileData.class)) {
            com_obvotec_agylia_agylia_Data_User_UserProfileDataRealmProxy.insertOrUpdate(realm, (UserProfileData) obj, cache);
        } else if (clazz.equals(UserProfileEntry.class)) {
            com_obvotec_agylia_agylia_Data_User_UserProfileEntryRealmProxy.insertOrUpdate(realm, (UserProfileEntry) obj, cache);
        } else if (clazz.equals(TaskService.class)) {
            com_obvotec_agylia_agylia_Data_TaskServiceRealmProxy.insertOrUpdate(realm, (TaskService) obj, cache);
        } else if (clazz.equals(HomeItem.class)) {
            com_obvotec_agylia_agylia_Data_Catalogue_HomeItemRealmProxy.insertOrUpdate(realm, (HomeItem) obj, cache);
        } else if (clazz.equals(Entire.class)) {
            com_obvotec_agylia_agylia_Data_Catalogue_EntireRealmProxy.insertOrUpdate(realm, (Entire) obj, cache);
        } else if (clazz.equals(HomeItemEntry.class)) {
            com_obvotec_agylia_agylia_Data_Catalogue_HomeItemEntryRealmProxy.insertOrUpdate(realm, (HomeItemEntry) obj, cache);
        } else if (clazz.equals(SignInResponse.class)) {
            // SignInResponse takes the insert-or-update path like the other classes.
            com_obvotec_agylia_agylia_Service_AuthenticatorService_SignInResponseRealmProxy.insertOrUpdate(realm, (SignInResponse) obj, cache);
        } else if (clazz.equals(HomeTile.class)) {
            com_obvotec_agylia_agylia_Data_Application_HomeTileRealmProxy.insertOrUpdate(realm, (HomeTile) obj, cache);
        } else if (clazz.equals(ApplicationTheme.class)) {
            com_obvotec_agylia_agylia_Data_Application_ApplicationThemeRealmProxy.insertOrUpdate(realm, (ApplicationTheme) obj, cache);
        } else if (clazz.equals(ApplicationService.class)) {
            com_obvotec_agylia_agylia_Data_Application_ApplicationServiceRealmProxy.insertOrUpdate(realm, (ApplicationService) obj, cache);
        } else if (clazz.equals(ApplicationScope.class)) {
            com_obvotec_agylia_agylia_Data_Application_ApplicationScopeRealmProxy.insertOrUpdate(realm, (ApplicationScope) obj, cache);
        } else if (clazz.equals(LrsConfig.class)) {
            com_obvotec_agylia_agylia_Data_LrsConfigRealmProxy.insertOrUpdate(realm, (LrsConfig) obj, cache);
        } else if (clazz.equals(CachedStatement.class)) {
            com_obvotec_agylia_agylia_Data_Tincan_CachedStatementRealmProxy.insertOrUpdate(realm, (CachedStatement) obj, cache);
        } else if (clazz.equals(Profile.class)) {
            com_obvotec_agylia_agylia_Data_User_ProfileRealmProxy.insertOrUpdate(realm, (Profile) obj, cache);
        } else if (clazz.equals(HomeTileImage.class)) {
            com_obvotec_agylia_agylia_Data_Application_HomeTileImageRealmProxy.insertOrUpdate(realm, (HomeTileImage) obj, cache);
        } else if (clazz.equals(HomeItemSort.class)) {
            com_obvotec_agylia_agylia_Data_Catalogue_HomeItemSortRealmProxy.insertOrUpdate(realm, (HomeItemSort) obj, cache);
        } else if (clazz.equals(Params.class)) {
            // Params is the last branch.
            com_obvotec_agylia_agylia_Data_User_ParamsRealmProxy.insertOrUpdate(realm, (Params) obj, cache);
        } else {
            // An unregistered class stops before any proxy method writes anything.
            throw getMissingProxyClassException(clazz);
        }
    }

    // Bulk insert-or-update, with the same structure as the bulk insert: the first element chooses
    // the proxy and is written alone, then the rest of the iterator goes to that proxy's iterator
    // overload with one shared cache.
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both the first element and the proxy's bulk call.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The cache is sized to the collection; for 3 objects the initial capacity is 3. As in
        // insert, it is allocated even when the collection is empty.
        Map<RealmModel, Long> cache = new HashMap<RealmModel ,Long>(objects.size());
        // An empty collection returns without resolving a class or writing anything.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            RealmModel object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // For performance the type is checked only for the first object.
            // If there is a different type in the list, then the insert method for that type will throw an exception when a wrong field is accessed.
            if (clazz.equals(UserProfile.class)) {
                // The first element is written through the single-object overload before the rest.
                com_obvotec_agylia_agylia_Data_User_UserProfileRealmProxy.insertOrUpdate(realm, (UserProfile) object, cache);
            } else if (clazz.equals(CatalogueItem.class)) {
                com_obvotec_agylia_agylia_Data_Catalogue_CatalogueItemRealmProxy.insertOrUpdate(realm, (CatalogueItem) object, cache);
            } else if (clazz.equals(ItemParams.class)) {
                com_obvotec_agylia_agylia_Data_Catalogue_ItemParamsRealmProxy.insertOrUpdate(realm, (ItemParams) object, cache);
            } else if (clazz.equals(Category.class)) {
                com_obvotec_agylia_agylia_Data_Catalogue_CategoryRealmProxy.insertOrUpdate(realm, (Category) object, cache);
            } else if (clazz.equals(CachedState.class)) {
                com_obvotec_agylia_agylia_Data_Tincan_CachedStateRealmProxy.insertOrUpdate(realm, (CachedState) object, cache);
            } else if (clazz.equals(StoredNotification.class)) {
                com_obvotec_agylia_agylia_Data_StoredNotificationRealmProxy.insertOrUpdate(realm, (StoredNotification) object, cache);
            } else if (clazz.equals(ApplicationConfig.class)) {
                com_obvotec_agylia_agylia_Data_Application_ApplicationConfigRealmProxy.insertOrUpdate(realm, (ApplicationConfig) object, cache);
            } else if (clazz.equals(UserCatalogue.class)) {
                com_obvotec_agylia_agylia_Data_Catalogue_UserCatalogueRealmProxy.insertOrUpdate(realm, (UserCatalogue) object, cache);
            } else if (clazz.equals(ItemDownload.class)) {
                com_obvotec_agylia_agylia_Data_Download_ItemDownloadRealmProxy.insertOrUpdate(realm, (ItemDownload) object, cache);
            } else if (clazz.equals(HomeTileSet.class)) {
                com_obvotec_agylia_agylia_Data_Application_HomeTileSetRealmProxy.insertOrUpdate(realm, (HomeTileSet) object, cache);
            } else if (clazz.equals(Session.class)) {
                com_obvotec_agylia_agylia_Data_Catalogue_SessionRealmProxy.insertOrUpdate(realm, (Session) object, cache);
            } else if (clazz.equals(UserProfileData.class)) {
                com_obvotec_agylia_agylia_Data_User_UserProfileDataRealmProxy.insertOrUpdate(realm, (UserProfileData) object, cache);
            } else if (clazz.equals(UserProfileEntry.class)) {
                com_obvotec_agylia_agylia_Data_User_UserProfileEntryRealmProxy.insertOrUpdate(realm, (UserProfileEntry) object, cache);
            } else if (clazz.equals(TaskService.class)) {
                com_obvotec_agylia_agylia_Data_TaskServiceRealmProxy.insertOrUpdate(realm, (TaskService) object, cache);
            } else if (clazz.equals(HomeItem.class)) {
                com_obvotec_agylia_agylia_Data_Catalogue_HomeItemRealmProxy.insertOrUpdate(realm, (HomeItem) object, cache);
            } else if (clazz.equals(Entire.class)) {
                com_obvotec_agylia_agylia_Data_Catalogue_EntireRealmProxy.insertOrUpdate(realm, (Entire) object, cache);
            } else if (clazz.equals(HomeItemEntry.class)) {
                com_obvotec_agylia_agylia_Data_Catalogue_HomeItemEntryRealmProxy.insertOrUpdate(realm, (HomeItemEntry) object, cache);
            } else if (clazz.equals(SignInResponse.class)) {
                // A SignInResponse first element routes the whole collection to that proxy.
                com_obvotec_agylia_agylia_Service_AuthenticatorService_SignInResponseRealmProxy.insertOrUpdate(realm, (SignInResponse) object, cache);
            } else if (clazz.equals(HomeTile.class)) {
                com_obvotec_agylia_agylia_Data_Application_HomeTileRealmProxy.insertOrUpdate(realm, (HomeTile) object, cache);
            } else if (clazz.equals(ApplicationTheme.class)) {
                com_obvotec_agylia_agylia_Data_Application_ApplicationThemeRealmProxy.insertOrUpdate(realm, (ApplicationTheme) object, cache);
            } else if (clazz.equals(ApplicationService.class)) {
                com_obvotec_agylia_agylia_Data_Application_ApplicationServiceRealmProxy.insertOrUpdate(realm, (ApplicationService) object, cache);
            } else if (clazz.equals(ApplicationScope.class)) {
                com_obvotec_agylia_agylia_Data_Application_ApplicationScopeRealmProxy.insertOrUpdate(realm, (ApplicationScope) object, cache);
            } else if (clazz.equals(LrsConfig.class)) {
                com_obvotec_agylia_agylia_Data_LrsConfigRealmProxy.insertOrUpdate(realm, (LrsConfig) object, cache);
            } else if (clazz.equals(CachedStatement.class)) {
                com_obvotec_agylia_agylia_Data_Tincan_CachedStatementRealmProxy.insertOrUpdate(realm, (CachedStatement) object, cache);
            } else if (clazz.equals(Profile.class)) {
                com_obvotec_agylia_agylia_Data_User_ProfileRealmProxy.insertOrUpdate(realm, (Profile) object, cache);
            } else if (clazz.equals(HomeTileImage.class)) {
                com_obvotec_agylia_agylia_Data_Application_HomeTileImageRealmProxy.insertOrUpdate(realm, (HomeTileImage) object, cache);
            } else if (clazz.equals(HomeItemSort.class)) {
                com_obvotec_agylia_agylia_Data_Catalogue_HomeItemSortRealmProxy.insertOrUpdate(realm, (HomeItemSort) object, cache);
            } else if (clazz.equals(Params.class)) {
                // Params is the final candidate for the first element.
                com_obvotec_agylia_agylia_Data_User_ParamsRealmProxy.insertOrUpdate(realm, (Params) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a one-element collection, so the bulk proxy method is called only when
            // at least two elements exist.
            if (iterator.hasNext()) {
                if (clazz.equals(UserProfile.class)) {
                    // The iterator passed on already points past the first element, so that
                    // element is not written twice. The shared cache carries what the first call
                    // recorded.
                    com_obvotec_agylia_agylia_Data_User_UserProfileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CatalogueItem.class)) {
                    com_obvotec_agylia_agylia_Data_Catalogue_CatalogueItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ItemParams.class)) {
                    com_obvotec_agylia_agylia_Data_Catalogue_ItemParamsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Category.class)) {
                    com_obvotec_agylia_agylia_Data_Catalogue_CategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CachedState.class)) {
                    com_obvotec_agylia_agylia_Data_Tincan_CachedStateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StoredNotification.class)) {
                    com_obvotec_agylia_agylia_Data_StoredNotificationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ApplicationConfig.class)) {
                    com_obvotec_agylia_agylia_Data_Application_ApplicationConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserCatalogue.class)) {
                    com_obvotec_agylia_agylia_Data_Catalogue_UserCatalogueRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ItemDownload.class)) {
                    com_obvotec_agylia_agylia_Data_Download_ItemDownloadRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HomeTileSet.class)) {
                    com_obvotec_agylia_agylia_Data_Application_HomeTileSetRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Session.class)) {
                    com_obvotec_agylia_agylia_Data_Catalogue_SessionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserProfileData.class)) {
                    com_obvotec_agylia_agylia_Data_User_UserProfileDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserProfileEntry.class)) {
                    com_obvotec_agylia_agylia_Data_User_UserProfileEntryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TaskService.class)) {
                    com_obvotec_agylia_agylia_Data_TaskServiceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HomeItem.class)) {
                    com_obvotec_agylia_agylia_Data_Catalogue_HomeItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Entire.class)) {
                    com_obvotec_agylia_agylia_Data_Catalogue_EntireRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HomeItemEntry.class)) {
                    com_obvotec_agylia_agylia_Data_Catalogue_HomeItemEntryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SignInResponse.class)) {
                    // The SignInResponse proxy processes the remaining elements.
                    com_obvotec_agylia_agylia_Service_AuthenticatorService_SignInResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HomeTile.class)) {
                    com_obvotec_agylia_agylia_Data_Application_HomeTileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ApplicationTheme.class)) {
                    com_obvotec_agylia_agylia_Data_Application_ApplicationThemeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ApplicationService.class)) {
                    com_obvotec_agylia_agylia_Data_Application_ApplicationServiceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ApplicationScope.class)) {
                    com_obvotec_agylia_agylia_Data_Application_ApplicationScopeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LrsConfig.class)) {
                    com_obvotec_agylia_agylia_Data_LrsConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CachedStatement.class)) {
                    com_obvotec_agylia_agylia_Data_Tincan_CachedStatementRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Profile.class)) {
                    com_obvotec_agylia_agylia_Data_User_ProfileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HomeTileImage.class)) {
                    com_obvotec_agylia_agylia_Data_Application_HomeTileImageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HomeItemSort.class)) {
                    com_obvotec_agylia_agylia_Data_Catalogue_HomeItemSortRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Params.class)) {
                    // The Params proxy processes the remaining elements.
                    com_obvotec_agylia_agylia_Data_User_ParamsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    // Creates or updates an object from a JSONObject by passing realm, json and the update flag to
    // the matching proxy. The proxy does the parsing, so JSONException comes from there and
    // propagates to the caller unchanged.
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Unlike copyOrUpdate and insert, this method takes the class as an argument and validates
        // it with checkClass before the chain runs.
        checkClass(clazz);

        // UserProfile is matched first, as in the other chains.
        if (clazz.equals(UserProfile.class)) {
            // The update flag is passed unchanged; this method does not read it. The proxy's
            // result is cast to E with clazz.cast.
            return clazz.cast(com_obvotec_agylia_agylia_Data_User_UserProfileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CatalogueItem.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_CatalogueItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ItemParams.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_ItemParamsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Category.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_CategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CachedState.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Tincan_CachedStateRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StoredNotification.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_StoredNotificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ApplicationConfig.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Application_ApplicationConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserCatalogue.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_UserCatalogueRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ItemDownload.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Download_ItemDownloadRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HomeTileSet.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Application_HomeTileSetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Session.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_SessionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserProfileData.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_User_UserProfileDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserProfileEntry.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_User_UserProfileEntryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TaskService.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_TaskServiceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HomeItem.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_HomeItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Entire.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_EntireRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HomeItemEntry.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_HomeItemEntryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SignInResponse.class)) {
            // SignInResponse can be built from JSON the same way as the data classes.
            return clazz.cast(com_obvotec_agylia_agylia_Service_AuthenticatorService_SignInResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HomeTile.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Application_HomeTileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ApplicationTheme.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Application_ApplicationThemeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ApplicationService.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Application_ApplicationServiceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ApplicationScope.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Application_ApplicationScopeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LrsConfig.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_LrsConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CachedStatement.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Tincan_CachedStatementRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Profile.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_User_ProfileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HomeTileImage.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Application_HomeTileImageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HomeItemSort.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_HomeItemSortRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Params.class)) {
            // Params JSON is handled by the last branch.
            return clazz.cast(com_obvotec_agylia_agylia_Data_User_ParamsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Thrown before json is read, so an unregistered class never consumes or alters the
            // JSONObject.
            throw getMissingProxyClassException(clazz);
        }
    }

    // Builds an object from an Android JsonReader stream by passing it to the matching proxy. The
    // reader is stateful, so the proxy's parsing advances it, and the caller sees the reader past
    // the consumed value once this returns.
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Validation happens before the reader is touched, so a rejected class leaves the stream
        // where it was.
        checkClass(clazz);

        if (clazz.equals(UserProfile.class)) {
            // Only realm and reader are passed, with no update flag, unlike
            // createOrUpdateUsingJsonObject. IOException from reading propagates through this
            // method to the caller.
            return clazz.cast(com_obvotec_agylia_agylia_Data_User_UserProfileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CatalogueItem.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_CatalogueItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ItemParams.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_ItemParamsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Category.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_CategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CachedState.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Tincan_CachedStateRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StoredNotification.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_StoredNotificationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ApplicationConfig.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Application_ApplicationConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserCatalogue.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_UserCatalogueRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ItemDownload.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Download_ItemDownloadRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HomeTileSet.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Application_HomeTileSetRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Session.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_SessionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserProfileData.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_User_UserProfileDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserProfileEntry.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_User_UserProfileEntryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TaskService.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_TaskServiceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HomeItem.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_HomeItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Entire.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_EntireRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HomeItemEntry.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_HomeItemEntryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SignInResponse.class)) {
            // SignInResponse is parsed from the stream like the other classes.
            return clazz.cast(com_obvotec_agylia_agylia_Service_AuthenticatorService_SignInResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HomeTile.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Application_HomeTileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ApplicationTheme.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Application_ApplicationThemeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ApplicationService.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Application_ApplicationServiceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ApplicationScope.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Application_ApplicationScopeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LrsConfig.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_LrsConfigRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CachedStatement.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Tincan_CachedStatementRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Profile.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_User_ProfileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HomeTileImage.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Application_HomeTileImageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HomeItemSort.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_HomeItemSortRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Params.class)) {
            // Last branch, for Params.
            return clazz.cast(com_obvotec_agylia_agylia_Data_User_ParamsRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Nothing has been read from the reader when this is thrown, so the caller can still
            // use the stream from the same position.
            throw getMissingProxyClassException(clazz);
        }
    }

    // Makes an unmanaged copy of a managed object by passing it to its proxy's createDetachedCopy.
    // The proxy starts at depth 0 and is limited by maxDepth. The caller's cache goes to the proxy
    // so objects reached more than once can share one copy.
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // clazz is taken from getSuperclass with no proxy check, unlike the copy and insert
        // methods. realmObject must therefore be a proxy instance for its model class to be found;
        // a plain model instance resolves to its parent type, and a null one throws
        // NullPointerException at getClass.
        if (clazz.equals(UserProfile.class)) {
            // 0 is passed as the starting depth, so the object given here counts as the top level
            // against maxDepth. The cast to UserProfile works because realmObject's superclass
            // equals UserProfile.
            return clazz.cast(com_obvotec_agylia_agylia_Data_User_UserProfileRealmProxy.createDetachedCopy((UserProfile)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CatalogueItem.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_CatalogueItemRealmProxy.createDetachedCopy((CatalogueItem)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ItemParams.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_ItemParamsRealmProxy.createDetachedCopy((ItemParams)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Category.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_CategoryRealmProxy.createDetachedCopy((Category)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CachedState.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Tincan_CachedStateRealmProxy.createDetachedCopy((CachedState)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StoredNotification.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_StoredNotificationRealmProxy.createDetachedCopy((StoredNotification)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApplicationConfig.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Application_ApplicationConfigRealmProxy.createDetachedCopy((ApplicationConfig)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserCatalogue.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_UserCatalogueRealmProxy.createDetachedCopy((UserCatalogue)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ItemDownload.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Download_ItemDownloadRealmProxy.createDetachedCopy((ItemDownload)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HomeTileSet.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Application_HomeTileSetRealmProxy.createDetachedCopy((HomeTileSet)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Session.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_SessionRealmProxy.createDetachedCopy((Session)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserProfileData.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_User_UserProfileDataRealmProxy.createDetachedCopy((UserProfileData)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserProfileEntry.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_User_UserProfileEntryRealmProxy.createDetachedCopy((UserProfileEntry)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TaskService.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_TaskServiceRealmProxy.createDetachedCopy((TaskService)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HomeItem.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_HomeItemRealmProxy.createDetachedCopy((HomeItem)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Entire.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_EntireRealmProxy.createDetachedCopy((Entire)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HomeItemEntry.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_HomeItemEntryRealmProxy.createDetachedCopy((HomeItemEntry)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SignInResponse.class)) {
            // SignInResponse objects can be detached like the others.
            return clazz.cast(com_obvotec_agylia_agylia_Service_AuthenticatorService_SignInResponseRealmProxy.createDetachedCopy((SignInResponse)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HomeTile.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Application_HomeTileRealmProxy.createDetachedCopy((HomeTile)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApplicationTheme.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Application_ApplicationThemeRealmProxy.createDetachedCopy((ApplicationTheme)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApplicationService.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Application_ApplicationServiceRealmProxy.createDetachedCopy((ApplicationService)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ApplicationScope.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Application_ApplicationScopeRealmProxy.createDetachedCopy((ApplicationScope)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LrsConfig.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_LrsConfigRealmProxy.createDetachedCopy((LrsConfig)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CachedStatement.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Tincan_CachedStatementRealmProxy.createDetachedCopy((CachedStatement)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Profile.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_User_ProfileRealmProxy.createDetachedCopy((Profile)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HomeTileImage.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Application_HomeTileImageRealmProxy.createDetachedCopy((HomeTileImage)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HomeItemSort.class)) {
            return clazz.cast(com_obvotec_agylia_agylia_Data_Catalogue_HomeItemSortRealmProxy.createDetachedCopy((HomeItemSort)realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Params.class)) {
            // The Params copy is the last branch.
            return clazz.cast(com_obvotec_agylia_agylia_Data_User_ParamsRealmProxy.createDetachedCopy((Params)realmObject, 0, maxDepth, cache));
        } else {
            // An object whose superclass matches none of the 28 classes, such as a non-proxy
            // instance, ends here without any copy being made.
            throw getMissingProxyClassException(clazz);
        }
    }

    // Reports a fixed answer to the base mediator; it ignores all state and arguments.
    @Override
    public boolean transformerApplied() {
        // The same constant is returned on every call, whichever classes are registered.
        return true;
    }
}
