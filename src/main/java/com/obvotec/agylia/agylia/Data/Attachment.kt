/*
 * A named file attachment and the path it is launched from.
 */
package com.obvotec.agylia.agylia.Data

class Attachment {
    var filename: String = ""
    var launchPath: String = ""
}
