package com.teldatro.model.workgroup

import java.io.Serializable

class OrganizeInfo : Serializable {
    //权限组织id
    var id: String? = null
    //组织或用户名
    var name: String? = null
    //组织id
    var organizeId: String? = null
    //组织名
    var organizeName: String? = null
    //组织路径
    var organizePath: String? = null

    var originalId: String? = null
    var otype: Int? = null

    /**
     * Equal when organizeId matches or id matches, and a null on both sides counts as a match.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is OrganizeInfo) {
            other.organizeId == organizeId || other.id == id
        } else this === other
    }

    /**
     * Returns one shared value for all instances, since equality may rest on either organizeId or id.
     */
    override fun hashCode(): Int {
        return 0
    }
}
