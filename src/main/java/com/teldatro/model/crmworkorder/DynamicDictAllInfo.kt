/*
 * Serializable dictionary entry that can nest further entries of the same type.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

class DynamicDictAllInfo : Serializable {

    var id: Int = 0
    var isParent: Boolean = false
    var parentId: Int = 0
    var code: String = ""
    var name: String = ""
    var tag1: String = ""
    /**
     * Unlike DynamicDictAllListData.children, this defaults to null, so it needs a null check
     * before iterating.
     */
    var children: List<DynamicDictAllInfo>? = null
}
