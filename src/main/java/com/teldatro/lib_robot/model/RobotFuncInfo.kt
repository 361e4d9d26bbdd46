/*
 * Pairs a function's display name and optional icon and color values with the callback to run for
 * it.
 */
package com.teldatro.lib_robot.model

data class RobotFuncInfo(
    var funcName: String,
    val funcIcon: Int?, // 功能图片
    var funcNameColor: Int? = null, // 文字颜色
    var funContent: () -> Unit, //功能内容
)
