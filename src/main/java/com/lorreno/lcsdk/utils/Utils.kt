/*
 * Builds the stream request addresses for live view and playback. It covers loopback RTSP and xav
 * addresses behind a local P2P port, and RTSP or xav addresses for a direct IP and port. Every
 * builder turns the zero-based channelId into a one-based channel parameter. Several builders
 * translate the encrypt mode into a query value, and the record builders reject unsupported modes
 * by logging an error and returning null. Time-range builders format millisecond timestamps as
 * yyyy_MM_dd_HH_mm_ss in the default time zone. Small helpers cover null and empty checks, request
 * ids, slice address prefixes and the secret key from LCSDK_Crypter.
 */
package com.lorreno.lcsdk.utils

import com.lorreno.common.log.LCLogger
import com.lorreno.lcsdk.LCSDK_Crypter
import com.lorreno.lcsdk.rest.RestApi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

object Utils {
    /**
     * Log tag for the error logged when a record address builder gets an unsupported encrypt mode.
     */
    private const val TAG = "LCSDK_Utils"

    @JvmStatic
    fun buildP2pUrl(
        p2pPort: Int, channelId: Int, subtype: Int, encrypt: Int,
        isAssistFrame: Int
    ): String {
        //格式： rtsp://127.0.0.1:p2pPort/cam/realmonitor?channel=1 & subtype=1 & encrypt=1 & proto=Private3
        val stb = StringBuilder()
        stb.append("rtsp://127.0.0.1:")
            .append(p2pPort)
            .append("/cam/realmonitor?channel=" + (channelId + 1) + "&subtype=" + subtype + "&encrypt=" + encrypt)
            .append(if (isAssistFrame > 0)  "&proto=Private3" else "")
        return stb.toString()
    }

    /**
     * Returns only the path and query of a xav live request, with no host or port, so the caller
     * must supply the prefix. Shared links use visualtalk.xav and all others use realmonitor.xav,
     * with the same query parameters.
     */
    @JvmStatic
    fun buildOptionalP2PUri(
        channelId: Int,
        subtype: Int,
        encrypt: Int,
        isSharedLink: Boolean,
        isAssistFrame: Int,
        imageSize: Int,
        audioType: Int
    ): String {
        //格式：
        //   普通URI：live/realmonitor.xav?channel=1&subtype=1
        //   分享URI：live/visualtalk.xav?channel=1&subtype=0
        //   是否协助传帧：如果协助传帧则加上&proto=Private3
        //   是否加密：简单加密加上&encrypt=2，强加密/国密加密加上&encrypt=3或4
        //   图片规格：imageSize不小于0时加上&imagesize
        //   音频：加上&audioType
        //
        //普通URI示例：live/realmonitor.xav?channel=1&subtype=1&proto=Private3&encrypt=2&imagesize=0&audioType=0
        //分享URI示例：live/visualtalk.xav?channel=1&subtype=0&proto=Private3&encrypt=3&imagesize=0&audioType=0
        //
        val channel = channelId + 1
        val stb = StringBuilder()
        if (isSharedLink) {
            stb.append("live/visualtalk.xav?channel=$channel&subtype=$subtype")
            stb.append(if (isAssistFrame > 0) "&proto=Private3" else "")
        } else {
            stb.append("live/realmonitor.xav?channel=$channel&subtype=$subtype")
            stb.append(if (isAssistFrame > 0) "&proto=Private3" else "")
        }

        // 加密：1-简单加密，3-强加密，4-国密加密
        when (encrypt) {
            // Encrypt mode 1 is sent as encrypt=2, while 3 and 4 are sent unchanged. Mode 0 or any
            // other value adds no encrypt parameter, so no mode is rejected here.
            1 -> stb.append("&encrypt=2")
            3, 4 -> stb.append("&encrypt=" + encrypt)
        }

        // A negative imageSize leaves the parameter out: -1 omits it, while 0 gives &imagesize=0.
        if (imageSize >= 0) {
            stb.append("&imagesize=$imageSize")
        }
        stb.append("&audioType=$audioType")

        return stb.toString()
    }

    /**
     * Builds a xav playback address for one file, with no scheme. encrypt is written as given,
     * without the 1-to-2 mapping of the live builders, and a null fileId is written as the text
     * null by StringBuilder.
     */
    @JvmStatic
    fun buildDHHTTPP2pUrl(
        ip: String, port: Int, subtype: Int, encrypt: Int,
        fileId: String?
    ): String {
        //格式： ip:port/vod/playback.xav/fileId?subtype=1&encrypt=1&flowMode=1&sleep=false
        val stb = StringBuilder()
        stb.append(ip)
        stb.append(":")
            .append(port)
            .append("/vod/playback.xav/")
            .append(fileId)
            .append("?subtype=")
            .append(subtype)
            .append("&encrypt=")
            .append(encrypt)
            .append("&flowMode=1")
            .append("&sleep=false")
        return stb.toString()
    }

