package com.dallalix.lib_video.fragment

import android.graphics.Point
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.oblaria.lib_video.R
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.LandscapeNewTouchListener
import com.dallalix.lib_video.listener.LandscapeScaleListener
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.CutUtil
import com.dallalix.lib_video.widget.ResolutionPopWindow
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.model.ungroup.Device
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.DensityUtils
import com.socks.library.KLog

class VideoPlayFloatingFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {

    internal val TAG = ""

    private var isPortrait = false
    private var isLiving = false
    private var mVideoViewLps: RelativeLayout.LayoutParams? = null
    private var mVideoPlayStatus: Int? = null
    private var isRecordRvShow = false
    private var mResolutionPop: ResolutionPopWindow? = null
    private var mLandscapeTextureListener: LandscapeScaleListener? = null
    private var mLandscapeTouchListener: LandscapeNewTouchListener? = null
    private var mVideoControlBottomOffset = 0
    private var audioIv: View? = null
    private var ptzFlexibilityTv: TextView? = null
    private var mDeviceData: Device? = null
    private var mVideoConfig: RvcVo? = null
    private var mDeviceId : String? = null

    /**
     * 竖屏
     */
    fun portrait() {
        KLog.i(TAG, "portrait()~")
        isPortrait = true
        quickSnapBtnRefresh()
        ptzFlexibilityTv?.visibility = View.GONE
        isRecordRvShow = false
        // isRecordRvShow was just set to false, so the pressed arrow is always chosen.
        binding.showRulerIb.setImageResource(if (isRecordRvShow) R.drawable.arrow_down else R.drawable.arrow_down_pressed)

        binding.showRulerIb.visibility = View.GONE

        binding.videoFastForwardBtn.visibility = View.GONE
        binding.videoRewindBtn.visibility = View.GONE

        if (mResolutionPop != null) {
            if (mResolutionPop != null && mResolutionPop!!.isShowing) {
                mResolutionPop?.dismiss()
            }
        }

        binding.videoContainerTitle.visibility = View.GONE
        stopPtzModule() //停止云台控制
        closeAudioCall(audioIv) //关闭语音对讲

        // 摄像机的视频操作栏取消横屏偏移量
        if (binding.videoContainerBottomZoomin.layoutParams == null) {
            KLog.e(TAG, " stop portrait , layout params is null " + binding.videoContainerBottomZoomin)
            // Returning here also skips the texture reset and the portrait resize below.
            return
        } else {
            // These casts require both buttons to sit inside a RelativeLayout.
            var lpbtn = binding.videoContainerBottomZoomin.layoutParams as RelativeLayout.LayoutParams
            lpbtn.setMargins(0, 0, 0, 0)
            // -1 is RelativeLayout.TRUE, so the button stays pinned to the right edge.
            lpbtn.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1)
            binding.videoContainerBottomZoomin.layoutParams = lpbtn

            lpbtn = binding.videoContainerBottomPause.layoutParams as RelativeLayout.LayoutParams
            lpbtn.setMargins(0, 0, 0, 0)
            binding.videoContainerBottomPause.layoutParams = lpbtn
        }
        mLandscapeTextureListener?.resetFocus()
        mLandscapeTextureListener?.resetTextureView()
        binding.videoContainerBottomZoomin.setImageResource(R.drawable.ico_video_rotate)
        val sc: Point = ScreenUtils.getScreenPoint(requireContext())

        val needWidth: Int = sc.x
        val needHeight: Int = sc.y

        // 按 16:9 计算竖屏下的视频高度
        val pt = needWidth * 9 / 16

        // The touch listener gets the full-width 16:9 size even when the view below ends up
        // smaller.
        mLandscapeTouchListener?.setViewRealSize(needWidth, pt)

        // A 16:9 box at full width is kept only while its height is at most 45% of the screen.
        // Otherwise it is cut to 35% of the screen height. A 1080x1920 screen gives 1080x607,
        // since 607 is under 864. A 1920x1080 screen gives 672x378, since 1080 is over 486.
        mVideoViewLps = if (pt > needHeight * 0.45) {
            val wpt = needHeight * 0.35
            val wpw = wpt * 16 / 9
            RelativeLayout.LayoutParams(wpw.toInt(), wpt.toInt())
        } else {
            RelativeLayout.LayoutParams(needWidth, pt)
        }
        mVideoViewLps!!.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.playTextureView.layoutParams = mVideoViewLps
        binding.videoFrameLayout.layoutParams = mVideoViewLps
        binding.videoLoading.layoutParams = mVideoViewLps

        updateLandscapeGesture()

