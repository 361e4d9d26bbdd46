/*
 * Builds a device's HTTP stream URL from its media server address, puid, chosen channel, video id
 * and name.
 */
package com.dallalix.lib_video.utils

import com.teldatro.model.ungroup.Device

object BuildUrl {
    //流畅
    const val SMOOTH = 0
    //高清
    const val HIGH_DEFINITION = 1
    //自动
    const val AUTO = 2


    fun bulid(device: Device, resolution: Int): String {
        val builder = StringBuilder("http://")
        builder.append(device.mediaServerIp).append(":").append(device.mediaServerPort)
                .append("/mvcs/ver=201406&puc=").append(device.puid).append("-")

        // SMOOTH uses slaveChannelId, while HIGH_DEFINITION and AUTO both use channel_id; any
        // other resolution leaves nothing after the dash.
        when (resolution) {
            SMOOTH -> builder.append(device.slaveChannelId)
            HIGH_DEFINITION -> builder.append(device.channel_id)
            AUTO -> builder.append(device.channel_id)
        }

        builder.append("&vsc=")
            .append(device.video_id)
            .append("&name=").append(device.name).append("&mda=3&tsf=2&cac=0")
        return builder.toString().trim({ it <= ' ' })
    }

}
