/*
 * Mutable holder of four nullable integer counts, all defaulting to null.
 */
package com.teldatro.model.homItemData

data class StoreDataInfo2(

    var openDepNum: Int? = null,

    var overdueNum: Int? = null,

    var prepareOpenNum: Int? = null,

    var preparingDepNum: Int? = null
)
