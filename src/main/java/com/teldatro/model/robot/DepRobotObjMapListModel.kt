/*
 * Describes one map entry with its area, versions, floor and an optional list of supported
 * algorithms.
 */
package com.teldatro.model.robot

/**
 * Only isCheck is mutable, and it defaults to false.
 */
data class DepRobotObjMapListModel(
    val id: Int,
    val name: String,
    val area: Double?,
    val picUrl: String,
    val delFlag: Int,
    val robotObjMapVersion: String,
    val robotMapVersion: String,
    val lastRobotMapVersion: String,
    val type: Int,
    val floor: String,
    val algoSupportList: List<AlgoSupportListModel>?,
    var isCheck: Boolean = false,
)
