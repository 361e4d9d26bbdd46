/*
 * Parses "host:port" strings into proxy server parameters and derives stream keys and key material
 * for playback. createSeverParameter builds a new ProxySeverParameter with host, port and
 * protocol. createSeverParameterV4 writes MQTT host and port into a passed parameter, or into a
 * new one. Every function is stateless.
 */
package com.lc.media.components.utils.help

import android.text.TextUtils
import com.lc.media.components.utils.MD5Helper
import com.lorreno.lc_common.rest.client.ProxySeverParameter

internal object LCSDKPlayHelper {

    /**
     * 函数：获取服务器IP和端口  [ip]:流地址
     */
    fun createSeverParameter(streamEntryAddr: String?): ProxySeverParameter? {
        // 判断参数是否合法，参数不为空，且地址是冒号分割的
        if (TextUtils.isEmpty(streamEntryAddr)) {
            return null
        }
        // An address with no colon, or with more than one such as an IPv6 literal, splits into
        // other than two parts and returns null.
        val proxyAddrs: Array<String> = streamEntryAddr!!.split(":".toRegex())
            .toTypedArray()
        if (proxyAddrs.size != 2) {
            return null
        }
        val severAddressInfo = ProxySeverParameter()
        severAddressInfo.host = proxyAddrs[0]
        try {
            // A non-numeric port is only logged; the host is already set, and the object is still
            // returned with port unassigned.
            severAddressInfo.port = proxyAddrs[1].toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 443端口使用HTTPS
        severAddressInfo.protocol = if (streamEntryAddr.endsWith(":443")
        ) {
            1
        } else {
            0
        }

        return severAddressInfo
    }

    /**
     * 函数：获取服务器IP和端口  [ip]:流地址
     */
    fun createSeverParameterV4(
        streamUrlV4: String?, severParameter: ProxySeverParameter?
    ): ProxySeverParameter? {
        var severParameter = severParameter
        // 判断参数是否合法，参数不为空，且地址是冒号分割的
        if (TextUtils.isEmpty(streamUrlV4)) {
            // Empty or malformed input returns the passed parameter unchanged, which may be null.
            return severParameter
        }
        val proxyAddrs = streamUrlV4!!.split(":".toRegex())
            .toTypedArray()
        if (proxyAddrs.size != 2) {
            return severParameter
        }

        // 如果为null则重新创建，否则添加参数
        if (severParameter == null) {
            // A non-null parameter is mutated in place and returned, so references the caller
            // holds see the new MQTT fields.
            severParameter = ProxySeverParameter()
        }
        severParameter.mqttHost = proxyAddrs[0]
        try {
            severParameter.mqttPort = proxyAddrs[1].toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return severParameter
    }

    /**
     * 函数：根据did和通道生成拉流的唯一标识，格式为"did+通道号"  [did]:设备id  [cid]:通道
     */
    fun getRTStreamByHandleKey(did: String, cid: Int): String {
        return did + "+" + cid
    }

    fun getMd5Psk(did: String, psk: String, encryptMode: Int): String {
        if (psk.isEmpty() || did == psk || encryptMode == 3
        ) {
            return psk
        }
        // psk 不为空，did不等于psk，且加密模式不等于3
        return MD5Helper.encodeToLowerCase(psk)
    }

    fun getEncryptMode(encryptMode: Int): Int {
        // Modes 1 and 2 both map to 1 and other values pass through, so 2 gives 1 and 3 stays 3.
        return when(encryptMode){
            1, 2 -> 1
            else->{encryptMode}
        }
    }
}
