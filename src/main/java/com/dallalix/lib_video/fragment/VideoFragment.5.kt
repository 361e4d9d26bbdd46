package com.dallalix.lib_video.fragment

import android.Manifest
import android.graphics.Matrix
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.oblaria.audiolib.AudioSocketClient
import com.oblaria.lib_video.R
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.IScaleInterface
import com.dallalix.lib_video.listener.LandscapeNewTouchListener
import com.dallalix.lib_video.listener.LandscapeScaleListener
import com.dallalix.lib_video.manager.PlayManager
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.viewmodel.VideoViewModel
import com.dallalix.lib_video.widget.AudioPopWindow
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.fragment.BaseStatisticsFragment
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.cruises.CircleControlView
import com.socks.library.KLog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import java.text.DecimalFormat

// This file shows one part of the VideoFragment class: the wiring of click, touch and seek
// listeners on the video screen, the PTZ move commands, the scale text and the digital switch.
// Members declared in other parts that this part uses:
//   private var mCallback: IVideoActionCallback?
//   val binding: FragmentVideoBinding
//   fun ptzZoomIn()
//   fun ptzZoomOut()
//   private fun showControlPortrait()
//   private fun getPointClickDelay(): Int
//   private fun showControlButtons()
//   private fun updateLandscapeGesture()
//   fun setPtzState(_isPTZShow: Boolean)
//   fun onQuickShot(path: String, sharePlace: Int)
//   fun stopMinisoAudio()
//   fun quickShotWithAnim(shopId: Int, sharePlace: Int = 0)
//   private fun hideAudioLayout()
//   interface IVideoActionCallback
class VideoFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {
    private val TAG = VideoFragment::class.java.simpleName
    private var mVideoFlag = 0
    private var mDeviceId: String? = null
    private var mDeviceData: Device? = null
    private var mLandscapeTouchListener: LandscapeNewTouchListener? = null
    private var mLandscapeTextureListener: LandscapeScaleListener? = null
    private var isPTZLongPressed = false
    private var audioPopWindow: AudioPopWindow? = null
    private var shopId: Int? = null
    private var mVideoModel: VideoViewModel? = null
    private var socketClient: AudioSocketClient? = null
    private var audioEnableByUser = false
    private var isAudioEnable = false

    /** 速率X 坐标步长   */
    private var xStepSize = 3
    /** 速率Y 坐标步长   */
    private var yStepSize = 3

    private var isZoomTouch = false
    private var isPTZShow = false

    /**
     * Only the end-of-gesture callbacks send commands. The onStartMove callbacks do nothing.
     */
    private val ptzListener = object : CircleControlView.OnClickListener {
        override fun onMoveUp() {
            ptzMoveUp()
        }

        override fun onMoveDown() {
            ptzMoveDown()
        }

        override fun onMoveLeft() {
            ptzMoveLeft()
        }

        override fun onStartMoveLeft() {
        }

        override fun onStartMoveRight() {
        }

        override fun onStartMoveDown() {
        }

        override fun onStartMoveUp() {
        }

        override fun onMoveRight() {
            ptzMoveRight()
        }

        override fun onStopMove() {
            ptzMoveStop()
        }
    }

