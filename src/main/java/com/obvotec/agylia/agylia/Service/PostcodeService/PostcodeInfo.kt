/*
 * One postcode with its latitude, longitude, admin_district and ccg values.
 */
package com.obvotec.agylia.agylia.Service.PostcodeService

class PostcodeInfo {
    var postcode: String = ""
    var latitude: String = ""
    var longitude: String = ""
    var admin_district: String = ""
    var ccg: String = ""
}
