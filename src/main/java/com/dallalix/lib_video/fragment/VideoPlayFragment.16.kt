package com.dallalix.lib_video.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.oblaria.lib_video.R
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.ScaleFactor
import com.dallalix.lib_video.manager.PlayManager
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.VideoViewUtils
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog

class VideoPlayFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {
    /*--成员变量--*/
    private val TAG: String = javaClass.simpleName
    //录像查询时间段
    private var pushStartTime: String? = null
    private var pushEndTime: String? = null
    //设备 id
    private var mDeviceId: String? = null
    private var mIntentFrom: String? = null

    //两种视频流类型：1.视频流 flv；2.视频流 m3u8
    private var mVideoFlag = 1
    private var mDeviceList: List<Device>? = null//视频数组
    private var mDeviceData: Device? = null//当前设备
    private var mRealPosition: Int = 0//当前设备位置
    private var isSwitchASC = false

    private var isReplaying = false//是否处于录像回放内

    //标记viewpager发生切换
    private var viewPageChange = false
    private var mMaterialDialog: MaterialLoadingDialog? = null

    private var mCallback: IVideoActionCallback? = null

    //画面缩放信息
    var mScaleFactor: ScaleFactor? = null

    private var isShowRobotControl: Boolean = false
    private var yStepSize: Int = 0
    private var xStepSize: Int = 0

    private var xStepFlag: Int = 0


    /**
     * 更新视频
     */
    fun startVideoWithNewData(deviceList: List<Device>, position: Int, presetNo: Int = -1) {
        // onDeviceChanged runs only when refreshData reports a change. The default presetNo of -1
        // is passed on unchanged.
        if (refreshData(deviceList, position, presetNo)) {
            onDeviceChanged()
        }
    }

    override fun getVideoBitmap(): Bitmap? {
        var currVideoBitmap = binding.videoPlPlayView.bitmap
        val scaleFactor = mScaleFactor?.scaleFactor ?: 1F
        // Crop only when zoomed past 1.1, so a near-1 zoom returns the whole frame. The visible
        // window is the frame size divided by the zoom, starting at the pan offset divided by the
        // zoom. Example: a 1920x1080 frame at zoom 2 with x=400, y=200 is cropped from (200,100)
        // to a size of 960x540. A null bitmap gives zero sizes.
        if (scaleFactor > 1.1) {
            //裁剪图片到实际显示的宽高
            val oldWidth = (currVideoBitmap?.width ?: 0) / scaleFactor
            val oldHeight = (currVideoBitmap?.height ?: 0) / scaleFactor
            val absX = (mScaleFactor?.x ?: 0F) / scaleFactor
            val absY = (mScaleFactor?.y ?: 0F) / scaleFactor
            KLog.i(
                TAG,
                "scale:" + scaleFactor + " ~裁剪后的图片：from (" + absX + "," + absY + ") -> (" + oldWidth + "," + oldHeight + ")"
            )
            currVideoBitmap = BitmapUtils.cropImage(
                currVideoBitmap,
                absX.toInt(),
                absY.toInt(),
                oldWidth.toInt(),
                oldHeight.toInt()
            )
        }
        return currVideoBitmap
    }

    override fun snapshot() {
        if (mDeviceData != null) {
            ToastUtil.showToast(requireActivity(), getString(R.string.capture_start))
            val thirdpartType = mDeviceData?.thirdpartType ?: ""
            // EZ and LC player types are captured from the screen; all other devices ask the
            // presenter for a snapshot by id.
            if (VideoViewUtils.isEZUIPlayerPart(thirdpartType) || VideoViewUtils.isLCUIPlayerPart(mDeviceData?.thirdpartType.toString())) {
                getBitMapByScreen()
            } else {
                presenter?.doSnapshotRequest(this, mDeviceData?.id)
            }
        } else {
            ToastUtil.showToast(
                requireActivity(),
                getString(R.string.no_access_device_information)
            )
        }
    }

    /**
     * Same as snapshot(), but requests the given deviceId and can suppress the start toast. The
     * no-device toast is always shown.
     */
    fun snapshot(deviceId: String?, hideToast: Boolean = false) {
        if (mDeviceData != null) {
            if (!hideToast) ToastUtil.showToast(
                requireActivity(),
                getString(R.string.capture_start)
            )
            val thirdpartType = mDeviceData?.thirdpartType ?: ""
            if (VideoViewUtils.isEZUIPlayerPart(thirdpartType) || VideoViewUtils.isLCUIPlayerPart(mDeviceData?.thirdpartType.toString())) {
                getBitMapByScreen()
            } else {
                presenter?.doSnapshotRequest(this, deviceId, hideToast)
            }
        } else {
            ToastUtil.showToast(
                requireActivity(),
                getString(R.string.no_access_device_information)
            )
        }
    }

