package com.obvotec.agylia.agylia.Util

import android.graphics.Color
import android.util.Log

/**
 * Parse RGBA codes to correct format
 *
 * Converts an RGBA color code seen as #RRGGBBAA to Android-supported
 * RGB code of #AARRGGBB
 */
object ColorParsing {

    fun ParseRGBA(rgbaString: String) : Int {
        var parsedString = rgbaString
        // Only a 9-character #RRGGBBAA string is reordered, e.g. #11223344 becomes #44112233;
        // other lengths reach parseColor unchanged.
        if (rgbaString.length == 9) {
            val alpha = rgbaString.substring(7,9)
            val rgb = rgbaString.substring(1, 7)

            parsedString = "#" + alpha + rgb
        }

        Log.i("Colorparse", "ParseRGBA: parsing $rgbaString as $parsedString")
        return Color.parseColor(parsedString)
    }
}
