package com.obvotec.agylia.agylia.HomeActivity.NotificationFragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.Data.StoredNotification
import com.obvotec.agylia.agylia.HomeActivity.HomeActivity
import com.obvotec.agylia.agylia.HomeActivity.Search.ItemListAdaptor
import com.obvotec.agylia.agylia.R
import io.realm.RealmChangeListener
import io.realm.RealmResults

/** The stored notifications, unread ones in bold; a tap marks one read and opens its item. */
class NotificationFragment : Fragment() {

    private var notifications: RealmResults<StoredNotification>? = null
    private val notificationsChanged = RealmChangeListener<RealmResults<StoredNotification>> { show() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.notification_list).layoutManager = LinearLayoutManager(context)
        notifications = (activity as HomeActivity).realmDB!!.notificationsRealmResult()
        notifications!!.addChangeListener(notificationsChanged)
        show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        notifications?.removeAllChangeListeners()
    }

    private fun show() {
        view?.findViewById<RecyclerView>(R.id.notification_list)?.adapter = NotificationAdaptor(ArrayList(notifications!!))
    }

    inner class NotificationAdaptor(val notifications: List<StoredNotification>) :
        RecyclerView.Adapter<ItemListAdaptor.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemListAdaptor.ViewHolder {
            return ItemListAdaptor.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list_row, parent, false))
        }

        override fun getItemCount(): Int = notifications.size

        override fun onBindViewHolder(holder: ItemListAdaptor.ViewHolder, position: Int) {
            val notification = notifications[position]
            holder.name.text = notification.title
            holder.name.setTypeface(null, if (notification.read) Typeface.NORMAL else Typeface.BOLD)
            holder.type.text = notification.message
            holder.itemView.setOnClickListener {
                val activity = activity as HomeActivity
                activity.realmDB!!.fetchNotificationViaKey(notification.primaryKey)
                notification.contentRef?.let { activity.openItemFromNotification(it) }
            }
        }
    }
}