    private fun onPauseOrRestart(isPause: Boolean) {
        KLog.i(TAG, "onPauseOrRestart(boolean isPause)：$isPause")
        // Pending 0x700 messages are dropped before both pause and resume, so a queued message
        // cannot run against the new state.
        if (mHandler.hasMessages(0x700)) {
            mHandler.removeMessages(0x700)
        }
        if (isPause) {
            binding.videoMbPlay.visibility = View.VISIBLE
            KLog.i(TAG, "onPauseOrRestart()#hideOrShowPTZLandscape(false)")
            hideOrShowPTZLandscape(false)
            binding.videoContainerBottomPause.setImageResource(R.drawable.ico_video_play)
            stopPlay(true)
            mCallback?.let {
                mCallback?.onVideoPause(mVideoFlag == 1, mRealPosition)
            }
            // On pause the last decoded frame stays on the loading view so the screen is not blank
            // while stopped.
            binding.videoPlPlayView.bitmap?.let {
                KLog.i(TAG, "onPauseOrRestart()#showLastFrame(bitmap)")
                binding.videoLoading.showLastFrame(BitmapDrawable(it))
            }
        } else {
            binding.videoMbPlay.visibility = View.GONE
            binding.videoContainerBottomPause.setImageResource(R.drawable.ico_video_pause)
            // Resume order matters: flag 2 restarts the live stream, thirdpartType "2333" replays
            // its own url, and anything else restarts playback for the pushStartTime to
            // pushEndTime range.
            if (mVideoFlag == 2) {
                playLiveVideo()
            } else if ("2333" == mDeviceData?.thirdpartType) {
                val url = mDeviceData?.url
                Log.i(TAG, "暂停 or 重新播放 url : $url")
                startPlay(mVideoFlag, url)
            } else {
                playVideoPlayback(pushStartTime, pushEndTime)
            }
        }
    }

