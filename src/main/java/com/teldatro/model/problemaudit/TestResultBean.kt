/*
 * Mutable data holder for one detection result: its counts, alarm settings and timing, plus nested
 * test standards and labels.
 */
package com.teldatro.model.problemaudit

/**
 * Only dataSource, vacancyRatio and degree have defaults, so callers must pass every other field,
 * including labels.
 */
data class TestResultBean(
    var id: Int,
    var taskLogId: Int?,
    var modelLabelId: Int?,
    var modelId: Int,
    var normalNums: String?,
    var nums: Int?,
    var isNormal: Int,
    var detectContent: String?,
    var type: Int,
    var warningConf: Double,
    var dbviewshopName: String?,
    var testStandard: List<TestStandardBean>?,
    var definedAlerm: String?,
    var judgmentType: Int,
    var appearTime: String?,
    var duration: Int,
    var dataSource: Int = 1,
    var cameraDeviceType: String?,
    var rangeType: Int?,
    var vacancyRatio: Float? = 0.0F,
    var degree: Int? = 0,
    var labels: List<NewLabel>?
)
