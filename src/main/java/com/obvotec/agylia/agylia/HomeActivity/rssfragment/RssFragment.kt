/*
 * Starts a FeedController for this fragment when the view is created and receives the parsed feed
 * back through populateList. populateList moves to the main thread, sets the channel title, and
 * installs a FeedAdaptor that shows each item's title and description in a two-line platform row.
 */
package com.obvotec.agylia.agylia.HomeActivity.rssfragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvotec.agylia.agylia.R
import rss.Feed
import rss.FeedController
import rss.FeedItem

/** The news feed: its channel title and a row per item. */
class RssFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.rss_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.rss_list).layoutManager = LinearLayoutManager(context)
        // The controller is given the fragment itself, and it calls back through populateList.
        FeedController(this).run()
    }

    /** FeedController answers on its network thread: the list is filled on the main thread. */
    fun populateList(feed: Feed?) {
        Handler(Looper.getMainLooper()).post {
            val view = view
            // A null feed, or a view destroyed before the result arrives, leaves the screen
            // unchanged.
            if (feed != null && view != null) {
                view.findViewById<TextView>(R.id.rss_title_txt).text = feed.channelTitle
                view.findViewById<RecyclerView>(R.id.rss_list).adapter = FeedAdaptor(feed.items)
            }
        }
    }

    /**
     * Uses android.R.layout.simple_list_item_2, whose text1 and text2 views hold the title and the
     * description.
     */
    class FeedAdaptor(val items: List<FeedItem>) : RecyclerView.Adapter<FeedAdaptor.ViewHolder>() {

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(android.R.id.text1)
            val description: TextView = view.findViewById(android.R.id.text2)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.title.text = items[position].title
            holder.description.text = items[position].description
        }
    }
}