    override fun resetVideoPosition(position: Int) {
        KLog.i(TAG, "resetVideoPosition#$position")
        setPtzState(false)
        try {
            // Replay mode is cleared only when opened from VIDEO_ACTIVITY; other callers keep
            // their replay state.
            if (!TextUtils.isEmpty(mIntentFrom) && "VIDEO_ACTIVITY".equals(
                    mIntentFrom,
                    ignoreCase = true
                )
            ) {
                isReplaying = false
                refreshReplayButton()
            }
            // Out-of-range or empty-list positions are ignored silently. Any exception is reported
            // instead of thrown.
            if (position >= 0 && !ListUtils.isEmpty(mDeviceList) && position < mDeviceList!!.size) {
                KLog.i(TAG, "set cuurent item#$position")
                startChangeVideo(position)
                viewPageChange = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
        }

    }

    fun startNextVideo() {
        try {
            if (mRealPosition >= 0 && !ListUtils.isEmpty(mDeviceList)) {
                // When the position is not below the list size, it wraps to 0 and the last-device
                // toast is shown. isSwitchASC is set whenever the list is non-empty.
                if (mRealPosition < mDeviceList!!.size) {
                    mRealPosition++
                    startChangeVideo(mRealPosition)
                    viewPageChange = true
                } else {
                    mRealPosition = 0
                    CommonUtils.showToast(
                        activity,
                        getString(R.string.already_the_last_device)
                    )
                }
                isSwitchASC = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
        }

    }

    val isFlagFlv: Boolean
        get() {
            // mVideoFlag 1 is the flv stream; 2 is m3u8.
            return mVideoFlag == 1
        }

    private fun initDialog(context: Context?, message: String?, url: String?, cancelable: Boolean) {
        KLog.i(TAG, "initDialog~($url)")
        try {
            // The dialog is built once, so cancelable only takes effect on the first call; later
            // calls just update the message.
            if (mMaterialDialog == null) {
                mMaterialDialog = context?.let { MaterialLoadingDialog(it) }
                mMaterialDialog?.setCancelable(cancelable)
            }
            mMaterialDialog?.setMessage(message)
            // With a non-blank url, cancelling the dialog also cancels that HTTP request. A null
            // context leaves no dialog.
            if (!StringUtils.isBlank(url)) {
                mMaterialDialog?.setOnCancelListener { OkHttpRequest.cancelUrl(url) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    fun setVolume(isOpen: Boolean) {
        binding.videoPlPlayView.openVolumeLocal(isOpen)
    }

    fun getDateTv(): TextView {
        return binding.recordDateTv
    }

    fun getCloseHisortyIv(): ImageView {
        return binding.closeHistoryIv
    }

    fun getVideoRewindIv(): ImageView {
        return binding.videoRewindBtn
    }

    fun getVideoFastForwardIv(): ImageView {
        return binding.videoFastForwardBtn
    }

    fun closeRecord() {
        // Goes through the ruler button's click handler so the record ruler closes the same way as
        // a user tap.
        binding.showRulerIb.performClick()
    }

    private var isRecordRvShow = false
    fun syncRecordRulerState(isShow: Boolean) {
        isRecordRvShow = isShow
        (if (isRecordRvShow) R.drawable.arrow_down else R.drawable.arrow_down_pressed).let {
            binding.showRulerIb.setImageResource(it)
        }

    }

    fun getTimeFormatTv(): TextView {
        return binding.recordTimeFormatTv
    }

    fun getTimeSelect(): TextView {
        return binding.recordTimeSelectTv
    }

    fun getVolume(): ImageButton {
        return binding.videoContainerBottomVolume
    }

    /**
     * 初始化机器人控制相关操作
     */
    private fun initRobotControlBtn() {
        // Each button starts movement on ACTION_DOWN and stops it on ACTION_UP, always with step
        // 8. Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        binding.ivRobotForward.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    robotCameraPtz(true, 141, 8)
                }
                MotionEvent.ACTION_UP -> {
                    robotCameraPtz(false)
                }
            }
            return@setOnTouchListener false
        }

        binding.ivRobotLeft.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    robotCameraPtz(true, 143, 8)
                }
                MotionEvent.ACTION_UP -> {
                    robotCameraPtz(false)
                }
            }
            return@setOnTouchListener false
        }

        binding.ivRobotRight.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    robotCameraPtz(true, 144, 8)
                }
                MotionEvent.ACTION_UP -> {
                    robotCameraPtz(false)
                }
            }
            return@setOnTouchListener false
        }

        binding.ivCameraUp.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Camera buttons also swap the pad background to show the pressed direction,
                    // then restore the neutral ring on release.
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_circle_robot_forward
                        )
                    robotCameraPtz(true, 1, 8)
                }
                MotionEvent.ACTION_UP -> {
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_circle_000000_36_border_ffffff_r55
                        )
                    robotCameraPtz(false)

                }
            }
            return@setOnTouchListener false
        }


        binding.ivCameraLeft.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_circle_camera_left
                        )
                    robotCameraPtz(true, 3, 8)
                }
                MotionEvent.ACTION_UP -> {
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_circle_000000_36_border_ffffff_r55
                        )
                    robotCameraPtz(false)
                }
            }
            return@setOnTouchListener false
        }

        binding.ivCameraBottom.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_circle_camera_bottom
                        )
                    robotCameraPtz(true, 2, 8)
                }
                MotionEvent.ACTION_UP -> {
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_circle_000000_36_border_ffffff_r55
                        )
                    robotCameraPtz(false)
                }
            }
            return@setOnTouchListener false
        }

        binding.ivCameraRight.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.rlCameraPtz.background =
                        ContextCompat
                            .getDrawable(requireContext(), R.drawable.bg_circle_camera_right)
                    robotCameraPtz(true, 4, 8)
                }
                MotionEvent.ACTION_UP -> {
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_circle_000000_36_border_ffffff_r55
                        )
                    robotCameraPtz(false)
                }
            }
            return@setOnTouchListener false
        }
    }

    /**
     * 机器人镜头操作
     * @param isStart : 开始or停止
     * @param direction : 操作方向
     */
    fun robotCameraPtz(isStart: Boolean, direction: Int = 0, step: Int = 0) {
        // Direction 145 sends a start command even when isStart is false. Any other call with
        // isStart false sends a stop. Start needs a non-null accessType and stop needs a non-null
        // mDeviceId; otherwise nothing is sent.
        when {
            isStart -> {
                mDeviceData?.accessType?.let {
                    PlayManager.getInstance().ptzCtrlStart(step, direction, mDeviceId, it)
                }
            }
            direction == 145 -> {
                mDeviceData?.accessType?.let {
                    PlayManager.getInstance().ptzCtrlStart(step, direction, mDeviceId, it)
                }
            }
            else -> {
                mDeviceId?.let {
                    PlayManager.getInstance().ptzCtrlStop(it)
                }
            }
        }
    }

    /**
     * 显示与隐藏机器控制器
     * @param show : 显示or隐藏
     */
    fun showOrHideRobotControl(show: Boolean) {
        isShowRobotControl = show
    }

    fun setPtzStepSize(progress: Int) {
        KLog.i(TAG, "setPtzStepSize(xStepSize/yStepSize:$progress)~xStepFlag model:$xStepFlag")
        // Only xStepFlag 0 (automatic step size) takes the slider value for both axes. Any other
        // mode keeps the current sizes and only logs.
        if (xStepFlag == 0) {
            KLog.i(TAG, "自动步长，依赖用户滑动距离控制步长:$progress")
            this.xStepSize = progress
            this.yStepSize = progress
        } else {
            KLog.e(
                TAG,
                "固定步长，不依赖用户滑动距离控制步长:" + progress + "，xStepSize：" + this.xStepSize + " ,xStepFlag:" + xStepFlag
            )
        }
    }
}
