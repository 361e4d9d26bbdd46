package com.dallalix.lib_video.activity

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ActivityVideoBinding
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.oblaria.okhttplib.okhttp.callback.StringHttpRequestCallback
import com.google.gson.Gson
import com.dallalix.lib_video.fragment.AiTaskFragment
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.teldatro.api.OnResponseCallback
import com.teldatro.api.video.VideoApi
import com.teldatro.model.cruise.video.DeviceItem
import com.teldatro.model.cruise.video.DeviceShareInput
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.CommonPopupWindow
import com.socks.library.KLog
import kotlinx.coroutines.Job
import org.json.JSONObject

class VideoActivity : ToolbarActivity(), CommonPopupWindow.ViewInterface {

    internal val TAG = VideoActivity::class.java.simpleName
    private var binding: ActivityVideoBinding? = null

    internal var shopId = 0
    //当前组下全部设备数据
    internal var mDeviceList: List<Device>? = null
    internal var mVideoModel: VideoViewModel? = null
    //选中的设备
    internal var mDeviceData: Device? = null
    private var shopName: String? = null
    //时区
    internal var mTimezone = 0f
    private var mRealPosition = 0
    //是否离线
    private var isOffline = false
    //是否是夏令时
    private var isSummer = false
    private var realSummerTimeStart: String? = null
    private var realSummerTimeEnd: String? = null
    internal var currentDate: String? = null
    // 是否是竖屏
    internal var isPortrait = false
    //平台分享视频标志
    private var platShareFlag = 0

    /* ai任务Fragment*/
    internal var mAiTaskFragment: AiTaskFragment? = null

    //rvc数据缓存用
    private var mVideoRvcHash: HashMap<String, RvcVo>? = null

    //Wifi轮询任务
    private var wifiInfoJob: Job? = null

    internal fun selectNextShop(favorShop: FavorShop?, isRight: Boolean) {
        KLog.i(
            TAG,
            "selectNextShop(onShopSelect:$isRight)~device size:${favorShop?.devices?.size} ,shopName:${favorShop?.name}"
        )
        // A shop that already carries devices is switched to directly, with isLeft as the inverse
        // of isRight. A null or empty device list goes through getDeviceList with the shop id and
        // name instead.
        if (favorShop?.devices != null && favorShop.devices!!.size > 0) {
            favorShop.apply {
                initNewShopInfo(
                    deviceList = devices,
                    deptName = name,
                    deptId = id,
                    isLeft = !isRight
                )
            }
        } else {
            getDeviceList(favorShop?.id, favorShop?.name ?: null, isRight)
        }
    }

    private fun subscribe() {
        // The observer is attached only if both the model and its LiveData exist. Each call adds
        // another observer to the same LiveData.
        if (mVideoModel != null && mVideoModel!!.mVideoRvc != null) {
            mVideoModel!!.mVideoRvc!!.observe(this@VideoActivity, Observer<RvcVo> {
                if (LoginUtils.isPrivileges("AI_CHECK_TASK_TASK_CONFIG")) {
                    stopVideoRefreshTimer()
                    if (mAiTaskFragment != null) mAiTaskFragment!!.resetAdapter()
                    getEventLabelList(this, 1)
                }
                getCkTouch(this)
                setAudioTabBtn()
                // Devices with thirdpartType "3" always use offset 8; every other device takes the
                // timeZone reported in its RVC data.
                mTimezone = if (mDeviceData?.thirdpartType == "3") {
                    8f
                } else {
                    it.timeZone
                }
                // Values 13 to 20 are codes that are rewritten here into half-hour offsets before
                // any date math, e.g. 17 becomes 5.5 and 13 becomes -9.5. Any value not listed is
                // used as the offset unchanged.
                when (mTimezone) {
                    13f -> {
                        mTimezone = -9.5f
                    }
                    14f -> {
                        mTimezone = -3.5f
                    }
                    15f -> {
                        mTimezone = 3.5f
                    }
                    16f -> {
                        mTimezone = 4.5f
                    }
                    17f -> {
                        mTimezone = 5.5f
                    }
                    18f -> {
                        mTimezone = 6.5f
                    }
                    19f -> {
                        mTimezone = 9.5f
                    }
                    20f -> {
                        mTimezone = 10.5f
                    }
                }
                // The summer window is filled only when isSummerTime is 1; otherwise both bounds
                // become empty strings.
                if (it.isSummerTime == 1) {
                    isSummer = true
                    realSummerTimeStart = it.realSummerTimeStart
                    realSummerTimeEnd = it.realSummerTimeEnd
                } else {
                    realSummerTimeStart = ""
                    realSummerTimeEnd = ""
                }
                // Download setup runs only when the screen is in portrait.
                if (DensityUtils.isPortrait(this)) {
                    initVideoDownload()
                }
                // currentDate is computed only after the timezone has been normalised, so "today"
                // follows the device's offset rather than the phone's.
                currentDate = TimeUtil.getCurrentTime(
                    DateChangeUtils.DateStyle.YYYY_MM_DD.value,
                    mTimezone
                )
                KLog.i(
                    TAG, "today is: " + TimeUtil.getCurrentTime(
                        DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS
                            .value, mTimezone
                    )
                )
            })
        }
    }

