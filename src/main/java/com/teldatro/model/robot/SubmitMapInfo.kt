/*
 * Holds an optional depId and a RobotObjMapInfo that defaults to a new instance rather than null.
 */
package com.teldatro.model.robot

data class SubmitMapInfo(var depId: Int? = null, var robotObjMapInfo: RobotObjMapInfo? = RobotObjMapInfo())
