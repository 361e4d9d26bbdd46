/*
 * Serializable data holder for one algorithm in an AI task: its code, labels, name, type, bit
 * array, detection and device areas, enable and activate flags, group, loading state and optional
 * task fields.
 */
package com.teldatro.model.ai.event

import java.io.Serializable

data class AiTaskAlgo(
        val num: String?,
    var algoCode: String,
    var algoLabelList: List<String>?,
    var algoName: String?,
    var algoType: Int,
    var bitArray: ByteArray?,
    var detectAreaInfo: MutableList<DetectAreaInfo>?,
    var deviceAreaList: MutableList<DeviceArea>?,
    var enable: Int,
    var groupName: String?,
    var activate: Int,
    var isLoading: Boolean = false,
    var taskId: String? = null,
    var taskType: String? = null,
    var time: String? = null
) : Serializable {
    /**
     * Defaults are an empty code and lists, a null name, bit array and group, algoType and enable
     * set to 1, activate set to 0, and not loading.
     */
    constructor() : this(
        null,
        "",
        arrayListOf(),
        null,
        1,
        null,
        arrayListOf(),
        arrayListOf(),
        1,
        null,
        0,
        false,
        null,
        null,
        null
    )

    /**
     * Uses the same defaults as the no-argument constructor; only groupName is set.
     */
    constructor(groupName: String) : this(
        null,
        "",
        arrayListOf(),
        null,
        1,
        null,
        arrayListOf(),
        arrayListOf(),
        1,
        groupName,
        0,
        false,
        null,
        null,
        null
    )
}
