package com.obvotec.agylia.agylia.HomeActivity.SeeAllFragment

import androidx.fragment.app.Fragment

class SeeAllFragment : Fragment() {
    companion object {
        const val ISSEARCH_ARG = "isSearch"
        const val ITEMS_ARG = "items"
        const val HOME_ROW_VIEW = 0
    }
}
