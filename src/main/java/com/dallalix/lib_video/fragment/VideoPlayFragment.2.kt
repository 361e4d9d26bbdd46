package com.dallalix.lib_video.fragment

import android.content.Context
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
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
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.TimeUtil
import com.socks.library.KLog
import com.videogo.openapi.EZOpenSDK
import kotlin.concurrent.thread

class VideoPlayFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {
    private val TAG = VideoPlayFragment::class.java.simpleName


    //是否是异常情况强制进入本地录像播放模式
    private var abnormalEnterLocal: Boolean = false

    private var mDeviceData: Device? = null

    private var mRealPosition = 0

    private var mDeviceList: MutableList<Device> = mutableListOf()


    private var TOTAL_SIZE = 0

    //是否立刻播放实时流
    private var startFlvRightNow = false

    private var shopName: String? = null
    private var shopId : Int? = null
    private var mPresetNo = 0

    private var mVideoConfig: RvcVo? = null

    private var pushStartTime: String? = null
    private var pushEndTime: String? = null

    private var mLandscapeTouchListener: LandscapeNewTouchListener? = null

    var mVideoModel: VideoViewModel? = null

    fun setSpeedShow(isShow: Boolean){
        KLog.i(TAG, "setSpeedShow(boolean isShow):$isShow support:${mVideoConfig?.supportPlayRate}")
        // The speed control appears only when the config reports support as 1; a missing config
        // hides it.
        if(isShow && mVideoConfig?.supportPlayRate == 1){
            binding.videoContainerBottomSpeed.visibility = View.VISIBLE
        }else {
            binding.videoContainerBottomSpeed.visibility = View.GONE
        }
    }

    fun setShopName(str:String?){
        shopName = str
    }
    fun setStartFlvRightNow(value:Boolean){
        startFlvRightNow = value
    }

    private var ezopen_app_key: String? = null
    private var ezopen_app_token: String? = null

    private fun initYSOpenSDK(appKey:String?,token :String?) {
        KLog.i(TAG,"initYSOpenSDK($appKey: String?, $token:String?)")
        // A null key skips the token update as well, because both run in the same block.
        if(appKey == null) return
        // Initialisation runs off the calling thread, so callers return before the SDK is ready.
        thread {

            // The SDK is initialised again only when the key differs from the last one used, so
            // repeated calls with the same key are cheap.
            if(appKey != ezopen_app_key){
                KLog.i(TAG,"initEzOpenSDK(appKey)~${appKey}")
                ezopen_app_key = appKey
                activity?.let {
                    EZOpenSDK.initLib(it.application, ezopen_app_key)
                }
            }

            if(token != ezopen_app_token){
                KLog.i(TAG,"initEzOpenSDK(token)~$token")
                ezopen_app_token = token.toString()
                activity?.let{
                    EZOpenSDK.getInstance().setAccessToken(ezopen_app_token)
                }
            }
        }
    }

    private var lcHost:String? = null


    private fun initLCOpenSdk(accessToken:String?) {
        KLog.i(TAG,"initLCOpenSdk($lcHost: String?, $accessToken:String?)")
        // The host is read when this runs, so lcHost must be assigned before the call.
        val masterHost = lcHost
        LCOpenSDK_Api.initOpenApi(
            InitParams(
                context?.applicationContext,
                masterHost,
                accessToken
            )
        )
    }

