/*
 * Carries just a nullable command string, which defaults to null.
 */
package com.teldatro.lib_robot.model

data class WsCmd(
    var cmd:String?=null
)
