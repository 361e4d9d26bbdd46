/*
 * Loads the native media libraries and sets up logging and the shared LCSDK_RestApi.instance
 * client. initMediaSDK only loads libraries and logs. The other methods pass caller settings to
 * LCMediaLogger, LCSDK_Utils, LCLogger and the REST singleton. Among them, initRestApi supplies
 * the client identity and initRestHost supplies the server and credentials.
 */
package com.lc.media.components.utils

import android.os.Build
import android.util.Log
import com.lc.media.components.log.LCMediaLogger
import com.lorreno.common.log.LCLogger
import com.lorreno.lcsdk.LCSDK_RestApi
import com.lorreno.lcsdk.LCSDK_Utils

class LCMediaConfig {

    companion object {
        const val WEEK_NETWORK_STATUS = 0
        var isOpenSDK: Boolean = true
        @JvmStatic
        var isEasy4ip: Boolean = false

        @JvmStatic
        fun initMediaSDK() {
            try {
                // Only a missing netsdk library is caught and printed. An UnsatisfiedLinkError
                // from the three loads below reaches the caller.
                System.loadLibrary("netsdk");
            } catch (e: UnsatisfiedLinkError) {
                e.printStackTrace()
            }
            System.loadLibrary("CommonSDK")
            System.loadLibrary("ImouLog") //日志库
            System.loadLibrary("hwdec") // 安卓端硬解码需要的库文件
            LCLogger.d(
                "Logger",
                "start load CommonSDK\n"
            )
        }

        @JvmStatic
        @JvmOverloads
        fun initLogger(logLevel: Int, playLogLevel: Int = 0) {
            LCMediaLogger.logLevel = logLevel
            LCSDK_Utils.setLogLevel(logLevel)
            LCLogger.setExtendLogLevel(playLogLevel)
            LCMediaLogger.log(Log.INFO, "LCMediaConfig", "MediaComponents build version: 2.0.20.14 \n updateDescription:播放窗口手势长按取消逻辑优化")
        }
        /**
        * 是否保存收流文件
        */
        @JvmStatic
        fun setSaveStreamFlag(isOpen: Boolean) {
            LCSDK_Utils.setSaveStreamFlag(isOpen)
        }
        /**
         * @explain 初始化RestApi的客户端信息
         * @param versionName 当前应用的版本名称如 v1.0.0.0
         * @param appId 当前应用的id
         * @param projectId 当前应用的项目id
         * @param language 语言
         * @param terminalId 终端标识
         * @param clientProtocolVersion 客户端协议版本，用于User-Agent信息
         * @param encryptIV  AES加密IV
         * @param clientType 客户端类型, 默认phone
         * @param clientOS 客户端系统, 默认Android
         */
        @JvmStatic
        fun initRestApi(versionName: String, appId:String, projectId: String, language: String, terminalId: String, clientProtocolVersion: String, encryptIV:String, clientType: String = "phone", clientOS: String = "Android") {
            LCSDK_Utils.setEncryptIV(encryptIV)
            LCSDK_RestApi.instance.setClientVersion(versionName)
            LCSDK_RestApi.instance.setClientProject(projectId)
            // The OS release and device brand are read from Build at call time and sent with the
            // caller's identifiers.
            LCSDK_RestApi.instance.setClientUaInfo(clientType, versionName, Build.VERSION.RELEASE, clientOS, Build.BRAND, terminalId, appId, projectId, language, clientProtocolVersion)
        }

        @JvmStatic
        fun setRestPushId(deviceId: String?) {
           LCSDK_RestApi.instance.setClientPushId(deviceId)
        }
        @JvmStatic
        fun initRestHost(host: String, userName:String, token: String?) {
            // The port flag is 1 only when the host ends with ":443", so "host:443" gives 1 and
            // "host" gives 0.
            val port = if (host.endsWith(":443")) 1 else 0
            // "token/abc" becomes "uuid\abc" and "default/abc" becomes "default\abc". Any other
            // name passes through unchanged.
            val username = if (userName.startsWith("token/")) "uuid\\" + userName.replace("token/", "") else if (userName.startsWith("default/")) "default\\" + userName.replace("default/", "") else userName
            LCSDK_RestApi.instance.init(host, port, username, token)
            LCSDK_RestApi.instance.isUseKeepAlive = 1
        }
    }

}
