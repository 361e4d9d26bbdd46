package com.dallalix.lib_video.fragment

import android.app.Activity
import android.content.Context
import android.graphics.SurfaceTexture
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.oblaria.lib_video.R
import com.dallalix.lib_video.callback.OnVideoViewPlayCallback
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.LandscapeScaleListener
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.VideoPlayUtils
import com.dallalix.lib_video.utils.VideoViewUtils
import com.dallalix.lib_video.widget.DeviceCostView
import com.dallalix.lib_video.widget.PlayTextureView
import com.dallalix.lib_video.widget.VideoLoadingView
import com.teldatro.api.video.VideoApi
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.pow

class VideoPlayFloatingFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {

    private val TAG: String = javaClass.simpleName


    private var mDeviceData: Device? = null

    private var misNeedReloading: Boolean = false

    private var abnormalEnterLocal: Boolean = false
    private var abnormalPlaying: Boolean = false


    var mVideoPlayUtils: VideoPlayUtils? = null
    private var mVideoPlayStatus: Int? = null


    private var currentSpeed: Int = 0


    private var mMaterialDialog: MaterialLoadingDialog? = null

    private var pendingRecordPath: String? = null
    private var pendingRecordNeedsNormalization: Boolean = false
    private var isSavingRecording: Boolean = false


    private var mLandscapeTextureListener: LandscapeScaleListener? = null


    private fun initFlvVideoView() {
        KLog.i(TAG, "initFlvVideoView()~")

        binding.videoLoading.setClickListener(object :
            VideoLoadingView.IVideoClickListener {
            override fun onRetry(v: View?) {
                currentSpeed = 0
                bind2Play()
            }
        })


        KLog.d(TAG, "videoPlPlayView ${binding?.playTextureView} # setVideoViewCallback()~")

        mVideoPlayUtils?.setSurfaceTextureListener(object :
            PlayTextureView.SimpleSurfaceTextureListener() {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                super.onSurfaceTextureAvailable(surface, width, height)
                KLog.i(TAG, "onSurfaceTextureAvailable")
                // The cover stays visible for 2500 ms after the surface appears, whether or not a
                // reload follows.
                mHandler.postDelayed({
                    KLog.i(TAG, "onSurfaceTextureAvailable~2500L go,hide cover image!")
                    binding?.coverIv?.visibility = View.GONE
                }, 2500)
                if (misNeedReloading) {
                    KLog.i(TAG, "onSurfaceTextureAvailable~misNeedReloading go,bind2Play!")
                    // Posting to the view waits for the current frame. The fragment may be removed
                    // by then, so bind2Play runs only while it is still added, and its exceptions
                    // are logged rather than thrown from the surface callback.
                    binding?.playTextureView?.post {
                        KLog.i(
                            TAG,
                            "mVideoFloatingShow:${misNeedReloading},playTextureView isAdded:${isAdded}" +
                                    " , isDetached :" + isDetached
                        )
                        if (isAdded && !isDetached) {
                            try {
                                bind2Play()
                            } catch (e: Exception) {
                                KLog.e(TAG, "bind2Play error in onSurfaceTextureAvailable: ${e.message}")
                            }

                        }
                    }
                }
            }
        })


