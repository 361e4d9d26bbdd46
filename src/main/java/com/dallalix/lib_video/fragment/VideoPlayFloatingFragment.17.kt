package com.dallalix.lib_video.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Outline
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.oblaria.lib_video.databinding.FragmentVideoPlayFloatingBinding
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.VideoPlayUtils
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.UIUtils
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The floating player fragment. It keeps the device list, the index being played and the play mode
 * flag, and drives playback through the presenter and VideoPlayUtils.
 */
class VideoPlayFloatingFragment : BaseMvpFragment<IVideoPlayView?, VideoPlayPresenter?>(), IVideoPlayView {
    lateinit var binding: FragmentVideoPlayFloatingBinding
    private var pushStartTime: String? = null
    private var pushEndTime: String? = null
    private var isReplaying = false
    private var mDeviceData: Device? = null
    var mVideoPlayUtils: VideoPlayUtils? = null
    val TAG: String = javaClass.simpleName
    private var mVideoFlag = 0
    private var mMaterialDialog: MaterialLoadingDialog? = null
    private var mVideoPlayStatus: Int? = null
    private var viewPageChange = false
    private var mCallback: IVideoActionCallback? = null
    private var mDeviceList: List<Device>? = null
    private var mIntentFrom: String? = null
    /**
     * This is the index into mDeviceList of the device currently being played.
     */
    private var mRealPosition = 0
    private var isSwitchASC = false

