/*
 * Builds the client identity sent with network requests. initRegisterInfo fills static fields with
 * the version tagged by app type, the system language code, the platform release, the time zone,
 * the phone model and the device id. The singleton's properties read four of these, and
 * getRegisterInfo joins all six with spaces and escapes the result to printable ASCII. Until
 * initRegisterInfo runs, the properties return null. Two package-name tables map an application id
 * to a type code used for updates and version tags.
 */
package com.teldatro.helper

import android.content.Context
import android.os.Build
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.LanguageUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import java.util.TimeZone

class NetHeaderHelper private constructor() {
    /**
     * Instance getters read the companion fields, so every instance sees the values from the most
     * recent initRegisterInfo call.
     */
    val timeZone: String? get() = Companion.timeZone
    val client: String? get() = Companion.client
    val version: String? get() = Companion.version
    val lang: String? get() = Companion.lang
    companion object {
        @Volatile
        private var netHeaderHelper: NetHeaderHelper? = null
        private var timeZone: String? = null
        private var lang: String? = null
        private var client: String? = null
        private var version: String? = null
        private var deviceName: String? = null
        private var deviceSerialNo: String? = null

        @JvmStatic
        val instance: NetHeaderHelper?
            get() {
                // Locks on every call, not only the first, before returning the one shared
                // instance.
                synchronized(NetHeaderHelper::class.java) {
                    if (netHeaderHelper == null) netHeaderHelper = NetHeaderHelper()
                }
                return netHeaderHelper
            }

        /**
         * 用户注册信息格式为：
         * $client $version $lang $zone $modelName $serialNo
         * $client,平台
         * $version,版本
         * $lang,语言
         * $timezone,时区
         * $modelName,型号,手机型号
         * $serialNo,序列号
         */
        @JvmStatic
        fun getRegisterInfo(): String = encodeHeadInfo(
            " "
                + StringUtils.replaceBlank(client)
                + " "
                + StringUtils.replaceBlank(version)
                + " "
                + StringUtils.replaceBlank(lang)
                + " "
                + StringUtils.replaceBlank(timeZone)
                + " "
                + StringUtils.replaceBlank(deviceName)
                + " "
                + StringUtils.replaceBlank(deviceSerialNo)
        )
        /**
         * 获取更新需要的 Type值
         */
        @JvmStatic
        fun getUpdateType(context: Context) = when(context.packageName) {
            "com.teldatro.jiukuaidao" -> "jiukuaidao"
            "com.teldatro.csmall" -> "goldcat"
            "com.dallalix.teldatro.renchuan" -> "renchuan"
            "com.dallalix.teldatro.taiji" -> "taiji"
            "com.dallalix.teldatro.mannings" -> "mannings"
            "com.teldatro.storemanage" -> "guanjia"
            "com.mingjiasmart.ovoparktv" -> "shangtang"
            "com.teldatro.ym" -> "yinman"
            "com.dallalix.teldatro.miniso" -> "mingchuang"
            "com.dallalix.teldatro.rise" -> "ruisi"
            "com.dallalix.teldatro.trendy" -> "heji"
            "com.dallalix.ovoparklbx" -> "laobaixing"
            "com.dallalix.ovoparkzyy" -> "zyy"
            "com.dallalix.teldatro.chenghejing" -> "chenghejing"
            "com.ruili.reyes" -> "ruili"
            "com.dallalix.teldatro" -> "wandianzhang"
            "com.dallalix.teldatro.laiyifen" -> "laiyifen"
            else -> Companion.getAppType(context)
        }

        /** 初始化静态基础数据 */
        @JvmStatic
        fun initRegisterInfo(context: Context?, versionName: String?) {
            // Needs a non-null context, since !! throws otherwise. A versionName v with a stored
            // id mapped to "WDZ" gives "v_WDZ"; a null versionName gives "null_WDZ" through string
            // concatenation.
            Companion.version = versionName + "_" + getAppType(context!!)
            lang = LanguageUtils.local2Code(context, LanguageUtils.getSysLanguage(context))
            client = "Android_" + Build.VERSION.RELEASE
            timeZone = TimeUtil.getTimeZone1()
            deviceName = DeviceUtils.getPhoneModel()
            // Device name and serial appear only in getRegisterInfo, not in the instance
            // properties.
            deviceSerialNo = DeviceUtils.getDeviceIdNew()
        }

        /** 将非可见ASCII字符转义为Unicode编码形式 */
        private fun encodeHeadInfo(headInfo: String): String {
            // Input is the register string built by getRegisterInfo, which always begins with a
            // space before the client value.
            val sb = StringBuilder()
            val len: Int = headInfo.length
            for (i in 0 until len) {
                val charAt = headInfo[i]
                // Keeps 0x20 through 0x7E, i.e. space and printable ASCII; everything else,
                // including control characters and all non-ASCII text, becomes a backslash-u
                // escape.
                if (charAt.code > 0x1F && charAt.code < 0x7F) {
                    sb.append(charAt)
                } else {
                    sb.append(String.format("\\u%04x", charAt.code.toInt()))
                }
            }
            return sb.toString()
        }

        /**
         * 获取当前时区
         *
         */
        fun getCurrentTimeZone(): String {
            // Returns the short standard-time name of the JVM default zone, independent of the
            // timeZone field that initRegisterInfo takes from TimeUtil.
            val tz = TimeZone.getDefault()
            return tz.getDisplayName(false, TimeZone.SHORT)// 获取GMT
        }

        fun getAppType(context: Context): String{
            // Looks up the id stored under "applicationId" in EasyDataStore, not
            // context.packageName, so getUpdateType's fallback can differ from the running
            // package; an unknown or missing id gives "", and version then ends in "_".
            val packageName = EasyDataStore.getData(context, "applicationId", "") as String?
            return when (packageName) {
                "com.teldatro.dsyy" -> "DSYY"
                "com.teldatro.sjgl" -> "SJGL"
                "com.teldatro.zhls" -> "ZHLS"
                "com.teldatro.jiukuaidao" -> "JKD"
                "com.teldatro.common" -> "ZYY"
                "com.teldatro.csmall" -> "SC"
                "com.dallalix.teldatro.renchuan" -> "RC"
                "com.dallalix.teldatro.taiji" -> "TJ"
                "com.teldatro.heacad" -> "HKD"
                "com.teldatro.wisdomeye" -> "ZHTY"
                "com.teldatro.dinosaurteddy" -> "KLTD"
                "com.dallalix.teldatro.mannings" -> "WN"
                "com.teldatro.storemanage" -> "WDGJ"
                "com.mingjiasmart.ovoparktv" -> "MJZN"
                "com.teldatro.ym" -> "YM"
                "com.dallalix.teldatro.miniso" -> "MCYP"
                "com.dallalix.teldatro.rise" -> "RS"
                "com.dallalix.teldatro.trendy" -> "HJXD"
                "com.dallalix.ovoparklbx" -> "LBX"
                "com.dallalix.ovoparkzyy" -> "zyy"
                "com.teldatro.wecar" -> "WCC"
                // ydcyy
                "com.teldatro.ydcyy" -> "YDCYY"
                "com.dallalix.teldatro.chenghejing" -> "CHJ"
                "com.ruili.reyes" -> "RLTY"
                "com.teldatro.ZLL" -> "ZLL"
                "com.teldatro.sdz" -> "SDZ"
                "com.teldatro.sps" -> "SPS"
                "com.teldatro.yqb" -> "YQB"
                "com.dallalix.opretail" -> "OP"
                "com.dallalix.teldatro" -> "WDZ"
                "com.dallalix.teldatro.laiyifen" -> "LYF"
                else-> ""
            }
        }
    }
}
