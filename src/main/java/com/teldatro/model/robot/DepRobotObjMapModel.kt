/*
 * Wraps a list of map entries in a single container.
 */
package com.teldatro.model.robot

data class DepRobotObjMapModel(val list: List<DepRobotObjMapListModel>)
