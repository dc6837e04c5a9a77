package com.obvotec.agylia.agylia.HomeActivity

import com.obvotec.agylia.agylia.Data.Application.HomeTile
import com.obvotec.agylia.agylia.Data.Catalogue.CatalogueItem

class HomeActivityController(val activity: HomeActivity) {

    val focusedTile: HomeTile?
        get() = TODO("home")

    fun getFields() {
        TODO("home")
    }

    fun checkUserInfo(unit: Unit) {
        TODO("home")
    }

    fun viewContent(item: CatalogueItem, open: Boolean) {
        TODO("home")
    }

    fun openContent(item: CatalogueItem, online: Boolean) {
        TODO("home")
    }

    fun openWebfile(url: String, name: String) {
        TODO("home")
    }
}
