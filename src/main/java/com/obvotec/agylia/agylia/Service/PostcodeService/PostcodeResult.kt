/*
 * Single postcode look-up answer holding one PostcodeInfo under results.
 */
package com.obvotec.agylia.agylia.Service.PostcodeService

class PostcodeResult {
    var results: PostcodeInfo = PostcodeInfo()
}
