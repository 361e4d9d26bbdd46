/*
 * Reads the enterprise configuration stored as JSON under the ENTERPRISE_CONFIG key of
 * EasyDataStore and turns its numeric and string flags into booleans, ints and strings for the
 * rest of the app. The config getters read through getResult, which parses the stored JSON once
 * and keeps the object in memory until saveEnterpriseConfig stores a different JSON string. Most
 * getters catch failures and return a fixed default. A second group handles display wording: the
 * enterprise type name, role names and patrol terms are cached per locale and substituted into
 * texts by translateAlias, which translateViewTree applies to every TextView in a view tree. Those
 * caches share cachedLastLocale and are reset together by clearEnterpriseCache, which also drops
 * the preloaded MyInfo holder.
 */
package com.teldatro.utils

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_common.R
import com.teldatro.model.AppBottomTag
import com.teldatro.model.ungroup.Enterprise
import com.teldatro.model.ungroup.EnterpriseTypeRole
import com.teldatro.model.ungroup.MyInfoData
import com.teldatro.result.EnterpriseConfigResult
import com.teldatro.result.ShopListObj
import com.socks.library.KLog
import java.util.Locale

/**
 * As a Kotlin object, every field below is a single process-wide instance shared by all callers,
 * and it lives until the process ends.
 */
object CompanyConfigUtils {

    /**
     * Holder for MyInfoData that some caller loaded ahead of time; only its getter and setter and
     * clearEnterpriseCache touch it here.
     */
    private var preloadedMyInfoData: MyInfoData? = null
    /**
     * Kept beside preloadedMyInfoData but set separately through setMyInfoPreloaded, so it can be
     * true while the data is null; clearEnterpriseCache resets both.
     */
    private var myInfoPreloaded: Boolean = false

    @JvmStatic
    fun isMyInfoPreloaded(): Boolean = myInfoPreloaded

    @JvmStatic
    fun setMyInfoPreloaded(preloaded: Boolean) {
        myInfoPreloaded = preloaded
    }

    @JvmStatic
    fun getPreloadedMyInfoData(): MyInfoData? = preloadedMyInfoData

    @JvmStatic
    fun setPreloadedMyInfoData(data: MyInfoData?) {
        preloadedMyInfoData = data
    }

    private const val TAG = "CompanyConfigUtils"

    /**
     * Time in milliseconds of the last point where getFourScreenPlayback fell back to standard
     * playback; used to hold back its toasts for 8000 ms.
     */
    private var lastTipsDialog = 0L

    /**
     * In-memory copy of the parsed ENTERPRISE_CONFIG, filled lazily by getResult; the getters
     * never read it directly.
     */
    private lateinit var companyData: EnterpriseConfigResult
    /**
     * Starts true so that the first getResult call parses storage. saveEnterpriseConfig sets it
     * back to true only when the newly stored JSON differs from what was stored before.
     */
    private var needNewConfig = true

    /**
     * Returns the cached config, re-reading ENTERPRISE_CONFIG when nothing is cached yet or a save
     * changed the stored JSON. If parsing throws or yields null (the !! then throws), a default
     * EnterpriseConfigResult is cached instead. That default stays until the next save that
     * changes the stored string, so storage is not re-read on every call.
     */
    private fun getResult(context: Context): EnterpriseConfigResult {

        if (!::companyData.isInitialized || needNewConfig) {
            companyData = try {
                JSONObject.parseObject(
                    EasyDataStore.getData(
                        context,
                        "ENTERPRISE_CONFIG",
                        "",
                    ),
                    EnterpriseConfigResult::class.java
                )!!
            } catch (e: Exception) {
                EnterpriseConfigResult()
            }
            // Cleared after both the success path and the fallback path, so a bad stored value is
            // parsed only once per change.
            needNewConfig = false
        }

        return companyData
    }

