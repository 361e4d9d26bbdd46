/*
 * Helpers for video playback: one-time EZOpenSDK setup, checks that sort a device's third-party
 * type into player families, an online test, and a lazily filled table that turns error keys into
 * localized messages. The type checks take either an Int or its text form. convertErrorCode fills
 * the shared table from string resources on its first call, then looks up the key, and falls back
 * to the channel-busy message. In initEZPlayer, initLib runs before getInstance is used, so the
 * token is set on an instance that has already been initialised.
 */
package com.dallalix.lib_video.utils

import android.content.Context
import android.text.TextUtils
import com.oblaria.lib_video.R
import com.teldatro.api.data.AppDataAttach
import com.teldatro.model.ungroup.Device
import com.videogo.openapi.EZOpenSDK

object VideoViewUtils {
    @JvmStatic
    fun initEZPlayer(appKey: String, accessToken: String) {
        EZOpenSDK.initLib(AppDataAttach.sApplication, appKey)
        EZOpenSDK.getInstance().setAccessToken(accessToken)
    }

    @JvmStatic
    fun isIjkPlayerPart(thirdPartType: Int): Boolean {
        return 0 == thirdPartType || 1 == thirdPartType
    }

    @JvmStatic
    fun isNormalPart(thirdPartType: Int): Boolean {
        return 0 == thirdPartType
    }

    /**
     * A device counts as online when its status is 1, or, whatever its status, when its type is an
     * EZUI one. For a null device the safe call gives null, which becomes the text "null", which
     * isEZUIPlayerPart rejects, so the result is false.
     */
    fun isDeviceOnline(device: Device?): Boolean {
        return (device != null && device.status == 1) || isEZUIPlayerPart(device?.thirdpartType.toString())
    }

    @JvmStatic
    fun isULUPlayerPart(thirdPartType: Int): Boolean {
        return 3 == thirdPartType
    }

    @JvmStatic
    fun isEZUIPlayerPart(partType: String): Boolean {
        return if (partType.contains("null") || partType.isEmpty()) {
            false
        } else {
            val i = partType.toInt()
            // Example: "62" parses to 62 and returns true, while "6" returns false.
            5 == i || 62 == i

        }

    }

    /**
     * The same input rules as isEZUIPlayerPart apply here, but only 64 matches.
     */
    fun isLCUIPlayerPart(partType: String): Boolean {
        return if (partType.contains("null") || partType.isEmpty()) {
            false
        } else {
            64 == partType.toInt()
        }
    }

    /**
     * Shared table from error key to display message, filled by init and kept for the lifetime of
     * the object.
     */
    var mVideoErrorMap: HashMap<String, String> = HashMap()

    /**
     * Returns early once the channel-busy key is present, so resources are read only on the first
     * call; later calls keep those strings even when they pass a different context.
     */
    private fun init(applicationContext: Context) {
        if (mVideoErrorMap.containsKey("resp_create_channel_device_channel_busy")) {
            return
        }
        mVideoErrorMap["resp_device_offline"] = applicationContext.getString(R.string.resp_device_offline)

        mVideoErrorMap["comm_timeout"] = applicationContext.getString(R.string.resp_comm_timeout)
        mVideoErrorMap["comm_read_err"] = applicationContext.getString(R.string.resp_comm_read_err)
        mVideoErrorMap["comm_grpc_err"] = applicationContext.getString(R.string.resp_comm_grpc_err)
        mVideoErrorMap["resp_create_channel_device_say_request_processing_failed"] = applicationContext.getString(R.string.resp_device_say_request_processing_failed)
        mVideoErrorMap["resp_create_channel_device_channel_busy"] = applicationContext.getString(R.string.resp_channel_busy)
        mVideoErrorMap["resp_create_channel_device_say_parameter_err"] = applicationContext.getString(R.string.resp_create_channel_device_say_parameter_err)
        mVideoErrorMap["resp_create_channel_device_memory_low"] = applicationContext.getString(R.string.resp_device_memory_low)
        mVideoErrorMap["resp_create_channel_dial_dms_timeout"] = applicationContext.getString(R.string.resp_dial_dms_timeout)
        mVideoErrorMap["resp_create_channel_dump_cmd_resp_body_err"] = applicationContext.getString(R.string.resp_dump_cmd_resp_body_err)
        mVideoErrorMap["resp_create_channel_parse_cmd_resp_body_err"] = applicationContext.getString(R.string.resp_parse_cmd_resp_body_err)
        mVideoErrorMap["resp_create_channel_device_in_blacklist"] = applicationContext.getString(R.string.resp_create_channel_device_in_blacklist)//设备在黑名单中

        mVideoErrorMap["NOT_SUPPORTED"] = applicationContext.getString(R.string.message_nosupport_message)
        mVideoErrorMap["EXCEPTION"] = applicationContext.getString(R.string.message_getvideo_fail)
        mVideoErrorMap["DEVICE_OFFLINE"] =
            applicationContext.getString(R.string.resp_device_offline)


        mVideoErrorMap["resp_device_not_found"] = applicationContext.getString(R.string.resp_device_not_found)
        mVideoErrorMap["resp_license_invalid"] = applicationContext.getString(R.string.resp_license_invalid)
        mVideoErrorMap["resp_license_expired"] = applicationContext.getString(R.string.resp_license_expired)
        mVideoErrorMap["resp_network_traffic_quota_exhausted"] = applicationContext.getString(R.string.resp_network_traffic_quota_exhausted)
        mVideoErrorMap["resp_streaming_channels_exhausted"] = applicationContext.getString(R.string.resp_streaming_channels_exhausted)



        // These three keys were already set above with resp_comm_* strings; these lines overwrite
        // them, so the map ends up holding the comm_* strings.
        mVideoErrorMap["comm_timeout"] = applicationContext.getString(R.string.comm_timeout)
        mVideoErrorMap["comm_read_err"] = applicationContext.getString(R.string.comm_read_err)
        mVideoErrorMap["comm_grpc_err"] = applicationContext.getString(R.string.comm_grpc_err)


        mVideoErrorMap["resp_create_channel_select_data_switch_err"] = applicationContext.getString(R.string.resp_create_channel_select_data_switch_err)

        mVideoErrorMap["RESULT_NOT_SUPPORTED"] = applicationContext.getString(R.string.no_record)

    }

    @JvmStatic
    fun convertErrorCode(errno: String, applicationContext: Context): String {
        init(applicationContext)
        var temp = applicationContext.getString(R.string.resp_channel_busy)
        if (!TextUtils.isEmpty(errno)) {
            if (mVideoErrorMap.containsKey(errno)) {
                temp = mVideoErrorMap[errno].toString()
            }
        }
        // If the stored or default string is empty, this falls back to the channel-busy message
        // once more.
        if (TextUtils.isEmpty(temp)) {
            return applicationContext.getString(R.string.resp_channel_busy)
        }
        return temp
    }


}
