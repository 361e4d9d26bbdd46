package com.teldatro.roomdb.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 角色列表缓存
 */
@Entity
class UserRoleDb {

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var roleId: Int? = null
    var roleName: String? = null
    var checkType: Int? = null
}
