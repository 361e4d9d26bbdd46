/*
 * Carries one image record: its picture URL, robot MAC, check flags, nullable check time and
 * naming fields.
 */
package com.teldatro.model.robot

data class RobotTaskChildImgModel(
    var id: Int,
    var picUrl: String,
    var robotMac: String,
    var checkType: String,
    var delFlag: Int,
    var needCheck: Int,
    var checkFlag: Int,
    var checkTime: String?,
    var name: String,
    var code: String,
    var planeName: String,
    var cameraName: String,
    var createAt: String
)
