/*
 * Reads enterprise settings that were saved as one JSON array of CruiseConfigResult entries in
 * EasyDataStore under "CRUISE_CONFIG", and answers feature questions from them.
 * saveEnterpriseConfig writes that array, and every getter reads through getCofig, which reloads
 * and parses the whole array on each call and returns the configValue of the first entry with a
 * matching configKey. Many values are JSON objects themselves, so fastjson parses them a second
 * time to read one field. Most getters turn a missing key, bad JSON or absent field into their own
 * default inside a catch block. getWaterState combines four of the watermark getters into one code
 * string.
 */
package com.teldatro.utils

import android.content.Context
import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.teldatro.model.cruise.coordinate.CooperatorRoleBean
import com.teldatro.result.CruiseConfigResult
import com.socks.library.KLog

object CruiseConfigUtils {
    private const val TAG = "CruiseConfigUtils"

    /**
     * Reads and parses the whole saved array again on every call, so each getter costs one store
     * read and one parse, and getWaterState can trigger up to five.
     */
    private fun getResult(context: Context): List<CruiseConfigResult> {
        val data = EasyDataStore.getData(context, "CRUISE_CONFIG", "") as String
        return JSONObject.parseArray(data, CruiseConfigResult::class.java)

    }

    //企业配置的存取方法，不要随意调用
    @JvmStatic
    fun saveEnterpriseConfig(context: Context?, result: List<CruiseConfigResult>?) {
        try {
            // context!! throws when context is null, and the catch only prints the trace, so
            // nothing is written and the previously saved config stays.
            EasyDataStore.putData(context!!, "CRUISE_CONFIG", JSONObject.toJSONString(result))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 获取水印状态
     */
    fun getWaterState(isFromAlbum: Boolean, context: Context?): String {
        // Builds a comma-separated list of the enabled watermark parts: 1 day, 2 department, 3
        // user name, 4 invalid. If the video watermark is off for this source, no part is checked
        // and "" is returned.
        val stringBuilder: StringBuilder = StringBuilder()
        if (isOpenVideoMark(isFromAlbum, context)) {
            if (getOpenVideoMarkDay(context)) {
                stringBuilder.append("1,")
            }
            if (getOpenVideoMarkDepartment(context)) {
                stringBuilder.append("2,")
            }
            if (getOpenVideoMarkShowName(context)) {
                stringBuilder.append("3,")
            }
            if (getOpenVideoMarkInvalid(context)) {
                stringBuilder.append("4,")
            }
        }
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            // Drops the trailing comma. For example, day and name on gives "1,3," and then "1,3".
            return stringBuilder.toString().substring(0, stringBuilder.toString().length - 1)
        }
        return stringBuilder.toString()
    }

    /**
     * 是否是可以拍摄录像视频带水印的
     * 如果isFromAlbum为true获取视频拍摄 false获取视频采集数据
     */
    fun isOpenVideoMark(isFromAlbum: Boolean, context: Context?): Boolean {
        try {
            val json: JSONObject = JSON.parseObject(getCofig(context, "videoWatermarkConfig"))
            // isFromAlbum picks which switch is read: isOpenVideoMark when true,
            // isOpenVideoMarkActualTime when false. Only the integer 1 counts as on, and a missing
            // field gives false.
            return if (isFromAlbum) {
                //1:采集视频水印 0：关闭
                val isOpenVideoMark = json.getInteger("isOpenVideoMark")
                isOpenVideoMark != null && 1 == isOpenVideoMark.toInt()
            } else {
                //1:采集视频水印 0：关闭
                val isOpenVideoMarkActualTime = json.getInteger("isOpenVideoMarkActualTime")
                (isOpenVideoMarkActualTime != null && 1 == isOpenVideoMarkActualTime.toInt())
            }
        } catch (ignored: Exception) {
        }
        // Reached when the config is missing or cannot be parsed, because the exception is
        // swallowed above.
        return false
    }

    /**
     * true:允许修改; false:不允许修改
     */
    fun getAllowModifyProblemEndTime(context: Context?): Boolean {
        try {
            val json: JSONObject = JSON.parseObject(getCofig(context, "videoWatermarkConfig"))
            // Only an explicit true counts. A missing field gives null, which does not equal true.
            return true == json.getBoolean("allowModifyProblemEndTime")
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * 是否支持显示日期功能
     */
    fun getOpenVideoMarkDay(context: Context?): Boolean {
        try {
            //1:显示相对时间 0：关闭
            val isOpenVideoMarkDay =
                JSON.parseObject(getCofig(context, "videoWatermarkConfig"))
                    .getInteger("isOpenVideoMarkDay")
            return isOpenVideoMarkDay != null && 1 == isOpenVideoMarkDay.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun getCheckAllowBatchSyncJson(context: Context?): JSONObject? {
        return try {
            val json = JSON.parseObject(getCofig(context, "checkAllowBatchSync"))
            KLog.i(TAG, "getCheckAllowBatchSync: $json")
            val allowAQulified = json.getBoolean("allowAQulified")
            val allowAUnqulified = json.getBoolean("allowAUnqulified")
            val allowInapplicable = json.getBoolean("allowInapplicable")
            // Returns the config object only when at least one of the three flags is true, and
            // null when all are false. A flag missing from the JSON makes the boolean check throw,
            // and the catch also turns that into null.
            if (allowAQulified || allowAUnqulified || allowInapplicable) {
                return json
            }
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    fun getAutoTakePhoto4RemoteCheck(context: Context?): Boolean {
        try {
            val config = getCofig(context, "autoTakePhoto4RemoteCheck")
            if (config != null) {
                // A numeric value other than 1 gives false. A missing key makes getCofig return
                // "", whose toInt throws, so the result falls back to the true below.
                return 1 == config.toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * 是否支持显示部门功能
     */
    fun getOpenVideoMarkDepartment(context: Context?): Boolean {
        try {
            val isOpenVideoMarkDay =
                JSON.parseObject(getCofig(context, "videoWatermarkConfig"))
                    .getInteger("isOpenVideoMarkDepartment")
            return isOpenVideoMarkDay != null && 1 == isOpenVideoMarkDay.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * 是否支持显示用户名功能
     */
    fun getOpenVideoMarkShowName(context: Context?): Boolean {
        try {
            val isOpenVideoMarkShowName =
                JSON.parseObject(getCofig(context, "videoWatermarkConfig"))
                    .getInteger("isOpenVideoMarkShowName")
            return isOpenVideoMarkShowName != null && 1 == isOpenVideoMarkShowName.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * 是否显示失效功能
     */
    fun getOpenVideoMarkInvalid(context: Context?): Boolean {
        try {
            val isOpenVideoMarkInvalid =
                JSON.parseObject(getCofig(context, "videoWatermarkConfig"))
                    .getInteger("isOpenVideoMarkInvalid")
            return isOpenVideoMarkInvalid != null && 1 == isOpenVideoMarkInvalid.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * 是否显示失效时间 多少个小时后
     * @param context
     * @return
     */
    fun getTempDbInvalidTime(context: Context?): Int {
        // The value is in hours and defaults to 24 * 7 = 168, one week.
        var config = 24 * 7
        try {
            val cofig = getCofig(context, "tempPicValidTimeConf")
            if (cofig != null) {
                config = cofig.toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A stored 0 also maps to 168, and a missing or non-numeric value keeps 168 because toInt
        // throws. For example, "48" gives 48.
        return if (config == 0) 24 * 7 else config
    }

    /**
     * 获取配置，协作者是IE还是完全体
     * @param context
     * @return
     */
    fun getCollaboratorConfig(context: Context?): Int {
        try {
            // getInteger returns a nullable Integer. A missing type field fails when converted to
            // Int and, like a missing config, falls through to 0.
            return JSON.parseObject(getCofig(context, "invitableCooperatorsConfig")).getInteger("type")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * 获取接第三方权限角色
     * @param context
     * @return
     */
    fun getCollaboratorRoles(context: Context?): List<CooperatorRoleBean>? {
        // This empty list is returned when the config or its roleIdList cannot be parsed.
        // roleIdList is read as a string inside the config and then parsed as a second step.
        val list: MutableList<CooperatorRoleBean> = ArrayList()
        try {
            return JSON.parseArray(
                    JSON.parseObject(getCofig(context, "invitableCooperatorsConfig"))
                            .getString("roleIdList"), CooperatorRoleBean::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }


    /**
     * 获取某个key的配置值
     * @param context
     * @param configKey
     * @return
     */
    fun getCofig(context: Context?, configKey: String): String? {
        // A null context skips the store read and behaves like an empty config.
        val results = if (context != null) getResult(context) else null
        if (results != null && results.size > 0) {
            for (result in results) {
                // If the same key appears twice, the first entry wins.
                if (result.configKey == configKey) {
                    return result.configValue
                }
            }
        }
        // An absent key returns "" rather than null, so callers' null checks pass and the parse or
        // toInt that follows is what fails.
        return ""
    }

    /**
     * 判断是否支持点检设置重点关注项功能
     * @param context
     * @return
     */
    fun isOpenFocusItem(context: Context?): Boolean {
        if (context != null) {
            try {
                // Only the exact string "1" enables it. A missing key gives "" and so false.
                return "1" == getCofig(context, "showKeyFocusItem")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * 获取rp作答后提成比例
     * @param context
     * @return
     */
    fun getRpAmountConfig(context: Context?): JSONObject? {
        try {
            // Returns the whole parsed object for the caller to read fields from, and null on any
            // failure.
            return JSON.parseObject(getCofig(context, "rpAmountConfig"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 总结是否开启AI次预览
     */
    fun getCheckSummary(context: Context?): Boolean {
        try {
            // The !! throws when checkSummary is missing, and the catch turns that into false. The
            // next four getters follow the same pattern for their own config key and field.
            return JSON.parseObject(getCofig(context, "aiServiceConfig")).getBoolean("checkSummary")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 是否需要在点检上传到服务器前进行分析
     */
    fun getLiveCheckPreAnalyze(context: Context?): Boolean {
        try {
            return JSON.parseObject(getCofig(context, "aiServiceConfig"))
                    .getBoolean("liveCheckPreAnalyze")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 是否对点检上传在服务器上匹配点检项目
     */
    fun getSnapshotMatchInspectionItem(context: Context?): Boolean {
        try {
            return JSON.parseObject(getCofig(context, "aiServiceConfig"))
                    .getBoolean("snapshotMatchInspectionItem")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 巡检报告上拉时，获取便利贴问题数据时，是否支持excepitontype为3的问题项
     */
    fun getManualCreateItem(context: Context?): Boolean {
        try {
            return JSON.parseObject(getCofig(context, "problemItemRequired"))
                    .getBoolean("manualCreate")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 巡检报告点击快拍的问题绑定时获取便利贴的问题数据时,是否支持exceptiontype为3的问题项
     */
    fun getQuickShotItem(context: Context?): Boolean {
        try {
            return JSON.parseObject(getCofig(context, "problemItemRequired"))
                    .getBoolean("quickShot")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
