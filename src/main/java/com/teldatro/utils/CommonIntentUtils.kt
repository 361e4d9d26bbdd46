/*
 * Opens app screens through OvoRouter routes with Bundle extras, and launches browser and email
 * intents. Video playback runs through isPlayTextureVideo. The goToPlayVideo overloads check the
 * VIDEO privilege before they reach it, and the device-id overload first fetches RVC info
 * asynchronously and wraps the resulting Device in a one-item list. The device list is not put in
 * the route bundle. cacheVideoDeviceList stores it as JSON in EasyDataStore and sets a flag in the
 * bundle, and getCachedVideoDeviceList reads the JSON back only when that flag is set. The network
 * type then decides whether playback opens at once, after a confirmation dialog, or not at all.
 */
package com.teldatro.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.data.AppDataAttach
import com.teldatro.api.video.VideoApi
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.Device
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.widget.MaterialDialog
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * State shared between calls lives outside this object: the single EasyDataStore device-list
 * entry, the WifiKey setting and AppDataAttach.mWapPlay.
 */
object CommonIntentUtils {
    /**
     * 播放本地视频
     */
    @JvmStatic
    fun goToPlayLocalVideo(videoPath: String?) {
        val bundle = Bundle()
        bundle.putInt("tab_message", -1)
        // The local file path is passed under the key data, with tab_message set to -1 next to it.
        bundle.putString("data", videoPath)
        OvoRouter.build("/lib_video/ReplayActivity")
            .with(bundle)
            .navigation()
    }

    @JvmStatic
    fun goToStoreChoose(
        mActivity: Activity?,
        intentType: Int,
        className: String?,
        showClosedShop: Boolean? = true
    ) {
        val bundle = Bundle()
        bundle.putInt("INTENT_TYPE", intentType)
        if (className != null) {
            bundle.putString("CLASS_NAME", className)
        }
        // An explicit null for showClosedShop throws NullPointerException here, because the
        // default value applies only when the argument is omitted.
        bundle.putBoolean("105", showClosedShop!!)
        OvoRouter.build("/lib_store_choose/StoreChooseActivity")
            .with(bundle)
            .navigation()
    }

    @JvmStatic
    fun goToStoreChooseFlutter(
        mActivity: Activity?,
        intentType: Int, className: String?,
        mShopList: Map<Int, Int>? = null,
        showClosedShop: Boolean? = true
    ) {
        val bundle = Bundle()
        bundle.putInt("INTENT_TYPE", intentType)
        if (className != null) {
            bundle.putString("CLASS_NAME", className)
        }

        if (mShopList != null) {
            // The cast throws ClassCastException if the runtime map class does not implement
            // Serializable.
            bundle.putSerializable("FAVOR_LIST", mShopList as Serializable)
        }
        bundle.putBoolean("105", showClosedShop!!)
        // Unlike goToStoreChoose, this navigation passes mActivity and 201 to OvoRouter rather
        // than navigating without arguments.
        OvoRouter.build("/lib_store_choose/StoreChooseActivity")
            .with(bundle)
            .navigation(mActivity, 201)
    }

    /**
     * 播放视频：跳转视频播放页面
     * deviceList 设备列表
     * position 设备在列表里面的下标
     * shopName 是商店的名字
     * shopId 是商店id
     * from 默认值为 INTENT_FROM_MINE
     */
    @JvmStatic
    @JvmOverloads
    fun goToPlayVideo(
        activity: Activity,
        deviceList: List<Device>?,
        position: Int,
        shopName: String?,
        shopId: Int,
        from: String? = "INTENT_FROM_MINE",
        snapShotsTime: String? = null,
    ) {
        // Delegates with the video type VIDEO_NORMAL, isLocalShop set to true and an empty
        // attendance duration.
        goToPlayVideo(
            activity,
            deviceList,
            "VIDEO_NORMAL",
            position,
            shopName,
            shopId,
            from,
            snapShotsTime,
            true,
            ""
        )
    }

