/*
 * Data class pairing a search keyword with an integer search mode.
 */
package com.teldatro.lib_store_choose.model

data class SearchHistory(
    var keyWord: String,
    var searchMode: Int,
) {
}
