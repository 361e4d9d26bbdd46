/*
 * Builds the plain-text request messages sent over raw sockets to a device gateway and to a device
 * in AP mode, and parses the key=value replies that come back. Each request is a POST-style header
 * block with host, content length and a fixed Basic authentication value, then a blank line, then
 * an &-joined body. SignalThread and SignalWifiThread both call the one lazily created instance.
 * That instance holds no state, so threads can share it.
 */
package com.teldatro.scan.qrcode.presetting

import android.text.TextUtils
import com.teldatro.model.ungroup.Device
import java.text.MessageFormat

/**
 * 无线设备终端连接信号管理
 */

class SignalManager private constructor() {

    /**
     * 构造服务器监听消息参数
     */
    fun setReqSignalMsg(command: String?, device: Device, actionId: Int): String {
        // A null MAC becomes an empty devsn value instead of failing.
        val signalBody: String = setRequestBodyMsg(device.mac ?: "", actionId)
        val contentLength: Int = signalBody.length

        // 拼接报文
        return MessageFormat.format(
            "POST /patrol/{0} RS/1.0\nHost: {1}:{2}\nContent-Length: {3}\nSession-Id: {4}\nAuthentication: Basic {5}\n\n{6}\n",
            command, device.gatewayServer, device.gatewayPort, contentLength, device.id, SERVER_OAUTH, signalBody)
    }

    /**
     * 设置单个WIFI设备连接服务器发送socket消息
     */
    fun setSingleReqSignalMsg(ssid: String, wifiKey: String, macAddr: String): String {
        // Content-Length counts UTF-8 bytes of the body, not characters. For ssid ab, key cd and
        // mac ef, the body essid=ab&wifi_key=cd&mac=ef gives 27.
        val signalBody: String = setSingleRequestBodyMsg(ssid, wifiKey, macAddr)
        val contentLength: Int = signalBody.toByteArray(Charsets.UTF_8).size

        // 拼接报文
        return MessageFormat.format(
            "POST {0} RS/1.0\nHost: {1}:{2}\nContent-Length: {3}\nAuthentication: Basic {4}\n\n{5}\n",
            COMMAND_WIFI, AP_MODE_IP, AP_MODE_PORT, contentLength, SERVER_OAUTH, signalBody)
    }


    /**
     * Socket Request Body Message
     */
    private fun setSingleRequestBodyMsg(ssid: String, wifiKey: String, macAddr: String): String {
        val sb: StringBuffer = StringBuffer()
        sb.append("essid=").append(ssid)
        sb.append("&wifi_key=").append(wifiKey)
        sb.append("&mac=").append(macAddr)
        val stringBuffer: String = sb.toString()
        // Trimming removes characters up to and including space from both ends of the whole body
        // only. Spaces inside the values are kept.
        return stringBuffer.trim { it <= ' ' }
    }

    /**
     * 设置Socket消息内容
     */
    private fun setRequestBodyMsg(macAddr: String, actionId: Int): String {
        val sb: StringBuffer = StringBuffer()
        sb.append("devsn=").append(macAddr)
        sb.append("&action=").append(actionId)
        val stringBuffer: String = sb.toString()
        return stringBuffer.trim { it <= ' ' }
    }

    /**
     * 获取服务器返回消息
     */
    fun getResponseSignalMsg(result: String): String {
        var result: String = result
        // Kotlin's split keeps trailing empty parts and always returns at least one element, so
        // the last CRLF-separated segment is returned. A reply ending in CRLF yields an empty
        // string, and a reply with no CRLF is returned whole.
        val arrayStr: Array<String> = result.split("\r\n".toRegex()).toTypedArray()
        if (arrayStr.size > 0) {
            result = arrayStr[arrayStr.size - 1]
        }
        return result
    }

    /**
     * 获取服务器返回消息
     */
    fun getResponseSignalMsg(result: String, key: String): String {
        var result: String = result
        // Every &-separated pair is scanned, and the value of the last one whose name equals key
        // wins. For a=1&code=5 and key code the result is 5. If no pair matches, the whole input
        // is returned unchanged.
        val arrayStr: Array<String> = result.split("&".toRegex()).toTypedArray()
        if (arrayStr.size > 0) {
            for (i in arrayStr.indices) {
                val str: Array<String> = arrayStr[i].split("=".toRegex()).toTypedArray()
                if (str[0] == key) {
                    result = str[1]
                }
            }
        }
        return result
    }

    /**
     * Socket连接WIFI终端获取结果代号
     */
    fun getWifiConfigResultCode(result: String?): Int {
        // Stays -1 for null or empty input, an empty last line, a last line without '=', or a
        // value that is not an integer. A reply whose last line is result=0 gives 0.
        var resultCode: Int = -1
        if (null == result || TextUtils.isEmpty(result)) {
            return resultCode
        }
        val code: String = getResponseSignalMsg(result)
        if (!TextUtils.isEmpty(code)) {
            val strArray: Array<String> = code.split("=".toRegex()).toTypedArray()
            try {
                // Only the text between the first and second '=' is parsed, so x=3=4 gives 3.
                resultCode = Integer.parseInt(strArray[1])
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }

            return resultCode
        } else {
            return resultCode
        }
    }

    companion object {

        /**
         * Socket Message Constant
         */
        const val COMMAND_WIFI: String = "wifiConfig"
        /**
         * Command that SignalThread sends, with action 2, as its gateway listening request.
         */
        const val COMMAND: String = "getPosition"
        /**
         * Message.what values that SignalWifiThread posts to its handler: one for a received
         * reply, one for a failed connection.
         */
        const val MSG_WIFI_SIGNAL_RESPONSE: Int = 0x2001
        const val MSG_UNKNOW_HOST: Int = 0x3001
        const val SERVER_OAUTH: String = "RGV2aWNlUmVnQWRtaW46RGV2aWNlUmVnQWRtaW4yMDEz"

        /**
         * AP MODE IP and MODE PORT
         */
        const val AP_MODE_IP: String = "192.168.0.1"
        const val AP_MODE_PORT: String = "28500"

        /**
         * The volatile field plus the class lock make sure at most one instance is created. The
         * getter never returns null even though the type is nullable, which is why callers use !!.
         */
        @Volatile
        @JvmStatic
        var instance: SignalManager? = null
        /**
         * 获取SignalManager实例
         */
        get() {
            if (field == null) {
                synchronized(SignalManager::class.java) {
                    if (field == null) {
                        field = SignalManager()
                    }
                }
            }
            return field
        }
        private set
    }
}
