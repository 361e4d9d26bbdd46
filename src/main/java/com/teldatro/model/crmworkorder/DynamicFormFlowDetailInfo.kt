/*
 * Serializable detail of one approval flow instance, holding identifying numbers and texts,
 * applicant data and its action records. Those records are kept twice: once as a flat list in
 * actions and once grouped under string keys in stepActions, whose @JvmField makes it a plain
 * public field.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

class DynamicFormFlowDetailInfo : Serializable {

    var id: Int = 0
    var applyUser: Int = 0
    /**
     * Like every Int field here it defaults to 0, so an unset status looks the same as a real 0.
     */
    var approvalStatus: Int = 0
    var approvalSort: Int = 0
    var flowId: Int = 0
    var enterpriseId: Int = 0
    var no: String = ""
    var title: String = ""
    var bussinessKey: String = ""
    var applyUserName: String = ""
    /**
     * 申请时间
     */
    var applyTime: String = ""
    /**
     * 实例id
     */
    var newFlowId: String = ""
    /**
     * 当前审批人名称
     */
    var currentApprovalUserNames: String = ""
    /**
     * 申请人的角色名称
     */
    var applyUserRoleNames: String = ""

    /**
     * 所有操作记录
     */
    var actions: List<DynamicFormPreApplyActionInfo> = ArrayList()
    /**
     * 步骤操作记录
     */
    @JvmField
    var stepActions = hashMapOf<String, List<DynamicFormPreApplyActionInfo>>()
}
