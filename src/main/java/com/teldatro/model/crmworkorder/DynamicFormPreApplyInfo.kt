/*
 * Holds one pre-apply request: applicant, flow, form and enterprise ids, plus its list of node
 * actions and the user's role ids.
 */
package com.teldatro.model.crmworkorder

import java.io.Serializable

open class DynamicFormPreApplyInfo : Serializable {
    var id = 0


    /*
    * 申请人ID
    * */
    var applyUser = 0

    /*
    * 申请人名称
    * */
    var applyUserName: String? = null


    /*
    *流程id
    * */
    var flowId = 0

    /*
    * 表单id
    * */
    var formId = 0

    /*
    * 企业id
    * */
    var enterpriseId = 0

    /**
     * Defaults to 4, while the other ids here default to 0.
     */
    var flowKitId = 4


    /*
    * 流程节点
    * */
    var actions: List<DynamicFormPreApplyActionInfo> = ArrayList()

    /*
    *用户角色id列表
    * */
    var userRoleIds: List<Int> = ArrayList()
}
