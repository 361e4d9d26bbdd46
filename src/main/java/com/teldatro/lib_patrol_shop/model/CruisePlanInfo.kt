package com.teldatro.lib_patrol_shop.model

/**
 * 巡店计划信息模型
 * 整合计划详情、计划任务、检查任务等概念
 * 
 * @param planDetailId 计划详情ID（必需）
 * @param planTaskId 计划任务ID（必需）
 * @param checkTaskId 生成的检查任务ID
 * @param inspectionTemplateId 模板ID
 * @param templateName 模板名称
 * @param isFromTakePhoto 是否通过拍照创建检查任务
 * @param isPlanWithTemplate 计划是否关联模板
 */
data class CruisePlanInfo(
    var planDetailId: Int = -1,
    var planTaskId: Int = -1,
    var checkTaskId: Int = -1,
    var inspectionTemplateId: Int = -1,
    var templateName: String? = null,
    
    // 拍照创建任务标志
    var isFromTakePhoto: Boolean = false,
    var isPlanWithTemplate: Boolean = false
) {
    /**
     * 验证计划信息有效性
     */
    fun isValidPlan(): Boolean = planDetailId > 0 && planTaskId > 0
    
    /**
     * 检查是否有模板
     */
    fun hasTemplate(): Boolean = inspectionTemplateId > 0
    
    /**
     * 获取模板ID字符串
     */
    fun getTemplateIdString(): String = inspectionTemplateId.toString()
}
