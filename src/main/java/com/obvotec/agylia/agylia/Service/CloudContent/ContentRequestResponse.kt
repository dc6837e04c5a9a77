/*
 * Cloud content's answer: hosts, launch path, token, reference and launch address.
 */
package com.obvotec.agylia.agylia.Service.CloudContent

class ContentRequestResponse {
    var hosts: List<String> = ArrayList()
    var launch: String = ""
    var token: String = ""
    var ref: String = ""
    var launchUrl: String = ""
}