    fun saveThumb() {
        KLog.i(TAG, "saveThumb start~")
        // A thumbnail is saved only while mVideoPlayStatus is 2 or 3. Any other status, or null,
        // skips the save entirely.
        if (mVideoPlayStatus != null && (mVideoPlayStatus == 2 || mVideoPlayStatus == 3)) {
            // Encoding and writing the image to storage runs on the IO dispatcher rather than the
            // main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    var bitmap: Bitmap? = null
                    if (mVideoPlayUtils != null) {
                        bitmap = mVideoPlayUtils!!.bitmap
                    }
                    if (bitmap != null) {
                        // A null mDeviceData or id throws here. The catch below swallows it, so no
                        // file is written.
                        val url = BitmapUtils.buildImageThumb(
                            requireContext(),
                            LoginUtils.getCachedUserId(),
                            mDeviceData?.id!!
                        )
                        BitmapUtils.writeImage2SD(bitmap, url)
                        // The bitmap is recycled as soon as it is written and must not be drawn
                        // again after this point.
                        bitmap.recycle()
                        KLog.i(TAG, "saveThumb end~$url")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun showThumb(isRound: Boolean = false) {
        KLog.i(TAG, "showThumb start~")
        // Unlike saveThumb, this is not guarded. mDeviceData and its id must be set before
        // calling, or the !! throws.
        val url =
            BitmapUtils.buildImageThumb(requireContext(), LoginUtils.getCachedUserId(), mDeviceData?.id!!)
        val bitmap = BitmapUtils.getLocalImage(url)
        if (bitmap != null) {
            KLog.i(TAG, "封面图不为空，showThumb end~$url")
            binding.coverIv.setImageBitmap(bitmap)
            binding.coverIv.setVisibility(View.VISIBLE)

            // Rounded corners come from clipping the view to an 8dp rounded-rect outline, computed
            // from the view's current size each time the outline is requested.
            if (isRound) {
                binding.coverIv.setClipToOutline(true)
                binding.coverIv?.setClipToOutline(true)
                binding.coverIv?.setOutlineProvider(object : ViewOutlineProvider() {
                    override fun getOutline(view: View?, outline: Outline?) {
                        val cornerRadius = UIUtils.dip2px(requireActivity(), 8f)
                        outline?.setRoundRect(
                            0, 0, view?.width ?: 0, view?.height
                                ?: 0, cornerRadius.toFloat()
                        )
                    }
                })
            } else {
                // Clearing the clip and provider keeps a cover previously shown rounded from
                // staying rounded.
                binding.coverIv.setClipToOutline(false)
                binding.coverIv?.setOutlineProvider(null)
            }
        } else {
            KLog.i(TAG, "封面图为空，showThumb end~$url")
            // With no cached thumbnail, the cover is hidden rather than left showing an older
            // image.
            binding.coverIv.setVisibility(View.GONE)
        }
    }

    fun snapshot() {
        if (mDeviceData != null) {
            ToastUtil.showToast(requireActivity(), getString(com.oblaria.lib_video.R.string.capture_start))
            if (getPresenter() != null) {
                getPresenter()?.doSnapshotRequest(this, mDeviceData?.id)
            }
        } else {
            ToastUtil.showToast(requireActivity(), getString(com.oblaria.lib_video.R.string.no_access_device_information))
        }
    }

    /**
     * This still requires mDeviceData to be set, but snapshots the given deviceId instead.
     * hideToast only silences the start toast and is passed on to the presenter; the
     * missing-device toast always shows.
     */
    fun snapshot(deviceId: String?, hideToast: Boolean = false) {
        if (mDeviceData != null) {
            if (!hideToast) {
                ToastUtil.showToast(requireActivity(), getString(com.oblaria.lib_video.R.string.capture_start))
            }
            if (getPresenter() != null) {
                getPresenter()?.doSnapshotRequest(this, deviceId, hideToast)
            }
        } else {
            ToastUtil.showToast(requireActivity(), getString(com.oblaria.lib_video.R.string.no_access_device_information))
        }
    }

    private fun onPauseOrRestart(isPause: Boolean) {
        KLog.i(TAG, "onPauseOrRestart(boolean isPause)：$isPause")
        // Pending 1792 messages are cleared first, so nothing queued before the pause or restart
        // is handled after it.
        if (mHandler.hasMessages(1792)) {
            mHandler.removeMessages(1792)
        }
        if (isPause) {
            binding.videoMbPlay.visibility = View.VISIBLE
            KLog.i(TAG, "onPauseOrRestart()#hideOrShowPTZLandscape(false)")
            hideOrShowPTZLandscape(false)
            binding.videoContainerBottomPause.setImageResource(com.oblaria.lib_video.R.drawable.ico_video_play)
            stopPlay(true)
            if (mCallback != null) {
                // The callback receives whether the flag is 1, the same test as isFlagFlv,
                // together with the current list position.
                mCallback!!.onVideoPause(mVideoFlag == 1, mRealPosition)
            }
            val bitmap: Bitmap? =
                if (mVideoPlayUtils != null) mVideoPlayUtils!!.bitmap else null
            if (bitmap != null) {
                KLog.i(TAG, "onPauseOrRestart()#showLastFrame(bitmap)")
                binding.videoLoading.showLastFrame(BitmapDrawable(bitmap))
            }
        } else {
            binding.videoMbPlay.visibility = View.GONE
            binding.videoContainerBottomPause.setImageResource(com.oblaria.lib_video.R.drawable.ico_video_pause)
            // On restart, flag 2 replays live. Otherwise a "2333" thirdpartType restarts from the
            // device url, and every other device replays the pushStartTime..pushEndTime range.
            if (mVideoFlag == 2) {
                playLiveVideo()
            } else {
                if ("2333" == mDeviceData?.thirdpartType) {
                    val url = mDeviceData?.url
                    Log.i(TAG, "暂停 or 重新播放 url : $url")
                    startPlay(mVideoFlag, url)
                } else {
                    playVideoPlayback(pushStartTime, pushEndTime)
                }
            }
        }
    }

    /**
     * A single device becomes a one-item list at position 0, with presetNo left at its default of
     * -1.
     */
    fun startVideoWithNewData(device: Device) {
        val deviceList: MutableList<Device> = mutableListOf()
        deviceList.add(device)
        startVideoWithNewData(deviceList, 0)
    }

    fun startVideoWithNewData(deviceList: List<Device>, position: Int, presetNo: Int = -1) {
        val isDataChanged = refreshData(deviceList, position, presetNo)
        // The player is only restarted when refreshData reports a change, so passing the same data
        // again does nothing.
        if (isDataChanged) {
            onDeviceChanged()
        }
    }

    fun resetVideoPosition(position: Int) {
        KLog.i(TAG, "resetVideoPosition#$position")
        setPtzState(false)
        try {
            // The replay state is reset only when the fragment was opened from VIDEO_ACTIVITY,
            // compared case-insensitively.
            if (!TextUtils.isEmpty(mIntentFrom) && "VIDEO_ACTIVITY".equals(mIntentFrom, true)) {
                isReplaying = false
                refreshReplayButton()
            }
            // A negative or out-of-range position, or an empty list, is ignored silently and
            // viewPageChange stays unchanged.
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
            if (mRealPosition < 0 || ListUtils.isEmpty(mDeviceList)) {
                return
            }
            if (mRealPosition < mDeviceList!!.size) {
                startChangeVideo(++mRealPosition)
                viewPageChange = true
            } else {
                // Once mRealPosition has reached the list size, it wraps to 0 and shows the
                // last-device toast without starting any video.
                mRealPosition = 0
                CommonUtils.showToast(activity, getString(com.oblaria.lib_video.R.string.already_the_last_device))
            }
            // This is set on both branches, including the wrap-around one.
            isSwitchASC = true
        } catch (e: Exception) {
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
        }
    }

    fun isFlagFlv(): Boolean {
        return mVideoFlag == 1
    }

    private fun initDialog(context: Context, message: String, url: String, cancelable: Boolean) {
        KLog.i(TAG, "initDialog~($url)")
        try {
            // The dialog is built once and reused. cancelable only takes effect on that first
            // call; later values are ignored.
            if (mMaterialDialog == null) {
                mMaterialDialog = MaterialLoadingDialog(context)
                mMaterialDialog?.setCancelable(cancelable)
            }
            if (mMaterialDialog != null) {
                mMaterialDialog?.setMessage(message)
            }
            // Cancelling the dialog cancels the request for this url. A blank url leaves any
            // earlier listener in place.
            if (!StringUtils.isBlank(url)) {
                mMaterialDialog?.setOnCancelListener { OkHttpRequest.cancelUrl(url) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setVolume(isOpen: Boolean) {
        if (mVideoPlayUtils != null) {
            mVideoPlayUtils?.openVolumeLocal(isOpen)
        }
    }

    val dateTv: TextView
        get() = binding.recordDateTv

    val closeHisortyIv: ImageView
        get() = binding.closeHistoryIv

    fun switchRulerRecordState() {
        binding.showRulerIb.performClick()
    }

    val timeFormatTv: TextView
        get() = binding.recordTimeFormatTv

    val timeSelect: TextView
        get() = binding.recordTimeSelectTv

    val volume: ImageButton
        get() = binding.videoContainerBottomVolume

    private fun initRobotControlBtn() {
        // Pressing sends a move command with speed argument 8 and releasing sends a stop. The
        // listener returns false so the view's own touch handling still runs.
        binding.ivRobotForward.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    robotCameraPtz(true, 141, 8)
                }
                MotionEvent.ACTION_UP -> {
                    robotCameraPtz(false)
                }
            }
            false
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
            false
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
            false
        }

        binding.ivCameraUp.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The ring background shows the pressed direction while held and is restored
                    // to the neutral circle on release.
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            com.oblaria.lib_video.R.drawable.bg_circle_robot_forward
                        )
                    robotCameraPtz(true, 1, 8)
                }
                MotionEvent.ACTION_UP -> {
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            com.oblaria.lib_video.R.drawable.bg_circle_000000_36_border_ffffff_r55
                        )
                    robotCameraPtz(false)
                }
            }
            false
        }

