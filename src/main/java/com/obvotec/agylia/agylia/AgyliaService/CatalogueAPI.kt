/*
 * Declares the Retrofit GET on catalogue, keyed by the user's uid as a query parameter, and the
 * Catalogue body it returns.
 */
package com.obvotec.agylia.agylia.AgyliaService

import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem
import com.obvotec.agylia.agylia.Data.Catalogue.Category
import com.obvotec.agylia.agylia.Data.Catalogue.HomeItem
import com.obvotec.agylia.agylia.Data.StoredNotification
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface CatalogueAPI {
    @GET("catalogue")
    fun getCatalogue(@Query("uid") uid: String): Call<Catalogue>

    /**
     * CatalogueService.store writes each list into Realm: items and notifications by primary key,
     * categories and home rows replacing all stored ones.
     */
    class Catalogue {
        var items: List<CatalogueItem> = ArrayList()
        var categories: List<Category> = ArrayList()
        var homeRows: List<HomeItem> = ArrayList()
        var notifications: List<StoredNotification> = ArrayList()
    }
}
