/*
 * Plugs the notifications query into LiveListFragment, so the list redraws whenever stored
 * notifications change, including the read flag that sets each row's weight. Rows reuse
 * ItemListAdaptor's view holder and row layout: the title goes in the name field and the message
 * in the type field. The adapter is an inner class so that a tap can reach the fragment's
 * activity.
 */
package com.obvotec.agylia.agylia.HomeActivity.NotificationFragment

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.Data.StoredNotification
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.HomeActivity.Search.ItemListAdaptor
import com.obvotec.agylia.agylia.R
import com.obvotec.agylia.agylia.HomeActivity.LiveListFragment
import com.obvotec.agylia.agylia.RealmDB
import io.realm.RealmResults

/** The stored notifications, unread ones in bold; a tap marks one read and opens its item. */
class NotificationFragment : LiveListFragment<StoredNotification>(R.layout.fragment_notification, R.id.notification_list) {

    override fun query(realmDB: RealmDB): RealmResults<StoredNotification> = realmDB.notificationsRealmResult()

    override fun adapter(found: List<StoredNotification>): RecyclerView.Adapter<*> = NotificationAdaptor(found)

    inner class NotificationAdaptor(val notifications: List<StoredNotification>) :
        RecyclerView.Adapter<ItemListAdaptor.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemListAdaptor.ViewHolder {
            return ItemListAdaptor.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list_row, parent, false))
        }

        override fun getItemCount(): Int = notifications.size

        override fun onBindViewHolder(holder: ItemListAdaptor.ViewHolder, position: Int) {
            val notification = notifications[position]
            holder.name.text = notification.title
            // NORMAL is set explicitly because holders are recycled, and a row once bound bold
            // would otherwise stay bold.
            holder.name.setTypeface(null, if (notification.read) Typeface.NORMAL else Typeface.BOLD)
            holder.type.text = notification.message
            holder.itemView.setOnClickListener {
                val activity = activity as HomeActivity
                // Calls fetchNotificationViaKey with the notification's primary key before
                // opening. Because the list follows the live query, any change this makes to the
                // stored notification redraws the list.
                activity.realmDB!!.fetchNotificationViaKey(notification.primaryKey)
                // A notification without a contentRef opens nothing.
                notification.contentRef?.let { activity.openItemFromNotification(it) }
            }
        }
    }
}
