/*
 * Screen hooks; updateAccessUi receives the licence answer from CatalogueItem.userHasAccess.
 */
package com.obvotec.agylia.agylia.CustomUi

interface UiUpdateCallback {
    fun returnStringValue(value: String)
    fun updateAccessUi(hasAccess: Boolean)
}
