package com.obvotec.agylia.agylia.HomeActivity.rssfragment

import androidx.fragment.app.Fragment
import rss.Feed

class RssFragment : Fragment() {
    fun populateList(feed: Feed?) {
        TODO("rss")
    }
}
