/*
 * Simple XML mapping of an RSS document to the channel's title and its item elements. Unknown
 * elements are ignored because strict is false.
 */
package rss

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Path
import org.simpleframework.xml.Root

@Root(name = "rss", strict = false)
class Feed {
    @field:Element(name = "title")
    @field:Path("channel")
    var channelTitle: String = ""

    /**
     * The items are inline because item elements sit directly inside channel. With no items, the
     * list stays empty.
     */
    @field:ElementList(name = "item", inline = true, required = false)
    @field:Path("channel")
    var items: MutableList<FeedItem> = ArrayList()
}
