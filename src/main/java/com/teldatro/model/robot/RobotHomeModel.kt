/*
 * Groups a named home's device count with its list of RobotListModel entries.
 */
package com.teldatro.model.robot

data class RobotHomeModel(
    val id: Int,
    val name: String,
    val deviceNum: Int,
     val mutableList: MutableList<RobotListModel>? = mutableListOf<RobotListModel>()
)