    private fun getDeviceSetting(uid: String?, position: Int) {
        if (uid == null) {
            return
        }
        // A cached RVC is replayed through the same LiveData, and the wifi and playback UI is
        // refreshed as on a fresh fetch, but device fields are updated only on the network path.
        if (mVideoRvcHash != null && mVideoRvcHash!!.containsKey(uid)) {
            //有了RVC缓存的无需再次请求
            val rvcInfo = mVideoRvcHash?.get(uid)
            mVideoModel?.mVideoRvc?.postValue(rvcInfo)
            if (rvcInfo != null && rvcInfo.supportWifiInfo != null && rvcInfo.supportWifiInfo == 1
            ) {
                binding?.cslWifi?.visibility = View.VISIBLE
                startWifiInfoUpdates()
            } else {
                binding?.cslWifi?.visibility = View.GONE
                wifiInfoJob?.cancel()
            }
            changePlaybackColor(rvcInfo?.supportVideoPlayback ?: 0)
            KLog.i(TAG, "count down -1! has data: $uid")
            return
        }
        KLog.i(TAG, "send request getRvc? : $uid")

        val params1 = OkHttpRequestParams()
        params1.addBodyParameter("devicesId", uid)
        VideoApi.getInstance()
            .getVideoRVCInfo(params1, object : OnResponseCallback<RvcVo?>() {
                override fun onSuccess(data: RvcVo?) {
                    super.onSuccess(data)
                    if (null != data) {
                        // The entry at position gets dtype, playback support and thumbnail.
                        // mDeviceData is then re-read from mRealPosition, and the remaining fields
                        // are written to that entry.
                        mDeviceList?.get(position)?.dtype = data.dtype
                        mDeviceList?.get(position)?.supportVideoPlayback =
                            data.supportVideoPlayback ?: 0
                        mDeviceList?.get(position)?.thumbUrl = data.device?.thumbUrl
                        mDeviceData = mDeviceList?.get(mRealPosition)
                        mDeviceData?.mac = data.mac
                        mDeviceData?.nvrMac = data.nvrMac
                        mDeviceData?.channelId = data.channelId ?: 0
                        mDeviceData?.thumbUrl = data.device?.thumbUrl
                        mDeviceData?.supportWifiInfo = data.supportWifiInfo ?: 0
                        mDeviceData?.aiMainDevId = data.aiMainDevId ?: 0
                        mDeviceData?.offlineTimeStamp = data.offlineTimeStamp
                        // A device counts as offline when its status is 0, and the audio button
                        // stops taking taps while it is offline.
                        isOffline = null != mDeviceData && mDeviceData?.status == 0
                        binding?.videoContainerBottomAudio?.isClickable = !isOffline
                        if (data.depName != null) {
                            shopName = data.depName
                        }
                        // Stored before posting, so selecting the same uid again replays this
                        // result without sending another request.
                        mVideoRvcHash?.put(uid, data)
                        mVideoModel?.mVideoRvc?.postValue(data)

                        // The robot control is only ever made visible here.
                        if (data.supportRobotMove != null && data.supportRobotMove == 1) {
                            binding?.videoRobotControl?.visibility = View.VISIBLE
                        }
                        // Wifi polling runs only while supportWifiInfo is 1. Otherwise the running
                        // job is cancelled so it doesn't keep polling for the previous device.
                        if (data.supportWifiInfo != null && data.supportWifiInfo == 1) {
                            binding?.cslWifi?.visibility = View.VISIBLE
                            startWifiInfoUpdates()
                        } else {
                            binding?.cslWifi?.visibility = View.GONE
                            wifiInfoJob?.cancel()
                        }
                        changePlaybackColor(data.supportVideoPlayback ?: 0)
                    }
                }

                override fun onSuccessError(code: String?, message: String?) {
                    super.onSuccessError(code, message)
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                }
            })
    }

