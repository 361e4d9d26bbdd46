package com.dallalix.lib_video.fragment

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.view.View
import com.oblaria.audiolib.intercom.VoiceIntercomManager
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoPlayBinding
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.idlefish.flutterboost.FlutterBoost
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.AutoThreadSubmitPlayerEnd
import com.dallalix.lib_video.utils.BuildUrl
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.dallalix.lib_video.widget.SpeedSelectPopUpWindow
import com.teldatro.framework.abslist.ListViewDataAdapter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.PresettingInfo
import com.teldatro.model.video.FR3Data
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.socks.library.KLog
import com.ulucu.play.listener.OnUluPlayListener

import org.greenrobot.eventbus.EventBus

class VideoPlayFragment :
    BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {
    lateinit var binding: FragmentVideoPlayBinding
    internal val TAG: String
    private var mVideoFlag = 0 // 当前视频的播放模式
    private val MSG_REPLAY_TIME_OVER: Int
    private var mVideoPlayStatus: Int? = null //当前视频播放状态

    private var mDeviceData: Device? = null
    private var mDeviceId: String? = null
    private var oldSessionId: String? = null
    private var mRealPosition = 0
    private var mDeviceList: List<Device>? = null
    private var mCallback: IVideoActionCallback? = null
    private var voiceIntercomManager: VoiceIntercomManager? = null
    private var isH265 = false
    private var isPTZShow = false
    private var isShowRobotControl = false
    private var isPortrait: Boolean
    private var isFirst: Boolean
    private var mPresettingListData: List<PresettingInfo>? = null
    internal var mPresettingViewAdapter: ListViewDataAdapter<PresettingInfo>? = null
    private var mVideoConfig: RvcVo? = null
    internal var mVideoModel: VideoViewModel? = null
    private var speedSelectPopUpWindow: SpeedSelectPopUpWindow? = null
    private val mThirtyCountRunnable: Runnable

    private fun startPlay(
        videoFlag: Int, url: String?, resolution_flag: Int,
        selectTime: String?
    ) {
        KLog.i(TAG, "startPlay()$videoFlag,$url,$resolution_flag")
        try {
            if (mCallback != null) {
                mCallback?.onVideoStart()
            }
            // Status 1 is set before the player starts. onPause treats status 1 or 2 as playing
            // and stops it.
            mVideoPlayStatus = 1
            mHandler.sendEmptyMessage(512)

            binding.videoPlPlayView.setVideoConfig(mVideoModel?.mVideoRvc?.value)
            var newUrl = url
            // For videoFlag 2 on a thirdpartType "0" device, the URL is rebuilt from the device
            // and resolution_flag, and the url argument is ignored.
            if (videoFlag == 2
                && "0" == mDeviceData?.thirdpartType
            ) {
                newUrl = if (mDeviceData != null) {
                    BuildUrl.bulid(mDeviceData!!, resolution_flag)
                } else url
                Log.i(TAG, "构建新的播放url:$newUrl")
            }
            // Needs mDeviceData with a non-null thirdpartType. Otherwise the !! throws, the catch
            // below swallows it, and the flag update, callback and listener setup after this call
            // never run.
            binding.videoPlPlayView.startPlay(
                requireActivity(),
                videoFlag,
                newUrl,
                mDeviceData?.thirdpartType!!,
                mDeviceId,
                resolution_flag,
                isH265,
                selectTime,
                mVideoConfig
            )
            KLog.i(TAG, "set video Flag:$videoFlag")
            // mVideoFlag is updated only after the player call returns, so onFlagChange reports
            // the new mode after playback was started.
            mVideoFlag = videoFlag
            if (mCallback != null) {
                mCallback?.onFlagChange(videoFlag)
            }

            if ("3" == mDeviceData?.thirdpartType) {
                // The status listener is registered only for thirdpartType "3" devices, after
                // startPlay has been called.
                binding.videoPlPlayView.setUluPlayListener(object : OnUluPlayListener {
                    override fun OnStatusMsg(status_code: Int, msg: String) {
                        KLog.d("status_code = ${status_code}msg = $msg")
                    }

                    override fun OnPlayState(
                        device_id: String,
                        channel_idx: Int,
                        rate: Int,
                        state: Int,
                        msg: String
                    ) {
                        when (state) {
                            502 -> {
                                mHandler.post {
                                    changePlayStatus(true)
                                    // The volume button's tag holds the last volume state set by
                                    // openVolumeLocal. Once state 502 marks playback as started,
                                    // local sound is reopened only if that tag is true.
                                    var isOpen = binding.videoContainerBottomVolume != null
                                            && binding.videoContainerBottomVolume.tag != null
                                            && binding.videoContainerBottomVolume.tag as Boolean
                                    if (isOpen) {
                                        KLog.i(TAG, "加载结束，set volume $isOpen")
                                        binding.videoPlPlayView.openVolumeLocal(isOpen)
                                    }
                                }
                            }
                            // For states 115, 130 and 138, the playback status becomes 6 and the
                            // failure UI is shown on the main thread.
                            115, 130, 138 -> {
                                requireActivity().runOnUiThread {
                                    KLog.e(TAG, "play uluc device failed :OnPlayState callback state =$state,msg=$msg")
                                    mVideoPlayStatus = 6
                                    playVideoFailure()
                                }
                            }
                        }
                    }
                })
            }
            setVideoViewTouchListener()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取当前视频信息
     */
    val fr3Data: FR3Data?
        get() = if (binding != null && binding.videoPlPlayView != null) {
            binding.videoPlPlayView.videoData
        } else null

    /**
     * 关闭视频
     */
    fun stopPlay(isPause: Boolean) {
        KLog.i(TAG, "stopPlay(isPause:$isPause)")
        // Does nothing when no device is set. Otherwise the playback status becomes 5.
        if (mDeviceData == null) {
            return
        }
        if (binding.videoPlPlayView != null) {
            binding.videoPlPlayView.stopPlay(mVideoFlag)
        }
        mVideoPlayStatus = 5
    }
    /**
     * 设置音量
     */
    private fun openVolumeLocal(isOpen: Boolean) {
        KLog.i(TAG, "openVolumeLocal( isOpen:$isOpen)")
        if (binding.videoPlPlayView != null) {
            // For EZUI-type devices, the player's volume change is delayed by 500 ms. The icon and
            // tag below still update at once, so the tag can lead the player briefly.
            if (VideoViewUtils.isEZUIPlayerPart(mDeviceData?.thirdpartType.toString())) {
                mHandler.postDelayed({
                    binding.videoPlPlayView.openVolumeLocal(
                        isOpen
                    )
                }, 500)
            } else {
                binding.videoPlPlayView.openVolumeLocal(isOpen)
            }
        }
        if (isOpen) {
            binding.videoContainerBottomVolume.setImageResource(R.drawable.ico_video_sound)
        } else {
            binding.videoContainerBottomVolume.setImageResource(R.drawable.ico_video_sound_mute)
        }
        binding.videoContainerBottomVolume.tag = isOpen
    }

    /**
     * 根据横竖屏展示相应的控制按钮
     */
    private fun showControlButtons() {
        KLog.i(TAG, "showControlButtons(isPTZShow:" + isPTZShow + " , isPortrait " + isPortrait)
        if (isPortrait) {
            //竖屏时，交由父容器处理PTZ布局
            showControlPortrait()
        } else {
            //横屏时，只判断是否可以展示PTZ控制按钮
            KLog.i(TAG, "videoContainerPtz visibility:" + (binding.videoContainerPtz.visibility == View.VISIBLE))
            // In landscape, PTZ controls are shown only if the PTZ container is visible and
            // isPTZShow is set.
            hideOrShowPTZLandscape(binding.videoContainerPtz.visibility == View.VISIBLE && isPTZShow)
        }
    }

    /**
     * 竖屏时，通知父容器切换PTZLayout视图
     */
    private fun showControlPortrait() {
        KLog.i(TAG, "showControlPortrait()~isPTZShow:" + isPTZShow)
        if (mCallback != null) {
            mCallback!!.showPtzLayout(isPTZShow)
        }
    }

    /**
     * 显示或隐藏控制栏、标题栏及PTZ布局
     */
    private fun hideOrShowUI(isShow: Boolean) {
        KLog.i(TAG, "hideOrShowUI($isShow)")
        if (isShow) { //显示
            // Showing acts only when the bottom bar is GONE, so repeated calls don't replay the
            // slide-in animations.
            if (binding.videoContainerBottom.visibility == View.GONE) {
                // When abnormalEnterLocal is set and there is no callback, the bottom bar stays
                // hidden, but the PTZ and title views are still handled.
                if (!(abnormalEnterLocal && mCallback == null)) {
                    binding.videoContainerBottom.visibility = View.VISIBLE
                    YoYo.with(Techniques.SlideInUp).duration(500).playOn(binding.videoContainerBottom)
                }
                if (mVideoFlag == 2 && mDeviceData != null
                    && mDeviceData?.ptzEnable == 1 && LoginUtils.isPrivileges("PTZ_CONTROL")
                ) {
                    binding.videoContainerPtz.visibility = View.VISIBLE
                }
                if (!isPortrait) {
                    binding.videoContainerTitle.visibility = View.VISIBLE
                    YoYo.with(Techniques.SlideInDown).duration(500)
                        .playOn(binding.videoContainerTitle)
                }
            }
        } else { //隐藏
            if (binding.videoContainerBottom.visibility == View.VISIBLE) {
                if (mVideoFlag == 2 && mDeviceData != null
                    && mDeviceData?.ptzEnable == 1 && LoginUtils.isPrivileges("PTZ_CONTROL")
                ) {
                    binding.videoContainerPtz.visibility = View.VISIBLE
                }
                YoYo.with(Techniques.SlideOutDown).duration(500).playOn(binding.videoContainerBottom)
                YoYo.with(Techniques.SlideOutUp).duration(500).playOn(binding.videoContainerTitle)
                // Views go GONE only after 500 ms, matching the slide-out duration. Hiding them
                // sooner would cut the animation short.
                mHandler.postDelayed({
                    binding.videoContainerBottom.visibility = View.GONE
                    binding.videoContainerPtz.visibility = View.GONE
                    binding.videoContainerTitle.visibility = View.GONE
                }, 500)
                if (speedSelectPopUpWindow != null) {
                    speedSelectPopUpWindow!!.dismissWindow()
                }
            }
        }
    }

    /**
     * 横屏时处理PTZ相关布局视图展示
     */
    private fun hideOrShowPTZLandscape(isShow: Boolean) {
        KLog.i(TAG, "hideOrShowPTZLandscape(isShow: $isShow)~,isptzshow:$isPTZShow")
        // Has no effect while robot control is shown.
        if (!isShowRobotControl) {
            if (isShow) {
                // Without PTZ_CONTROL privilege, a toast is shown and the PTZ layout stays as it
                // was.
                if (!LoginUtils.isPrivileges("PTZ_CONTROL")) {
                    CommonUtils.showToast(
                        requireActivity(),
                        getString(R.string.privileges_none)
                    )
                    return
                }
                KLog.i(TAG, "显示ptz布局~")
                binding.circleControlRl.visibility = View.VISIBLE
                binding.circleControlView.reset()
                binding.quickRl.visibility = View.VISIBLE
                checkZoomLayout()
            } else {
                KLog.i(TAG, "隐藏ptz布局~")
                binding.circleControlRl.visibility = View.GONE
                binding.quickRl.visibility = View.GONE
            }
        }
    }

    override fun createPresenter(): VideoPlayPresenter {
        return VideoPlayPresenter()
    }

    override fun onResume() {
        super.onResume()
        KLog.i(TAG, "onResume()~isFirst:$isFirst")
        // The first resume is skipped. Later resumes continue playback only when mRealPosition is
        // inside a non-empty device list and the device is online.
        if (isFirst) { //跳过首次resume
            isFirst = false
            return
        }
        if (!ListUtils.isEmpty(mDeviceList) && mRealPosition < mDeviceList!!.size) {
            if (VideoViewUtils.isDeviceOnline(mDeviceData)) {
                // Flag 1 resumes the paused stream. Any other flag restarts live playback.
                if (mVideoFlag == 1) {
                    onPauseOrRestart(false)
                } else {
                    playLiveVideo()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        KLog.i(TAG, "onPause()~")
        try {
            if (mHandler.hasMessages(4113)) {
                mHandler.removeMessages(4113)
            }
            if (binding.videoContainerBottom.visibility == View.VISIBLE) {
                binding.videoContainerBottom.visibility = View.GONE
                if (mDeviceData != null && mDeviceData?.ptzEnable == 1 && binding.videoContainerPtz.visibility != View.GONE) {
                    binding.videoContainerPtz.visibility = View.GONE
                }
                YoYo.with(Techniques.SlideOutDown).duration(500).playOn(binding.videoContainerBottom)
            }
            if (mCallback != null) {
                mCallback!!.onVideoPause(mVideoFlag == 1, mRealPosition)
            }
            //视频暂停时停止视频播放
            if (mVideoPlayStatus != null && mVideoPlayStatus == 2) {
                stopPlay(true)
            } else if (mVideoPlayStatus != null && mVideoPlayStatus == 1) {
                stopPlay(true)
            }
            // The player's bitmap is shown as the last frame on the loading view, so a paused
            // fragment shows the image and not a blank area.
            var bitmap: Bitmap? = binding.videoPlPlayView.bitmap
            if (bitmap != null) {
                KLog.i(TAG, "onPause()#showLastFrame(bitmap)")
                binding.videoLoading.showLastFrame(BitmapDrawable(bitmap))
            }
            if (voiceIntercomManager != null) {
                voiceIntercomManager!!.stop()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        KLog.i(TAG, "onDestroyView()")
    }

    override fun onDestroyView() {
        KLog.i(TAG, "onDestroyView()")
        try {
            EventBus.getDefault().unregister(this)
            mHandler.removeCallbacksAndMessages(null)
            stopRecordAnimation()
            stopRecordingTimeCounter()
            stopPlay(false)

            voiceIntercomManager?.release()
            voiceIntercomManager = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Kept in its own try block, so the player is destroyed even if the cleanup above throws.
        try {
            if (binding.videoPlPlayView != null) {
                binding.videoPlPlayView.onDestroy()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (mHandler != null && mHandler.hasMessages(MSG_REPLAY_TIME_OVER)) {
            mHandler.removeCallbacks(mThirtyCountRunnable)
        }
        isFirst = false

        // The end of the previous session is stored only when a session id exists.
        if (!oldSessionId.isNullOrBlank()) {
            AutoThreadSubmitPlayerEnd.store(System.currentTimeMillis(), oldSessionId ?: "")
        }
        val pageParamsMap: MutableMap<String, String> = HashMap()
        pageParamsMap["url"] = "deviceId://$mDeviceId"
        FlutterBoost.instance().sendEventToFlutter(
            "reloadImage",
            pageParamsMap
        )
        // super.onDestroyView runs last, so binding is still usable for the cleanup above.
        super.onDestroyView()
    }

    private var abnormalEnterLocal = false
    /**
     * 更新设备预制位数据
     *
     * @param dataList
     */
    override fun getDevicePresetSuccess(dataList: List<PresettingInfo>?) {
        // A null list and an empty list both clear the adapter. setHasPreset receives true only
        // when at least one preset is present.
        if (dataList != null) {
            KLog.i(TAG, "getDevicePresetSucces~mPresettingListData#size= " + dataList.size)
            mPresettingListData = dataList
            if (!ListUtils.isEmpty(mPresettingListData)) {
                mPresettingViewAdapter?.dataList?.clear()
                mPresettingListData?.let { mPresettingViewAdapter?.dataList?.addAll(it) }
                mPresettingViewAdapter?.notifyDataSetChanged()
            } else {
                mPresettingViewAdapter?.dataList?.clear()
                mPresettingViewAdapter?.notifyDataSetChanged()
            }
        } else {
            mPresettingListData = null
            mPresettingViewAdapter?.dataList?.clear()
            mPresettingViewAdapter?.notifyDataSetChanged()
        }
        setHasPreset(!ListUtils.isEmpty(mPresettingListData))
    }

    /**
     * A snapshot failure is reported to the callback as a null snapshot, and errorMsg is not
     * passed on.
     */
    override fun doSnapshotError(errorMsg: String?) {
        if (mCallback != null) {
            mCallback!!.onSnapShot(null)
        }
    }

}
