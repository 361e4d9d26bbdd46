/*
 * Reads the hardware address of the network interface named wlan0, matched case-insensitively, and
 * formats it as uppercase hex pairs joined by colons. It returns "unknown" when that interface is
 * absent, has no address, or enumeration throws SocketException.
 */
package com.teldatro.utils

import android.text.TextUtils

import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections

object MACUtils {

    /**
     * 获取Mac地址
     */
    fun getMacAddress(): String {
        try {
            val all = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in all) {
                if (nif != null && !TextUtils.isEmpty(nif.name) && "wlan0".equals(nif.name, ignoreCase = true)) {
                    val macBytes = nif.hardwareAddress
                    if (macBytes != null && macBytes.isNotEmpty()) {
                        val res1 = StringBuilder()
                        for (b in macBytes) {
                            // %02X on a Byte prints negative values as unsigned, so -85 becomes
                            // "AB"; each pair gets a trailing colon, as in "02:AB:".
                            res1.append(String.format("%02X:", b))
                        }
                        return if (res1.length > 0) {
                            // Drops the final colon, turning "02:AB:" into "02:AB".
                            res1.deleteCharAt(res1.length - 1).toString()
                        } else {
                            res1.toString()
                        }
                    }
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }
        return "unknown"
    }
}
