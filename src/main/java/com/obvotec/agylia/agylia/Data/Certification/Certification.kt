/*
 * A user's certificate: its id, an optional name and a timestamp string.
 */
package com.obvotec.agylia.agylia.Data.Certification

class Certification {
    var certificationId: String = ""
    var name: String? = null
    var timestamp: String = ""
}
