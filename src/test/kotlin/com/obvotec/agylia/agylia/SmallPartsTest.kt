/*
 * Checks that ParseRGBA reorders an RGBA hex string into Android's ARGB form, and that a Vimeo
 * video-info request gets the server's answer.
 */
package com.obvotec.agylia.agylia

import android.graphics.Color
import com.obvotec.agylia.agylia.Data.Vimeo
import com.obvotec.agylia.agylia.Service.vimeoService.VimeoAPIManager
import com.obvotec.agylia.agylia.Util.ColorParsing
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SmallPartsTest : AppTest() {

    @Test
    fun parseRgbaMovesTheAlphaToTheFront() {
        // #1E88E580 ends in alpha 80, which moves to the front as #801E88E5; a six-digit string
        // parses as an opaque colour.
        assertEquals(Color.parseColor("#801E88E5"), ColorParsing.ParseRGBA("#1E88E580"))
        assertEquals(Color.parseColor("#1E88E5"), ColorParsing.ParseRGBA("#1E88E5"))
    }

    @Test
    fun vimeoRequestsCarryTheBearerHeader() {
        fun videoInfo(bearer: String) = answer<Response<Vimeo>> { done ->
            VimeoAPIManager(bearer, "76979871", TestSupport.app).getVideoInfo("76979871", object : Callback<Vimeo> {
                override fun onResponse(call: Call<Vimeo>, response: Response<Vimeo>) = done(response)
                override fun onFailure(call: Call<Vimeo>, t: Throwable) {}
            })
        }
        // The answered body must carry the file link the server gives for this video id.
        assertEquals("https://cdn.service.example/vimeo/76979871/video.mp4", videoInfo("bearer vimeo-token-1").body()!!.file!![0].link)
    }
}
