/*
 * Retrofit GET of the rss path, relative to the client's base URL.
 */
package rss

import retrofit2.Call
import retrofit2.http.GET

interface RSSAPI {
    @get:GET("rss")
    val feed: Call<Feed>?
}
