/*
 * Pairs a user id with an sdp string; both default to null.
 */
package com.teldatro.lib_robot.model

data class ClientsInfo(
    // 用户id
    var id: String? = null,
    // sdp
    var sdp: String? = null
)
