/*
 * One RSS item. A missing title or description keeps its empty default.
 */
package rss

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "item", strict = false)
class FeedItem {
    @field:Element(name = "title", required = false)
    var title: String = ""

    @field:Element(name = "description", required = false)
    var description: String = ""
}
