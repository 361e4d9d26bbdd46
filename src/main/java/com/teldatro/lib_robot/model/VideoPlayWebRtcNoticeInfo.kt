/*
 * Holds one notice with client, command, errno, room, TURN, SDP, data and type fields, each
 * nullable and defaulting to null.
 */
package com.teldatro.lib_robot.model

data class VideoPlayWebRtcNoticeInfo(

        var client_id: String? = null,

        var cmd: String? = null,

        var errno: String? = null,

        var room_info: RoomInfo? = null,

        var turn_info: TurnInfo? = null,

        var sdp: String? = null,

        var data: String? = null,

        var type: String? = null
)