        if (mVideoPlayStatus == null) {
            return
        }
        mVideoPlayStatus!!.toInt()
    }

    /**
     * 横屏
     */
    fun landScape() {
        KLog.i(TAG, "landScape()~")
        isPortrait = false
        quickSnapBtnRefresh()

        if (checkVideoRecordPrivilege()) {
            binding.showRulerIb.visibility = View.VISIBLE
        } else {
            binding.showRulerIb.visibility = View.GONE
        }

        // 回到横屏模式下,快进按钮显示
        if (!isPortrait && !isLiving) {
            binding.videoFastForwardBtn.visibility = View.VISIBLE
            binding.videoRewindBtn.visibility = View.VISIBLE
        }

        if (mResolutionPop != null) {
            if (mResolutionPop != null && mResolutionPop!!.isShowing) {
                mResolutionPop?.dismiss()
            }
        }

        if (CutUtil.hasNotchInScreen(requireActivity())) {
            //异形屏的额外偏移量
            KLog.i(TAG, "has notch screen !height ： 0")

            //判断 status_bar_height 的维度资源是否存在
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            //资源存在
            val statusBarHeightOffset = if (resourceId > 0) {
                //取出资源值
                resources.getDimensionPixelSize(resourceId)
            } else {
                //资源不存在，默认为0
                0
            }

            // 摄像机的视频操作栏(暂停等操作)需要为异形屏多添加偏移量
            var lp = binding.videoContainerBottomPause.layoutParams as RelativeLayout.LayoutParams
            lp.setMargins(statusBarHeightOffset, 0, 0, 0)
            binding.videoContainerBottomPause.layoutParams = lp

            // 摄像机的全屏按钮需为异形屏多添加偏移量
            lp = binding.videoContainerBottomZoomin.layoutParams as RelativeLayout.LayoutParams
            // The fullscreen button gets 30 extra pixels beyond the status bar offset.
            lp.setMargins(0, 0, statusBarHeightOffset + 30, 0)
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1)
            binding.videoContainerBottomZoomin.layoutParams = lp
        }

        binding.videoContainerBottomZoomin.setImageResource(R.drawable.ico_video_rotate)

        val sc: Point = ScreenUtils.getScreenPoint(requireContext())

        val needWidth: Int = sc.x
        val needHeight: Int = sc.y

        // In landscape the video fills the whole screen size.
        mVideoViewLps = RelativeLayout.LayoutParams(needWidth, needHeight)
        mVideoViewLps!!.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.playTextureView.layoutParams = mVideoViewLps
        binding.videoLoading.layoutParams = mVideoViewLps

        startPtzModule()

        mLandscapeTouchListener?.setViewRealSize(needWidth, needHeight)

        // 播放状态为 2、3、4 时通知 handler
        when (mVideoPlayStatus) {
            4 -> mHandler.sendEmptyMessage(256)
            2, 3 -> mHandler.sendEmptyMessage(256)
        }
    }


    fun setVideoControlParam(params: RelativeLayout.LayoutParams?) {
        if (params != null) {
            KLog.i(TAG, "setVideoControlParam(params)~marginBottom:" + params.bottomMargin)
            mVideoControlBottomOffset = params.bottomMargin
            // The bottom margin is moved into translationY, so it is zeroed here to avoid applying
            // the offset twice.
            params.bottomMargin = 0
            binding.videoContainerBottom.layoutParams = params
            updateVideoControlBottomOffset()
        }
    }

    private fun updateVideoControlBottomOffset() {
        // A running animation is cleared first so it cannot overwrite the translation set next.
        binding.videoContainerBottom.clearAnimation()
        binding.videoContainerBottom.translationY = -mVideoControlBottomOffset.toFloat()
    }

    private fun setPtzTouchCtrl(ptzEnable: Boolean) {
        KLog.i(TAG, "setPtzTouchCtrl:$ptzEnable")
        if (mLandscapeTouchListener != null) {
            mLandscapeTouchListener!!.setPtzEnable(ptzEnable)
        }

        var ptzZoomEnable = false
        mVideoConfig?.let {
            it.device?.let {
                // Zoom is enabled only when isZoom is exactly 1. A missing config or device leaves
                // it off.
                ptzZoomEnable = it.isZoom == 1
            }
        }
        KLog.i(TAG, "ptz zoom enable :$ptzZoomEnable , mVideoConfig?.device?.isZoom = ${mVideoConfig?.device?.isZoom}")
        mLandscapeTouchListener?.setPtzZoomEnable(ptzZoomEnable)
    }

    private fun setPtzTouchCallbackCtrl() {

        // The listener is created only once a device id exists. Later calls only update the id,
        // and only when the device's access type is known.
        if (mLandscapeTouchListener == null) {
            mDeviceId?.let {
                mLandscapeTouchListener = LandscapeNewTouchListener(activity, mHandler, it)
            }
        } else {
            val accessType = mDeviceData?.accessType?.toInt()

            if (accessType != null) {
                mDeviceId?.let {
                    mLandscapeTouchListener?.setDeviceId(it, accessType)
                }
            }

        }

        // Scaling is enabled only while the screen is in landscape.
        mLandscapeTouchListener?.setNeedScale(DensityUtils.isLandscape(requireContext()))


    }

    fun changePresetPtz(presetNo: Int?) {
        if (null == presetNo || presetNo < 0) {
            return
        }
        val params = OkHttpRequestParams(this)

        mDeviceData?.let {
            params.addBodyParameter("devicesId", it.id)
        }

        params.addBodyParameter("commandValue", "15") //预置点
        // The preset number is sent one higher, so index 0 goes out as 1. Null or negative indexes
        // never reach here.
        params.addBodyParameter("param1", presetNo + 1) //指定预置点
        params.addBodyParameter("param2", "0")
        OkHttpRequest.get("/demo-device/ptz/ptzCtrlAll", params, null)
    }

}
