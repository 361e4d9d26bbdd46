/*
 * Holds DataListModel entries with organize and parent id lists, empty by default, plus two flags
 * defaulting to false.
 */
package com.teldatro.model.homItemData

data class OAViewInfo3(
    var dataList: MutableList<DataListModel>? = mutableListOf(),
    var hasChild: Boolean = false,
    var hasParentId: Boolean = false,
    var organizeIds: MutableList<Int>? = mutableListOf(),
    var parentIds: MutableList<Int>? = mutableListOf()
)
