/*
 * Holds one event's fields as nullable, mutable properties on top of EventBaseEntity. The
 * secondary constructor builds an instance that carries only a label id.
 */
package com.teldatro.model.ai.event

import com.teldatro.model.problemaudit.NewLabel

data class AiEventNew(
    var taskLogId: String?, //任务ID
    var serveId: String?, //算法商
    var modelIdentifier: String?, //模型标识id
    var type: String?,//告警类型
    var imageUrl: String?,//图片地址
    var labelId: String?, //模型标签id
    var labelName: String?, //模型标签名
    var deviceId: String?, //视频源设备id
    var deviceName: String?, //视频源设备名
    var warningConf: String?, //告警阀值
    var judgmentType: String?, //模型判定方式
    var exeType: String?, //执行类型
    var exeCategory: String?, //执行类别
    var createTime: String?, //创建时间
    var dataSource: String?, //数据来源
    var rangeType: String?, //属于哪个范围标识
    var nums: String?, //统计到的人数
    var labels: List<NewLabel>?,
): EventBaseEntity() {
    /**
     * Declared in the class body, so the generated equals, hashCode, copy and toString ignore it;
     * it starts at 0 for every instance.
     */
    var showType = 0

    /**
     * Fills the other seventeen primary parameters with null, so the instance carries only labelId
     * and a showType of 0.
     */
    constructor(labelId: String?) : this(
        null,
        null,
        null,
        null,
        null,
        labelId,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    )
}