        mVideoPlayUtils?.setVideoViewCallback(object : OnVideoViewPlayCallback {

            override fun onStopRecordFinished(result: Int) {
                // The path is read and cleared before anything else, so a repeated completion
                // callback finds null and is ignored instead of saving the same file twice.
                val recordPath = pendingRecordPath
                if (recordPath == null) {
                    KLog.e(TAG, "Ignoring IJK recording completion without a pending file")
                    return
                }
                val needsNormalization = pendingRecordNeedsNormalization
                pendingRecordPath = null
                pendingRecordNeedsNormalization = false

                // A result of 0 is the only success. Any other value clears isSavingRecording so a
                // later save can start. The toast is skipped once the fragment is detached,
                // because getString needs an attached fragment.
                if (result == 0) {
                    saveRecording(recordPath, needsNormalization)
                } else {
                    isSavingRecording = false
                    KLog.e(TAG, "IJK recording finalization failed: $result")
                    if (isAdded) {
                        ToastUtil.showToast(mActivity, getString(R.string.save_fail))
                    }
                }
            }

            override fun onEvent(code: Int) {
                super.onEvent(code)
                KLog.i(TAG, "onEvent code:$code")
                when (code) {
                    33333 -> {
                        mHandler?.sendEmptyMessage(33333)
                    }
                    44444 -> {
                        mHandler?.sendEmptyMessage(44444)
                    }
                    9876651 -> {
                        // 隐藏加载框
                        mMaterialDialog?.dismiss()
                    }
                    9876652 -> {
                        // 展示加载框
                        initDialog(activity as Context?, getString(R.string.get_video_info_loading), "", false)
                        mMaterialDialog?.show()
                    }
                    9876653 -> {
                        mHandler?.sendEmptyMessage(88888)
                    }
                }
            }

            override fun OnInitEzOpenSDK(ysAppKey: String, token: String) {
                initYSOpenSDK(ysAppKey, token)
            }

            override fun OnInitLcOpenSDK(token: String) {
                initLCOpenSdk(token)
            }

            override fun onPlaySuccess() {

                // 无授权码时显示计费提示
                if (mVideoPlayUtils != null && mVideoPlayUtils!!.isHaveAuthCode() == false) {
                    val isShowCost = binding.deviceCostView.showServiceNotice(
                        mVideoPlayUtils?.isHaveAuthCode(),
                        mVideoPlayUtils != null && mVideoPlayUtils!!.isExpired,
                        mVideoPlayUtils?.expirationTime,
                        DeviceCostView.OnClickListener { }
                    )
                    binding.deviceCostView.visibility = if (isShowCost == true) View.VISIBLE else View.GONE
                } else if (mVideoPlayUtils != null && mVideoPlayUtils!!.isExpired == true) {
                    binding.deviceCostView.visibility = View.VISIBLE
                    binding.deviceCostView.startCountDown(mVideoPlayUtils?.allowDuration ?: 0, DeviceCostView.OnClickListener {
                        if (binding.deviceCostView.isShown) {
                            binding.deviceCostView.showExpenseCenter(DeviceCostView.OnClickListener { })
                        }
                    })
                } else {
                    // 其余情况显示计费提示
                    val isShowCost = binding.deviceCostView.showServiceNotice(
                        mVideoPlayUtils?.isHaveAuthCode(),
                        mVideoPlayUtils != null && mVideoPlayUtils!!.isExpired,
                        mVideoPlayUtils?.expirationTime,
                        DeviceCostView.OnClickListener { }
                    )
                    binding.deviceCostView.visibility = if (isShowCost == true) View.VISIBLE else View.GONE
                }


                KLog.i(TAG, "onPlaySuccess()~ hide progress view!")


                if (VideoViewUtils.isEZUIPlayerPart(mDeviceData?.thirdpartType.toString())) {
                    // The scale rectangle uses the EZ video size and falls back to 0 while no
                    // utils exist. The 100 ms delay runs it after the play-success handling.
                    mHandler.postDelayed({
                        mLandscapeTextureListener?.setSacaleRect(
                            4f,
                            0,
                            0,
                            mVideoPlayUtils?.ezVideoWidth ?: 0,
                            mVideoPlayUtils?.ezVideoHeight ?: 0
                        )
                    }, 100)
                }

                changePlayStatus(true)

                // 延迟保存缩略图
                mHandler.postDelayed({
                    saveThumb()
                }, 200)

                if (abnormalEnterLocal) {
                    abnormalPlaying = true
                }

                // 播放成功后设置萤石播放倍速
                if (mVideoFlag == 1) {
                    if (VideoViewUtils.isEZUIPlayerPart(mDeviceData?.thirdpartType.toString())) {
                        // currentSpeed is an exponent of two: 0 gives 1x, 1 gives 2x, 2 gives 4x.
                        // Retry resets it to 0, so playback restarts at 1x.
                        val realSpeed = 2.0.pow(currentSpeed).toInt()
                        KLog.i(TAG, "EZ 萤石倍速设置：$realSpeed 倍速")
                        mVideoPlayUtils?.setPlaySpeed(realSpeed)
                    }

                }

                var isOk = false
                val permissionUtil = PermissionUtil.getInstance()
                if (null != permissionUtil) {
                    isOk = permissionUtil.requestStorageComm(requireActivity() as Activity)
                }
                // Without storage permission this returns early, so the IO block below never sets
                // the service state or rewrites deviceId.
                if (!isOk) {
                    ToastUtil.showToast(requireActivity() as Activity, R.string.no_permission_r_w)
                    return
                }

                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        if (VideoViewUtils.isEZUIPlayerPart(mDeviceData?.thirdpartType.toString()) == true) {
                            binding?.playTextureView?.setServiceState(1)
                        }

                        // For thirdpartType 1 or 2, deviceId is taken from the cloud id when
                        // logged in to the cloud, otherwise from the device id. A null id becomes
                        // the text "null" through toString().
                        if (mDeviceData?.thirdpartType == 1 || mDeviceData?.thirdpartType == 2) {
                            if (null != mVideoPlayUtils) {
                                mDeviceData?.deviceId = (if (mVideoPlayUtils?.isCloudLogin == true) mVideoPlayUtils?.yuncDeviceId else mVideoPlayUtils?.devDeviceId).toString()
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onPlayFail(errorCode: Int, errorMsg: String) {
                KLog.e(TAG, "onPlayFaile(errorCode:$errorCode,errorMsg:$errorMsg)")


                // In abnormal local entry, -10000 after playback has already started is handled as
                // a normal finish, not a failure. Before playback starts, it still counts as a
                // failure.
                if (abnormalEnterLocal) {
                    if (abnormalPlaying && -10000 == errorCode) {
                        onPlayFinish()
                        return
                    }
                }

                // Clearing this means a later -10000 falls through to the failure path until
                // playback succeeds again.
                if (abnormalEnterLocal) {
                    abnormalPlaying = false
                }

                // Status 6 is stored before playVideoFailure runs, so that call sees it.
                mVideoPlayStatus = 6
                playVideoFailure()
            }

            override fun onPlayFinish() {
                binding.videoMbPlay.visibility = View.VISIBLE
                KLog.i(TAG, "onPlayFinish()~hideOrShowPTZLandscape(false)")
                hideOrShowPTZLandscape(false)
            }

            override fun onInfo(what: Int, extra: Int) {
                KLog.i(TAG, "onInfo($what,$extra)~mVideoPlayStatus:$mVideoPlayStatus")
                if (mVideoPlayUtils != null) {
                    // Status is refreshed from the player on every info event. Only states 1 and 2
                    // switch the UI to playing.
                    mVideoPlayStatus = mVideoPlayUtils?.playerState
                    if (mVideoPlayStatus == 2
                        || mVideoPlayStatus == 1
                    ) {
                        changePlayStatus(true)
                    }
                }
            }

            override fun onPlayCost(isShow: Boolean) {
                binding.deviceCostView.showExpenseCenter(DeviceCostView.OnClickListener { })
                binding.deviceCostView.visibility = View.VISIBLE
            }

        })
    }


    private lateinit var mDeviceList: List<Device>

    private var mRealPosition = 0
    private var isSwitchASC = false
    /**
     * Steps one channel in the isSwitchASC direction and wraps at both ends. With 5 devices,
     * position 4 ascending goes to 0, and position 0 descending goes to 4. mDeviceList must be set
     * and non-empty, or the index is out of range.
     */
    private fun tryLoadMoreChannel() {
        KLog.i(TAG,"tryLoadMoreChannel()~isSwitchASC："+isSwitchASC)
        val channelCnt = this.mDeviceList.size
        var position = if (isSwitchASC) mRealPosition + 1 else mRealPosition - 1
        if (position >= channelCnt) {
            position = 0
        }
        if (position < 0) {
            position = channelCnt - 1
        }

        KLog.i(TAG, "emiit video  channel pos:" + position + " ===deviceID:" + mDeviceList[position].id)
        VideoApi.getInstance().queryKeyAccessShit(mDeviceList[position].isSlave.toString(), mDeviceList[position].id)

    }

    /**
     * Same wrap-around as tryLoadMoreChannel, but the direction comes only from isLeft.
     * isSwitchASC is logged here and not used.
     */
    private fun getNextVideo(isLeft:Boolean = false): Int {
        KLog.i(TAG,"getNextVideo()~isSwitchASC："+isSwitchASC)
        val channelCnt = this.mDeviceList.size
        var position = if (!isLeft) mRealPosition + 1 else mRealPosition - 1
        if (position >= channelCnt) {
            position = 0
        }
        if (position < 0) {
            position = channelCnt - 1
        }
        return position
    }

}
