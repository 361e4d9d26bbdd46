package com.teldatro.model.calendar

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

/**
 * formVersion and formName have no defaults, so every constructor call must pass them, even as
 * null. fastjson reads and writes visible under the JSON key isVisible.
 */
data class TaskExtendInfo(
    var id: Int? = null,
    // 使用表单的ID
    var formId: Int? = null,
    // 使用表单的版本号
    var formVersion: String?,
    var formName: String?,
    // 驳回后不允许再提交
    var cannotSubmitAfterRejection: Int? = 0,
    // 可驳回N次
    var regressesCountLimit: Int? = 1,
    // 必须填写审批意见
    var enableContentRequire: Int? = 0,
    // 必须上传检查内容
    var enableInspectionContent: Int? = 0,
    // 任务不适用
    var enableInapplicableComment: Int? = 0,
    // 任务不允许评论
    var disableComment: Int? = 0,

    // 限制任务执行位置距离
    var storeExecuteDistance: Int? = null,
    // 限制任务必须使用web端执行
    var storeExecuteLimitWeb: Int? = null,
    // 是否可见
    @JSONField(name = "isVisible") var visible: Int? = 0,
    // 禁止拖动进度条
    var prohibitDragProgressBar: Int? = 0,
    /**
     * 是否开启高分条件
     */
    var goldTopLimit: Int = 0,
    /**
     *  奖励次数
     */
    var goldTopNum: Int = 1,
    // Kind of attachment limit set on the task (1 when created from the create screen).
    var limitType: Int? = null
) : Serializable {


}
