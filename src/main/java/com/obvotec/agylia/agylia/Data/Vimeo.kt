/*
 * Gson maps the JSON key "files" onto file; each entry carries a link.
 */
package com.obvotec.agylia.agylia.Data

import com.google.gson.annotations.SerializedName

class Vimeo {
    @SerializedName("files")
    var file: List<File>? = null

    class File {
        var link: String? = null
    }
}
