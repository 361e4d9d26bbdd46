/*
 * Describes a user label read by fastjson, with isPublic and isDynamicTag stored as Int flags
 * rather than booleans.
 */
package com.teldatro.model.label

import com.alibaba.fastjson.annotation.JSONField

data class UserLabelBean(
    val createTime: String,
    val enterpriseId: Int,
    val id: Int,
    @JSONField(name = "isPublic")
    val isPublic: Int,
    val memberName: String?,
    val memberNum: Int,
    val tagName: String,
    val userId: Int,
    val viewerNum: Int,
    @JSONField(name = "isDynamicTag")
    val isDynamicTag: Int,
    var selectType: Int = 0,
    var memberUserIds: List<Int>? = null,
)
