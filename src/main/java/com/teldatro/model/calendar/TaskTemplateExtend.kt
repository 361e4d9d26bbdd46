/*
 * Carries extra settings for a task template: form identity plus integer flags and limits, most
 * nullable and defaulting to 0, with fastjson reading and writing the visible field under the JSON
 * key isVisible.
 */
package com.teldatro.model.calendar

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

/**
 * Only formVersion and formName lack defaults, so every construction must pass them; the class is
 * Serializable, so any added field type must be serializable too.
 */
data class TaskTemplateExtend(
    var id: Int? = null,
    var formId: Int? = null,
    var formVersion: String?,
    var formName: String?,
    var cannotSubmitAfterRejection: Int? = 0,
    var regressesCountLimit: Int? = 1,
    var enableContentRequire: Int? = 0,
    var enableInspectionContent: Int? = 0,
    var enableInapplicableComment: Int? = 0,
    var disableComment: Int? = 0,
    var storeExecuteDistance: Int? = null,
    var storeExecuteLimitWeb: Int? = null,
    @JSONField(name = "isVisible")
    var visible: Int? = 0,
    var prohibitDragProgressBar: Int? = 0,
    var goldTopLimit: Int = 0,
    var goldTopNum: Int = 1,
    // Kind of attachment limit set on the task (1 when created from the create screen).
    var limitType: Int? = null,
) : Serializable
