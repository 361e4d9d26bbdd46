package com.teldatro.model.label

import com.alibaba.fastjson.annotation.JSONField
import com.teldatro.model.ungroup.Userconfigs
import com.teldatro.model.workgroup.OrganizeInfo
import java.io.Serializable

/**
 * 用户标签详情
 */
data class UserLabelDetail(
        val createTime: String,
        val enterpriseId: Int,
        val id: Int,
        @JSONField(name = "isPublic")
        val `public`: Int,
        val memberName: String?,
        val memberNum: Int,
        val showName: String?,
        val tagName: String,
        val targetUsers: MutableList<TargetUser>,
        val userId: Int,
        val viewUsers: MutableList<TargetUser>?,//可见范围人
        val viewerNum: Int,
        var maintainerLevel: Int?, // 是否有权限编辑
        var viewOrganizes: MutableList<OrganizeInfo>?,
        var viewRoles: List<Userconfigs.RolesBean>?,
        @JSONField(name = "isDynamicTag")//是否是动态标签;0:否;1:是
        var dynamicTag: Int
) : Serializable