    /**
     * Persists a config received from elsewhere. The change check has to run before putData: once
     * the new JSON is written, the comparison would always be equal and getResult would keep
     * serving the old object. A null context fails at the !! inside the try, so the exception is
     * printed and nothing is stored.
     */
    @JvmStatic
    fun saveEnterpriseConfig(context: Context?, enterpriseConfigResult: EnterpriseConfigResult?) {
        try {
            val shopTourVideoTime = enterpriseConfigResult?.shopTourVideoTime
            KLog.i(TAG, "shopTourVideoTime:$shopTourVideoTime"+
                        JSONObject.toJSONString(
                            enterpriseConfigResult
                        ))
            // Example: if the stored JSON equals the new JSON, the flag becomes false and the
            // cached object stays; on any difference it becomes true, and the next getResult
            // parses the new value.
            needNewConfig = JSONObject.toJSONString(enterpriseConfigResult) != EasyDataStore.getData(
                context!!,
                "ENTERPRISE_CONFIG",
                "",
            )
            EasyDataStore.putData(context, "ENTERPRISE_CONFIG",
                JSONObject.toJSONString(
                    enterpriseConfigResult
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns groupId as it is stored, and -1 only when reading throws. Because getResult already
     * falls back to a default object, a missing config yields that object's groupId rather than
     * -1.
     */
    fun getGroupId(context: Context): Int {
        return try {
            getResult(context).groupId
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * Enabled only when siteTour equals 1; null or any other value gives false. Unlike the other
     * boolean getters here, an exception yields true.
     */
    fun getSiteTour(context: Context): Boolean {
        return try {
            val siteTour = getResult(context).siteTour
            siteTour != null && siteTour == 1
        } catch (e: Exception) {
            e.printStackTrace()
            true
        }
    }

    fun getUseImm(context: Context): Boolean {
        return try {
            val useImm = getResult(context).useImm
            if (useImm == 1) true else false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Callable from Java. A null context returns false without touching the config, and photoSign
     * must be exactly 1.
     */
    @JvmStatic
    fun getPhotoSign(context: Context?): Boolean {
        return try {
            if (context != null) {
                val siteTour = getResult(context).photoSign
                siteTour != null && siteTour == 1
            } else false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun getIsFixPosition(context: Context): Boolean {
        return try {
            val isFixPosition = getResult(context).isFixPosition
            isFixPosition != null && isFixPosition == 1
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * shopTourVideoTime is compared with 1 directly, so a null value also gives false.
     */
    fun getIsShopTourMinutes(context: Context): Boolean {
        return try {
            val shopTourVideoTime = getResult(context).shopTourVideoTime
            shopTourVideoTime == 1
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun getIsConfigScore(context: Context): Boolean {
        return try {
            val isConfigScore = getResult(context).isConfigScore
            isConfigScore != null && isConfigScore == 1
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    /**
     * A null context gives false through the elvis. isQualified is a string flag, so only the text
     * "1" counts. The log line reads the config a second time, which is cheap because getResult
     * serves the cached object.
     */
    fun getIsQualified(context: Context?): Boolean {
        return try {

            context?.let {
                KLog.i(TAG," isQualified:"+getResult(context).isQualified)
                "1" == getResult(it).isQualified
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Returns validityPeriod from the config; the literal 3 is used only when reading throws.
     */
    fun getDefaultValidatePeriod(context: Context): Int {
        return try {

            KLog.i(TAG," getDefaultValidatePeriod:"+getResult(context).validityPeriod)
            getResult(context).validityPeriod
        } catch (e: Exception) {
            e.printStackTrace()
            3
        }
    }

    /**
     * String flags such as isConfigMoney are compared as "1" == value, which gives false for null
     * instead of throwing. The same comparison repeats in many getters below.
     */
    fun getIsConfigMoney(context: Context): Boolean {
        return try {
            "1" == getResult(context).isConfigMoney
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun getIsConfigMoneyRight(context: Context): Boolean {
        return try {
            "1" == getResult(context).isConfigMoneyRight
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Returns 1 when the point (latitude, longitude) lies inside the shop's sign-in radius and 0
     * when it lies outside. Returns -1 when the shop or either of its coordinate strings is
     * missing.
     */
    fun calculateLineDistance(context: Context, latitude: Double, longitude: Double, data: ShopListObj?): Int {
        if (null == data || TextUtils.isEmpty(data.latitude) || TextUtils.isEmpty(data.longitude))
            return -1

        val endLatLng = LatLng(data.latitude.toDouble(), data.longitude.toDouble())
        // Radius in metres from getSignScope, which already turns 0 into 500. Values below 100 are
        // raised to 100 to absorb location error. Example: a signScope of 50 becomes 100, so a
        // measured distance of 80 m returns 1 and 120 m returns 0.
        var signZoneRadius = getSignScope(context)
        //距离误差一定范围
        if (signZoneRadius < 100) {
            signZoneRadius = 100
        }
        // AMapUtils gives the straight-line distance in metres between the two LatLng points. The
        // comparison is inclusive, so a distance exactly equal to the radius counts as inside.
        val distance = AMapUtils.calculateLineDistance(LatLng(latitude, longitude), endLatLng)
        return if (distance <= signZoneRadius)
            1
        else
            0
    }

    /**
     * Sign-in radius. A null context, a thrown exception and a stored 0 all end as 500; any other
     * value, negatives included, is returned unchanged.
     */
    @JvmStatic
    fun getSignScope(context: Context?): Int {
        var scope: Int = try {
            if (context != null)
                getResult(context).signScope
            else
                0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        if (scope == 0) {
            scope = 500
        }
        return scope
    }

    /**
     * Returns null only when reading throws; otherwise it returns whatever the config holds, which
     * may itself be null.
     */
    @JvmStatic
    fun getInsurancePhone(context: Context): String? {
        return try {
            getResult(context).insurancePhone
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * signPicture is used as a Boolean directly, unlike the 0/1 flags around it.
     */
    fun getSignpicture(context: Context?): Boolean {
        return try {
            context?.let { getResult(context).signPicture } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Returns isFacepicture when it is positive and 0 otherwise: for example, -1 gives 0 and 2
     * gives 2. A null context or an exception also gives 0.
     */
    fun getSignFacePicture(context: Context?): Int {
        return try {
            context?.let {
                if (getResult(context).isFacepicture > 0) getResult(context).isFacepicture else 0
            } ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * The sense is inverted here: true only when isSelfie is the string "0". The value "1", null
     * or any other text gives false.
     */
    fun isSelfie(context: Context): Boolean {
        return try {
            "0" == getResult(context).isSelfie
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun getIsConfigScoreRight(context: Context): Boolean {
        return try {
            "1" == getResult(context).isConfigScoreRight
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun getIsRuleBased(context: Context): Boolean {
        return try {
            "1" == getResult(context).isRuleBased
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun getIsEntourage(context: Context): Boolean {
        return try {
            "1" == getResult(context).entourage
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 巡检时是否需要签名
     */
    fun isCruiseSignToCommit(context: Context): Boolean {
        return try {
            "1".equals(getResult(context).isSign)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 巡检是否需要审批
     */
    fun isApproval(context: Context) : Boolean {
        return try {
            "1".equals(getResult(context).isApproval)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 是否只允许拍照
     */
    fun isOnlyLivePhoto(context: Context) : Boolean {
        return try {
            "1".equals(getResult(context).isOnlyLivePhoto)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 店访任务是否可以填写总结
     */
    fun isSummary(context: Context): Boolean {
        return try {
            "1" == getResult(context).isSummary
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /**
     * 远程巡检时是否需要填写总结
     */
    fun remoteIsSummary(context: Context): Boolean {
        return try {
            "1" == getResult(context).remoteIsSummary
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /**
     *现场巡检时是否需要填写总结
     */
    fun storeIsSummary(context: Context): Boolean {
        return try {
            "1" == getResult(context).storeIsSummary
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 企业管理后台是否可以设置巡检任务必填 tourSummary （任务是否可以编辑/查看总结）
     */
    fun isTourSummary(context: Context): Boolean {
        return try {
            val tourSummary = getResult(context).tourSummary
            tourSummary != null && 1 == tourSummary
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    /**
     * 是否开启抄送 isOpenTasksubmitCc（APP任务提交第四步是否必须填写抄送人，1代表必填，0代表不必填）
     */
    fun isCCStep(context: Context): Boolean {
        // The three CC getters read separate fields (isOpenTasksubmitCc, remoteIsOpenTasksubmitCc
        // and storeIsOpenTasksubmitCc), and each needs exactly 1.
        return try {
            getResult(context).isOpenTasksubmitCc == 1
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 是否开启抄送 isOpenTasksubmitCc（远程巡检时 APP任务提交第四步是否必须填写抄送人，1代表必填，0代表不必填）
     */
    fun isRemoteCCStep(context: Context): Boolean {
        return try {
            getResult(context).remoteIsOpenTasksubmitCc == 1
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     *  现场巡检时 APP任务提交第四步是否必须填写抄送人，1代表必填，0代表不必填
     */
    fun isStoreCCStep(context: Context): Boolean {
        return try {
            getResult(context).storeIsOpenTasksubmitCc == 1
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    /**
     * isTemplatePrivilege 权限确认时，所有角色是否都可以确认
     */
    fun isTemplatePrivilege(context: Context): Boolean {
        return try {
            val isTemplatePrivilege = getResult(context).isTemplatePrivilege
            if (isTemplatePrivilege != null && 1 == isTemplatePrivilege) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 是否支持视频上传
     */
    fun isVideoAllowed(context: Context): Boolean {
        return try {
            if ("1" == getResult(context).isVideoAllowed) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 巡检的问题是否需要描述
     */
    fun isDescRequired(context: Context?): Boolean {
        return try {
            // The return inside let leaves the whole function, so the elvis false is reached only
            // for a null context. Most getters below use the same shape.
            context?.let {
                return "1" == getResult(context).isDescRequired
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 巡检有问题是否要拍照带回
     */
    fun isPictureNecessary(context: Context): Boolean {
        return try {
            if ("1" == getResult(context).isPictureNecessary) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    /**
     * 完成项是否可以上传图片
     */
    fun getProblemRectification(context: Context): Boolean {
        return try {
            // Any non-zero isUploadPic counts as enabled, negative values included; only 0
            // disables it.
            if (getResult(context).isUploadPic != 0) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }

    }
    /**
     * 是否要添加相机拍照图片水印 (a camera photo)
     */
    @JvmStatic
    fun isOpenPicMark(context: Context?): Boolean = isOpenPicMark(false, context)

    /**
     * 是否要添加相机拍照图片水印
     */
    @JvmStatic
    fun isOpenPicMark(isFromAlbum: Boolean, context: Context?): Boolean {
        try {
            // The checks run in order and the first match wins. A camera photo (isFromAlbum false)
            // gets a mark when there is no context or isOpenPicMarkActualTime is non-zero. After
            // that, isOpenPicMark == 0 disables marking. An album photo is then marked. Examples:
            // album with isOpenPicMark 1 gives true; album with isOpenPicMark 0 gives false;
            // camera with actual time 0 and isOpenPicMark 1 gives false.
            if ((context == null || getResult(context).isOpenPicMarkActualTime != 0) && !isFromAlbum) {
                return true
            }
            if (context != null && getResult(context).isOpenPicMark == 0) {
                return false
            }
            if (isFromAlbum) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Also reached when reading throws, so a failure means no watermark.
        return false
    }

    /**
     * 必须选择细则
     */
    fun isErrorCheckDetail(context: Context?): Boolean {
        return try {
            context?.let {
                if (getResult(context).mustSelectedDetailedRulesSwitch != 0) {
                    true
                } else {
                    false
                }
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 是否开启分享其他应用（默认0不开启，1开启）
     */
    fun isAppShareMore(context: Context?): Boolean {
        return try {
            context?.let {
                if (getResult(context).shareApps != 0) {
                    true
                } else {
                    false
                }
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /*
    * 巡检时是否可以将项目设置为不适用
    * */
    fun isCruiseUnfitRule(context: Context?): Boolean {
        return try {
            context?.let {
                if (getResult(context).inspSubItemInapplicableEnable != 0) {
                    true
                } else {
                    false
                }
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 是否下载水印视频（默认0不开启，1开启）
     */
    fun isDownloadWaterMark(context: Context?): Boolean {
        return try {
            context?.let {
                if (getResult(context).isVideoWatermark != 0) {
                    true
                } else {
                    false
                }
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 问题是否需要必选细则
     */
    fun isProblemCheckDetail(context: Context?): Boolean {
        return try {
            context?.let {
                if (getResult(context).problemDetail != 0) {
                    true
                } else {
                    false
                }
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 是否开启店址相关的水印，需要水印内容和添加类别，1店名，2地址，3联系人，4联系电话
     */
    @JvmStatic
    fun isOpenStoreMark(context: Context?): String {
        // Returns needWaterMark unchanged when StringUtils.isBlank reports it non-blank, and an
        // empty string otherwise. A null context or a null field also gives an empty string. Only
        // NullPointerException is caught here.
        return try {
            var needWaterMark = context?.let {
                getResult(context).needWaterMark
            }
            if (needWaterMark == null) {
                needWaterMark = ""
            }
            val isBlank = StringUtils.isBlank(needWaterMark)
            if (!isBlank) {
                needWaterMark
            } else {
                ""
            }
        } catch (e: NullPointerException) {
            ""
        }
    }



    /**
     * 是否开启页面水印（刷脸打卡）
     */
    fun isOpenPageMark(context: Context?, currentType: Int): Boolean {
        // Splits needWaterMark on commas and looks for currentType as an exact token. Example:
        // with "1,3", currentType 3 gives true and 2 gives false. Tokens are not trimmed, so "1,
        // 3" does not match 3. Only NullPointerException is caught.
        try {
            var needWaterMark = context?.let {
                getResult(context).needWaterMark
            }
            if (needWaterMark == null) {
                needWaterMark = ""
            }
            val isBlank = StringUtils.isBlank(needWaterMark)
            if (!isBlank) {
                val markArray = needWaterMark.split(",")
                return markArray.contains(currentType.toString())
            }

        } catch (e: NullPointerException) {

        }
        return false
    }

    /**
     * 巡检是否需要跟随人
     */
    fun isEntourage(context: Context?): Boolean {
        return try {
            context?.let {
                return "1" == getResult(context).entourage
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 总部计划打卡是否打卡
     */
    @JvmStatic
    fun isDepSignIn(context: Context?): Boolean {
        return try {
            context?.let {
                return "1" == getResult(context).depSignIn
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /**
     * 总部计划签到图片上传时是否需要打水印
     */
    fun isDepLocalUpload(context: Context?): Boolean {
        return try {
            context?.let {
                return "1" == getResult(context).depLocalUpload
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 总部计划是否需要定位（是否显示出省市区）
     */
    fun getDepLocation(context: Context?): Boolean {
        return try {
            context?.let {
                return "1" == getResult(context).depLocation
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 店访是否允许在途中打卡
     */
    fun getAllowMidLocation(context: Context?): Boolean {
        return try {
            context?.let {
                return "1" == getResult(context).allowMidwayLocation
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false

        }
    }

    /**
     * 问题是否支持批量回复
     */
    fun getProblemBatchCheck(context: Context?): Boolean {
        return try {
            context?.let {
                return "1" == getResult(context).isProblemBatchCheck
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false

        }
    }
    /**
     * 问题复查整改是否开启
     */
    fun getProblemRectifyReform(context: Context?): Boolean {
        return try {
            context?.let {
                return 1 == getResult(context).rectifyReform
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /**
     * 签退时若无排班是否允许签退
     */
    fun getCheckAllowedNone(context: Context?): Boolean {
        return try {
            context?.let {
                return "1" == getResult(context).checkAllowedNone
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    /**
     * 是否开启任务超出所属门店时，可能审核完成（签退签到相关）
     */

    fun getBeyondStore(context: Context?): Boolean {
        return try {
            context?.let {
                return "1" == getResult(context).beyondStore
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /**
     * 是否开启任务超时后仍可提交（1开启，0关闭）
     */
    fun getSubmitOverTime(context: Context?): Boolean {
        return try {
            context?.let {
                return 1 == getResult(context).isSubmitOverTime
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /**
     * 远程任务是否开启超时后仍可提交（1开启，0关闭）
     */
    fun getRemoteSubmitOverTime(context: Context?): Boolean {
        return try {
            context?.let {
                return 1 == getResult(context).remoteIsSubmitOverTime
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 现场任务是否开启超时后仍可提交（1开启，0关闭）
     */
    fun getStoreSubmitOverTime(context: Context?): Boolean {
        return try {
            context?.let {
                return 1 == getResult(context).storeIsSubmitOverTime
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    /**
     * 任务超时提交的时间配置
     */
    fun getSubmitOverTimeTime(context: Context?): Int {
        // Callers must pass a non-null context. The initial 0 is overwritten by the let result, so
        // a null context leaves null and the !! throws a NullPointerException that is not caught
        // here.
        var submitOverTimeTime: Int? = 0
        submitOverTimeTime = context?.let {
            getResult(context).getIsSubmitOverTimeTime()
        }
        return submitOverTimeTime!!
    }

    /**
     * 签退时是否需要拍背影照
     */
    fun getPhotosSignOut(context: Context?): Boolean {
        return try {
            context?.let {
                return "1" == getResult(context).photosSignOut
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 是否开启确认现场负责人（默认关闭，1开启，0关闭）
     */
    fun getSiteResponsiblePerson(context: Context?): Boolean {
        return try {
            context?.let {
                return "1" == getResult(context).siteResponsiblePerson
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 是否开启远程确认现场负责人（默认关闭，1开启，0关闭）
     */
    fun getRemoteSiteResponsiblePerson(context: Context?): Boolean {
        return try {
            context?.let {
                return "1" == getResult(context).remoteSiteResponsiblePerson
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     *巡检改版 是否是查看待整改中的问题列表
     */
    fun getAgentListNotRectified(context: Context?): Boolean {
        return try {
            context?.let {
                return 1 == getResult(context).agentListNotRectified
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /**
     *店访任务是否开启门店评估
     */
    fun getShopEvaluation(context: Context?): Boolean {
        return try {
            context?.let {
                return 1 == getResult(context).shopEvaluation
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     *是否开启抓拍水印
     */
    fun getCaptureWatermark(context: Context?): Boolean {
        return try {
            context?.let {
                return 1 == getResult(context).captureWatermark
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     ** 是否开启徽章配置功能（默认关闭，1开启，0关闭）
     */
    fun getEmblemConfiguration(context: Context?): Boolean {
        return try {
            context?.let {
                return 1 == getResult(context).emblemConfiguration
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 问题手动描述是否开启水印和时间轴
     */
    fun getProblemManualDes(context: Context?): Boolean {
        return try {
            context?.let {
                return 1 == getResult(context).isManualDes
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /**
     * 是否支持现场整改（有数值为支持）
     */
    fun getCruiseModifyNow(context: Context?): Boolean {
        return try {
            context?.let {
                return 1 == getResult(context).isOnSiteRectification
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /**
     * 支持现场巡检时的问题项是否支持转远程整改（有数值为支持)
     */
    fun getCruiseNotRectified(context: Context?): Boolean {
        return try {
            context?.let {
                return 1 == getResult(context).isItemsNotRectified
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 支持远程巡检时的问题项是否支持转现场整改（有数值为支持)
     */
    fun getCruiseRemoteNotRectified(context: Context?): Boolean {
        return try {
            context?.let {
                return 1 == getResult(context).isRemoteItemsNotRectified
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 是否开启现场整改阶段指定整改人（默认关闭，1开启，0关闭）
     */
    fun getConfigureRectifier(context: Context?): Boolean {
        return try {
            context?.let {
                return 1 == getResult(context).isConfigureRectifier
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /**
     * 是否开启远程整改阶段指定整改人（默认关闭，1开启，0关闭）
     */
    fun getRemoteConfigureRectifier(context: Context?): Boolean {
        return try {
            context?.let {
                return 1 == getResult(context).isRemoteConfigureRectifier
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 问题截图是否开启水印和时间轴
     */
    fun getProblemSnapshotDes(context: Context?): Boolean {
        return try {
            context?.let {
                return 1 == getResult(context).isSnapshotDes
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 签到签退的时间段
     */
    fun getInvalidTime(context: Context?): Int {
        return try {
            // invalidTime from the config, or 1 for a null context or on failure.
            context?.let { getResult(context).invalidTime } ?: 1
        } catch (e: Exception) {
            e.printStackTrace()
            1
        }
    }

    /**
     * 菜单名称
     */
    @JvmStatic
    fun getAppBottomTag(context: Context): AppBottomTag? {
        return try {
            // appBottomTag is itself a JSON string inside the config and is parsed again on every
            // call; a parse failure returns null.
            JSON.parseObject(getResult(context).appBottomTag,AppBottomTag::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    /*
 * 巡检时是否分享部门巡检
 * */
    fun getShareStoreInspectors(context: Context?): Boolean {
        return try {
            context?.let {
                return 1 == getResult(context).isShareStoreInspectors
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /*
     * 新巡检时是否可以提交未完成的门店
     * */
    fun canSubmitPatrol(context: Context?): Boolean {
        return try {
            context?.let {
                return 1 == getResult(context).isCannotSubmitStore
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /**
     * 非签到打卡是否按天开启水印时间
     */
    fun getOpenPicMarkDay(context: Context?): Boolean {
        return try {
            context?.let {
                return 1 == getResult(context).isOpenPicMarkDay
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /**
     * 非签到打卡是否按部门开启水印时间
     */
    fun getOpenPicMarkDepartment(context: Context?): Boolean {
        return try {
            context?.let {
                return 1 == getResult(context).isOpenPicMarkDepartment
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /**
     * 非签到打卡是否按当前位置开启水印时间
     */
    fun getOpenPicMarkCurrentPosition(context: Context?): Boolean {
        return try {
            context?.let {
                return 1 == getResult(context).isOpenPicMarkCurrentPosition
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /**
     * 视频水印是否展示当前位置
     */
    fun getOpenVideoMarkCurrentPosition(context: Context?): Boolean {
        return try {
            context?.let {
                return 1 == getResult(context).isOpenVideoMarkCurrentPosition
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /**
     * 是否允许修改结束时间
     */
    fun getAllowModifyEndTime(context: Context?): Boolean {
        return try {
            context?.let {
                return 1 == getResult(context).allowModifyEndTime
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /**
     * 非签到打卡是否展示操作人
     */
    fun getOpenPicMarkShowName(context: Context?): Boolean {
        return try {
            context?.let {
                return 1 == getResult(context).isOpenPicMarkShowName
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 现场/远程巡检是否展示新的巡检UI
     */
    fun isNewCruiseUI(context: Context?): Boolean {
        return try {
            context?.let {
                return 1 == getResult(context).inspectionNewUi
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 非签到打卡水印是否展示有效位置
     */
    fun getOpenPicMarkInvalid(context: Context?): Boolean {
        return try {
            context?.let {
                return 1 == getResult(context).isOpenPicMarkInvalid
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /**
     * 非签到打卡相关水印配置
     */
    fun getWaterState(isFromAlbum: Boolean, context: Context?): String {
        // Builds a comma-separated list of watermark codes for non-sign-in photos, but only when
        // isOpenPicMark allows a mark for this source. The codes are appended in the fixed order
        // 1, 2, 3, 4, one for each switch checked below.
        val stringBuffer = StringBuilder()

        if (isOpenPicMark(isFromAlbum, context)) {
            //按天
            if (getOpenPicMarkDay(context)) {
                stringBuffer.append("1,")
            }
            //按部门
            if (getOpenPicMarkDepartment(context)) {
                stringBuffer.append("2,")
            }
            //操作人
            if (getOpenPicMarkShowName(context)) {
                stringBuffer.append("3,")
            }
            //有效位置
            if (getOpenPicMarkInvalid(context)) {
                stringBuffer.append("4,")
            }
        }
        // Drops the trailing comma. Example: with the day and operator switches on, the buffer
        // "1,3," becomes "1,3"; with nothing on, the result is an empty string.
        if (!TextUtils.isEmpty(stringBuffer.toString())) {
            return stringBuffer.toString().substring(0, stringBuffer.toString().length - 1)
        }
        return stringBuffer.toString()
    }

    /*
  * 销售是否确认排班负责人
  * */
    fun getResponsiblePerson(context: Context?): Boolean {
        return try {
            context?.let {
                return "1" == getResult(context).isResponsiblePerson
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /*
   * 销售是否开启多次排班
   * */
    fun getAllowDoubleSignShiplog(context: Context?): Boolean {
        return try {
            context?.let {
                return "1" == getResult(context).allowDoubleSignShiplog
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /*
    * 是否需要在App录制有声视频（默认否）
    * */
    fun getMobileVideoSound(context: Context?): Boolean {
        return try {
            context?.let {
                return "1" == getResult(context).mobileVideoSound
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /*
  * 奖罚金额上限（大于每日开启）
  * */
    fun getRewardPenaltyAmountHight(context: Context?): Float {
        // Same shape as getSubmitOverTimeTime: a non-null context is required, since a null one
        // makes the !! throw.
        var amountHightLimit: Float? = 0F
        amountHightLimit = context?.let {
            getResult(context).rewardPenaltyAmountHightLimit
        }
        return amountHightLimit!!
    }
    /*
    *
    * 奖罚图片是否必填
    * */
    fun getRewardPenaltyPictureNecessary(context: Context?): Boolean {
        return try {
            context?.let {
                return "1" == getResult(context).rewardPenaltyPictureNecessary
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /*
    *奖罚备注是否必填
    * */
    fun getRewardPenaltyRemarkNecessary(context: Context?): Boolean {
        return try {
            context?.let {
                return "1" == getResult(context).rewardPenaltyRemarkNecessary
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /*
 *奖罚事项是否必填
 * */
    fun getRewardPenaltyItemNecessary(context: Context?): Boolean {
        return try {
            context?.let {
                return "1" == getResult(context).rewardPenaltyItemNecessary
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /*
* 体验查核是否开启
* */
    fun getExpOfCheck(context: Context?): Boolean {
        return try {
            context?.let {
                return "1" == getResult(context).expOfCheck
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /*
* 打卡后是否返回门店信息界面
* */
    fun getBackStorePage(context: Context?): Boolean {
        return try {
            context?.let {
                return "1" == getResult(context).backStorePage
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /*
* 是否开启联系人适负责人支持批量同步
* */
    fun getCheckAllowBatchSync(context: Context?): Boolean {
        return try {
            context?.let {
                return "1" == getResult(context).checkAllowBatchSync
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /**
     * 客户密码规则
     */
    fun getPwdLevel(context: Context): Int {
        // Password rule level from the config; 2 is used only when reading throws.
        return try {
            getResult(context).passwordLevel
        } catch (e: Exception) {
            e.printStackTrace()
            2
        }
    }
    /*
  * 判断是否是客户后台，与之前的并不一致，值分别为0和1
  * */
    fun getAllowStoreBeyondScope(context: Context?): Boolean {
        return try {
            context?.let {
                return "1" == getResult(context).allowStoreBeyondScope
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /*
  * 判断是否是销售体验后台，与之前的并不一致，值分别为0和1
  * */
    fun getStoreAllowStoreBeyondScope(context: Context?): Boolean {
        return try {
            context?.let {
                return "1" == getResult(context).storeAllowStoreBeyondScope
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /*
* 判断问题是否支持抄送
* */
    fun getProblemCcEnable(context: Context?): Boolean {
        return try {
            context?.let {
                return "1" == getResult(context).problemCcEnable
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /*
* 企业预览问题是否支持转发给自己
* */
    fun getProblemForwardType(context: Context): Int {
        // forwardType as stored; 1 is used only on failure.
        return try {
            getResult(context).forwardType
        } catch (e: Exception) {
            e.printStackTrace()
            1
        }
    }

    /*
* 非排班打卡（包含计划打卡和店访打卡）时，打卡成功后，【后续操作】是否显示【关闭】按钮。
* */
    fun getCheckClear(context: Context): String {
        // isCheckClear is returned as it is; an empty string is used only when reading throws.
        return try {
            getResult(context).isCheckClear
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
    /*
 * 奖罚金额每日开启
 * */
    fun getRewardPenaltyAmount(context: Context?): Boolean {
        return try {
            context?.let {
                return "1" == getResult(context).rewardPenaltyAmount
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /*
 * 获取新用户默认密码
 * */
    fun getDefaultPasswd(context: Context): String {
        // defaultPasswd from the config; the literal in the catch is used only when reading
        // throws.
        return try {
            getResult(context).defaultPasswd
        } catch (e: Exception) {
            e.printStackTrace()
            "888888"
        }
    }

    /*
 * 视频播放窗口是否支持四窗口同时播放视频(1为支持 0为不支持)
 * 此方法内部处理了一些问题和展示提示，，，尽量只作为只读状态的字段使用
 * */
    fun getFourScreenPlayback(context: Context, mainStreamKey: String? = null): Int {
        // Decides whether four-window playback is used, returning 1 for yes and 0 for no. A stored
        // true under mainStreamKey forces 1 before the config is read. Otherwise a config value of
        // 0 gives 0 with no toast. With the config on, Wi-Fi plus a display of at least 1080×1920
        // in either orientation gives 1; every other case gives 0 with a toast explaining why.
        try {
            mainStreamKey?.let {
                // Reads a Boolean stored under the caller's key, defaulting to false; it is
                // consulted only when a key is passed.
                val isMainStreamOpen = EasyDataStore.getData(context, it, false) !!
                KLog.i(TAG, "getFourScreenPlayback~isMainStreamOpen:${isMainStreamOpen}")

                if (isMainStreamOpen) return 1
            }

            if (getResult(context).fourScreenPlayback == 0) return 0
            if (NetUtils.isWifiConnected(context)) {
                if (isResolutionAtLeast1080p(context)) return 1

                // Toasts are held back when the previous fallback happened less than 8000 ms ago.
                // lastTipsDialog is refreshed on every fallback, even when no toast was shown.
                // Example: fallbacks at t = 0, 5 and 10 s toast only at 0, since each gap is 5 s.
                if (System.currentTimeMillis() - lastTipsDialog > 8000) {
                    ToastUtil.showToast(context, context.getString(R.string.no_resolution_at_least_standard_play))
                }
                lastTipsDialog = System.currentTimeMillis()
                return 0
            }
            if (System.currentTimeMillis() - lastTipsDialog > 8000) {
                ToastUtil.showToast(context, context.getString(R.string.no_wifi_standard_play))
            }
            lastTipsDialog = System.currentTimeMillis()
        } catch (_: Exception) { }
        // Reached after a fallback and whenever the empty catch swallows an exception, so errors
        // mean standard playback.
        return 0
    }
    /*
 * 视频单窗口播放最短时长
 * */
    @JvmStatic
    fun getSingleScreenViewingDuration(context: Context?): Int {
        return try {
            context?.let {
                // Negative stored durations are clamped to 0: for example, -5 gives 0 and 30 gives
                // 30.
                return getResult(context).singleScreenViewingDuration.coerceAtLeast(0)
            }?:0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /*
  * 视频四窗口播放最短时长
  * */
    @JvmStatic
    fun getFourScreenViewingDuration(context: Context?): Int {
        return try {
            context?.let {
                return getResult(context).fourScreenViewingDuration.coerceAtLeast(0)
            }?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * Compares the default display's pixel size with 1080×1920 in both orientations. Example:
     * 1080×2400 passes as portrait, 2400×1080 passes as landscape, and 720×1600 fails.
     */
    private fun isResolutionAtLeast1080p(context: Context): Boolean {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        return (width >= 1080 && height >= 1920) || (width >= 1920 && height >= 1080)
    }
    /*
     * 查核任务是否支持Aisummary
     * */
    fun isCheckTaskUseAiSummary(context: Context?): Boolean {
        return try {
            context?.let {
                return 1 == getResult(context).checkTaskUseAiSummary
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /*
   * 视频快进十五秒对应的秒数
   * */
    fun getVideoFastForwardTime(context: Context?): Int {
        return try {
            context?.let {
                // skipSeconds is returned as stored, even when it is 0 or negative; 15 is used
                // only for a null context or on failure.
                return getResult(context).skipSeconds
            } ?: 15
        } catch (e: Exception) {
            e.printStackTrace()
            15
        }
    }
    /**
     * The three required-field getters each test requiredFields for one code: "1" here, "2" in
     * isEmployeeCodeRequired and "3" in isPhoneRequired, each through contains.
     */
    fun isRoleRequired(context: Context?): Boolean {
        return try {
            context?.let {
                val requiredFields = getResult(context).requiredFields
                requiredFields.contains("1")
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /*
   * 部门地址是否必填
   * */
    fun isAddressRequired(context: Context?): Boolean {
        return try {
            context?.let {
                getResult(context).departmentAddressRequired==1
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /*
     * 任务提交时，是否显示邀约人配置（所有人必选，1代表必填，0代表不必填）
     * */
    fun isInviteUsers(context: Context?): Boolean {
        return try {
            context?.let {
                getResult(context).isInviteUsers==1
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    fun isEmployeeCodeRequired(context: Context?): Boolean {
        return try {
            context?.let {
                val requiredFields = getResult(context).requiredFields
                requiredFields.contains("2")
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isPhoneRequired(context: Context?): Boolean {
        return try {
            context?.let {
                val requiredFields = getResult(context).requiredFields
                requiredFields.contains("3")
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /*
     * 奖罚人员与抄送人配置（0：无关联，1：互斥）
*/
    fun isRpCcChangeEnable(context: Context?): Boolean {
        return try {
            context?.let {
                getResult(context).rpCcChangeEnable==1
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    /*
     * 排班改版是否使用新样式 重要前提是集团是否开启智能排班
     * */
    fun isStorePlanNewUi(context: Context?): Boolean {
        return try {
            context?.let {
                getResult(context).isStorePlanNewUi==1
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @JvmStatic
    fun isPlaySecurityEnable(context: Context?): Boolean {
        return try {
            context?.let {
                getResult(context).playSecurityEnable == 1
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 录制视频水印
     * :isMutualTour 是否展示设备ID和录像时间
     *     isVideoShareNote 是否展示巡检任务请求人和接单人
     * */
    fun isMutualTour(context: Context?): Boolean {
        return try {
            context?.let {
                getResult(context).mutualTour==1
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 录制视频水印
     * :isMutualTour 是否展示设备ID和录像时间
     *     isVideoShareNote 是否展示巡检任务请求人和接单人
     * */
    fun isVideoShareNote(context: Context?): Boolean {
        return try {
            context?.let {
                getResult(context).videoShareNote==1
            } ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 客户号码簿限制，限制哪些字段允许编辑
     */
    fun isContactEditLimit(context: Context?): String? {
        // There is no try block here: it returns restrictEditUserFields for a non-null context and
        // null otherwise.
        return context?.let {
            getResult(context).restrictEditUserFields
        }
    }

    // ========== 「门店」语言跟随这两个方法 ==========

    /** 缓存：企业类型显示名称 */
    private var cachedEnterpriseType: String? = null
    /** 缓存：避免每次调用都 JSON 反序列化 */
    private var cachedEnterpriseTypeId: Int? = null

    /** 上次缓存时的语言 */
    private var cachedLastLocale: java.util.Locale? = null

    // ========== 统一自建术语字典 ==========
    private val terminologyMap = mapOf(
        "zh_CN" to ("巡店" to "巡检"),
        "zh_TW" to ("巡店" to "巡檢"),
        "zh_HK" to ("巡店" to "巡檢"),
        "en"    to ("Check" to "Inspection"),
        "es"    to ("Check" to "Inspección"),
        "ca"    to ("Comprovació" to "Inspecció"),
        "fr"    to ("Check" to "Inspection"),
        "in"    to ("inspeksi" to "inspeksi"),
        "id"    to ("inspeksi" to "inspeksi"),
        "it"    to ("Tour" to "Ispezione"),
        "ja"    to ("巡回店,巡店" to "巡回"),
        "ms"    to ("pemeriksaan" to "pemeriksaan"),
        "th"    to ("ทัวร์" to "ตรวจ"),
        "vi"    to ("Tham quan" to "Kiểm tra")
    )

    /**
     * 清除所有缓存，确保拿到新语言的「门店/巡店/巡检」
     */
    @JvmStatic
    fun clearEnterpriseCache(context: Context?) {
        // The stored copies are blanked only when a context is available; the in-memory fields
        // below are reset either way. Blanking enterprise_type_name makes the next
        // getEnterpriseType fall back to the default_key_store resource.
        if (context != null) {
            EasyDataStore.putData(context, "enterprise_type_name", "")
            EasyDataStore.putData(context, "FLUTTER_MY_INFO", "")
        }
        // Because cachedLastLocale is reset too, the next getEnterpriseType only records the
        // locale instead of comparing it with an old one.
        cachedEnterpriseType = null
        cachedEnterpriseTypeId = null
        cachedEnterpriseRoleList = null
        cachedOldPatrolWords = null
        cachedLastLocale = null
        myInfoPreloaded = false
        preloadedMyInfoData = null
        KLog.d("LangSwitchTrace", "CompanyConfigUtils.clearEnterpriseCache: all memory & DataStore caches (including FLUTTER_MY_INFO) cleared")
    }

    /**
     * 获取当前语言下的「门店」显示名称
     * 逻辑：优先读 DataStore 存储的名字 → 其次 strings.xml default_key_store → 兜底硬编码
     */
    @JvmStatic
    fun getEnterpriseType(context: Context?): String {
        // 当前语言与缓存不同 → 清除缓存以确保返回最新语言的「门店」
        if (context != null) {
            // The locale check runs before the cache lookup. The first call only records the
            // locale. Later calls that see a different locale drop the cached type name and the
            // old patrol words, so both are rebuilt for the new language. Example: cached zh_CN
            // and now en, so both are cleared and the name is read again.
            val currentLocale = LanguageUtils.getSysLanguage(context)
            if (cachedLastLocale != null && currentLocale != cachedLastLocale) {
                cachedEnterpriseType = null
                cachedOldPatrolWords = null
            }
            cachedLastLocale = currentLocale
        }

        // 命中缓存并且语言未变化 → 直接返回
        cachedEnterpriseType?.let { return it }

        // 无 context → 用系统资源兜底
        if (context == null) {
            // Without a context the name is never cached. Resources.getSystem() holds only
            // framework resources, so this lookup may fail, and then the literal fallback is
            // returned.
            return try {
                Resources.getSystem().getString(R.string.default_key_store)
            } catch (_: Exception) { "门店" }
        }
        return try {
            // An empty stored name falls back to the default_key_store resource. That fallback is
            // cached too and stays until a locale change, updateEnterpriseType or
            // clearEnterpriseCache.
            val enterpriseTypeName = EasyDataStore.getData(context, "enterprise_type_name", "") as String
            val result = enterpriseTypeName.ifEmpty {
                context.resources.getString(R.string.default_key_store)
            }
            cachedEnterpriseType = result
            result
        } catch (e: Exception) {
            // Reached when reading or casting the stored value throws. This result is not cached,
            // so the next call tries storage again.
            try {
                context.resources.getString(R.string.default_key_store)
            } catch (_: Exception) { "门店" }
        }
    }

    /**
     * 获取当前企业类型Id（用于将「巡店」/「巡检」两套中文提示切成不同文案）。
     * 注意：store 类型默认 1。
     */
    @JvmStatic
    fun getEnterpriseTypeId(context: Context?): Int {
        // The cached id is returned even for a null context. It is filled only after
        // ENTERPRISE_INFO parses. A parsed object without enterpriseType gives 1, and that 1 is
        // cached; an empty stored value or a failure returns 1 without caching, so later calls
        // retry.
        cachedEnterpriseTypeId?.let { return it }
        if (context == null) return 1
        return try {
            val infoJson = EasyDataStore.getData(context, "ENTERPRISE_INFO", "") as String
            if (infoJson.isNotEmpty()) {
                val enterprise = JSON.parseObject(infoJson, Enterprise::class.java)
                (enterprise?.enterpriseType ?: 1).also {
                    cachedEnterpriseTypeId = it
                }
            } else 1
        } catch (_: Exception) { 1 }
    }

    /**
     * 手动更新企业名称
     * @param typeName 企业类型名称，传空则清除（走 default_key_store 兜底）
     */
    @JvmStatic
    fun updateEnterpriseType(context: Context?, typeName: String?) {
        // Without a context nothing changes, not even the memory caches.
        if (context == null) return
        // A non-empty name is written to both storage and cache. An empty or null name blanks
        // storage and drops the cache, so the next getEnterpriseType falls back to
        // default_key_store. The type id cache is dropped in both branches.
        if (!typeName.isNullOrEmpty()) {
            EasyDataStore.putData(context, "enterprise_type_name", typeName)
            cachedEnterpriseType = typeName
            cachedEnterpriseTypeId = null  // Id 需要重新解析
        } else {
            EasyDataStore.putData(context, "enterprise_type_name", "")
            cachedEnterpriseType = null
            cachedEnterpriseTypeId = null
            KLog.d("LangSwitchTrace", "CompanyConfigUtils.updateEnterpriseType: cleared memory & DataStore cache")
        }
    }

    @JvmStatic
    fun isStoreType(context: Context?): Boolean {
        // A null context counts as a store-type enterprise. Otherwise the type id must be 1, and
        // since getEnterpriseTypeId defaults to 1, missing data also means store type.
        if (context == null) return true
        return getEnterpriseTypeId(context) == 1
    }

    // ========== 岗位账号名称（店长/督导/区域经理）语言跟随 ==========

    /** 缓存：岗位列表，避免重复解析 */
    private var cachedEnterpriseRoleList: List<EnterpriseTypeRole>? = null

    /**
     * 获取当前语言下的岗位账号列表（店长/督导/区域经理）。
     * 首次访问时从 DataStore 读取 JSON 并反序列化缓存。
     */
    @JvmStatic
    fun getEnterpriseRoleList(context: Context?): List<EnterpriseTypeRole>? {
        // 命中内存缓存直接返回
        cachedEnterpriseRoleList?.let { return it }
        // A null context returns null unless a list is already cached. Only a successfully parsed
        // non-empty JSON is cached; an empty stored value or a failure returns null and is retried
        // on the next call.
        if (context == null) return null
        return try {
            val json = EasyDataStore.getData(context, "ENTERPRISE_ROLE_LIST", "") as String
            if (json.isNotEmpty()) {
                val list = JSON.parseArray(json, EnterpriseTypeRole::class.java)
                cachedEnterpriseRoleList = list
                list
            } else null
        } catch (_: Exception) { null }
    }

    /**
     * 手动更新岗位账号名称列表。
     * @param roleList 角色列表，传 null 则清除
     */
    @JvmStatic
    fun updateEnterpriseRoleList(context: Context?, roleList: List<EnterpriseTypeRole>?) {
        if (context == null) return
        // Memory is set first, even to null. A null list is stored as an empty string, which
        // getEnterpriseRoleList treats as no list.
        cachedEnterpriseRoleList = roleList
        val json = if (roleList != null) JSON.toJSONString(roleList) else ""
        EasyDataStore.putData(context, "ENTERPRISE_ROLE_LIST", json)
    }

    // ========== 术语查询（基于自建字典，法语等多语言准确替换）==========
    @JvmStatic
    fun getTerminology(context: Context?): Pair<String, String> {
        // Falls back to the JVM default locale when there is no context.
        val locale = context?.let { LanguageUtils.getSysLanguage(it) } ?: java.util.Locale.getDefault()
        val lang = locale.language ?: "zh"
        val country = locale.country ?: ""

        // Chinese picks the traditional pair for TW or HK and the simplified pair for any other
        // region. Other languages look up their lowercased language code and fall back to the
        // English pair. Example: fr_CA gets the "fr" pair, and de_DE has no entry, so it gets the
        // English pair.
        return when {
            lang.equals("zh", ignoreCase = true) -> {
                when {
                    country.equals("TW", ignoreCase = true) || country.equals("HK", ignoreCase = true) -> terminologyMap["zh_TW"]!!
                    else -> terminologyMap["zh_CN"]!!
                }
            }
            else -> terminologyMap[lang.lowercase()] ?: terminologyMap["en"]!!
        }
    }

    // ========== 全局别名转换 ==========
    /**
     * 将文本中的旧抽象术语转换为当前语言下的正确术语。
     * 流程：{xxx_alias} 占位符替换 → 「门店→企业类型名」 → 「巡店/巡检→按店型动态」
     */
    @JvmStatic
    fun translateAlias(context: Context?, text: String?): String {
        // The steps run in a fixed order: placeholder check, {store_alias}, role placeholders,
        // then patrol-term replacement. A store or role name that itself contains an old term is
        // therefore also rewritten by the last step.
        val t = text
        // ① 前置快速返回：空字符串 / 无任何占位符 / 无旧术语 → 直接返回
        if (t.isNullOrEmpty()) return ""
        // hasOld stays null when the context is null, and null never equals false. So without a
        // context the early return below is skipped and every step runs.
        var hasOld: Boolean? = context?.getString(R.string.patrol_old_word)?.let { t.contains(it) }
        // The broader list from getOldPatrolWords is checked only when the patrol_old_word
        // resource text was not found.
        if (hasOld == false && getOldPatrolWords(context).any { it.isNotEmpty() && t.contains(it) }) {
            hasOld = true
        }
        // Texts without a brace and without any old term come back unchanged. A single brace is
        // enough to continue, even if it belongs to no known placeholder.
        if (!t.contains("{") && hasOld == false) return t
        // ② 企业类型名：{store_alias} → 用户自定义的门店名称
        var result = t.replace("{store_alias}", getEnterpriseType(context))
        // ③ 岗位名称：按条件替换，仅处理角色 2,3,4
        if (result.contains("_alias}")) {
            // Reached only when an _alias} placeholder remains after {store_alias} was replaced.
            // Each role name starts from a literal, is replaced by its resource string when the
            // lookup works, and then by a custom name from the role list for roleId 2, 3 or 4.
            // Later entries with the same roleId win, and roles with a null name are skipped.
            var storeManagerName = "店长"
            try {
                context?.getString(R.string.default_key_store_manager)?.let { storeManagerName = it }
            } catch (_: Exception) {}
            var supervisorName = "督导"
            try {
                context?.getString(R.string.default_key_supervisor)?.let { supervisorName = it }
            } catch (_: Exception) {}
            var areaManagerName = "区域经理"
            try {
                context?.getString(R.string.default_key_area_manager)?.let { areaManagerName = it }
            } catch (_: Exception) {}
            // 优先使用自定义岗位名称覆盖
            getEnterpriseRoleList(context)?.forEach { role ->
                val name = role.name ?: return@forEach
                when (role.roleId) {
                    2 -> storeManagerName = name
                    3 -> supervisorName = name
                    4 -> areaManagerName = name
                }
            }
            if (result.contains("{store_manager_alias}")) {
                result = result.replace("{store_manager_alias}", storeManagerName)
            }
            if (result.contains("{supervisor_alias}")) {
                result = result.replace("{supervisor_alias}", supervisorName)
            }
            if (result.contains("{area_manager_alias}")) {
                result = result.replace("{area_manager_alias}", areaManagerName)
            }
        }
        // ④ 非门店类型时，按当前语言替换巡店/巡检术语
        if (!isStoreType(context) && context != null) {
            // Runs only for non-store enterprises with a context. Each comma-separated source term
            // is replaced by the target, then the all-lowercase form of the term by the lowercased
            // target. Example in English: "Check list" becomes "Inspection list" and "check"
            // becomes "inspection".
            try {
                val (from, to) = getTerminology(context)
                if (from.isNotEmpty() && to.isNotEmpty()) {
                    for (word in from.split(",")) {
                        if (word.isEmpty()) continue
                        result = result.replace(word, to)
                        val fl = word.lowercase()
                        val tl = to.lowercase()
                        if (fl != word) result = result.replace(fl, tl)
                    }
                }
            } catch (e: Exception) {
                // If the lookup or a replacement throws, only the Chinese 巡店 → 巡检 replacement is
                // applied to the partly converted text.
                KLog.e("CompanyConfigUtils", "translateAlias error: ", e)
                result = result.replace("巡店", "巡检")
            }
        } else if (!isStoreType(context)) {
            result = result.replace("巡店", "巡检")
        }
        return result
    }

    /** 缓存字段：当前语言下的旧巡店术语，避免重复 split */
    private var cachedOldPatrolWords: List<String>? = null

    @JvmStatic
    fun getOldPatrolWords(context: Context?): List<String> {
        // Without a context the Chinese default word is returned and nothing is cached.
        if (context == null) return listOf("巡店")
        val currentLocale = LanguageUtils.getSysLanguage(context)
        // The cached list is reused only while the locale equals cachedLastLocale.
        // getEnterpriseType also updates that field, and a change it notices first has already
        // cleared this cache.
        cachedOldPatrolWords?.let { words ->
            if (currentLocale == cachedLastLocale) return words
        }
        return try {
            val (from, _) = getTerminology(context)
            // Empty pieces are dropped. The Japanese entry yields two words, and every other entry
            // yields one.
            val words = from.split(",").filter { it.isNotEmpty() }
            cachedOldPatrolWords = words
            // Mirrors the check in getEnterpriseType: a locale change noticed here drops the
            // cached type name. Whichever method runs first, both caches move to the new language.
            if (cachedLastLocale != null && currentLocale != cachedLastLocale) {
                cachedEnterpriseType = null
            }
            cachedLastLocale = currentLocale
            words
        } catch (_: Exception) { listOf("巡店") }
    }

    // ========== 递归翻译 View 树 ==========
    /**
     * 递归遍历 View 树，对所有 TextView 的 text 和 hint 执行 translateAlias。
     */
    @JvmStatic
    fun translateViewTree(view: View?) {
        // Depth-first over the whole subtree. Each TextView's text and hint go through
        // translateAlias with the view's own context.
        if (view == null) return
        if (view is TextView) {
            // 翻译 text
            view.text?.toString()?.takeIf { it.isNotEmpty() }?.let { t ->
                val translated = translateAlias(view.context, t)
                // The text is written back only when it changed, which avoids needless setText
                // calls and the listener callbacks they fire. A replaced text becomes a plain
                // String, so spans on the original are not kept.
                if (t != translated) view.text = translated
            }
            // 翻译 hint
            view.hint?.toString()?.takeIf { it.isNotEmpty() }?.let { h ->
                val translated = translateAlias(view.context, h)
                // The same write-only-on-change rule applies to the hint.
                if (h != translated) view.hint = translated
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                translateViewTree(view.getChildAt(i))
            }
        }
    }

    /**
     * 控制App首页消息通知公告是否区分展示，当前对所有角色固定返回 true
     * @param context
     * @return
     */
    fun isTemplateNotice(context: Context):Boolean{
        // The context is not read, and the result is true for every caller.
        return true
    }



}
