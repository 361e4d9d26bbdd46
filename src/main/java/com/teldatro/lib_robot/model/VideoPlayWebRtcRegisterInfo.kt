/*
 * Holds one WebRTC signalling message; every field is nullable and defaults to null, so any subset
 * can be set.
 */
package com.teldatro.lib_robot.model

data class VideoPlayWebRtcRegisterInfo(
    var client_id:String?=null,
    var cmd:String?=null,
    var errno:String?=null,
    var room_info: RoomInfo?=null,
    var turn_info: TurnInfo?=null,
    var sdp:String?=null,
    var data: IceCandidateInfo?=null,
    var type:String?=null, // 类型

)
