package com.dallalix.lib_video.fragment

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.oblaria.lib_video.R
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.LandscapeNewTouchListener
import com.dallalix.lib_video.manager.PlayManager
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.dallalix.lib_video.widget.SpeedSelectPopUpWindow
import com.teldatro.api.OkHttpRequest
import com.teldatro.api.video.VideoApi
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Device
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.VersionUtil
import com.socks.library.KLog

class VideoFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {

    override fun initialize() {
        // The flag is set on the host activity's window, so it applies to the whole activity, not
        // only this fragment.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initViews()
    }

    fun setFLVActionCallback(callback: IVideoFLVActionCallback?) {
        this.mFLVActionCallback = callback
    }

    private var mDeviceId: String? = null
    private var mVideoDownloadFragment: VideoDownloadFragment? = null

    private var mDeviceData: Device? = null
    private var mFLVActionCallback: IVideoFLVActionCallback? = null
    var mSelectDate: String? = null

    interface IVideoFLVActionCallback {
        fun onGetFlvFailed()
        fun onGetFlvSuccess(url: String?)
    }

    private var mVideoConfig: RvcVo? = null
    private var mVideoModel: VideoViewModel? = null
    private val TAG = VideoFragment::class.java.simpleName

    private var abnormalEnterLocal = false

    private var mIntentFrom: String? = null

    private fun subscribe() {
        mVideoModel?.apply {
            // 监听设备配置变化,更新时区
            mVideoRvc?.observe(this@VideoFragment, Observer { org ->
                mVideoConfig = org
                // Both this observer and getTimeNvrTimezone write mTimezone, so the later one to
                // arrive wins.
                mTimezone = org.timeZone
                // For third-party type "3", live playback starts only once the device config has
                // arrived.
                if ("3" == mDeviceData?.thirdpartType) {
                    playLiveVideo()
                }
            })
        }
    }

    private var mDeviceList: MutableList<Device> = ArrayList()
    private var mRealPosition = 0
    private var currentSpeed = 0
    private var TOTAL_SIZE = 0
    private var mStartTime: String? = null

    private var mLandscapeTouchListener: LandscapeNewTouchListener? = null

    private var speedSelectPopUpWindow: SpeedSelectPopUpWindow? = null

    private var pushStartTime: String? = null
    private var pushEndTime: String? = null

    private var resolution_flag = 0

    fun setCurrentSpeed(speed: Int) {
        currentSpeed = speed
        // Any speed change resets the popup selection to position 0.
        speedSelectPopUpWindow?.let {
            it.setCurrentPosition(0)
        }
        if (binding.videoContainerBottomSpeed != null) {
            // Codes -1 to 4 map to 0.5x through 16x. Any other value leaves the label unchanged.
            when (currentSpeed) {
                -1 -> {
                    binding.videoContainerBottomSpeed.setText(resources.getString(R.string.video_speed_0_5x))
                }
                0 -> {
                    binding.videoContainerBottomSpeed.setText(resources.getString(R.string.video_speed_1x))
                }
                1 -> {
                    binding.videoContainerBottomSpeed.setText(resources.getString(R.string.video_speed_2x))
                }
                2 -> {
                    binding.videoContainerBottomSpeed.setText(resources.getString(R.string.video_speed_4x))
                }
                3 -> {
                    binding.videoContainerBottomSpeed.setText(resources.getString(R.string.video_speed_8x))
                }
                4 -> {
                    binding.videoContainerBottomSpeed.setText(resources.getString(R.string.video_speed_16x))
                }
            }
        }
    }