    @JvmStatic
    fun buildDHHTTPP2pUrl(
        p2pPort: Int, channelId: Int, subtype: Int,
        encrypt: Int, isSharedLink: Boolean,
        isAssistFrame: Int, imageSize: Int,
        audioType: Int
    ): String {
        //格式：
        //   普通URI：live/realmonitor.xav?channel=1&subtype=1
        //   分享URI：live/visualtalk.xav?channel=1&subtype=0
        //   是否协助传帧：如果协助传帧则加上&proto=Private3
        //   是否加密：简单加密加上&encrypt=2，强加密/国密加密加上&encrypt=3或4
        //   图片规格：imageSize不小于0时加上&imagesize
        //   音频：加上&audioType
        //
        //普通URI示例：127.0.0.1:port/live/realmonitor.xav?channel=1&subtype=1&proto=Private3&encrypt=2&imagesize=0&audioType=0
        //分享URI示例：127.0.0.1:port/live/visualtalk.xav?channel=1&subtype=0&proto=Private3&encrypt=3&imagesize=0&audioType=0
        //
        val channel = channelId + 1
        val stb = StringBuilder()
        stb.append("127.0.0.1:")
        stb.append(p2pPort)

        if (isSharedLink) {
            stb.append("/live/visualtalk.xav?channel=$channel&subtype=$subtype")
            stb.append(if (isAssistFrame > 0) "&proto=Private3" else "")
        } else {
            stb.append("/live/realmonitor.xav?channel=$channel&subtype=$subtype")
            stb.append(if (isAssistFrame > 0) "&proto=Private3" else "")
        }
        when (encrypt) {
            1 -> stb.append("&encrypt=2")
            3, 4 -> stb.append("&encrypt=" + encrypt)

        }

        if (imageSize >= 0) {
            stb.append("&imagesize=$imageSize")
        }
        stb.append("&audioType=" + audioType)
        return stb.toString()
    }

    /**
     * Builds a loopback RTSP playback address for a time range. It returns null for any encrypt
     * mode other than 0, 1, 3 or 4. subtype is a string here, and a null one is printed as null by
     * %s.
     */
    @JvmStatic
    fun buildDevRecordUrl(
        p2pPort: Int, channelId: Int, subtype: String?, startTime: Long,
        endTime: Long, encrypt: Int
    ): String? {

        //"rtsp://127.0.0.1:" + p2pPort
        //+ "/cam/playback?channel=1&subtype=" + subtype
        //+ "&starttime=" + "yyyy_MM_dd_HH_mm_ss"
        //+ "&endtime=" + "yyyy_MM_dd_HH_mm_ss"
        //+ "&encrypt=" + "1、3或4"
        //先转换时间
        val sdf = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US)
        // Both times use the default time zone, so the same millisecond value gives different text
        // in different zones. Under UTC, 0 becomes 1970_01_01_00_00_00.
        val s_startTime = sdf.format(Date(startTime))
        val s_endTime = sdf.format(Date(endTime))

