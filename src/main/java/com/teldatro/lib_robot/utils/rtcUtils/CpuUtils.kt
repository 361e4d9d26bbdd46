/*
 * Checks whether the device's SoC matches a ForcedSoftwareDecodeCpu entry, working this out once
 * on first access and caching the result. On Android 12 and later, the hardware string is
 * SOC_MANUFACTURER plus SOC_MODEL. On earlier versions, it is the Hardware line of /proc/cpuinfo,
 * with Build.HARDWARE as the fallback. A rule matches when its hardwareId appears anywhere in that
 * string, ignoring case. An empty or null string matches no rule.
 */
package com.teldatro.lib_robot.utils.rtcUtils

import android.os.Build
import android.util.Log

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

/**
 * A public object for CPU-related utility functions.
 */
object CpuUtils {

    private const val TAG = "CpuUtils"

    /**
     * Holds the result of the CPU rule matching.
     * It's 'null' if no rule matches, otherwise it holds the specific rule.
     */
    val matchedRule: ForcedSoftwareDecodeCpu? by lazy { findMatchingCpuRule() }

    private fun findMatchingCpuRule(): ForcedSoftwareDecodeCpu? {
        val hardwareName = getHardwareName()
        if (!hardwareName.isNullOrEmpty()) {
            // Rules are tried in enum declaration order, and the first one whose id is contained
            // wins.
            for (rule in ForcedSoftwareDecodeCpu.values()) {
                if (hardwareName.contains(rule.hardwareId, ignoreCase = true)) {
                    Log.d(TAG, "CPU matched rule: ${rule.name}. Hardware: $hardwareName")
                    return rule
                }
            }
            Log.d(TAG, "No special CPU rule matched for hardware: $hardwareName")
        }
        return null
    }

    private fun getHardwareName(): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Log.d(TAG, "Reading CPU info from Build.SOC_MANUFACTURER: ${Build.SOC_MANUFACTURER}")
            "${Build.SOC_MANUFACTURER} ${Build.SOC_MODEL}"
        } else {
            try {
                BufferedReader(FileReader("/proc/cpuinfo")).use { br ->
                    var line: String?
                    while (br.readLine().also { line = it } != null) {
                        if (line!!.startsWith("Hardware")) {
                            // Keeps the text between the first colon and any second colon,
                            // trimmed.
                            val hardwareName = line!!.split(":")[1].trim()
                            Log.d(TAG, "Reading CPU info from /proc/cpuinfo: $hardwareName")
                            return hardwareName
                        }
                    }
                }
                // Reached when no line starts with "Hardware".
                Build.HARDWARE
            } catch (e: IOException) {
                Log.e(TAG, "Could not read /proc/cpuinfo, falling back to Build.HARDWARE", e)
                Build.HARDWARE
            }
        }
    }
}
