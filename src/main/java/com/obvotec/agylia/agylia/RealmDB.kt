/*
 * Wraps the default Realm instance with the app's queries: categories, application services and
 * config, catalogue items, home row items and stored notifications. Reads return live results or
 * managed objects from that one instance, and writes go through executeTransaction on it.
 */
package com.obvotec.agylia.agylia

import android.content.Context
import com.obvotec.agylia.agylia.Data.Application.ApplicationConfig
import com.obvotec.agylia.agylia.Data.Application.ApplicationService
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem
import com.obvotec.agylia.agylia.Data.Catalogue.Category
import com.obvotec.agylia.agylia.Data.Catalogue.HomeItem
import com.obvotec.agylia.agylia.Data.StoredNotification
import io.realm.Realm
import io.realm.RealmResults

class RealmDB(context: Context) {

    val realm: Realm = Realm.getDefaultInstance()

    val categories: RealmResults<Category>
        get() = realm.where(Category::class.java).findAll()

    fun getApplicationService(): RealmResults<ApplicationService>? {
        return realm.where(ApplicationService::class.java).findAll()
    }

    fun getApplicationConfig(): ApplicationConfig? {
        return realm.where(ApplicationConfig::class.java).findFirst()
    }

    fun storeApplicationConfig(config: ApplicationConfig) {
        // Every stored ApplicationConfig is deleted first, so only the inserted one remains for
        // getApplicationConfig's findFirst.
        realm.executeTransaction {
            it.delete(ApplicationConfig::class.java)
            it.insert(config)
        }
    }

    fun getCatalogueItemQuery(key: String): RealmResults<CatalogueItem> {
        return realm.where(CatalogueItem::class.java).equalTo("primaryKey", key).findAll()
    }

    fun getBaseCatalogueItemViaKey(key: String): CatalogueItem? {
        return realm.where(CatalogueItem::class.java).equalTo("primaryKey", key).findFirst()
    }

    fun getCatalogItemViaIdOrNull(id: String?): CatalogueItem? {
        return realm.where(CatalogueItem::class.java).equalTo("id", id).findFirst()
    }

    /** A home row's items in the row's order. */
    fun rowItems(row: HomeItem): List<CatalogueItem> {
        // Entries are ordered by index and looked up by item id, and mapNotNull drops entries
        // whose item is not stored. E.g. indexes 2, 0, 1 with the item at index 1 missing give the
        // items for 0 and 2.
        return row.entries.sortedBy { it.index }.mapNotNull { getCatalogItemViaIdOrNull(it.itemId) }
    }

    fun notificationsRealmResult(): RealmResults<StoredNotification> {
        return realm.where(StoredNotification::class.java).sort("date", io.realm.Sort.DESCENDING).findAll()
    }

    /** The notification with this key, marked read. */
    fun fetchNotificationViaKey(key: String?): StoredNotification? {
        val notification = realm.where(StoredNotification::class.java).equalTo("primaryKey", key).findFirst()
        if (notification != null && !notification.read) {
            // A write happens only when the notification is unread, so reading an already-read one
            // opens no transaction.
            realm.executeTransaction { notification.read = true }
        }
        return notification
    }

    fun getUnreadCount(): Int {
        // The count is the size of the loaded unread results.
        return realm.where(StoredNotification::class.java).equalTo("read", false).findAll().size
    }
}
