/*
 * Reverse look-up answer: postcodes near a position, or null.
 */
package com.obvotec.agylia.agylia.Service.PostcodeService

class LatLonResult {
    var result: List<PostcodeInfo>? = null
}
