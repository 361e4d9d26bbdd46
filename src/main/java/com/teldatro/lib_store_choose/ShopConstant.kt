/*
 * Holds a process-wide return state and the extra keys and codes that shop fragments hand back to
 * their callers.
 */
package com.teldatro.lib_store_choose

class ShopConstant() {

    fun setState(state: Int) {
        // Writes the companion field, so any instance changes the one shared value.
        returnState = state
    }

    interface ShopFragmentReturnState {
        companion object {
            const val DEFAULT = 0
            //秘密执法
            const val RETURN_CAMERA_URL = 1
            const val UPLOAD_IMAGE_URL = "UPLOAD_IMAGE_URL"
            const val VIDEO_PATH = "VIDEO_PATH"
            //营销任务
            const val VOUCHER_ID = "VOUCHER_ID"
            const val VOUCHER_STATUS = "VOUCHER_STATUS"
            const val START_TIME = "START_TIME"
            const val END_TIME = "END_TIME"
        }
    }

    companion object {
        @JvmField
        var returnState = 0
    }
}
