package com.lc.media.components.compose.source

/**
 * 云录像播放资源封装
 */
class LCOpenCloudSource() : LCOpenRecordSource() {
    /**
     * 云录像类型
     */
    var recordType: Int = 0

    /**
     * 云录像标识符
     * 播放参数，对应于摄像机录像存储的“区域“ID
     */
    var recordRegionId: String = ""

    /**
     *云存储片段偏移时间 默认值 0。
     * */
    var offsetTime: Int = 0

    /**
     * 超时时间 默认10s
     */
    var timeout: Int = 10 * 1000

}
