/*
 * Maps an integer device-type code to a localized label from string resources, returning the
 * generic "other" label for null or any unlisted code.
 */
package com.dallalix.teldatro.module.videosetting

import android.content.Context

import com.dallalix.teldatro.R

object VideoTypeUtils {
    fun getVideoType(context: Context, videoType: Int?): String {
        // Codes 1 and 21 share one label, as do 2 and 20 on the next branch; a null videoType
        // matches no branch and falls through to the final else.
        return if (videoType == 1 || videoType == 21) {
            context.getString(R.string.device_type_ipc)
        } else if (videoType == 2 || videoType == 20) {
            context.getString(R.string.device_type_nvr)
        } else if (videoType == 3) {
            context.getString(R.string.device_type_flow)
        } else if (videoType == 4) {
            context.getString(R.string.device_type_flow_box)
        } else if (videoType == 5) {
            context.getString(R.string.device_type_hot)
        } else if (videoType == 6) {
            context.getString(R.string.device_type_hot_box)
        } else if (videoType == 7) {
            context.getString(R.string.device_type_pc4)
        } else if (videoType == 8) {
            context.getString(R.string.device_type_box)
        } else if (videoType == 9) {
            context.getString(R.string.device_type_smart)
        } else if (videoType == 10) {
            context.getString(R.string.device_type_ovostation)
        } else if (videoType == 22) {
            // 网关设备
            context.getString(R.string.str_device_type_gateway)
        } else {
            // Covers null, 0, negative values and unlisted codes such as 11–19 or 23.
            context.getString(R.string.other)
        }
    }
}
