/*
 * Shared keys for the recorder module: bundle argument names, upload state and message codes, the
 * four config type codes that ConfigSelectFragment switches on, and a fragment tag.
 */
package com.teldatro.lib_recognition_recorder.constant

object Constant {

    /**
     * Bundle keys that ConfigSelectFragment.initContentView reads for the current choice and the
     * config type.
     */
    const val CONFIG_NAME = "CONFIG_NAME"
    const val CONFIG_TYPE = "CONFIG_TYPE"

    object UploadState {
        const val UPLOADING = "UPLOADING"
        const val ALREADY = "ALREADY"
        const val FAIL = "FAIL"
    }

    object UploadMessage {
        //网络问题
        const val NETWORK_ERROR = "NETWORK_ERROR"
        //网络问题不上传
        const val NETWORK_NOT_ALLOW_UPLOAD_FAIL = "NETWORK_NOT_ALLOW_UPLOAD_FAIL"
        const val UPLOAD_PROCESS_FAIL = "UPLOAD_PROCESS_FAIL"

        const val MESSAGE_UPLOAD_SUCCESS = "MESSAGE_UPLOAD_SUCCESS"
        const val MESSAGE_DEFAULT = "MESSAGE_DEFAULT"
        const val DURATION_TOO_SHORT = "DURATION_TOO_SHORT"
    }

    /**
     * The values 0 to 3 arrive through the CONFIG_TYPE argument and pick which option list the
     * picker shows.
     */
    object CONFIG {
        const val CONFIG_TYPE_MAX_TIME = 0
        const val CONFIG_TYPE_MIN_TIME = 1
        const val CONFIG_TYPE_UPLOAD_TYPE = 2
        const val CONFIG_TYPE_SAVE_TIME = 3
    }

    object FragmentTag{
        var CONFIG_PICKUP_FRAGMENT = "CONFIG_PICKUP_FRAGMENT"

    }
}