    /**
     * 获取厨房分享值（platShareFlag:1为分享）
     */
    private fun getDeviceKitchenShare(deviceId: String?) {
        if (deviceId == null || deviceId.isEmpty()) {
            return
        }
        KLog.i(TAG, "send request getDeviceKitchenShare? : $deviceId")
        val params = OkHttpRequestParams()
        params.addBodyParameter("deviceId", deviceId)
        VideoApi.getInstance()
            .getDeviceKitchenShare(params, object : StringHttpRequestCallback() {
                override fun onSuccess(data: String) {
                    super.onSuccess(data)
                    KLog.i(TAG, "getDeviceKitchenShare onSuccess:$data")
                    val jsonObject = JSONObject(data)
                    val isError = jsonObject.optBoolean("isError")
                    val msg = jsonObject.optString("message")
                    val msgData = jsonObject.optString("data")
                    // An error flag or an empty data field leaves platShareFlag at its previous
                    // value.
                    if (isError || TextUtils.isEmpty(msgData)) {
                        KLog.e(TAG, "分享错误信息：$msg")
                        return
                    }
                    val data1 = JSONObject(msgData)
                    // Any value other than 1, including a missing key, counts as not shared.
                    platShareFlag = if (data1.optInt("platShareFlag") == 1) 1 else 0
                    KLog.i(TAG, "当前设备 platShareFlag：$platShareFlag")
                }
            })
    }

    /**
     * 设置厨房分享
     */
    private fun setDeviceKitchenShare(uid: String?, shareFlag: Int = 0) {
        if (uid == null) return
        KLog.i(TAG, "send request getDeviceKitchenShare? : $uid")

        val input = DeviceShareInput()
        input.depId = shopId
        // Falls back to group 0 when there is no cached user.
        input.groupId = LoginUtils.getCachedUser()?.groupId?.toInt() ?: 0
        val listDevice: MutableList<DeviceItem> = ArrayList<DeviceItem>()
        val deviceItem = DeviceItem()
        deviceItem.deviceId = uid
        deviceItem.name = mDeviceData?.name ?: ""
        deviceItem.platShareFlag = shareFlag
        deviceItem.depShareFlag = shareFlag
        // Only sharing sets the platform and department end times. Unsharing sends the item
        // without them.
        if (shareFlag == 1) {
            deviceItem.platEndTime = "2099-12-31 23:59:59"
            deviceItem.depEndTime = "2099-12-31 23:59:59"
        }
        listDevice.add(deviceItem)
        input.deviceList = listDevice
        val inpuStr = Gson().toJson(input)
        KLog.e(TAG, "inpuStr:$inpuStr")

        val params = OkHttpRequestParams()
        params.applicationStringJson(inpuStr)
        VideoApi.getInstance()
            .setDeviceKitchenShare(params, object : StringHttpRequestCallback() {
                override fun onSuccess(response: String) {
                    super.onSuccess(response)
                    KLog.i(TAG, "getDeviceKitchenShare onSuccess:$response")
                    val jsonObject = JSONObject(response)
                    val isError = jsonObject.optBoolean("isError")
                    val msg = jsonObject.optString("message")
                    if (isError) {
                        KLog.e(TAG, "分享错误信息：$msg")
                        ToastUtil.showToast(this@VideoActivity, msg)
                        return
                    }
                    // The success message is chosen by the requested shareFlag, not by anything in
                    // the response.
                    if (shareFlag == 1) {
                        ToastUtil.showToast(
                            this@VideoActivity,
                            getString(R.string.add_device_success)
                        )
                    } else {
                        ToastUtil.showToast(
                            this@VideoActivity,
                            getString(R.string.remove_device_success)
                        )
                    }
                }
            })
    }
}
