package com.dallalix.lib_video.fragment

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.LandscapeNewTouchListener
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.lorreno.opensdk.api.InitParams
import com.lorreno.opensdk.api.LCOpenSDK_Api
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.video.VideoApi
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.TimeUtil
import com.socks.library.KLog
import com.videogo.openapi.EZOpenSDK

class VideoPlayFloatingFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {



    @JvmField
    var mVideoModel: VideoViewModel? = null

    val TAG = ""

    private var mPresetNo = 0

    private var mDeviceList: MutableList<Device> = ArrayList()

    private var mRealPosition = 0

    private var mDeviceData: Device? = null

    private var mLandscapeTouchListener: LandscapeNewTouchListener? = null
    private var pushStartTime: String? = null
    private var pushEndTime: String? = null
    private var mDeviceId: String? = null
    private var shopId: Int? = null

    private var TOTAL_SIZE = 0
    private var resolution_flag = 0
    private var mNVRType = 0
    private var mTimezone = 0f

    private var abnormalEnterLocal = false

    fun refreshData(deviceList: List<Device>, position: Int, presetNo: Int): Boolean {
        KLog.i(TAG, "refreshData()~")
        try {
            // An empty list leaves all state untouched and returns false.
            if (!ListUtils.isEmpty(deviceList)) {
                mDeviceList.clear()
                mDeviceList.addAll(deviceList)
                // An out-of-range position falls back to the first device. For example, position 5
                // with 3 devices gives 0.
                mRealPosition = if (position >= 0 && position < mDeviceList.size)
                    position
                else
                    0
                TOTAL_SIZE = mDeviceList.size
                mPresetNo = presetNo
                mDeviceData = mDeviceList[mRealPosition]
                shopId = if (mDeviceData != null && mDeviceData!!.depId != null) mDeviceData!!.depId.toInt() else null
                // This runs before mDeviceId and the other fields below are updated for the new
                // device.
                getNvrType()
                if (mDeviceData != null) {
                    pushStartTime = if (mDeviceData != null) mDeviceData!!.playStartTime else null
                    KLog.i(TAG, "set pushStartTime~:" + pushStartTime)
                    // pushEndTime is only refreshed in this mode. Otherwise it keeps its earlier
                    // value.
                    if (abnormalEnterLocal) {
                        pushEndTime = if (mDeviceData != null) mDeviceData!!.playEndTime else null
                    }
                    mDeviceId = if (mDeviceData != null) mDeviceData!!.id else null
                    // Only a device with isSlave == 0 gets flag 2. Every other value gets 0.
                    resolution_flag = if (mDeviceData != null && mDeviceData!!.isSlave == 0) {
                        //主摄像头
                        2
                    } else {
                        0
                    }
                }
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
        }
        return false
    }

    private fun getNvrType() {
        KLog.i(TAG, "getNvrType()~")
        val okHttpRequestParams = OkHttpRequestParams(this)
        if (mDeviceData != null) {
            // The request reads the id from mDeviceData directly, because mDeviceId is assigned
            // further down in refreshData.
            okHttpRequestParams.addBodyParameter("devicesId", if (mDeviceData != null) mDeviceData!!.id else null)
        }
        OkHttpRequest.get("/teldatro-device/devices/getParentNvrType", okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                Log.i(TAG, data.toString())
                // A missing "data" integer falls back to 0 rather than leaving the old type.
                mNVRType = JSON.parseObject(data).getInteger("data") ?: 0
                mVideoModel?.mNVRType?.postValue(mNVRType)
                // The listener is built only once, and only after mDeviceId is set. Later replies
                // just update its NVR type.
                if (mLandscapeTouchListener == null) {
                    mLandscapeTouchListener = mDeviceId?.let {
                        LandscapeNewTouchListener(activity, mHandler, it)
                    }
                }
                mLandscapeTouchListener?.setNVRType(mNVRType)
            }
        })
    }
    private fun getTimeNvrTimezone() {
        if (mDeviceData == null) return
        val params = OkHttpRequestParams()
        params.addBodyParameter("deviceId", if (mDeviceData != null) mDeviceData!!.id else null)
        VideoApi.getInstance().getNVrTimeZone(params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    KLog.i(TAG, "time zone result: $data")
                    val jsonObject = JSONObject.parseObject(data)
                    // If the reply has no "data" key, the previous mTimezone is kept.
                    if (jsonObject == null || !jsonObject.containsKey("data")) return
                    mTimezone = jsonObject.getJSONObject("data").getInteger("timeZone").toFloat()
                    // Codes 13 to 22 are remapped to the values listed, and any other code is used
                    // as is. For example, 17 becomes 5.5 while 8 stays 8.
                    mTimezone = when (mTimezone) {
                        13f -> -9.5f
                        14f -> -3.5f
                        15f -> 3.5f
                        16f -> 4.5f
                        17f -> 5.5f
                        18f -> 6.5f
                        19f -> 9.5f
                        20f -> 10.5f
                        21f -> 13f
                        22f -> 14f
                        else -> mTimezone
                    }
                    KLog.i(TAG, "today is: " + TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value, mTimezone))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private var ezopen_app_key: String? = null
    private var ezopen_app_token: String? = null
    private var lcHost: String? = null
    private fun initYSOpenSDK(appKey: String?, secret: String?) {
        // The SDK is re-initialised only when the key differs from the last one seen. It also
        // needs the fragment to be attached to a FragmentActivity.
        if (appKey != ezopen_app_key) {
            KLog.i(TAG, "initEzOpenSDK(appKey)~$appKey")
            ezopen_app_key = appKey
            if (context is FragmentActivity) {
                EZOpenSDK.initLib((context as FragmentActivity).application, ezopen_app_key)
            }
        }
        // The token is pushed only when it changes from the stored one.
        if (secret != ezopen_app_token) {
            KLog.i(TAG, "initEzOpenSDK(token)~")
            ezopen_app_token = secret.toString()
            if (context is FragmentActivity) {
                EZOpenSDK.getInstance().setAccessToken(ezopen_app_token)
            }
        }
    }

    private fun initLCOpenSdk(token: String?) {
        KLog.i(TAG, "initLCOpenSdk(" + this.lcHost + ")")
        // This uses whatever lcHost holds at call time.
        LCOpenSDK_Api.initOpenApi(InitParams(context?.applicationContext, lcHost, token))
    }

}
