/*
 * Describes one channel through its status, name, ability and picture URL strings, plus its
 * resolutions.
 */
package com.teldatro.model.devices

data class ChannelList(
    var csStatus: String,
    var shareFunctions: String,
    var cameraStatus: String,
    var lastOffLineTime: String,
    var channelName: String,
    var channelStatus: String,
    var resolutions: List<Resolutions>,
    var channelAbility: String,
    var channelId: String,
    var channelPicUrl: String
)
