package com.teldatro.lib_store_home.model

/**
 * 待发起协助列表项
 */
data class AssistRecordItem(
    /**
     * type :0 => 表单求助  1=>关联事件
     * 0 => 表单协助
     */
    var type: Int? = null,

    /**
     * latestHelpTime : 最晚求助时间
     */
    var latestHelpTime: String? = null,

    /**
     * problemId : 问题id
     */
    var problemId: Int? = null,

    /**
     * problemStatus : 问题状态
     */
    var problemStatus: Int? = null,

    /**
     * sourceType : 来源类型
     */
    var sourceType: Int? = null,

    /**
     * sourceTypeName : 来源名
     */
    var sourceTypeName: String? = null,

    /**
     * evaluationId : 评估id
     */
    var evaluationId: Int? = null,

    /**
     * evaluationName : 评估名称
     */
    var evaluationName: String? = null,

    /**
     * 问题描述
     */
    var description: String? = null,

    /**
     * creatorId : 创建人
     */
    var creatorId: Int? = null,

    /**
     * creatorName : 创建人名字
     */
    var creatorName: String? = null,

    /**
     * createTime : 创建时间
     */
    var createTime: String? = null,

    var pictureUrl: String? = null,

    /**
     * formId : 表单id
     */
    var formId: Int? = null,

    /**
     * formRecordId : 表单记录id
     */
    var formRecordId: Int? = null,

    /**
     * formName : 表单名称
     */
    var formName: String? = null,

    /**
     * iconUrl : 图标
     */
    var iconUrl: String? = null,

    /**
     * 协助信息
     */
    var helpRecords: List<AssistHelpRecord>? = null
)