        val url: String
        when (encrypt) {
            // Mode 0 sends no encrypt parameter, and RTSP mode 1 keeps encrypt=1, whereas the xav
            // builders send 2 for mode 1.
            0 -> url = String.format(
                Locale.US,
                "rtsp://%s:%d/cam/playback?channel=%d&subtype=%s&starttime=%s&endtime=%s",
                "127.0.0.1",
                p2pPort,
                channelId + 1,
                subtype,
                s_startTime,
                s_endTime
            )
            1 -> url = String.format(
                Locale.US,
                "rtsp://%s:%d/cam/playback?channel=%d&subtype=%s&starttime=%s&endtime=%s&encrypt=1",
                "127.0.0.1",
                p2pPort,
                channelId + 1,
                subtype,
                s_startTime,
                s_endTime
            )
            3, 4 -> url = String.format(
                Locale.US,
                "rtsp://%s:%d/cam/playback?channel=%d&subtype=%s&starttime=%s&endtime=%s&encrypt=" + encrypt,
                "127.0.0.1",
                p2pPort,
                channelId + 1,
                subtype,
                s_startTime,
                s_endTime
            )
            else -> {
                // Unsupported modes are logged and reported as null, so callers must check for
                // null before using the address.
                LCLogger.e(TAG, "encrypt is invalid parmeter")
                return null
            }
        }
        return url
    }

    /**
     * The xav form of buildDevRecordUrl, with no scheme. Mode 1 is sent as encrypt=2, and only
     * modes 3 and 4 add bindDid as the device parameter.
     */
    @JvmStatic
    fun buildDHHTTPDevRecordUrl(
        p2pPort: Int, channelId: Int, subtype: String, startTime: Long,
        endTime: Long, encrypt: Int, bindDid: String
    ): String? {

        //"127.0.0.1:" + p2pPort
        //+ "/vod/playback.xav?channel=1&subtype=" + subtype
        //+ "&starttime=" + "yyyy_MM_dd_HH_mm_ss"
        //+ "&endtime=" + "yyyy_MM_dd_HH_mm_ss"
        //+ "&encrypt=" + "2、3或4"
        //先转换时间
        val sdf = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US)
        val s_startTime = sdf.format(Date(startTime))
        val s_endTime = sdf.format(Date(endTime))

        val url: String
        when (encrypt) {
            0 -> url = String.format(
                Locale.US,
                "%s:%d/vod/playback.xav?channel=%d&subtype=%s&starttime=%s&endtime=%s",
                "127.0.0.1",
                p2pPort,
                channelId + 1,
                subtype,
                s_startTime,
                s_endTime
            )
            1 -> url = String.format(
                Locale.US,
                "%s:%d/vod/playback.xav?channel=%d&subtype=%s&starttime=%s&endtime=%s&encrypt=2",
                "127.0.0.1",
                p2pPort,
                channelId + 1,
                subtype,
                s_startTime,
                s_endTime
            )
            3, 4 -> url = String.format(
                Locale.US,
                "%s:%d/vod/playback.xav?channel=%d&subtype=%s&starttime=%s&endtime=%s&encrypt=" +
                        encrypt + "&device=" + bindDid,
                "127.0.0.1",
                p2pPort,
                channelId + 1,
                subtype,
                s_startTime,
                s_endTime
            )
            else -> {
                LCLogger.e(TAG, "encrypt is invalid parmeter")
                return null
            }
        }

        return url
    }

    /**
     * 请求地址：
     * rtsp://127.0.0.1:port/%s
     * %s为回放地址链接去掉rtsp://ip:port/的剩余部分
     */
    @JvmStatic
    fun buildDevRecordUrlEx(p2pPort: Int, fileId: String?, encrypt: Int): String? {
        val url: String
        when (encrypt) {
            0 -> url = String.format(Locale.US, "rtsp://%s:%d/%s", "127.0.0.1", p2pPort, fileId)
            1 -> url =
                String.format(Locale.US, "rtsp://%s:%d/%s&encrypt=1", "127.0.0.1", p2pPort, fileId)
            3, 4 -> url = String.format(
                Locale.US,
                "rtsp://%s:%d/%s&encrypt=" + encrypt,
                "127.0.0.1",
                p2pPort,
                fileId
            )
            else -> {
                LCLogger.e(TAG, "encrypt is invalid parmeter")
                return null
            }
        }
        return url
    }

    /**
     * 请求地址：
     * 127.0.0.1:port/vod/playback.xav/%s
     * %s为回放文件标识
     */
    @JvmStatic
    fun buildDHHTTPDevRecordUrlEx(
        p2pPort: Int, fileId: String?, encrypt: Int,
        bindDid: String
    ): String? {
        val url: String
        when (encrypt) {
            0 -> url = String.format(
                Locale.US, "%s:%d/vod/playback.xav/%s",
                "127.0.0.1", p2pPort, fileId
            )
            1 -> url = String.format(
                Locale.US, "%s:%d/vod/playback.xav/%s?encrypt=2",
                "127.0.0.1", p2pPort, fileId
            )
            3, 4 -> url = String.format(
                Locale.US, "%s:%d/vod/playback.xav/%s?encrypt=" +
                        encrypt + "&device=" + bindDid,
                "127.0.0.1", p2pPort, fileId
            )
            else -> {
                LCLogger.e(TAG, "encrypt is invalid parmeter")
                return null
            }
        }
        return url
    }


    /**
     * 获取IP模式的实时播放地址
     */
    fun buildIPRTSPLiveUrl(localIP: String, localPort: Int, channelId: Int, astreammode: Int): String {
        val stb = StringBuilder()
        stb.append("rtsp://")
                .append(localIP)
                .append(":")
                .append(localPort)
                .append("/cam/realmonitor?channel=")
                .append(channelId + 1)
                .append("&subtype=")
                .append(astreammode)
                .append("&proto=Private3")
        return stb.toString()
    }

    /**
     * RTSP playback over IP, with times formatted by long2String. It sends no encrypt parameter.
     */
    fun buildIPRTSPPlaybackUrl(
        localIP: String, localPort: Int, channelId: Int,
        astreammode: Int, startTime: Long, endTime: Long
    ): String {
        val stb = StringBuilder()
        stb.append("rtsp://")
                .append(localIP)
                .append(":")
                .append(localPort)
                .append("/cam/playback?channel=")
                .append(channelId + 1)
                .append("&subtype=")
                .append(astreammode)
                .append("&starttime=")
                .append(long2String(startTime, "yyyy_MM_dd_HH_mm_ss"))
                .append("&endtime=")
                .append(long2String(endTime, "yyyy_MM_dd_HH_mm_ss"))
        return stb.toString()
    }

    /**
     * xav live address over IP. encrypt is written as given, with no 1-to-2 mapping and no check
     * of the mode.
     */
    @JvmStatic
    fun buildIPPrivateLiveUrl(
        localIP: String, localPort: Int, channelId: Int,
        astreammode: Int, encrypt: Int
    ): String {
        val stb = StringBuilder()
        stb.append(localIP)
                .append(":")
                .append(localPort)
                .append("/live/realmonitor.xav?channel=" + (channelId + 1) + "&subtype=" + astreammode + "&encrypt=" + encrypt)
        return stb.toString()
    }

    @JvmStatic
    fun long2String(milliseconds: Long, formatStr: String): String {
        val date = Date(milliseconds)
        return SimpleDateFormat(formatStr, Locale.US).format(date)
    }

    /**
     * xav playback over IP, with the raw encrypt value appended last and not mapped.
     */
    @JvmStatic
    fun buildIPPrivatePlaybackUrl(
        localIP: String, localPort: Int, did: String?, channelId: Int,
        astreammode: Int, startTime: Long, endTime: Long, encrypt: Int
    ): String {
        val stb = StringBuilder()
        stb.append(localIP)
                .append(":")
                .append(localPort)
                .append("/vod/playback.xav?channel=")
                .append(channelId + 1)
                .append("&subtype=")
                .append(astreammode)
                .append("&starttime=")
                .append(long2String(startTime, "yyyy_MM_dd_HH_mm_ss"))
                .append("&endtime=")
                .append(long2String(endTime, "yyyy_MM_dd_HH_mm_ss"))
                .append("&encrypt=")
                .append(encrypt)
        return stb.toString()
    }

    /**
     * 组装切片地址前缀
     *
     * @param slicePrefixST 切片模式
     * @param url 前缀地址
     * @return 切片地址前缀
     */
    @JvmStatic
    fun generateSlicePrefix(
        slicePrefixST: Int,
        url: String
    ): String {
        // Mode 2 keeps url up to and including its last slash, so a/b/c.ts gives a/b/. A url with
        // no slash gives an empty string, because lastIndexOf returns -1. Any other mode ignores
        // url and uses the RestApi host, or an empty string if that is null.
        return when (slicePrefixST) {
            2 -> url.substring(0, url.lastIndexOf("/") + 1)
            else -> RestApi.instance.host ?: ""
        }
    }

    /**
     * Returns true as soon as any argument is null or empty, and false when called with no
     * arguments. A string of spaces counts as not empty.
     */
    @JvmStatic
    fun checkEmpty(vararg args: String?): Boolean {
        for (s in args) {
            if (s == null)
                return true
            if (s.isEmpty())
                return true
        }
        return false
    }

    @JvmStatic
    fun generateUUID(): Long {
        return System.currentTimeMillis()
    }

    fun generateRequestID(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Returns null for a null srcKey. Otherwise LCSDK_Crypter fills a 50-byte buffer, with len
     * starting as {50, 0}.
     */
    fun computeSecretKey(srcKey: String?): String? {
        if (srcKey == null) {
            return null
        }
        val res = ByteArray(50)
        val len = intArrayOf(50, 0)

        LCSDK_Crypter.computeSecretKey(srcKey, res, len)
        // Uses the first len[0] bytes as they stand after the crypter call, decoded in the
        // platform default charset. A length above 50 would make the String constructor throw.
        return String(res, 0, len[0])
    }

    /**
     * Each checkNUll overload takes one to four values and returns true when any of them is null.
     * Unlike checkEmpty, empty strings pass.
     */
    @JvmStatic
    fun checkNUll(`object`: Any?): Boolean {
        return `object` == null
    }
    @JvmStatic
    fun checkNUll(`object1`: Any?, `object2`: Any?): Boolean {
        return `object1` == null || `object2` == null
    }
    @JvmStatic
    fun checkNUll(`object1`: Any?, `object2`: Any?, `object3`: Any?): Boolean {
        return `object1` == null || `object2` == null || `object3` == null
    }
    @JvmStatic
    fun checkNUll(`object1`: Any?, `object2`: Any?, `object3`: Any?, `object4`: Any?): Boolean {
        return `object1` == null || `object2` == null || `object3` == null || `object4` == null
    }


}
