/*
 * Serializable top-level dictionary node whose children are DynamicDictAllInfo entries.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

class DynamicDictAllListData : Serializable {

    var id: Int = 0
    var isParent: Boolean = false
    var parentId: Int = 0
    var code: String = ""
    var name: String = ""
    /**
     * This starts as an empty list, so iterating it needs no null check.
     */
    var children: List<DynamicDictAllInfo> = arrayListOf()

}
