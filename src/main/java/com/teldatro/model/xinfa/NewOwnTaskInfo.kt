/*
 * Holds one task record as a mutable value object whose nullable properties are all preset, so
 * callers can create it empty and fill or overwrite fields afterwards.
 */
package com.teldatro.model.xinfa

/**
 * Every parameter has a default, so a no-argument call works; taskStatus alone starts null, while
 * each Any-typed field gets its own fresh Any() and taskTypeDto a new TaskTypeDtoX() per instance.
 */
data class NewOwnTaskInfo(
    var advertiseType: Int? = 0,
    var advertiseUrl: Any? = Any(),
    var advertiseUrls: Any? = Any(),
    var createManId: Int? = 0,
    var createManName: String? = "",
    var createTime: Long? = 0,
    var cycle: String? = "",
    var deviceIdList: Any? = Any(),
    var deviceLabelFlag: Int? = 0,
    var deviceList: Any? = Any(),
    var deviceNames: Any? = Any(),
    var enableStatus: Int? = 0,
    var endDate: String? = "",
    var groupId: Int? = 0,
    var id: Int? = 0,
    var labelIdList: Any? = Any(),
    var labelList: Any? = Any(),
    var musicUrls: Any? = Any(),
    var name: String? = "",
    var orderIndex: Double? = 0.0,
    var playFrequency: Int? = 0,
    var screenNum: Int? = 0,
    var screenSwitch: Int? = 0,
    var screenType: Int? = 0,
    var startDate: String? = "",
    var taskStatus: Int? = null,
    var taskTypeDto: TaskTypeDtoX? = TaskTypeDtoX(),
    var taskTypeId: Int? = 0,
    var timeList: Any? = Any(),
    var topFlag: Int? = 0,
    var updateManId: Int? = 0,
    var updateManName: String? = "",
    var updateTime: Long? = 0
)
