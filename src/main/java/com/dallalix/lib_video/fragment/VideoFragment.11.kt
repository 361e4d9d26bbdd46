package com.dallalix.lib_video.fragment

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.oblaria.lib_video.R
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.LandscapeNewTouchListener
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.Device
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.ReportErrorUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.water.WaterConfigUtils
import com.teldatro.widget.MaterialLoadingDialog
import com.socks.library.KLog
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VideoFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {

    private var mCallback: IVideoActionCallback? = null
    private var mDeviceData: Device? = null
    private var mDeviceId: String? = null
    private var mIntentFrom: String? = null

    private var pushStartTime: String? = null
    private var pushEndTime: String? = null
    private var isReplaying = false


    private val TAG = VideoFragment::class.java.simpleName

    private var mRealPosition = 0
    private var mVideoFlag = 0
    private var mLandscapeTouchListener: LandscapeNewTouchListener? = null
    private var mVideoConfig: RvcVo? = null

    private var mMaterialDialog: MaterialLoadingDialog? = null

    private var mVideoPlayStatus: Int? = null

    private val mLoadingViews: List<View?>? = ArrayList()

    private var mDeviceList: List<Device>? = null

    companion object {

        /**
         * The callback is stored only on this instance's field, so an instance built without this
         * factory has no callback and every mCallback call is skipped.
         */
        fun getInstance(callback: IVideoActionCallback): VideoFragment {
            val videoFragment = VideoFragment()
            videoFragment.mCallback = callback
            return videoFragment
        }
    }

    /**
     * 控制是否启用云台控制
     */
    private fun setPtzTouchCtrl(ptzEnable: Boolean) {
        KLog.i(TAG, "setPtzTouchCtrl:$ptzEnable")
        mLandscapeTouchListener?.setPtzEnable(ptzEnable)
        // Zoom is enabled only when isZoom is exactly 1; a missing config or device counts as
        // disabled.
        val ptzZoomEnable = mVideoConfig?.device?.isZoom == 1
        KLog.i(TAG, "ptz zoom enable :$ptzZoomEnable , mVideoConfig?.device?.isZoom = ${mVideoConfig?.device?.isZoom}")
        mLandscapeTouchListener?.setPtzZoomEnable(ptzZoomEnable)
    }

    private fun setPtzTouchCallbackCtrl() {
        // The first call creates the listener, but only when mDeviceId is set. Later calls
        // re-point the existing listener, and only when both the device id and its accessType are
        // known.
        if (mLandscapeTouchListener == null) {
            mLandscapeTouchListener = mDeviceId?.let { LandscapeNewTouchListener(activity, mHandler, it) }
        } else if (mDeviceData != null) {
            val accessType = mDeviceData?.accessType
            if (accessType != null) {
                val deviceId = mDeviceId
                if (deviceId != null) {
                    mLandscapeTouchListener?.setDeviceId(deviceId, accessType)
                }
            }
        }
        // Scaling follows the current orientation and is re-applied on every call, so call this
        // again after a rotation.
        mLandscapeTouchListener?.setNeedScale(DensityUtils.isLandscape(requireContext()))
    }

    fun changePresetPtz(presetNo: Int?) {
        // Null or negative presets are ignored, so no request is sent for them.
        if (presetNo == null || presetNo < 0) {
            return
        }
        val params = OkHttpRequestParams(this)
        if (mDeviceData != null) {
            params.addBodyParameter("devicesId", mDeviceData?.id)
        }
        params.addBodyParameter("commandValue", "15")
        // The request takes the preset one-based: presetNo 0 goes out as param1 1, and presetNo 4
        // as 5.
        params.addBodyParameter("param1", presetNo + 1)
        params.addBodyParameter("param2", "0")
        OkHttpRequest.get("/teldatro-device/ptz/ptzCtrlAll", params, null)
    }

    /**
     * 快拍当前画面
     *
     * @param sharePlace 快拍后的分享位置
     */
    fun quickShot(sharePlace: Int) {
        KLog.i(TAG, " quickShot (sharePlace:$sharePlace)~")
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            ToastUtil.showToast(requireActivity() as Activity, R.string.SDcard_does_not_exist)
            return
        }
        // A shot is allowed in state 2 or 3, or at any state when opened from VIDEO_ACTIVITY.
        if (mVideoPlayStatus != 2 && mVideoPlayStatus != 3 && !"VIDEO_ACTIVITY".equals(mIntentFrom, ignoreCase = true)) {
            KLog.e(TAG, "video state $mVideoPlayStatus 视频未加载成功，不能快拍!")
            ToastUtil.showToast(requireActivity() as Activity, R.string.video_play_failed_quick_shot)
            return
        }

        //检测SD卡权限
        val permissionUtil = PermissionUtil.getInstance()
        if (permissionUtil != null && permissionUtil.requestStorageComm(mActivity)) {
            ToastUtil.showToast(requireActivity() as Context, getString(R.string.start_snapshot))
            // Capture, watermarking and the file write run on the io thread; the result is handled
            // on the main thread.
            Flowable.create<String>({ e ->
                try {
                    val bitmap: Bitmap? = binding.videoPlPlayView.bitmap
                    // With no frame available nothing is emitted, so neither the share step nor
                    // the failure toast runs.
                    if (bitmap != null) {
                        val water = WaterConfigUtils.getConfigWaterMark(mActivity, mDeviceData?.depName)
                        val watermarkNewBitmap: Bitmap? = water?.createWatermarkNew(mActivity, bitmap)
                        val dir: String = BitmapUtils.buildImagePath(1)
                        if (watermarkNewBitmap != null) {
                            BitmapUtils.writeImage2SD(watermarkNewBitmap, dir)
                        }
                        // The watermarked copy is recycled once written; the source frame is left
                        // alone.
                        watermarkNewBitmap?.recycle()
                        KLog.i(TAG, "quick shot dir $dir")
                        e.onNext(dir)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // An empty path signals failure, and the subscriber turns it into the fail
                    // toast.
                    e.onNext("")
                }
            }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { imagePath ->
                        KLog.i(TAG, "quick shot dir $imagePath")
                        if (!StringUtils.isBlank(imagePath)) {
                            onQuickShot(imagePath, sharePlace)
                        } else {
                            CommonUtils.showToast(activity, getString(R.string.fail_snapshot))
                        }
                    }
        }
    }

    /**
     * 保存当前设备的图片到缓存中
     *
     */
    fun saveThumb() {
        KLog.i(TAG, "saveThumb start~")
        // A thumbnail is written only in state 2 or 3, so failed or unstarted playback leaves the
        // cached image unchanged.
        if (mVideoPlayStatus != 2 && mVideoPlayStatus != 3) {
            return
        }

        try {
            val bitmap: Bitmap? = binding.videoPlPlayView.bitmap
            if (bitmap != null) {
                // A null device id throws here, and the catch below swallows it, so no thumbnail
                // is saved.
                val tempImagePath: String = BitmapUtils.buildImageThumb(requireContext(), LoginUtils.getCachedUserId(), mDeviceData?.id!!)
                BitmapUtils.writeImage2SD(bitmap, tempImagePath)
                bitmap.recycle()
                KLog.i(TAG, "saveThumb end~$tempImagePath")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 截屏
     */
    fun snapshot() {
        if (mDeviceData != null) {
            ToastUtil.showToast(requireActivity() as Context, getString(R.string.capture_start))
            val presenter = presenter
            if (presenter != null) {
                presenter.doSnapshotRequest(this, mDeviceData?.id)
            }
        } else {
            ToastUtil.showToast(requireActivity() as Context, getString(R.string.no_access_device_information))
        }
    }

    /**
     * 截屏指定设备
     */
    fun snapshot(deviceId: String?) {
        // The guard checks the current device even though the request uses the given deviceId.
        if (mDeviceData != null) {
            ToastUtil.showToast(requireActivity() as Context, getString(R.string.capture_start))
            val presenter = presenter
            presenter?.doSnapshotRequest(this, deviceId)
        } else {
            ToastUtil.showToast(requireActivity() as Context, getString(R.string.no_access_device_information))
        }
    }

    fun onPauseOrRestart(isPause: Boolean) {
        KLog.i(TAG, "onPauseOrRestart(boolean isPause)：$isPause")
        // A pending 1792 message is dropped before either branch, so it cannot fire after the play
        // state flips.
        if (mHandler.hasMessages(1792)) {
            mHandler.removeMessages(1792)
        }
        if (isPause) {
            binding.videoMbPlay.visibility = View.VISIBLE
            hideOrShowPTZLandscape(false)
            binding.videoContainerBottomPause.setImageResource(R.drawable.ico_video_play)
            stopPlay(true)
            if (mLoadingViews != null && mLoadingViews.isNotEmpty()) {
                val view = mLoadingViews[mRealPosition]
                if (view != null && view.visibility == View.VISIBLE) {
                    // Message 256 is queued only once, even on repeated pauses.
                    if (!mHandler.hasMessages(256)) {
                        mHandler.sendEmptyMessage(256)
                    }
                }

            }
            mCallback?.onVideoPause(mVideoFlag == 1, mRealPosition)

            var bitmap: Bitmap? = null
            if (binding.videoPlPlayView != null) {
                bitmap = binding.videoPlPlayView.bitmap
            }
            if (bitmap != null) {
                KLog.i(TAG, "onPauseOrRestart()#showLastFrame(bitmap)")
                // The last decoded frame stays visible in place of the black surface while paused.
                binding.videoLoading.showLastFrame(BitmapDrawable(bitmap))
            }
        } else {
            binding.videoMbPlay.visibility = View.GONE
            binding.videoContainerBottomPause.setImageResource(R.drawable.ico_video_pause)
            // On restart, flag 2 resumes live, third-party type "2333" replays its direct url, and
            // anything else replays the stored push time range.
            if (mVideoFlag == 2) {
                playLiveVideo()
            } else if ("2333" == mDeviceData?.thirdpartType) {
                val playUrl = mDeviceData?.url
                Log.i(TAG, "暂停 or 重新播放 url : $playUrl")
                startPlay(mVideoFlag, playUrl)
            } else {
                playVideoPlayback(pushStartTime, pushEndTime)
            }
        }
    }

    fun resetVideoPosition(position: Int) {
        KLog.i(TAG, "resetVideoPosition#$position")
        // Switching position always closes the PTZ panel and resets its icon to off.
        isPTZShow = false
        binding.videoPtzSwitch.setImageResource(if (!isPTZShow) R.drawable.ico_directionkey_off_new else R.drawable.ico_video_directionkey)
        try {
            if (!TextUtils.isEmpty(mIntentFrom) && "VIDEO_ACTIVITY".equals(mIntentFrom, ignoreCase = true)) {
                isReplaying = false
                refreshReplayButton()
            }
            // The position must fall in [0, size); anything else is ignored without error.
            if (position >= 0 && !ListUtils.isEmpty(mDeviceList) && position < mDeviceList!!.size) {
                KLog.i(TAG, "binding.videoLoopPager set cuurent item#$position")
                startChangeVideo(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ReportErrorUtils.postCatchedException(e)
        }
    }

    private fun startNextVideo() {
        KLog.i(TAG, "startNextVideo()~")
        val size = if (mDeviceList != null) mDeviceList!!.size else 0
        // Wraps forward: with 5 devices, position 4 goes to 0. An empty list still passes 0 on.
        var videoPosition = mRealPosition + 1
        if (videoPosition >= size) {
            videoPosition = 0
        }
        startChangeVideo(videoPosition)
    }

    private fun startLastVideo() {
        KLog.i(TAG, "startLastVideo()~")
        val size = if (mDeviceList != null) mDeviceList!!.size else 0
        var videoPosition = mRealPosition - 1
        // Wraps backward: position 0 goes to size - 1, which is -1 for an empty list.
        if (videoPosition < 0) {
            videoPosition = size - 1
        }
        startChangeVideo(videoPosition)
    }

    val isFlagFlv: Boolean
        get() = mVideoFlag == 1

    private fun initDialog(context: Context, msg: String?, url: String?, cancelable: Boolean) {
        KLog.i(TAG, "initDialog~($url)")
        try {
            // cancelable is applied only when the dialog is first created; later calls keep the
            // first value.
            if (mMaterialDialog == null) {
                mMaterialDialog = MaterialLoadingDialog(context)
                mMaterialDialog?.setCancelable(cancelable)
            }
            mMaterialDialog?.setMessage(msg)
            // Cancelling the dialog cancels the request for url; a blank url leaves any earlier
            // listener in place.
            if (!StringUtils.isBlank(url)) {
                mMaterialDialog?.setOnCancelListener { dialogInterface -> OkHttpRequest.cancelUrl(url) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setVolume(isOpen: Boolean) {
        binding.videoPlPlayView.openVolumeLocal(isOpen)
    }

    fun getDateTv(): TextView = binding.recordDateTv

    fun getTimeFormatTv(): TextView = binding.recordTimeFormatTv

    fun getTimeSelect(): TextView = binding.recordTimeSelectTv

    fun getVolume(): ImageButton = binding.videoContainerBottomVolume

    private var isPTZShow = false

    fun setPtzStepSize(progress: Int) {
        KLog.i(TAG, "setPtzStepSize(xStepSize/yStepSize:$progress)~")
        // Both axes always share one step size.
        xStepSize = progress
        yStepSize = progress
    }
    private var xStepSize = 0
    private var yStepSize = 0
}
