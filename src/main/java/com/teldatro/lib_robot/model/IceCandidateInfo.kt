/*
 * Holds a candidate string with its sdp_mid and sdp_mlineindex; all three default to null.
 */
package com.teldatro.lib_robot.model

data class IceCandidateInfo(
    var candidate: String? = null,
    var sdp_mid: String? = null,
    var sdp_mlineindex: Int? = null
)
