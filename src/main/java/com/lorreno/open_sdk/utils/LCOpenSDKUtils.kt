/*
 * Checks whether a comma-separated device ability list contains any of the requested abilities,
 * ignoring case.
 */
package com.lorreno.open_sdk.utils

import android.text.TextUtils

object LCOpenSDKUtils {
    const val TAG = "LCOpenSDKUtils-----"

    /**
     * 每个服务对应一个能力值,如果设备能力集中包括任意一个传入的能力值,就认为该设备支持该服务
     */
    @JvmStatic
    fun hasOneOfAbilitys(
        deviceAbilitys: String,
        vararg abilityIns: String?
    ): Boolean {
        if (TextUtils.isEmpty(deviceAbilitys)) {
            return false
        }
        // Example: "A,b" with inputs ("B") splits into A and b, and b matches B, giving true; a
        // null input never matches.
        for (ability in deviceAbilitys.split(",".toRegex()).toTypedArray()) {
            for (abilityIn in abilityIns) {
                if (abilityIn.equals(ability, ignoreCase = true)) {
                    return true
                }
            }
        }
        return false
    }
}
