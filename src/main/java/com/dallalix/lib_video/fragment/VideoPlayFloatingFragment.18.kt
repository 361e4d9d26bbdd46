package com.dallalix.lib_video.fragment

import android.text.TextUtils
import android.view.View
import com.oblaria.lib_video.databinding.FragmentVideoPlayFloatingBinding
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.manager.PlayManager
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.service.QuickShotObj
import com.teldatro.model.cruise.CruiseExecuteDate
import com.teldatro.model.cruise.CruiseScene
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.FavorShop
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.model.ungroup.UserShopTagModel
import com.teldatro.model.video.AiPlaybackBean
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.StringUtils
import com.socks.library.KLog
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoPlayFloatingFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {
    private val TAG = "VideoPlayFloatingFragment"
    lateinit var binding: FragmentVideoPlayFloatingBinding
    private var mDeviceData: Device? = null
    private var mDeviceId: String? = null
    private var mIntentFrom: String? = null

    /**
     * 视频类型
     * VIDEO_FLV 时 mVideoFlag 置为 1
     */
    lateinit var videoType: String
    private var mCallback: IVideoActionCallback? = null
    private var showOrHideSnapBtn = false
    private var viewpagerScroll = false

    private var isShowProgress = false
    private var mSkipeSeconds = 0 // 每次快进/快退的秒数
    private var pushStartTime: String? = null

    private var xStepFlag = 0
    private var xStepSize = 0
    private var yStepSize = 0

    private val zeroTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private var abnormalEnterLocal = false

    /**
     * 云台控制：开始或停止转动
     */
    fun robotCameraPtz(isStart: Boolean, direction: Int, step: Int) {
        if (isStart) {
            mDeviceData?.accessType?.let {
                PlayManager.getInstance().ptzCtrlStart(step, direction, mDeviceId, it)
            }
        } else {
            if (direction == 145) {
                mDeviceData?.accessType?.let {
                    PlayManager.getInstance().ptzCtrlStart(step, direction, mDeviceId, it)
                }
            } else {
                mDeviceId?.let {
                    PlayManager.getInstance().ptzCtrlStop(it)
                }
            }
        }
    }

    // 视频操作回调
    interface IVideoActionCallback {
        fun returnLiving() {}

        // 横竖屏切换
        fun landScapeOrPortrait(isLandScape: Boolean)

        // 视频切换
        fun onVideoChange(device: Device?, position: Int)

        // 视频开始
        fun onVideoStart()

        // 视频成功
        fun onVideoSuccess(isFlv: Boolean, position: Int)

        // 视频暂停
        fun onVideoPause(isFlv: Boolean, position: Int)

        // 视频失败
        fun onVideoFailure(isFlv: Boolean, position: Int)

        // 清晰度切换
        fun onResolutionChange(isSlave: Int) {}

        // 速度选择
        fun onSpeedSelect(currentSpeed: Int) {}
        fun onShopSelect(isRight: Boolean, favorShop: FavorShop?) {}

        // 截屏回调
        fun onSnapShot(data: ShakeCheckEntity?)

        fun showPresetLayout() {}
        fun showPtzLayout(_isShow: Boolean) {}

        // 快速截屏回调
        fun onQuickShot(path: String, sharePlace: Int, snapShotTime: Long? = null, destStatus: Int? = null)
        fun onReplayBack(startTime: String?, endTime: String?) {}
        fun onReplayBackEnd(startTime: String?) {}

        fun onFlagChange(flag: Int)
        fun onTempPhotoClick() {}

        // 显隐视频循迹
        fun onShowRecordRuler(isShow: Boolean) {}
        fun onShowHistory() {}

        // 快进
        fun onFastForward(currentTime: Long) {}

        // 快退
        fun onRewind(currentTime: Long) {}
        fun onShowOffline(data: Device?, rvc: RvcVo?) {}

        /**
         * 显隐横屏ptz
         */
        fun hideOrShowPTZLandscape(isShow: Boolean) {}

        /**
         * 显隐快照按钮
         */
        fun quickSnapBtnRefresh(tempShow: Boolean = false, audioShow: Boolean = false) {}
    }

    fun setVideoPlayFrom(videoPlayFrom: Int) {}

    fun startVideoWithNewData(deviceList: List<Device>, defaultPlayPointIndex: Int) {
        startVideoWithNewData(deviceList, defaultPlayPointIndex, 0)
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {
    }

    override fun dealClickAction(v: View) {
    }


    fun setPtzStepSize(progress: Int) {
        KLog.i(TAG, "setPtzStepSize(xStepSize/yStepSize:$progress)~xStepFlag model:$xStepFlag")
        when (xStepFlag) {
            0 -> {
                KLog.i(TAG, "自动步长，依赖用户滑动距离控制步长:$progress")
                xStepSize = progress
                yStepSize = progress
            }
            else -> {
                KLog.e(TAG, "固定步长，不依赖用户滑动距离控制步长:$progress，xStepSize：$xStepSize ,xStepFlag:$xStepFlag")
            }
        }
    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun getShopIds(list: List<AiPlaybackBean>) {}
    override fun getCruiseExecuteDateList(list: List<CruiseExecuteDate>) {}
    override fun getCruiseScene(list: List<CruiseScene>) {}
    override fun getLabel(list: List<UserShopTagModel>?) {}
    fun onDrawerClosed() {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: QuickShotObj?) {
        KLog.i(TAG, "onEventMainThread(event: QuickShotObj?)~ sharePlace:${event?.sharePlace},dir:${event?.dir},snapShotTime:${event?.snapShotTime}")
        event?.dir?.let {
            mCallback?.onQuickShot(event.dir, event.sharePlace, event.snapShotTime)
        }
    }

    // 快进
    private fun fastForwardVideo(startTime: String? = null, endTime: String? = null) {
        try {
            if (!TextUtils.isEmpty(startTime)) {
                setPushStartTime(startTime)
                playVideoPlayback(startTime, endTime)
                return
            }
            if (!StringUtils.isBlank(pushStartTime)) {
                val dateparse: Date? = zeroTimeFormat.parse(pushStartTime)
                if (dateparse != null) {
                    val transMis: Long = dateparse.time + (mSkipeSeconds * 1000) // 上次时间加上跳过的秒数
                    val nextStartTime: String? = zeroTimeFormat.format(transMis)
                    val nextEndTime: String = nextStartTime!!.split(" ")[0] + " 23:59:59"
                    KLog.i(TAG, "快进: 从 $pushStartTime 到 $nextStartTime")
                    setPushStartTime(nextStartTime) // 更新下次时间
                    updateForwardEnable()
                    playVideoPlayback(nextStartTime, nextEndTime)
                    val hms: CharSequence = nextStartTime.subSequence(11, nextStartTime.length)
                    KLog.i(TAG, "changeSelectTime hms:$hms")
                    binding!!.recordTimeSelectTv.text = hms
                    mCallback?.onFastForward(transMis)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.e(TAG, "快进失败: " + e.message)
        }
    }

    // 快退
    private fun rewindVideo(startTime: String? = null, endTime: String? = null) {
        try {
            if (!TextUtils.isEmpty(startTime)) {
                playVideoPlayback(startTime, endTime)
                return
            }
            if (!StringUtils.isBlank(pushStartTime)) {
                val dateparse: Date? = zeroTimeFormat.parse(pushStartTime)
                if (dateparse != null) {

                    val transMis: Long = dateparse.time - (mSkipeSeconds * 1000) // 上次时间减去跳过的秒数
                    val nextStartTime: String? = zeroTimeFormat.format(transMis)

                    val nextEndTime: String = nextStartTime!!.split(" ")[0] + " 23:59:59"
                    KLog.i(TAG, "快退: 从 $pushStartTime 到 $nextStartTime")
                    setPushStartTime(nextStartTime) // 更新下次时间

                    updateForwardEnable()
                    playVideoPlayback(nextStartTime, nextEndTime)
                    val hms: CharSequence = nextStartTime.subSequence(11, nextStartTime.length)
                    KLog.i(TAG, "changeSelectTime hms:$hms")
                    binding!!.recordTimeSelectTv.text = hms
                    mCallback?.onFastForward(transMis)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            KLog.e(TAG, "快退失败: " + e.message)
        }
    }

    /**
     * 快进到系统时间之前
     */
    @Throws(ParseException::class)
    private fun updateForwardEnable() {
        KLog.i(TAG, "updateForwardEnable~mPushStartTime:$pushStartTime")
        if (!TextUtils.isEmpty(pushStartTime)) {
            val dateparse: Date? = zeroTimeFormat.parse(pushStartTime)
            if (dateparse != null) {
                val mis: Long = dateparse.time
                if (mis > System.currentTimeMillis()) {
                    KLog.i(TAG, "禁用快进!")
                    if (null != binding && null != binding.videoFastForwardBtn) {
                        binding.videoFastForwardBtn.isEnabled = false
                    }
                } else if (mis < System.currentTimeMillis()) {
                    KLog.i(TAG, "可用快进!")
                    if (null != binding && null != binding.videoFastForwardBtn) {
                        binding.videoFastForwardBtn.isEnabled = true
                    }
                }
            }
        }
    }

    companion object {
        fun getInstance(videoType: String, deviceList: List<Device>, callback: IVideoActionCallback?): VideoPlayFloatingFragment {
            return getInstance(videoType, deviceList, 0, -1, true, false, false, callback)
        }

        @JvmStatic
        fun getInstance(videoType: String, deviceList: List<Device>,
                        position: Int,
                        viewpagerScroll: Boolean, showOrHideSnapBtn: Boolean, callback: IVideoActionCallback?): VideoPlayFloatingFragment {
            return getInstance(videoType, deviceList, position, -1, viewpagerScroll, showOrHideSnapBtn, false, callback)
        }

        @JvmStatic
        fun getInstanceForAbnormal(videoType: String, deviceList: List<Device>,
                                   position: Int,
                                   viewpagerScroll: Boolean, showOrHideSnapBtn: Boolean, abnormalEnter: Boolean, callback: IVideoActionCallback?): VideoPlayFloatingFragment {
            return getInstanceForAbnormal(videoType, deviceList, position, -1, viewpagerScroll, showOrHideSnapBtn, false, false, abnormalEnter, callback)
        }

        //from
        @JvmStatic
        fun getInstance(videoType: String, deviceList: List<Device>, position: Int, viewpagerScroll: Boolean, showOrHideSnapBtn: Boolean, portraitPtz: Boolean, from: String?, callback: IVideoActionCallback?): VideoPlayFloatingFragment {
            return getInstance(videoType, deviceList, position, -1, viewpagerScroll, showOrHideSnapBtn, portraitPtz, from, callback)
        }

        @JvmStatic
        fun getInstance(videoType: String, deviceList: List<Device>, position: Int, viewpagerScroll: Boolean, showOrHideSnapBtn: Boolean, portraitPtz: Boolean, callback: IVideoActionCallback?): VideoPlayFloatingFragment {
            return getInstance(videoType, deviceList, position, -1, viewpagerScroll, showOrHideSnapBtn, portraitPtz, callback)
        }

        //from
        @JvmStatic
        fun getInstance(videoType: String, deviceList: List<Device>, position: Int, presetNo: Int, viewpagerScroll: Boolean, showOrHideSnapBtn: Boolean, portraitPtz: Boolean, from: String?, callback: IVideoActionCallback?): VideoPlayFloatingFragment {
            val instance = getInstance(videoType, deviceList, position, presetNo, viewpagerScroll, showOrHideSnapBtn, portraitPtz, callback)
            instance.mIntentFrom = from
            return instance
        }

        @JvmStatic
        fun getInstance(videoType: String, deviceList: List<Device>, position: Int, presetNo: Int, viewpagerScroll: Boolean, showOrHideSnapBtn: Boolean, portraitPtz: Boolean, callback: IVideoActionCallback?): VideoPlayFloatingFragment {
            val videoPlayFloatingFragment = VideoPlayFloatingFragment()
            videoPlayFloatingFragment.mCallback = callback
            videoPlayFloatingFragment.videoType = videoType
            if ("VIDEO_FLV" == videoType) {
                videoPlayFloatingFragment.mVideoFlag = 1
            }
            videoPlayFloatingFragment.showOrHideSnapBtn = showOrHideSnapBtn
            videoPlayFloatingFragment.viewpagerScroll = viewpagerScroll
            videoPlayFloatingFragment.refreshData(deviceList, position, presetNo)
            return videoPlayFloatingFragment
        }

        /**
         * @param deviceList 必须参数，设备list
         * @param position 必须参数，设备index
         * @param presetNo 可选参数，进入播放后走到的预置点，-1没有
         * @param abnormalEnter 是否从事件处理入口进入
         * @param videoType 视频类型
         * @param viewpagerScroll 是否支持轮播
         * @param showOrHideSnapBtn 是否支持快照按钮
         * @param isShowProgress 是否显示进度
         * @param callback 回调
         * @return VideoPlayFloatingFragment
         */
        fun getInstanceForAbnormal(videoType: String, deviceList: List<Device>, position: Int, presetNo: Int, viewpagerScroll: Boolean, showOrHideSnapBtn: Boolean, portraitPtz: Boolean, isShowProgress: Boolean, abnormalEnter: Boolean, callback: IVideoActionCallback?): VideoPlayFloatingFragment {
            val videoPlayFloatingFragment = VideoPlayFloatingFragment()
            videoPlayFloatingFragment.mCallback = callback
            videoPlayFloatingFragment.videoType = videoType
            videoPlayFloatingFragment.abnormalEnterLocal = abnormalEnter
            if ("VIDEO_FLV" == videoType) {
                videoPlayFloatingFragment.mVideoFlag = 1
            }
            videoPlayFloatingFragment.showOrHideSnapBtn = showOrHideSnapBtn
            videoPlayFloatingFragment.viewpagerScroll = viewpagerScroll
            videoPlayFloatingFragment.isShowProgress = isShowProgress
            videoPlayFloatingFragment.refreshData(deviceList, position, presetNo)
            return videoPlayFloatingFragment
        }
    }

    interface IVideoFLVActionCallback {
        fun onGetFlvSuccess(url: String?)

        fun onGetFlvFailed()
    }
}
