/*
 * Holds the mutable criteria of a store and device search, with paging that defaults to page 1 and
 * 100 entries per page.
 */
package com.teldatro.model.storeSearch

import com.teldatro.utils.LoginUtils

/**
 * Each instance built without an enterpriseId reads it from the cached user at construction,
 * leaving it null when no user is cached.
 */
data class PostSearchStoreAndDevices(

    var sceneIds: MutableList<Int> = arrayListOf(),

    var tagIds: MutableList<Int> = arrayListOf(),

    var organizeIds: MutableList<Int> = arrayListOf(),

    var searchType: Int? = null,

    var name: String? = null,

    var locations: MutableList<String>? = null,

    var shopTypes: MutableList<Int> = arrayListOf(),

    var isSearchOldResult: Boolean = false,

    var pageNumber: Int = 1,

    var pageSize: Int = 100,

    var isSearchFromPre: Boolean = false,

    var tagName: String? = null,

    var enterpriseId: Int? = LoginUtils.getCachedUser()?.groupId?.toInt()
)