    /**
     * @param   deviceList 设备数据
     */
    fun refreshData( deviceList: List<Device>,
                     position: Int,presetNo:Int) : Boolean {
        KLog.i(TAG,"refreshData()~")
        try {
            // An empty list leaves every field from the previous call untouched and returns false.
            if(!ListUtils.isEmpty(deviceList)) {
                mDeviceList.clear()
                mDeviceList.addAll(deviceList)

                // An out-of-range position falls back to the first device rather than failing;
                // with 3 devices and position 5, device 0 is played.
                mRealPosition = if (position in deviceList.indices) position else 0
                TOTAL_SIZE = mDeviceList.size

                mPresetNo = presetNo

                mDeviceData = mDeviceList[mRealPosition]
                shopId = mDeviceData?.depId?.toInt()
                getNvrType()
                mDeviceData?.let { deviceData ->

                    pushStartTime = deviceData.playStartTime
                    KLog.i(TAG, "set pushStartTime~:$pushStartTime")

                    // The end time is replaced only in forced local-recording mode; otherwise the
                    // earlier value is kept.
                    if(abnormalEnterLocal){
                        pushEndTime  = deviceData.playEndTime
                    }

                    mDeviceId = deviceData.id

                    // Resolution flag is 2 only when isSlave() returns exactly 0; a null device
                    // also yields 0.
                    resolution_flag = if (mDeviceData != null && (mDeviceData?.isSlave() == 0))  2 else 0
                }

                return true
            }
        }catch (e:Exception){
            // Any failure is reported and ends in false, so callers see the same result as for an
            // empty list.
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
        }

        return false
    }
    private var resolution_flag  = 0

    private var mDeviceId: String? = null

    //设备的NVR类型，0 为未获取到
    private var mNVRType = 0
    private var mTimezone = 0f

    //获取设备 nvr type
    private fun getNvrType() {
        KLog.i(TAG,"getNvrType()~devicesId:${mDeviceData?.id} \n $mDeviceData")
        val requestParams= OkHttpRequestParams(this)
        mDeviceData?.let {
            requestParams.addBodyParameter("devicesId", it.id)
        }
        OkHttpRequest.get("/teldatro-device/devices/getParentNvrType", requestParams,object : StringHttpRequestCallback(){
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                Log.i(TAG,data.toString())
                val nvrType = JSON.parseObject(data).getInteger("data")
                // A missing "data" value becomes 0, which marks the NVR type as not obtained.
                mNVRType = nvrType?.toInt() ?: 0
                mVideoModel?.mNVRType?.postValue(mNVRType)
                // The touch listener is built once, and only when a device id is known; later
                // responses only update its NVR type.
                if (null == mLandscapeTouchListener){
                    mLandscapeTouchListener=    mDeviceId?.let {
                        LandscapeNewTouchListener(
                            activity as Context? ,mHandler as Handler,
                            it
                        )
                    }
                }
                mLandscapeTouchListener?.let {
                    it.setNVRType(mNVRType)
                }
            }
        })
    }


    //获取NVR的时区
    private fun getTimeNvrTimezone() {
        if (null == mDeviceData) return
        val mRequest = OkHttpRequestParams()
        mRequest.addBodyParameter("deviceId", mDeviceData?.id)
        VideoApi.getInstance().getNVrTimeZone(mRequest, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    KLog.i(TAG, "time zone result: $data")
                    val mResponse = JSONObject.parseObject(data)
                    // Without a "data" key the previous time zone stays in effect.
                    if (mResponse != null && mResponse.containsKey("data")) {
                        val mData = mResponse.getJSONObject("data")
                        val timeZone = mData.getInteger("timeZone")
                        // Raw code 16 ends as 4.5 after the mapping below; codes outside 13 to 22,
                        // such as 8, pass through unchanged.
                        mTimezone = timeZone.toFloat()
                        // 服务端的时区编号 13~22 映射为实际的时区偏移
                        mTimezone = if (mTimezone == 13f) {
                            -9.5f
                        } else if (mTimezone == 14f) {
                            -3.5f
                        } else if (mTimezone == 15f) {
                            3.5f
                        } else if (mTimezone == 16f) {
                            4.5f
                        } else if (mTimezone == 17f) {
                            5.5f
                        } else if (mTimezone == 18f) {
                            6.5f
                        } else if (mTimezone == 19f) {
                            9.5f
                        } else if (mTimezone == 20f) {
                            10.5f
                        } else if (mTimezone == 21f) {
                            13f
                        } else if (mTimezone == 22f) {
                            14f
                        } else mTimezone
                        KLog.i(
                            TAG,
                            "today is: " + TimeUtil.getCurrentTime(
                                DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value, mTimezone
                            )
                        )
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        })
    }



    override fun initialize() {

        // Keeps the display awake while this fragment is playing video.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        initViews()

        initRobotControlBtn()
    }




}
