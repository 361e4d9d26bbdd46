/*
 * Holds one robot task's detail; as a data class, its equals and copy cover every field.
 */
package com.teldatro.model.robot

/**
 * showCheckTypeList and quadrilaterals may be null; all other fields are required.
 */
data class RobotTaskDetailModel(
    var id: Int,
    var startTime: String,
    var scheduleType: String,
    var status: Int,
    var robotId: Int,
    val robotMapVersion: String,
    val robotObjMapId: Int,
    val robotMapPic: String,
    val robotObjMapVersion: String,
    val depId: Int,
    val groupId: Int,
    val robotMapId: Int,
    val delFlag: Int,
    val checkTypeList: String,
    val showCheckTypeList: String?,
    val mac: String,
    val name: String,
    var enable: Int,
    val quadrilaterals: List<QuadrilateralsModel>?
)
