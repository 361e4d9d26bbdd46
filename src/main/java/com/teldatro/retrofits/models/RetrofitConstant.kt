/*
 * Holds shared numeric error codes and string markers for network results. It also turns a video
 * download result code into a localized message. switchErrorMessage starts from the no-video
 * message and replaces it only when the code matches one of its cases. Null and unlisted codes
 * therefore both return that default.
 */
package com.teldatro.retrofits.models

import android.content.Context
import com.teldatro.lib_common.R

object RetrofitConstant {

    /**
     * Error codes defined on the client side, each a distinct Int from 1001 to 1005.
     */
    const val ERROR_RESPONSE_NULL: Int=1001
    const val ERROR_RESPONSE_DATA_PARSE_EXCEPTION: Int=1002
    const val ERROR_RESPONSE_UNKNOWN: Int=1003
    const val ERROR_RESPONSE_TIMEOUT: Int=1004
    const val ERROR_CANCEL_REQUEST: Int=1005


    const val ERROR_MSG_NO_DATA: String = "NO_DATA"
    const val ERROR_MSG_NO_PHONE: String = "NO_PHONE"
    const val ERROR_MSG_DEVICE_OFFLINE = "DEVICE_OFFLINE"
    const val ERROR_MSG_SEND_MESSAGES_BEYOND_LIMIT = "SEND_MESSAGES_BEYOND_LIMIT"
    const val ERROR_MSG_EXCEED_LIMIT = "EXCEED_LIMIT"
    //下载
    const val SUCCESS_MSG_OK = "ok"


    /**
     * For example, "NVR_NO_DATA" gives the no-data string, while "UNLISTED" or null gives the
     * no-video string. Matching is exact, so "nvr_no_data" also falls back to the default.
     */
    fun switchErrorMessage(context: Context, resultCode: String?): String {
        // The Context must reach the lib_common string resources, and the returned text follows
        // that Context's locale.
        var string: String? = context.getString(R.string.video_download_error_no_video)
        if (resultCode == null)
            return string!!
        when (resultCode) {
            "START_REC_DOWN_SUCC" -> string =
                context.getString(R.string.video_download_error_failed)

            "START_REC_DOWN_ERR_PER_LACK_CPU" -> string =
                context.getString(R.string.video_download_error_per_lack_cpu)

            "START_REC_DOWN_ERR_NVR_DOWNOPP_EXIST" -> string =
                context.getString(R.string.video_download_error_down_exist)

            "START_REC_DOWN_NOPLYER_ERR" -> string =
                context.getString(R.string.video_download_error_noplayer)

            "START_REC_DOWN_IPC_NOT_EXIST" -> string =
                context.getString(R.string.video_download_error_not_exist)

            "START_REC_DOWN_FAIL" -> string =
                context.getString(R.string.video_download_error_down_failed)

            "START_REC_DOWN_IPC_IS_PALYING" -> string =
                context.getString(R.string.video_download_error_ipc_playing)

            "NO_VIDEO" -> string = context.getString(R.string.video_download_error_no_video)
            "RESULT_INVALID_PARAMETER" -> string =
                context.getString(R.string.video_download_error_invalid)

            "DEVICE_NOT_EXIST" -> string =
                context.getString(R.string.video_download_error_device_not_exist)

            "NVR_EXCEPTION" -> string =
                context.getString(R.string.video_download_error_nvr_exception)

            "NVR_NO_DATA" -> string = context.getString(R.string.video_download_error_no_data)
            "PLATFORM_NOT_EXIST" -> string =
                context.getString(R.string.video_download_error_platform_not_exist)
        }
        // Context.getString returns a non-null String, so string is never null here and this
        // assertion does not throw.
        return string!!
    }



}