    @JvmStatic
    @JvmOverloads
    fun goToPlayVideo(
        activity: Activity,
        deviceList: List<Device>?,
        videoType: String,
        position: Int,
        shopName: String?,
        shopId: Int?,
        from: String?,
        snapShotsTime: String?,
        isLocalShop: Boolean = true,
        CloudAttendanceduration: String = ""
    ) {
        // The privilege check comes first, so a user without VIDEO gets a toast and no network or
        // navigation work is done.
        if (!LoginUtils.isPrivileges("VIDEO")) {
            ToastUtil.showToast(activity, R.string.privileges_video_none)
            return
        }
        // A null or empty device list ends the call silently, with no toast.
        if (!ListUtils.isEmpty(deviceList)) {
            // needVideoViewCount is always false on this path.
            isPlayTextureVideo(
                activity,
                deviceList,
                videoType,
                position,
                shopName,
                shopId,
                from,
                false,
                snapShotsTime,
                isLocalShop,
                CloudAttendanceduration
            )
        }
    }

    /**
     * 播放视频：根据设备id获取设备信息后跳转视频播放页面
     * videoType 是videoView的类型
     * from 默认值为 INTENT_FROM_MINE
     * snapShotsTime 抓拍时间
     */
    @JvmStatic
    fun goToPlayVideo(
        activity: Activity,
        deviceId: String?,
        videoType: String,
        position: Int,
        shopName: String?,
        from: String? = "INTENT_FROM_MINE",
        snapShotsTime: String?
    ) {
        if (!LoginUtils.isPrivileges("VIDEO")) {
            ToastUtil.showToast(activity, R.string.privileges_video_none)
            return
        }
        // A null id ends the call without feedback, after the privilege check has already passed.
        if (deviceId == null) {
            return
        }
        val params = OkHttpRequestParams()
        params.addBodyParameter("devicesId", deviceId)
        // The request is asynchronous. Navigation happens only inside onSuccess, so this method
        // returns before any screen opens.
        VideoApi.getInstance().getVideoRVCInfo(params, object : OnResponseCallback<RvcVo?>() {
            override fun onSuccess(rvc: RvcVo?) {
                super.onSuccess(rvc)
                try {
                    // A null response or a failed conversion ends the callback without navigating.
                    val device: Device? = if (rvc != null) rvc.convert2Device() else null
                    if (device == null) {
                        return
                    }
                    val list: MutableList<Device> = ArrayList<Device>()
                    list.add(device)
                    // The device's department id is used as the shop id, and the list holds only
                    // this device, so position 0 is used.
                    goToPlayVideo(
                        activity,
                        list,
                        videoType,
                        0,
                        shopName,
                        device.depId.toInt(),
                        from,
                        snapShotsTime
                    )
                } catch (e: Exception) {
                    // Any exception thrown during conversion or navigation is printed and
                    // swallowed, so the user sees nothing.
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 缓存设备列表
     */
    @JvmStatic
    fun cacheVideoDeviceList(context: Context, extras: Bundle, deviceList: List<Device?>?) {
        // For an empty list nothing is stored and the flag is not set, so the reader falls back to
        // the list extra.
        if (ListUtils.isEmpty(deviceList)) {
            return
        }
        val gson = Gson()
        // Only one list is held at a time: each call overwrites the JSON stored under the same
        // key, so the latest caller's list is the one the player reads.
        val jsonString: String = gson.toJson(deviceList)
        EasyDataStore.putData(context, "INTENT_DEVICE_LIST_CACHE", jsonString)
        // This flag tells getCachedVideoDeviceList to read the stored JSON instead of the bundle.
        extras.putBoolean("INTENT_DEVICE_LIST_CACHE", true)
    }

    @JvmStatic
    fun getCachedVideoDeviceList(context: Context, extras: Bundle?): List<Device> {
        // The stored JSON is read only when the bundle carries the flag, so an entry left over
        // from an earlier launch is ignored without it.
        if (extras != null && extras.getBoolean("INTENT_DEVICE_LIST_CACHE", false)) {
            val jsonString =
                EasyDataStore.getData(context, "INTENT_DEVICE_LIST_CACHE", "")
            try {
                val gson = Gson()
                val deviceType = object : TypeToken<List<Device?>?>() {}.type
                val devices: List<Device>? = gson.fromJson(jsonString, deviceType)
                // Gson returns null for the empty default string, which becomes an empty list
                // here.
                return devices ?: ArrayList()
            } catch (e: Exception) {
                // On a parse failure, control falls through to the Serializable list extra below.
                e.printStackTrace()
            }
        }
        // This fallback serves callers that put a Serializable list under the key list instead of
        // using the cache.
        val list = extras?.getSerializable("list")
        return if (list is MutableList<*>) {
            // The cast is unchecked, so the element types are not verified here.
            list as List<Device>
        } else {
            ArrayList()
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP removes activities above an existing VideoActivity and hands the
     * new bundle to that instance instead of stacking a second player.
     */
    private fun navigationToVideo(bundle: Bundle, activtyContext: Context?) {
        OvoRouter.build("/lib_video/VideoActivity")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .with(bundle)
            .navigation(activtyContext)
    }

    /**
     * 根据网络状态跳转视频播放页面，非wifi网络下先弹框确认
     */
    fun isPlayTextureVideo(
        activity: Activity,
        deviceList: List<Device>?,
        videoType: String?,
        position: Int, shopName: String?, shopId: Int?, from: String?,
        needVideoViewCount: Boolean, snapShotsTime: String?, isLocalShop: Boolean,
        CloudAttendanceduration: String = ""
    ) {
        // Every extra is packed before the network check, so each navigating branch below sends
        // the same bundle.
        val bundle = Bundle()
        // 1.视频类型
        if (!StringUtils.isBlank(videoType)) {
            bundle.putString("VIDEO_TYPE", videoType)
        }
        // 2.播放信息（设备列表）
        cacheVideoDeviceList(activity, bundle, deviceList)
        // 3.设备在列表中的下标
        bundle.putInt("INTENT_TAG_POS", position)
        // 4.店铺名称
        if (!StringUtils.isBlank(shopName)) {
            bundle.putString("INTENT_SHOP_NAME", shopName)
        }
        // Unlike the string extras, which are skipped when blank, this flag and the position are
        // always put.
        bundle.putBoolean(
            "INTENT_TAG_FROM_CURRENT_SHOP",
            isLocalShop
        )
        // 5.当前商铺的id
        if (shopId != null) {
            bundle.putInt("INTENT_SHOP_ID", shopId)
        }
        // 6.来源
        if (!StringUtils.isBlank(from)) {
            bundle.putString("INTENT_TAG_FROM", from)
        }
        // 7.抓拍时间
        bundle.putString("INTENT_CATCH_TIME", snapShotsTime)
        // 8.是否需要视频观看计数
        bundle.putBoolean("INTENT_BOOLEAN", needVideoViewCount)
        // 9.云考勤时长
        bundle.putString(
            "CloudAttendanceduration",
            CloudAttendanceduration
        )
        val context: Context = activity
        // WifiKey defaults to true. When it is stored as false, the network type is not checked
        // and the video opens directly.
        val canUse = EasyDataStore.getData(context, "WifiKey", true) as Boolean
        if (!canUse) {
            navigationToVideo(bundle, context)
            return
        }
        LoginUtils.getCachedUser()
        // The APN type picks one of three outcomes: open at once, ask first, or report a network
        // problem.
        val apnType = NetUtils.getAPNType(context)
        when (apnType) {
            NetUtils.NetType.WIFI ->  // 在wifi里面播放
                navigationToVideo(bundle, context)

            NetUtils.NetType.CMWAP, NetUtils.NetType.CMNET -> {
                // 2g 3g 网络
                if (AppDataAttach.mWapPlay) {
                    navigationToVideo(bundle, context)
                } else {
                    val dialog = MaterialDialog(context)
                    dialog.setCancelable(true)
                        .setTitle(R.string.network_connection_tips)
                        .setMessage(R.string.non_wifi_network_continue_play)
                        .setPositiveButton(
                            R.string.cancel
                        ) { view -> dialog.dismiss() }.setNegativeButton(
                            R.string.commit
                        ) { view ->
                            dialog.dismiss()
                            // The flag is set before navigating, so the next mobile-data play does
                            // not ask again.
                            AppDataAttach.mWapPlay = true
                            navigationToVideo(bundle, activity)
                        }.show()
                }
            }

            else -> {
                // Any other network type, such as no connection, only shows a message with a
                // confirm button and never opens the player.
                val dialog = MaterialDialog(context)
                dialog.setCancelable(true)
                    .setTitle(R.string.network_connection_tips)
                    .setMessage(R.string.please_check_network)
                    .setNegativeButton(
                        R.string.commit
                    ) { view -> dialog.dismiss() }.show()
            }
        }
    }

    @JvmStatic
    fun startWebActivity(context: Context, url: String?) {
        // NEW_TASK lets a non-activity context start the viewer. startActivity throws
        // ActivityNotFoundException if no app handles the URI.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun startEmailActivity(
        context: Context,
        to: String,
        subject: String?,
        body: String?
    ) {
        // Extras whose values are empty are left out rather than sent as empty strings.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "plain/text"
        if (!TextUtils.isEmpty(to)) {
            // EXTRA_EMAIL takes an array of addresses, so the single recipient is wrapped in one.
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
        }
        if (!TextUtils.isEmpty(subject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        if (!TextUtils.isEmpty(body)) {
            intent.putExtra(Intent.EXTRA_TEXT, body)
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * 跳转到巡店存档详情页面
     *
     * @param uid    记录id
     * @param isFromMsg 是否来自消息
     */
    @JvmStatic
    @JvmOverloads
    fun gotoCruisePresentationWebView(
        type: Int,
        uid: String?,
        isFromMsg: Boolean = false,
        shopName: String? = null,
        finishTime: String? = null
    ) {
        val bundle = Bundle()
        bundle.putInt("CRUISE_TYPE", type)
        bundle.putString("messageId", uid)
        bundle.putString("shop_name", shopName)
        bundle.putString("record_create_time", finishTime)
        // is_from_message is put only when true, so the receiver sees the key absent for
        // non-message launches.
        if (isFromMsg) {
            bundle.putBoolean("is_from_message", true)
        }
        OvoRouter.build("/lib_patrol_shop/CruisePresentationWebViewActivity")
            .with(bundle)
            .navigation()
    }

    /**
     * 跳转到存档页面
     *
     * @param isread 未读消息/已读消息
     */
    @JvmStatic
    fun goToCruisePresentationActivity(isread: String?) {
        OvoRouter.build("/lib_patrol_shop/CruisePresentationActivity")
            .withString("isread", isread)
            .navigation()
    }

    @JvmStatic
    fun goToProblemDetailActivity(problemId: String?, isAi: Boolean = false) {
        // Only problemId is sent, under INTENT_ROOT_ID_TAG.
        OvoRouter.build("/libproblem/ProblemDetailNewActivity")
            .withString("INTENT_ROOT_ID_TAG", problemId)
            .navigation()
    }

    /**
     * 打开巡店历史列表的Activity页面
     */
    @JvmStatic
    fun goToInspectionActivity(
        shopId: String?,
        complete: String?,
        startTime: String?,
        endTime: String?,
        shopName: String?,
        sourceType: Int? = null
    ) {
        // The two routes differ only in the type extra, which is added only when sourceType is
        // non-null.
        if (sourceType != null) {
            OvoRouter.build("/lib_patrol_shop/CruiseShopHistoryActivity")
                .withString("INTENT_ROOT_ID_TAG", shopId)
                .withString("INTENT_START_TIME", startTime)
                .withString("INTENT_END_TIME", endTime)
                .withString("INTENT_IS_COMPLETE", complete)
                .withString("INTENT_SHOP_NAME", shopName)
                .withInt("type", sourceType)
                .navigation()
            return
        }
        OvoRouter.build("/lib_patrol_shop/CruiseShopHistoryActivity")
            .withString("INTENT_ROOT_ID_TAG", shopId)
            .withString("INTENT_START_TIME", startTime)
            .withString("INTENT_END_TIME", endTime)
            .withString("INTENT_IS_COMPLETE", complete)
            .withString("INTENT_SHOP_NAME", shopName)
            .navigation()
    }

}
