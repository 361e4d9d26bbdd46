/*
 * Represents one entry of a two-level list, which may carry an organization, department, role or
 * user, and compares entries by id. equals tests the kinds in the fixed order organize,
 * department, role, user. hashCode returns 0 whenever any kind is set, so entries that equals may
 * match always share a hash.
 */
package com.teldatro.lib_contacts.data

import com.teldatro.model.NameItemEntity
import com.teldatro.model.ungroup.User
import com.teldatro.model.workgroup.OrganizeInfo

import java.io.Serializable

/**
 * 二级列表数据
 */
class SecondListData : Serializable {
    var role: NameItemEntity? = null
    var organize: OrganizeInfo? = null
    var department: OrganizeInfo? = null
    var user: User? = null

    // 按双方都已设置的第一个对象的id比较
    override fun equals(obj: Any?): Boolean {
        if (obj is SecondListData) {
            val data = obj
            // Organizations are matched by organizeId, while the other kinds are matched by id.
            if (data.organize != null && organize != null) {
                return data.organize!!.organizeId == organize!!.organizeId
            } else if (data.department != null && department != null) {
                return data.department!!.id == department!!.id
            } else if (data.role != null && role != null) {
                return data.role!!.id == role!!.id
            } else if (data.user != null && user != null) {
                return data.user!!.id == user!!.id
            } else {
                // For example, if one side holds only a role and the other only a user, no kind is
                // shared, so identity decides and the result is false unless both are the same
                // instance.
                return super.equals(obj)
            }
        }
        return super.equals(obj)
    }

    /**
     * Items with any kind set share one hash, since equals may match on whichever kind both sides have set.
     */
    override fun hashCode(): Int {
        if (organize != null) {
            return 0
        } else if (department != null) {
            return 0
        } else if (role != null) {
            return 0
        } else if (user != null) {
            return 0
        } else {
            // When no kind is set, the identity hash is used, which matches the identity fallback
            // in equals.
            return super.hashCode()
        }
    }

}
