package com.dallalix.lib_video.fragment

import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoPlayFloatingBinding
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.service.VideoPlayServiceAction
import com.dallalix.lib_video.utils.AutoThreadSubmitPlayerEnd
import com.dallalix.lib_video.utils.BuildUrl
import com.dallalix.lib_video.utils.VideoPlayUtils
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.widget.SpeedSelectPopUpWindow
import com.teldatro.framework.abslist.ListViewDataAdapter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Device
import com.teldatro.model.ungroup.PresettingInfo
import com.teldatro.model.ungroup.ShakeCheckEntity
import com.teldatro.model.video.FR3Data
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.RemoteFloatView
import com.socks.library.KLog
import com.ulucu.play.listener.OnUluPlayListener
import org.greenrobot.eventbus.EventBus

/**
 * Floating video player screen; acts as the view for VideoPlayPresenter and reports playback
 * events to mCallback.
 */
class VideoPlayFloatingFragment :
    BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(),
    IVideoPlayView {

    internal val TAG: String = "VideoPlayFloatingFragment"

    lateinit var binding: FragmentVideoPlayFloatingBinding

    internal var mVideoPlayUtils: VideoPlayUtils? = null

    /**
     * Playback state set here: 1 when start is requested, 5 after stop, 6 when an Ulu player
     * reports failure. onPause stops playback only for 1 or 2.
     */
    private var mVideoPlayStatus: Int? = null

    private var mDeviceData: Device? = null

    private var mDeviceList: List<Device>? = null

    private var mDeviceId: String? = null
    private var mVideoConfig: RvcVo? = null
    private var mPresettingViewAdapter: ListViewDataAdapter<PresettingInfo>? = null
    /**
     * A flag of 2 enables the URL rebuild and PTZ controls. In onResume, 1 resumes through
     * onPauseOrRestart and any other value replays live video.
     */
    private var mVideoFlag = 2

    private var isPortrait = false
    private var isPTZShow = false
    private var mPresettingListData: List<PresettingInfo>? = null

    private var mVideoFloatingShow = false// 小窗口是否显示
    private var mFloatView: RemoteFloatView? = null
    private var mVideoControlBottomOffset: Int = 0

    /**
     * Lets onResume skip the first call, so the initial resume does not restart playback.
     */
    private var isFirst = true
    private var speedSelectPopUpWindow: SpeedSelectPopUpWindow? = null

    private var abnormalEnterLocal = false
    private var misNeedReloading = false

    private var oldSessionId: String? = null

    var mCallback: IVideoActionCallback? = null

    private var isH265 = false//视频选择使用H265

    private val MSG_REPLAY_TIME_OVER = 1000

    private val mThirtyCountRunnable = Runnable { }

    fun getFr3Data(): FR3Data? {
        return if (mVideoPlayUtils != null) {
            mVideoPlayUtils!!.videoData
        } else null
    }

    /**
     * The start request and mVideoPlayStatus = 1 take effect before the player call. An exception
     * anywhere in here is only printed.
     */
    private fun startPlay(videoFlag: Int, url: String, resolution_flag: Int, selectTime: String) {
        KLog.i(
            TAG,
            "startPlay()$videoFlag,$url,$resolution_flag"
        )
        try {
            resetScaleState()
            if (mCallback != null) {
                mCallback!!.onVideoStart()
            }
            mVideoPlayStatus = 1
            if (!misNeedReloading) {
                mHandler.sendEmptyMessage(512)
            }
            var customUrl: String? = url
            // Only flag 2 on thirdpartType "0" gets a URL built from the device and resolution.
            // Every other case plays the caller's url unchanged.
            if (videoFlag == 2) {
                if ("0" == mDeviceData?.thirdpartType) {
                    if (mDeviceData != null) {
                        customUrl = BuildUrl.bulid(mDeviceData!!, resolution_flag)
                    }
                    Log.i(TAG,
                        "构建新的播放url:$customUrl"
                    )
                }
            }
            if (mVideoPlayUtils != null) {
                mVideoPlayUtils!!.startPlay(
                    requireActivity(),
                    videoFlag,
                    customUrl,
                    mDeviceData?.thirdpartType!!,
                    mDeviceId,
                    resolution_flag,
                    isH265,
                    selectTime,
                    mVideoConfig
                )
            }
            KLog.i(TAG, "set video Flag:$videoFlag")
            // The flag is stored only after the player call returns, so a failed start keeps the
            // previous flag.
            mVideoFlag = videoFlag
            mCallback?.onFlagChange(videoFlag)
            if ("3" == mDeviceData?.thirdpartType) {
                if (mVideoPlayUtils != null) {
                    // The Ulu listener is attached only for thirdpartType "3", after the player
                    // has been started.
                    mVideoPlayUtils!!.setUluPlayListener(object : OnUluPlayListener {
                        override fun OnStatusMsg(status_code: Int, msg: String) {
                            KLog.d("status_code = $status_code" + "msg = $msg", *arrayOf<Any>())
                        }

                        override fun OnPlayState(device_id: String?, channel_idx: Int, rate: Int, state: Int, msg: String?) {
                            when (state) {
                                // These states count as failure. The callback may arrive off the
                                // main thread, so the UI work is moved onto it.
                                115,
                                130,
                                138 -> requireActivity().runOnUiThread {
                                    KLog.e(TAG,
                                        "play uluc device failed :OnPlayState callback state =$state,msg=$msg"
                                    )
                                    mVideoPlayStatus = 6
                                    playVideoFailure()
                                }
                                // State 502 marks the end of loading. Sound is restored from the
                                // volume button's tag, and a missing tag counts as muted.
                                502 -> mHandler.post {
                                    changePlayStatus(true)
                                    val isBottomVolume =
                                        if (binding.videoContainerBottomVolume != null && binding.videoContainerBottomVolume.tag != null) {
                                            binding.videoContainerBottomVolume.tag as Boolean
                                        } else {
                                            false
                                        }
                                    if (isBottomVolume) {
                                        KLog.i(TAG,
                                            "加载结束，set volume $isBottomVolume"
                                        )
                                        mVideoPlayUtils?.openVolumeLocal(isBottomVolume)
                                    }
                                }
                            }
                        }
                    })
                }
            }
            setVideoViewTouchListener()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var mRealPosition = 0

    /**
     * isPause is only logged. The state becomes 5 only when a device is set.
     */
    fun stopPlay(isPause: Boolean) {
        KLog.i(
            TAG,
            "stopPlay()~isPause:$isPause"
        )
        if (mDeviceData != null) {
            if (mVideoPlayUtils != null) mVideoPlayUtils!!.stopPlay(mVideoFlag)

            mVideoPlayStatus = 5
        }
    }

    private fun openVolumeLocal(isOpen: Boolean) {
        KLog.i(TAG, "openVolumeLocal( isOpen:$isOpen)")
        if (mVideoPlayUtils != null) {
            // EZUI players get their volume change 500 ms later. The delayed call checks the
            // player again when it runs.
            if (VideoViewUtils.isEZUIPlayerPart(mDeviceData?.thirdpartType.toString())) {
                mHandler.postDelayed(
                    {
                        if (mVideoPlayUtils != null) {
                            mVideoPlayUtils!!.openVolumeLocal(isOpen)
                        }
                    },
                    500
                )
            } else {
                if (mVideoPlayUtils != null) {
                    mVideoPlayUtils!!.openVolumeLocal(isOpen)
                }
            }
        }
        if (isOpen) {
            binding.videoContainerBottomVolume.setImageResource(R.drawable.ico_video_sound)
        } else {
            binding.videoContainerBottomVolume.setImageResource(R.drawable.ico_video_sound_mute)
        }
        // The tag keeps the last chosen volume state, which the 502 handler reads back after
        // loading.
        binding.videoContainerBottomVolume.tag = isOpen
    }

    private fun showControlButtons() {
        KLog.i(TAG,
            "showControlButtons(isPTZShow:$isPTZShow , isPortrait $isPortrait"
        )
        if (isPortrait) {
            showControlPortrait()
        } else {
            KLog.i(TAG, "videoContainerPtz visibility:" + (binding.videoContainerPtz.visibility == View.VISIBLE))
            // In landscape, PTZ is shown only when its container is already visible and isPTZShow
            // is set.
            hideOrShowPTZLandscape(binding.videoContainerPtz.visibility == View.VISIBLE && isPTZShow)
        }
    }

    private fun showControlPortrait() {
        KLog.i(TAG, "showControlPortrait()~isPTZShow:$isPTZShow")
        mCallback?.showPtzLayout(isPTZShow)
    }

    /**
     * @param isShow true show or false hide
     */
    private fun hideOrShowUI(isShow: Boolean) {
        KLog.i(TAG,
            "hideOrShowUI($isShow)"
        )
        if (isShow) {
            if (binding.videoContainerBottom.visibility == View.GONE) {
                // With abnormalEnterLocal and no callback, the bottom bar stays hidden.
                if (!abnormalEnterLocal || mCallback != null) {
                    binding.videoContainerBottom.visibility = View.VISIBLE
                    val params = binding.videoContainerBottom.layoutParams as RelativeLayout.LayoutParams
                    KLog.i(TAG, "show video container bottom margin bottom :" + params.bottomMargin)
                    updateVideoControlBottomOffset()
                    // The slide-in plays only when the bottom offset is 0. Otherwise the bar just
                    // becomes visible.
                    if (mVideoControlBottomOffset == 0) {
                        YoYo.with(Techniques.SlideInUp)
                            .duration(500)
                            .playOn(binding.videoContainerBottom)
                    }
                }
                // PTZ needs live flag 2, ptzEnable 1 and the PTZ_CONTROL privilege.
                if (mVideoFlag == 2 && mDeviceData != null && mDeviceData!!.ptzEnable == 1 && LoginUtils.isPrivileges("PTZ_CONTROL")) {
                    binding.videoContainerPtz.visibility = View.VISIBLE
                }
                if (!isPortrait) {
                    binding.videoContainerTitle.visibility = View.VISIBLE
                    YoYo.with(Techniques.SlideInDown)
                        .duration(500)
                        .playOn(binding.videoContainerTitle)
                }
            }
        } else {
            if (binding.videoContainerBottom.visibility == View.VISIBLE) {
                // PTZ is kept visible here so that it disappears together with the bar in the
                // delayed hide below.
                if (mVideoFlag == 2 && mDeviceData != null && mDeviceData!!.ptzEnable == 1 && LoginUtils.isPrivileges("PTZ_CONTROL")) {
                    binding.videoContainerPtz.visibility = View.VISIBLE
                }
                if (mVideoControlBottomOffset == 0) {
                    YoYo.with(Techniques.SlideOutDown)
                        .duration(500)
                        .playOn(binding.videoContainerBottom)
                }
                YoYo.with(Techniques.SlideOutUp).duration(500).playOn(binding.videoContainerTitle)
                // The 500 ms delay matches the slide-out duration, so the animations finish before
                // the views become GONE.
                mHandler.postDelayed({
                    binding.videoContainerBottom.visibility = View.GONE
                    updateVideoControlBottomOffset()
                    binding.videoContainerPtz.visibility = View.GONE
                    binding.videoContainerTitle.visibility = View.GONE
                }, 500)
                if (speedSelectPopUpWindow != null) speedSelectPopUpWindow!!.dismissWindow()
            }
        }
    }

    private fun hideOrShowPTZLandscape(isShow: Boolean) {
        KLog.i(TAG, "hideOrShowPTZLandscape(isShow: " + isShow + ")~" + ",isptzshow:" + isPTZShow)
        mCallback?.hideOrShowPTZLandscape(isShow)
    }

    override fun createPresenter(): VideoPlayPresenter {
        return VideoPlayPresenter()
    }

    override fun onResume() {
        super.onResume()
        KLog.i(TAG, "onResume()~isFirst:" + isFirst + ",mVideoFloatingShow:" + mVideoFloatingShow)
        if (isFirst) {
            isFirst = false
            return
        }
        // No device at mRealPosition means there is nothing to resume, covering an empty list or a
        // stale position.
        if (ListUtils.isEmpty(mDeviceList) || mRealPosition >= mDeviceList!!.size) {
            return
        }
        if (mVideoFlag == 1) {
            onPauseOrRestart(false)
        } else {
            playLiveVideo()
        }
    }

    override fun onPause() {
        super.onPause()
        KLog.i(TAG, "onPause()~")
        try {
            // The pending 4113 message is dropped so it does not fire while the fragment is
            // paused.
            if (mHandler.hasMessages(4113)) {
                mHandler.removeMessages(4113)
            }
            if (binding.videoContainerBottom.visibility == View.VISIBLE) {
                binding.videoContainerBottom.visibility = View.GONE
                if (mDeviceData != null && mDeviceData!!.ptzEnable == 1
                    && binding.videoContainerPtz.visibility != View.GONE) {
                    binding.videoContainerPtz.visibility = View.GONE
                }
                if (mVideoControlBottomOffset == 0) {
                    YoYo.with(Techniques.SlideOutDown)
                        .duration(500)
                        .playOn(binding.videoContainerBottom)
                }
                updateVideoControlBottomOffset()
            }
            mCallback?.onVideoPause(mVideoFlag == 1, mRealPosition)
            val bitmap = if (mVideoPlayUtils != null) mVideoPlayUtils!!.bitmap else null
            if (bitmap != null) {
                KLog.i(TAG, "onPause()#showLastFrame(bitmap)")
                // The last decoded frame stays on the loading view while playback is stopped.
                binding.videoLoading.showLastFrame(BitmapDrawable(bitmap))
            }
            // Only a starting (1) or playing (2) video is stopped. The floating window is then
            // closed and a zoom-out action is posted.
            if (mVideoPlayStatus == 2 || mVideoPlayStatus == 1) { // 停止播放时 暂停播放处理
                stopPlay(true)
                if (mVideoFloatingShow) {
                    hideFloatVideo()
                    EventBus.getDefault().post(VideoPlayServiceAction.ACTION_ZOOM_OUT) // 缩小
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        KLog.i(TAG, "onDestroyView()")
        try {
            // Pending handler work is cleared first, so no queued callback touches the views being
            // torn down.
            mHandler.removeCallbacksAndMessages(null)
            stopPlay(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (mVideoPlayUtils != null) mVideoPlayUtils!!.onDestroy()
        removeFloatView()
        if (mHandler != null && mHandler.hasMessages(MSG_REPLAY_TIME_OVER)) {
            mHandler.removeCallbacks(mThirtyCountRunnable)
        }
        isFirst = false
        // The end of the session is stored with the current time only when a session id exists.
        if (!oldSessionId.isNullOrBlank()) {
            AutoThreadSubmitPlayerEnd.store(System.currentTimeMillis(), oldSessionId.orEmpty())
        }
        super.onDestroyView()
    }

    private fun removeFloatView() {
        KLog.i(TAG, "removeFloatView()~")
        if (mFloatView != null) {
            mFloatView!!.removeFromWindow()
        }
        if (mFloatView != null) {
            mFloatView!!.removeAllViews()
        }
        mFloatView = null
    }

    override fun onDestroy() {
        super.onDestroy()
        KLog.i(TAG, "onDestroy()~")
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * A null or empty list clears the adapter. setHasPreset is true only when presets were
     * received.
     */
    override fun getDevicePresetSuccess(dataList: List<PresettingInfo>?) {
        if (dataList != null) {
            KLog.i(TAG,
                "getDevicePresetSucces~mPresettingListData#size= " + dataList.size
            )
            mPresettingListData = dataList
            if (!ListUtils.isEmpty(dataList)) {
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

    override fun doSnapshotError(errorMsg: String?) {
        // A null snapshot tells the callback that the capture failed.
        mCallback?.onSnapShot(null)
    }

    override fun doSnapshotSuccess(shakeCheckEntity: ShakeCheckEntity, hideToast: Boolean) {
        if (!hideToast) ToastUtil.showToast(
            requireActivity(),
            getString(R.string.capture_success)
        )
        mCallback?.onSnapShot(shakeCheckEntity)
    }
}
