package com.obvotec.agylia.agylia.AgyliaService

import com.obvotec.agylia.agylia.AgyliaApplication

/** Sends the cached xAPI statements, then refreshes the user's catalogue from the platform. */
class CatalogueService(val app: AgyliaApplication) {

    interface UpdateCatalogueCallback {
        fun onStatementSyncComplete(success: Boolean)
    }

    fun syncStatements(callback: UpdateCatalogueCallback?) {
        TODO("catalogue sync")
    }
}
