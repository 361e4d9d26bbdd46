/*
 * Describes one entry of an operation history: which device, its type and department, the
 * operation, when it happened and its source.
 */
package com.teldatro.lib_graffiti.model.network

/**
 * No property has a default, so every argument must be passed, even when null; time stays a plain
 * String.
 */
data class OperationHistoryRecord(
    /**
     * 设备状态id
     */
    val deviceStatusId: Int?,
    /**
     * 设备名称
     */
    val deviceName: String?,
    /**
     * mac
     */
    val mac: String?,
    /**
     * 设备类型
     */
    val deviceTypeStr: String?,
    /**
     * 部门名称
     */
    val depName: String?,
    /**
     * 操作
     */
    val operationStr: String?,
    /**
     * 操作时间
     */
    val time: String?,
    /**
     * 来源
     */
    val sourceStr: String?,




    )
