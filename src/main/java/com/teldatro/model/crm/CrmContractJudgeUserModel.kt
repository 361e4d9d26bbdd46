package com.teldatro.model.crm

/**
 * 判断是否是岗位人员model
 */
data class CrmContractJudgeUserModel(val isPost: Boolean)