        binding.ivCameraLeft.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            com.oblaria.lib_video.R.drawable.bg_circle_camera_left
                        )
                    robotCameraPtz(true, 3, 8)
                }
                MotionEvent.ACTION_UP -> {
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            com.oblaria.lib_video.R.drawable.bg_circle_000000_36_border_ffffff_r55
                        )
                    robotCameraPtz(false)
                }
            }
            false
        }

        binding.ivCameraBottom.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            com.oblaria.lib_video.R.drawable.bg_circle_camera_bottom
                        )
                    robotCameraPtz(true, 2, 8)
                }
                MotionEvent.ACTION_UP -> {
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            com.oblaria.lib_video.R.drawable.bg_circle_000000_36_border_ffffff_r55
                        )
                    robotCameraPtz(false)
                }
            }
            false
        }

        binding.ivCameraRight.setOnTouchListener { _, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            com.oblaria.lib_video.R.drawable.bg_circle_camera_right
                        )
                    robotCameraPtz(true, 4, 8)
                }
                MotionEvent.ACTION_UP -> {
                    binding.rlCameraPtz.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            com.oblaria.lib_video.R.drawable.bg_circle_000000_36_border_ffffff_r55
                        )
                    robotCameraPtz(false)
                }
            }
            false
        }
    }
}
