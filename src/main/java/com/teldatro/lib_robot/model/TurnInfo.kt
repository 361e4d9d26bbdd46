/*
 * Carries an ICE server with its username and credential, all nullable.
 */
package com.teldatro.lib_robot.model

data class TurnInfo(
    var credential: String? = null,
    var ice_server: String? = null,
    var username: String? = null
)
