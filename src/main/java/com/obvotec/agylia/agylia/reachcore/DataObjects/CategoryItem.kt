/*
 * Holds one catalogue category as a Serializable data object filled by Gson. Annotated fields take
 * the JSON keys Name, Description, Id and ThumbnailUrl. clone is Object's shallow copy, so the
 * copy shares its Date and UUID objects with the original.
 */
package com.obvotec.agylia.agylia.reachcore.DataObjects

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date
import java.util.UUID

class CategoryItem : Serializable, Cloneable {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    // Resource name
    @SerializedName("Name")
    lateinit var name: String

    // A short description
    @SerializedName("Description")
    lateinit var description: String

    @SerializedName("Id")
    lateinit var id: UUID

    var showContentInCatalogue: Boolean? = null

    var index: Int = 0

    /**
     * Kept apart from ThumbnailUrl; reading either one before it is set throws.
     */
    lateinit var thumbnailUrl: String
    @SerializedName("ThumbnailUrl")
    internal lateinit var ThumbnailUrl: String

    lateinit var createdOn: Date

    lateinit var modifiedOn: Date

    var totalItems: Int = 0
}
