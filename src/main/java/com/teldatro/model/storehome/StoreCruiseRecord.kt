/*
 * Holds one inspection task history record as a mutable, serializable value; counts, scores and
 * score rate are kept as strings, and only closure days and last score are typed as numbers.
 */
package com.teldatro.model.storehome

import java.io.Serializable

/**
 * Every constructor property defaults to null, so an empty instance can be built with no arguments
 * and filled in one field at a time.
 */
data class StoreCruiseRecord(
    /**
     * 任务巡查历史记录ID
     */
    var historyId: String? = null,
    /**
     * 任务ID
     */
    var taskId: String? = null,
    /**
     * 任务名称
     */
    var taskName: String? = null,
    /**
     * 创建人ID
     */
    var creatorId: String? = null,
    /**
     * 创建人姓名
     */
    var checkerName: String? = null,
    /**
     * 任务创建时间
     */
    var taskCreateTime: String? = null,
    /**
     * 来源类别ID
     */
    var sourceType: String? = null,
    /**
     * 来源类别名称
     */
    var sourceTypeName: String? = null,
    /**
     * 模板ID
     */
    var templateId: String? = null,
    /**
     * 模板名称
     */
    var templateName: String? = null,
    /**
     * 合格数量
     */
    var passCount: String? = null,
    /**
     * 不合格数量
     */
    var notPassCount: String? = null,
    /**
     * 未工作数量
     */
    var notWorkCount: String? = null,
    /**
     * 任务得分
     */
    var score: String? = null,
    /**
     * 最高得分
     */
    var totalScore: String? = null,
    /**
     * 得分率
     */
    var scoreRate: String? = null,
    /**
     * 巡检备注
     */
    var summary: String? = null,
    /**
     * 闭环时长
     */
    var lastTaskDays: Int? = null,
    /**
     * 得分
     */
    var lastscore: Double? = null
    ) : Serializable {
    /**
     * Declared outside the constructor, so the generated equals, hashCode, toString and copy
     * ignore it, and two records that differ only here compare equal; it starts false.
     */
    var isExpand = false
}
