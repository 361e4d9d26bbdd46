/*
 * Carries one algorithm event configuration as a data class with no logic: detection areas and
 * times, threshold, upload targets and notice settings.
 */
package com.teldatro.model.ai.event

/**
 * Only the var fields, such as enable, times, threshold and upload options, can change after
 * construction; noticeInfo and canSetNotice default to null and 0.
 */
data class Config(
    val algoAlarmEnable: Int?,
    val algoName: String?,
    val chnId: Int?,
    var confThreshold: Double?,
    val detectAreaInfo: MutableList<DetectAreaInfo>,
    var detectTimeList: MutableList<DetectTime>?,
    var enable: Int,
    var endTime: Int?,
    val height: Int?,
    val hotHFileUploadUrl: String?,
    val hotZFileUploadUrl: String?,
    val hotZoomCnfUrl: String?,
    val passFlowUseDepTimeFlag: Int,
    val snapEnable: Int?,
    val snapUploadUrl: String?,
    var startTime: Int?,
    val upSensitivity: Double,
    val uploadDataType: Int,
    var uploadFreq: Int?,
    var uploadType: Int,
    val uploadUrl: String?,
    val width: Int?,
    var noticeInfo: NoticeInfo? = null,

    /**
     * 是否能设置【通知】,0为不能,1为能
     */
    var canSetNotice: Int = 0,
    var testItemList: MutableList<TestItem>

)