    fun addEvents() {
        binding.apply {
            videoMbPlay.setOnClickListener(this@VideoFragment)
            videoContainerBottomPause.setOnClickListener(this@VideoFragment)

            videoContainerBottomVolume.setOnClickListener(this@VideoFragment)
            quickIv.setOnClickListener(this@VideoFragment)

            videoContainerBottomTalkback.setOnClickListener(this@VideoFragment)

            videoContainerBottomZoomin.setOnClickListener(this@VideoFragment)
            videoPtzSwitch.setOnClickListener(this@VideoFragment)

            videoContainerBottomResolution.setOnClickListener(this@VideoFragment)
            videoPtzSpeed.setOnClickListener(this@VideoFragment)
            videoContainerBottomSpeed.setOnClickListener(this@VideoFragment)
            presetMoreTv.setOnClickListener(this@VideoFragment)
            videoHistoryBtn.setOnClickListener(this@VideoFragment)
            videoTempPhoto.setOnClickListener(this@VideoFragment)
            speakIv.setOnClickListener(this@VideoFragment)
            ivClose.setOnClickListener(this@VideoFragment)
            replayIv.setOnClickListener(this@VideoFragment)
            presetMoreTv.setOnClickListener(this@VideoFragment)
            bigLandscapeIv.setOnClickListener(this@VideoFragment)
            ivFilter.setOnClickListener(this@VideoFragment)
            ivScene.setOnClickListener(this@VideoFragment)
            mLandscapeTextureListener = object : LandscapeScaleListener(
                binding.videoPlPlayView, activity, mHandler,
                object : LandscapeScaleListener.Callback {
                    override fun onScale(scaleFactor: Float, showToast: Boolean) {
                        setScaleText(scaleFactor)
                    }
                }
            ) {}
            // This stays null when no device id is set yet, so the id must be assigned before
            // addEvents runs.
            mLandscapeTouchListener =
                mDeviceId?.run { LandscapeNewTouchListener(activity, mHandler, this) }
            quickIvTop.setOnClickListener {
                quickShotWithAnim(shopId ?: 0)
            }
            screenQuickView.setClickListener { path, sharePlace, _ ->
                if (!StringUtils.isBlank(path)) {
                    onQuickShot(path, sharePlace)
                }
            }
            switchDigital(true)

            testZoomUpBtn.setOnClickListener {
                val baseMatrix = Matrix()
                // The point (502.1, 200.1) is moved to the origin and then scaled 3x, so that
                // point stays at the top-left corner.
                baseMatrix.postTranslate(-502.1f, -200.1f)
                baseMatrix.postScale(3.0f, 3.0f)
                (binding.videoPlPlayView as IScaleInterface).setTransform(baseMatrix)
            }

            testZoomDownBtn.setOnClickListener {
                val baseMatrix = Matrix()
                // A scale of 1 keeps the size, so this is a plain shift by (1, 1).
                baseMatrix.postScale(1f, 1f)
                baseMatrix.postTranslate(1f, 1f)
                (binding.videoPlPlayView as IScaleInterface).setTransform(baseMatrix)
            }

            btnVideoAudio?.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        audioEnableByUser = true
                        RxPermissions(mActivity).request(Manifest.permission.RECORD_AUDIO)
                            .subscribe { granted ->
                                if (granted) {
                                    // The permission result arrives asynchronously. Checking the
                                    // flag again stops the popup and the delayed message if the
                                    // finger was lifted before the grant.
                                    if (audioEnableByUser) {
                                        audioPopWindow?.show(binding?.btnVideoAudio)
                                        // Message 4104 fires one second after the press. Removing
                                        // it on release means a press shorter than one second
                                        // never reaches it.
                                        mHandler.sendEmptyMessageDelayed(4104, 1000)
                                    }
                                } else {
                                    ToastUtil.showToast(mActivity, getString(R.string.no_permission_audio))
                                }
                            }
                    }
                    MotionEvent.ACTION_UP -> {
                        audioEnableByUser = false
                        // Release always stops the socket and hides the popup, even if the
                        // permission request has not answered yet.
                        if (mHandler.hasMessages(4104)) {
                            mHandler.removeMessages(4104)
                        }
                        socketClient?.onStop()
                        audioPopWindow?.dismiss()
                    }
                    else -> {
                    }
                }
                // The event is consumed so that ACTION_UP is delivered to this listener after
                // ACTION_DOWN.
                true
            }

            val mCircleColors =
                intArrayOf(
                    ContextCompat.getColor(requireContext(), com.teldatro.lib_common.R.color.color_FFFFCE00),
                    ContextCompat.getColor(requireContext(), com.teldatro.lib_common.R.color.color_FFFFA841),
                    ContextCompat.getColor(requireContext(), com.teldatro.lib_common.R.color.color_FFFF746B),
                    ContextCompat.getColor(requireContext(), com.teldatro.lib_common.R.color.color_4DFFCE00),
                    ContextCompat.getColor(requireContext(), com.teldatro.lib_common.R.color.color_4DFFA841),
                    ContextCompat.getColor(requireContext(), com.teldatro.lib_common.R.color.color_4DFF746B)
                )


            binding?.circleControlView?.setSpeedColors(mCircleColors)

            binding.circleControlView.setOnCoreClickListener(ptzListener)
            binding?.closePtzIv?.setOnClickListener {
                // The flag is cleared before the portrait controls are redrawn and the state is
                // passed on.
                isPTZShow = false
                showControlPortrait()
                setPtzState(isPTZShow)
            }
            binding?.indicatorSeekBar?.setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams) {
                    val progress = seekParams.progress

                    KLog.i(TAG, "thumbPosition:${seekParams.thumbPosition},progress:${progress}")
                    // Every seek callback during a drag sends another zoom command. Progress above
                    // 8 zooms out, and 8 or below zooms in. Callbacks outside a user drag are
                    // ignored.
                    if (isZoomTouch) {
                        if (progress > 8) {
                            ptzZoomOut()
                        } else {
                            ptzZoomIn()
                        }
                    }
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                    isZoomTouch = true
                    KLog.i(TAG, "onStartTrackingTouch~isZoomTouch:$isZoomTouch")
                }

                // The flag is cleared before the reset to 8, so any seek callback fired by that
                // reset issues no zoom command. The stop afterwards ends the zoom the drag
                // started.
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    isZoomTouch = false
                    KLog.i(TAG, "onStopTrackingTouch~isZoomTouch:$isZoomTouch")
                    //回到临界点

                    binding?.indicatorSeekBar?.setProgress(8f)
                    ptzMoveStop()

                }

            })

            binding.circleControlViewLand.setOnCoreClickListener(ptzListener)
            binding.audioIv.setOnTouchListener(View.OnTouchListener { v, event ->
                isAudioEnable =
                    mVideoModel?.mVideoRvc?.value?.device?.audioCallEnable == 1
                if (!isAudioEnable) {
                    ToastUtil.showToast(requireActivity(), R.string.audio_buy_poor_b)
                } else if (!LoginUtils.isPrivileges("VOICE_INTERCOM")) {
                    ToastUtil.showToast(mActivity, R.string.no_permission_operations)
                } else {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            audioEnableByUser = true
                            binding.audioIv?.setPressed(true)
                            performCodeWithPermission(
                                getString(R.string.access_audio_permissions),
                                object : BaseStatisticsFragment.PermissionCallback {
                                    override fun hasPermission() {
                                        // Same late-grant guard as the other audio button: nothing
                                        // is scheduled if the press already ended.
                                        if (audioEnableByUser) {
                                            mHandler.sendEmptyMessageDelayed(4104, 1000)
                                        }
                                    }

                                    override fun noPermission() {
                                    }
                                }, Manifest.permission.RECORD_AUDIO
                            )
                        }
                        MotionEvent.ACTION_UP -> {
                            audioEnableByUser = false
                            binding?.audioIv?.setPressed(false)
                            if (mHandler.hasMessages(4104)) {
                                mHandler.removeMessages(4104)
                            }
                            socketClient?.onStop()
                            stopMinisoAudio()
                            hideAudioLayout()
                        }
                        else -> {
                        }
                    }
                }
                true
            })
        }
    }

    /**
     * The command value is posted as the message id itself.
     */
    fun ptzMoveStart(command: Int) {
        isPTZLongPressed = true
        mHandler.sendEmptyMessage(command)
    }

    fun ptzMoveStop() {
        KLog.i(TAG, "ptzMoveStop()~longpress!")
        isPTZLongPressed = false
        // With no device id, no stop command is sent; only the long-press flag is cleared.
        mDeviceId?.let {
            PlayManager.getInstance().ptzCtrlStop(it)
        }
    }

    fun ptzMoveDown() {
        KLog.i(TAG, "ptzMoveDown() ")
        // Devices with thirdpartType "3" are moved through the play view. All others go through
        // PlayManager. The direction codes are 1 up, 2 down, 3 left, 4 right.
        if ("3" == mDeviceData?.thirdpartType) {
            binding.videoPlPlayView?.setUlcDevicePtz(xStepSize, 2)
        } else {
            PlayManager.getInstance().ptzCtrl(yStepSize, 2, mDeviceId)
        }
        // Message 22222 is posted after every step. Its delay comes from getPointClickDelay.
        mHandler.sendEmptyMessageDelayed(22222, getPointClickDelay().toLong())
    }

    fun ptzMoveRight() {
        KLog.i(TAG, " onClick ptz right ! isPTZLongPressed: $isPTZLongPressed")
        if ("3" == mDeviceData?.thirdpartType) {
            binding.videoPlPlayView?.setUlcDevicePtz(xStepSize, 4)
        } else {
            PlayManager.getInstance().ptzCtrl(xStepSize, 4, mDeviceId)
        }
        mHandler.sendEmptyMessageDelayed(22222, getPointClickDelay().toLong())
    }

    fun ptzMoveUp() {
        KLog.i(TAG, "ptzMoveUp() ")
        if ("3" == mDeviceData?.thirdpartType) {
            binding.videoPlPlayView?.setUlcDevicePtz(xStepSize, 1)
        } else {
            PlayManager.getInstance().ptzCtrl(yStepSize, 1, mDeviceId)
        }
        mHandler.sendEmptyMessageDelayed(22222, getPointClickDelay().toLong())
    }

    fun ptzMoveLeft() {
        KLog.i(TAG, "ptzMoveLeft() ")

        if ("3" == mDeviceData?.thirdpartType) {
            binding.videoPlPlayView?.setUlcDevicePtz(xStepSize, 3)
        } else {
            PlayManager.getInstance().ptzCtrl(xStepSize, 3, mDeviceId)
        }
        mHandler.sendEmptyMessageDelayed(22222, getPointClickDelay().toLong())
    }

    /**
     * One decimal place with an "X" suffix, for example 2.34 gives "2.3X". The label shows only
     * above 1, so 1.04 shows "1.0X" while 1.0 hides it.
     */
    internal fun setScaleText(scaleFactor: Float) {
        val mDf = DecimalFormat("0.0")

        binding.scaleTv.text = mDf.format(scaleFactor) + "X"

        if (scaleFactor > 1) {
            binding.scaleTv.visibility = View.VISIBLE
        } else {
            binding.scaleTv.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The callback goes straight onto the new instance rather than into fragment arguments.
         */
        fun getInstance(callback: IVideoActionCallback): VideoFragment {
            val fragment = VideoFragment()
            fragment.mCallback = callback
            return fragment
        }
    }

    private fun switchDigital(isOpen: Boolean) {
        try {
            // The PTZ container appears only when the video flag is 2, the device has ptzEnable ==
            // 1, and the user holds PTZ_CONTROL.
            if (mVideoFlag == 2 && mDeviceData?.ptzEnable == 1
                && LoginUtils.isPrivileges("PTZ_CONTROL")
            ) {
                binding.videoContainerPtz.visibility = View.VISIBLE
            } else {
                binding.videoContainerPtz.visibility = View.GONE
            }
            // The focus and texture view are reset before the controls and gestures are refreshed.
            mLandscapeTextureListener?.resetFocus()
            mLandscapeTextureListener?.resetTextureView()
            showControlButtons()
            updateLandscapeGesture()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
