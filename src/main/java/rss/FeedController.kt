/*
 * Fetches an RSS feed asynchronously with Retrofit, parsing the XML into a Feed through the Simple
 * XML converter, and hands the result to the RssFragment given at construction. run builds the
 * client and enqueues the call, and Retrofit then calls back onResponse or onFailure. Only
 * successful responses reach populateList; error bodies and failures are just logged.
 */
package rss

import android.util.Log
import com.obvotec.agylia.agylia.HomeActivity.rssfragment.RssFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

class FeedController : Callback<Feed> {

    var rssFragment : RssFragment

    constructor(rssFragment: RssFragment) {
        this.rssFragment = rssFragment
    }

    fun run() {
        val retrofit = Retrofit.Builder()
                .baseUrl("https://www.rss-source.example/feed/")
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build()
        val rssApi = retrofit.create(RSSAPI::class.java)
        val feed = rssApi.feed
        // Each run builds a fresh Retrofit instance, and enqueue returns at once.
        feed!!.enqueue(this)
    }


    override fun onResponse(call: Call<Feed>, response: Response<Feed>) {
        if(response.isSuccessful){
            val feed = response.body()
            if(feed!=null){
                Log.v("TAG RSS",feed.channelTitle)
                println("----------------------------------------------\n")
            }
            // Gets null when a successful response has no body.
            rssFragment.populateList(feed)
        }else{
            Log.v("TAG RSS",response.errorBody()?.string() ?: response.message())
        }
    }

    override fun onFailure(call: Call<Feed>, t: Throwable) {
        Log.v("TAG RSS",t.toString())
    }
}
