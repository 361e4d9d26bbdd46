/*
 * Holds one problem record as a mutable data class that is also a ProblemMultiModeBean and
 * Serializable. The generated equals, hashCode, copy and toString cover only these constructor
 * properties, not any state inherited from ProblemMultiModeBean.
 */
package com.teldatro.model.problem

import java.io.Serializable

/**
 * sourceTypeName, reformerRetransmission, deptId, priority and ccMe have no defaults, so every
 * construction must supply them. Named arguments are the practical way, since defaulted parameters
 * come before them.
 */
data class ProblemBean(

    var createTime: String? = null,

    var createTimeShow: String? = null,

    var createUserName: String? = null,

    var createrId: Int = 0,

    var deptName: String? = null,

    var description: String? = null,

    var dialogCount: Int = 0,

    var fromUserId: Int = 0,

    var fromUserName: String? = null,

    var id: Int = 0,

    var isInvalid: Int = 0,

    var isOperate: Int = 0,

    var numID: String? = null,

    var pictureUrl: String? = null,

    var problemClassify: ProblemClassifyBean? = null,

    var problemName: String? = null,

    var sourceType: Int = 0,

    var status: Int = 0,

    var toUserId: Int = 0,

    var toUserName: String? = null,

    var pictureUrls: List<*>? = null,

    var remark: List<RemarkBean>? = null,

    var isClick : Boolean = false,

    var sourceTypeName: String?,

    var reformerRetransmission:Int,

    var deptId:Int,

    var priority: Int,

    var ccMe:Boolean,

    var endTime: String? = null
) : ProblemMultiModeBean(), Serializable
