/*
 * Wraps android.util.Log behind one shared on/off flag: setLogSwitcher sets it, and each level
 * method returns early on a null tag or message, then writes only while the flag is on, always
 * under the fixed Tuya tag.
 */
package com.tuya.iotapp.common.utils

import android.util.Log

class L {
    companion object {

        /**
         * Starts false, so nothing reaches Logcat until setLogSwitcher(true) is called.
         */
        var isLogOn = false

        const val TUYA_TAG = "Tuya"

        @JvmStatic
        fun setLogSwitcher(open: Boolean) {
            isLogOn = open
        }

        @JvmStatic
        fun getLogStatus(): Boolean {
            return isLogOn
        }

        @JvmStatic
        fun d(tag: String?, msg: String?) {
            // A null tag or message drops the call even while logging is on.
            if (tag == null || msg == null) {
                return
            }
            if (isLogOn) {
                // The caller's tag becomes a text prefix, so d("Net", "ok") logs "Net ok" under
                // tag Tuya.
                Log.d(TUYA_TAG, "$tag $msg")
            }
        }

        @JvmStatic
        fun e(tag: String?, msg: String?) {
            if (tag == null || msg == null) {
                return
            }
            if (isLogOn) {
                Log.e(TUYA_TAG, "$tag $msg")
            }
        }

        @JvmStatic
        fun i(tag: String?, msg: String?) {
            if (tag == null || msg == null) {
                return
            }
            if (isLogOn) {
                Log.i(TUYA_TAG, "$tag $msg")
            }
        }

        @JvmStatic
        fun v(tag: String?, msg: String?) {
            if (tag == null || msg == null) {
                return
            }
            if (isLogOn) {
                Log.v(TUYA_TAG, "$tag $msg")
            }
        }

        @JvmStatic
        fun w(tag: String?, msg: String?) {
            if (tag == null || msg == null) {
                return
            }
            if (isLogOn) {
                Log.w(TUYA_TAG, "$tag $msg")
            }
        }
    }
}