    fun setPushStartTime(pushStartTime: String?) {
        try {
            this.pushStartTime = pushStartTime
            if (!StringUtils.isBlank(pushStartTime)) {
                var date: String? = null
                if (pushStartTime != null) {
                    // The date is the text before the first space, so "yyyy-MM-dd HH:mm:ss" gives
                    // an end time of "yyyy-MM-dd 23:59:59" on the same day. A blank input leaves
                    // mSelectDate and pushEndTime unchanged.
                    date = pushStartTime.split(" ".toRegex()).toTypedArray()[0]
                }
                mSelectDate = date
                pushEndTime = "$date 23:59:59"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun ptzZoomIn() {
        PlayManager.getInstance().ptzCtrl(5, 8, mDeviceId)
    }

    fun ptzZoomOut() {
        PlayManager.getInstance().ptzCtrl(5, 7, mDeviceId)
    }

    fun returnLiving() {
        KLog.i(TAG, "returnLiving()~")
        if (mVideoDownloadFragment?.timeView != null) {
            mVideoDownloadFragment?.timeView?.closeMove()
        }
        mVideoDownloadFragment?.returnLiving()
        mStartTime = ""
        // PTZ control is started only in landscape.
        if (!isPortrait) {
            startPtzModule()
        }
        binding.videoContainerBottomResolution.visibility = View.VISIBLE
        showControlButtons()
        updateLandscapeGesture()
        // The history and photo buttons are shown again only for VIDEO_ACTIVITY callers on the
        // three listed builds; otherwise they keep their current visibility.
        if (!TextUtils.isEmpty(mIntentFrom) && "VIDEO_ACTIVITY".equals(mIntentFrom,true)) {
            if (VersionUtil.getInstance(requireContext())?.isTeldaTro == true) {
                binding.videoHistoryBtn.visibility = View.VISIBLE
                binding.videoTempPhoto.visibility = View.VISIBLE
            } else if (VersionUtil.getInstance(requireContext())?.isHeji == true) {
                binding.videoHistoryBtn.visibility = View.VISIBLE
                binding.videoTempPhoto.visibility = View.VISIBLE
            } else if (VersionUtil.getInstance(requireContext())?.isTaiJi == true) {
                binding.videoHistoryBtn.visibility = View.VISIBLE
                binding.videoTempPhoto.visibility = View.VISIBLE
            }
        }
        playLiveVideo()
    }

    fun returnHistoryRecord() {
        KLog.i(TAG, "returnHistoryRecord()~")
        binding.videoContainerBottomResolution.visibility = View.GONE
        stopPtzModule()
        if (binding.videoHistoryBtn.getVisibility() == View.VISIBLE) {
            binding.videoHistoryBtn.setVisibility(View.GONE)
        }
        // Moving the time view is enabled only while the download fragment exists, is not visible
        // and has a time view.
        if (mVideoDownloadFragment != null && mVideoDownloadFragment?.isVisible == false && mVideoDownloadFragment?.timeView != null) {
            mVideoDownloadFragment?.timeView?.openMove()
        }
    }

    private var shopName: String? = null

    fun setShopName(shopName: String?) {
        this.shopName = shopName
    }

    private var startFlvRightNow = false
    fun setStartFlvRightNow(startFlvRightNow: Boolean) {
        this.startFlvRightNow = startFlvRightNow
    }

    private var isPortrait = false

    private var isFirst = false

    fun refreshData(deviceList: List<Device>?): Boolean {
        KLog.i(TAG, "refreshData()~deviceList size:" + deviceList?.size.toString() + "~")
        try {
            if (!ListUtils.isEmpty(deviceList)) {
                mDeviceList.clear()
                deviceList?.let { mDeviceList.addAll(it) }
                // Each refresh restarts at the first device.
                mRealPosition = 0
                TOTAL_SIZE = mDeviceList.size
                mDeviceData = mDeviceList[mRealPosition]
                initFragment()
                getNvrType()
                mDeviceData?.apply {
                    pushStartTime = playStartTime
                    // pushEndTime comes from the device only in this mode; otherwise it keeps the
                    // value set earlier, for example by setPushStartTime.
                    if (abnormalEnterLocal) {
                        pushEndTime = mDeviceData?.playEndTime
                    }
                    mDeviceId = mDeviceData?.id
                    // Flag is 2 when isSlave() returns 0, and 0 for any other value.
                    resolution_flag = if (mDeviceData?.isSlave() == 0) 2 else 0
                }
                // When isFirst is set, the first refresh clears it and returns before
                // onDeviceChanged and before the state view switches to content.
                if (isFirst) {
                    isFirst = false
                    return true
                } else {
                    onDeviceChanged()
                }
                binding.stateview.showContent()
                return true
            } else {
                // On an empty list only the device list is cleared; mDeviceData, mDeviceId and the
                // push times keep their previous values, and the call returns false.
                mDeviceList.clear()
                initFragment()
                binding.stateview.showEmpty()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
        }
        return false
    }

    private var mNVRType: Int = 0

    /**
     * 获取nvr类型
     **/
    private fun getNvrType() {
        KLog.i(TAG, "getNvrType()~")
        val okHttpRequestParams = OkHttpRequestParams(this)
        mDeviceData?.apply {
            okHttpRequestParams.addBodyParameter("devicesId", id)
        }
        OkHttpRequest.get("/teldatro-device/devices/getParentNvrType", okHttpRequestParams, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                Log.i(TAG, data.toString())
                val nvrType: Int? = JSON.parseObject(data).getInteger("data")
                // A response without an integer "data" falls back to type 0.
                mNVRType = nvrType ?: 0
                mVideoModel?.mnvrType?.postValue(mNVRType)
                // The touch listener is built once, with the device id current at that moment, and
                // only if that id is non-null. Later responses only update its NVR type.
                if (null == mLandscapeTouchListener) {
                    mLandscapeTouchListener = mDeviceId?.let {
                        LandscapeNewTouchListener(activity, mHandler, it)
                    }
                }
                mLandscapeTouchListener?.setNVRType(mNVRType)
            }

        })
    }

    private var mTimezone = 0f
    private fun getTimeNvrTimezone() {
        if (this.mDeviceData == null) {
            return
        }
        val params = OkHttpRequestParams()
        params.addBodyParameter("deviceId", mDeviceData?.id)
        VideoApi.getInstance().getNVrTimeZone(params, object : StringHttpRequestCallback() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                try {
                    KLog.i(TAG, "time zone result: $data")
                    val jsonObject = JSONObject.parseObject(data)
                    // 无值,默认为当前
                    if (jsonObject != null) {
                        if (jsonObject.containsKey("data")) {
                            val timeZone = jsonObject.getJSONObject("data").getInteger("timeZone")
                            mTimezone = timeZone.toFloat()
                            // Codes 13 to 22 stand for offsets that are not whole hours or lie
                            // beyond 12; every other code is used as the hour offset itself. For
                            // example, 15 gives 3.5 and 21 gives 13.
                            mTimezone = when (mTimezone) {
                                13F -> -9.5F
                                14F -> -3.5F
                                15F -> 3.5F
                                16F -> 4.5F
                                17F -> 5.5F
                                18F -> 6.5F
                                19F -> 9.5F
                                20F -> 10.5F
                                21F -> 13F
                                22F -> 14F
                                else -> mTimezone
                            }
                            KLog.i(TAG, "today is: " + TimeUtil.getCurrentTime(DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.value, mTimezone))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
