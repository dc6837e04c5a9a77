/*
 * Selects whether the rows of a DefaultListAdaptor name item types or categories.
 */
package com.obvotec.agylia.agylia.HomeActivity.Search

enum class SearchType {
    TYPE, CATEGORY
}
