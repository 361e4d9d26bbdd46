/*
 * Opens device-management and split-video screens. Device screens go to a Flutter page or to a
 * native route, depending on TestingSwitch. Split-video screens go through OvoRouter. toSplitVideo
 * checks the network type first: it navigates at once on Wi-Fi, asks before playing on mobile data
 * and records consent in AppDataAttach.mWapPlay, and shows a check-network dialog for anything
 * else.
 */
package com.teldatro.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.teldatro.api.data.AppDataAttach
import com.teldatro.common.TestingSwitch
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_common.R
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.ui.base.WFlutterBoostActivity
import com.teldatro.widget.MaterialDialog

import io.flutter.embedding.android.FlutterActivityLaunchConfigs

object VideoIntentUtils {
    @JvmStatic
    fun toDeviceListV2(activity: Activity?, deptId: String?, deptName: String?) {
        if (TestingSwitch.isFlutterDevRegisterOpen) {
            val params = linkedMapOf<String, Any?>()
            // A non-numeric deptId makes toInt throw NumberFormatException, and a null deptId puts
            // a null storeId into the params.
            params["storeId"] = deptId?.toInt()
            params["storeName"] = deptName
            // Starts WFlutterBoostActivity on a cached Flutter engine with an opaque background,
            // opening the /deviceManager page with storeId and storeName.
            val intent = FlutterBoostActivity.CachedEngineIntentBuilder(
                WFlutterBoostActivity::class.java
            )
                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                .url("/deviceManager")
                .urlParams(params)
                .build(activity)
            activity?.startActivity(intent)
        } else {
            // The native route carries the id as a String under INTENT_ROOT_ID_TAG instead of the
            // Int used by the Flutter page.
            val bundle = Bundle()
            bundle.putString("INTENT_ROOT_ID_TAG", deptId)
            bundle.putString("INTENT_SHOP_NAME", deptName)
            OvoRouter
                .build("/app/DeviceListV2Activity")
                .with(bundle)
                .navigation()
        }
    }

    /**
     * 根据网络环境判断跳转处理
     */
    @JvmStatic
    @JvmOverloads
    fun toSplitVideo(
        activity: Activity?,
        favorShop: FavorShop?,
        isLocalShop: Boolean = false,
        replayStartTime: String? = null
    ) {
        // Only WIFI and the two mobile types lead to playback; any other result, including no
        // connection, falls to the dialog in the else branch.
        when (NetUtils.getAPNType(activity)) {
            NetUtils.NetType.WIFI -> navigateToSplitVideo(
                activity,
                favorShop,
                isLocalShop,
                replayStartTime
            )
            // Once mWapPlay is true, later mobile-data calls navigate without asking.
            NetUtils.NetType.CMNET, NetUtils.NetType.CMWAP -> if (AppDataAttach.mWapPlay) {
                navigateToSplitVideo(activity, favorShop, isLocalShop, replayStartTime)
            } else {
                val dialog = MaterialDialog(activity)
                dialog.setCancelable(true)
                    .setTitle(R.string.network_connection_tips)
                    .setMessage(R.string.non_wifi_network_continue_play)
                    .setPositiveButton(R.string.cancel) { dialog.dismiss() }
                    .setNegativeButton(R.string.commit) {
                        // The button labelled commit is the one that proceeds: it dismisses the
                        // dialog, records consent in mWapPlay, then navigates, while the cancel
                        // button only dismisses.
                        dialog.dismiss()
                        AppDataAttach.mWapPlay = true
                        navigateToSplitVideo(
                            activity, favorShop, isLocalShop, replayStartTime
                        )
                    }
                    .show()
            }
            else -> {
                val dialog = MaterialDialog(activity)
                dialog.setCancelable(true)
                    .setTitle(R.string.network_connection_tips)
                    .setMessage(R.string.please_check_network)
                    .setNegativeButton(R.string.commit) { dialog.dismiss() }
                    .show()
            }
        }
    }

    /**
     * 单shop跳转
     */
    private fun navigateToSplitVideo(
        activity: Activity?,
        favorShop: FavorShop?,
        isLocalShop: Boolean = false,
        replayStartTime: String? = null
    ) {
        // isLocalShop picks VideoSplitActivity, otherwise VideoSplitAllActivity; SINGLE_TOP with
        // CLEAR_TOP reuses an existing instance and clears activities above it instead of stacking
        // a new one; the shop goes under "data" and replayStartTime under "jsonstr".
        OvoRouter.build(if (isLocalShop) "/lib_video/VideoSplitActivity" else "/lib_video/VideoSplitAllActivity")
            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .withParcelable("data", favorShop)
            .withString("jsonstr", replayStartTime)
            .navigation(activity)
    }

    /**
     * 多视频分屏的跳转
     */
    fun toSplitVideoByList(activity: Activity?, favorShopList: ArrayList<FavorShop>?) {
        // Sends the whole list under "list" to the same split screen used for a local shop.
        OvoRouter
            .build("/lib_video/VideoSplitActivity")
            .withParcelableArrayList("list", favorShopList)
            .navigation()
    }

    /**
     * 多视频分屏的跳转
     */
    @JvmStatic
    fun toSplitAllVideoByList(favorShopList: ArrayList<FavorShop>?) {
        // Same list hand-off, but to VideoSplitAllActivity, the screen used for shops that are not
        // local.
        OvoRouter
            .build("/lib_video/VideoSplitAllActivity")
            .withParcelableArrayList("list", favorShopList)
            .navigation()
    }

    @JvmStatic
    fun toDeviceManager(activity: Activity?, deptId: String?, deptName: String?) {
        // Always takes the native route with the same extras as the fallback in toDeviceListV2,
        // whatever TestingSwitch says.
        val bundle = Bundle()
        bundle.putString("INTENT_ROOT_ID_TAG", deptId)
        bundle.putString("INTENT_SHOP_NAME", deptName)
        OvoRouter
            .build("/app/DeviceManagerActivity")
            .with(bundle).navigation()
    }

}
