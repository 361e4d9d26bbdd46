package com.dallalix.lib_video.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.PixelFormat
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.FragmentVideoPlayFloatingBinding
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.service.VideoPlayServiceAction
import com.teldatro.api.data.AppDataAttach
import com.teldatro.lib_utils.video.WindowUtil
import com.teldatro.model.ungroup.Device
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.UIUtils
import com.teldatro.utils.VersionUtil
import com.teldatro.widget.RemoteFloatView
import com.socks.library.KLog
import kotlin.concurrent.thread
import org.greenrobot.eventbus.EventBus

class VideoPlayFloatingFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {
    lateinit var binding: FragmentVideoPlayFloatingBinding
    val TAG: String = javaClass.simpleName
    private var shopId: Int? = null
    private var mVideoFlag = 0
    private var startFlvRightNow = false
    private var isRecordRvShow = false
    private var isPortrait = false
    private var misNeedReloading = false
    private var currentTimer: Long = 0
    private var shopName: String? = null
    private var mDeviceData: Device? = null
    private var mIntentFrom: String? = null
    private var mVideoConfig: RvcVo? = null

    private var videoPlayView: RelativeLayout? = null
    private var mFloatView: RemoteFloatView? = null
    private var mVideoFloatingShow = false
    private var lastFloatingViewToggleTime = 0L
    private val DEBOUNCE_INTERVAL = 300L
    var isLiving = false



    fun showFloatingView() {
        KLog.i(TAG, "showFloatingView()~")
        misNeedReloading = true

        // Prevent rapid repeated calls to this method
        val currentTime = System.currentTimeMillis()
        // The timestamp is shared with hideFloatVideo, so a hide within 300 ms of a show (or the
        // reverse) is dropped. misNeedReloading is set above this check, so it changes even when
        // the call is skipped.
        if (currentTime - lastFloatingViewToggleTime < DEBOUNCE_INTERVAL) {
            KLog.i(TAG, "showFloatingView skipped due to debounce")
            return
        }
        lastFloatingViewToggleTime = currentTime

        if (!mVideoFloatingShow) {
            mVideoFloatingShow = true
        }
        setVideoViewTouchListener()
        // The float view and its two click listeners are created only once. Later calls reuse the
        // existing instance and its listeners.
        if (mFloatView == null) {
            // Initialize float view if not already created
            val floatWidth = WindowUtil.getScreenWidth(AppDataAttach.getApplicationContext()) - WindowUtil.dp2px(
                AppDataAttach.getApplicationContext(), 208f)
            val floatHeight = WindowUtil.dp2px(AppDataAttach.getApplicationContext(), 77.5f)
            // 208 x 117 dp is a 16:9 frame (208 / 117 ≈ 1.78), matching the video. floatWidth is
            // the screen width minus that initial width.
            val floatInitWidth = WindowUtil.dp2px(AppDataAttach.getApplicationContext(), 208f)
            val floatInitHeight = WindowUtil.dp2px(AppDataAttach.getApplicationContext(), 117f)

            val windowToken = activity?.window?.decorView?.windowToken
            // The float view is created only while the activity's decor view has a window token.
            // Without a token the method returns below and nothing is shown.
            if (windowToken != null) {
                KLog.i(
                    TAG,
                    "showFloatingView()~ windowToken:" + windowToken + ",new FloatView~"
                )
                mFloatView = RemoteFloatView(
                    requireContext(),
                    floatWidth,
                    floatHeight,
                    floatInitWidth,
                    floatInitHeight,
                    "IMG",
                    R.drawable.bg_rect_gray33
                )
            }

            // Ensure the float view was properly initialized before using it
            if (mFloatView == null) {
                KLog.e(TAG, "init failed ~ showFloatingView()~ mFloatView is null!")
                return
            }

            // Configure float view
            mFloatView?.setDragEnable(true)
            mFloatView?.setDragWithNoTouch(false)

            // Set up click listeners
            binding?.zoomBtn?.setOnClickListener {
                hideFloatVideo()
                EventBus.getDefault().post(VideoPlayServiceAction.ACTION_ZOOM_OUT)
            }

            binding?.videoQuickCapture?.setOnClickListener {
                // Captures are throttled to one per second. A null shopId is passed as 0.
                if (System.currentTimeMillis() - currentTimer < 1000) {
                    return@setOnClickListener
                }
                currentTimer = System.currentTimeMillis()
                saveTempPhoto(shopId ?: 0)
            }
        }

        videoPlayView = binding!!.videoContainerRlt
        binding!!.playTextureView.clipToOutline = true
        binding!!.playTextureView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                // 8dp rounded corners
                val radius = UIUtils.dip2px(requireActivity(), 8f)
                outline?.setRoundRect(0, 0, view?.width ?: 0, view?.height ?: 0, radius)
            }
        }

        val zoomBtn = videoPlayView?.findViewById<ImageButton>(R.id.zoom_btn)
        val videoQuickCapture = videoPlayView?.findViewById<ImageButton>(R.id.video_quick_capture)
        zoomBtn?.visibility = View.VISIBLE
        videoQuickCapture?.visibility = View.VISIBLE

        // A view can have only one parent, so videoPlayView is detached from its current container
        // before it moves into the float view.
        if (videoPlayView?.parent != null) {
            (videoPlayView?.parent as ViewGroup).removeView(videoPlayView)
        }
        mFloatView?.removeAllViews()
        mFloatView?.addView(videoPlayView)

        // 只在Fragment已附加到Activity且Activity未结束时才添加浮动视图
        if (isAdded && activity != null && !activity!!.isFinishing) {
            // Make sure mFloatView is not null again before accessing it
            mFloatView?.let { floatView ->
                // 检查Activity窗口是否可用
                if (floatView.addToWindow() == false) {
                    KLog.e(TAG, "Failed to add float view to window")
                } else {
                    KLog.i(TAG, "showFloatingView()~ addToWindow success~#hideWindow()")
                    // The float window is added but kept hidden until the thumbnail animation
                    // ends, so the video does not appear under the animating thumbnail.
                    mFloatView?.hideWindow()
                }
            }
        }
        val context: Context = requireActivity()
        val imageView = ImageView(context)
        imageView.setBackgroundColor(Color.TRANSPARENT)
        imageView.scaleType = ImageView.ScaleType.FIT_XY

        // This throws if mDeviceData or its id is null. It runs before the overlay window is
        // added.
        val thumbPath = BitmapUtils.buildImageThumb(requireContext(), LoginUtils.getCachedUserId(), mDeviceData?.id!!)
        val bitmap = BitmapUtils.getLocalImage(thumbPath)
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
        }

        val manager = WindowUtil.getWindowManager(requireContext())
        val params = WindowManager.LayoutParams()

        // The overlay starts at the float window's current position, or 0,0 if the float view was
        // never created.
        val startX = mFloatView?.getWindowParams()?.x
        val startY = mFloatView?.getWindowParams()?.y

        val initWidth: Int = WindowUtil.dp2px(
            AppDataAttach.getApplicationContext(), 117f
        )
        val initHeight: Int = WindowUtil.dp2px(
            AppDataAttach.getApplicationContext(), 117f
        )


        params.width = initWidth
        params.height = initHeight
        KLog.i(TAG, "showFloatingView()~ startX:$startX startY:$startY, initWidth:$initWidth initHeight:$initHeight")

        //设置像素格式
        params.format = PixelFormat.RGBA_8888 // 可透底

        //不获取焦点，且不拦截窗口外的触摸
        params.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)

        //设置窗口类型
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION

        //以左上角为原点定位
        params.gravity = Gravity.TOP or Gravity.START

        params.x = startX ?: 0
        params.y = startY ?: 0
        // The thumbnail is a separate 117 x 117 dp window. Every exit path of the animation must
        // remove it, or it stays on screen.
        manager.addView(imageView, params)

        val rotateAnimator =
            ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f).setDuration(600)
        val scaleAnimatorX = ObjectAnimator.ofFloat(imageView, "scaleX", 0.5f, 0.9f).setDuration(700)
        val scaleAnimatorY = ObjectAnimator.ofFloat(imageView, "scaleY", 0.5f, 0.9f).setDuration(700)

        val animatorSet = AnimatorSet()
        animatorSet.interpolator = LinearInterpolator()
        // Only the two scale animators play, scaling from 0.5 to 0.9 over 700 ms.
        animatorSet.playTogether(scaleAnimatorX, scaleAnimatorY)

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                KLog.i(TAG, "onAnimationStart()~")
                mFloatView?.hideWindow()
            }

            override fun onAnimationEnd(animation: Animator) {
                KLog.i(TAG, "onAnimationEnd()~removeView~imageView")
                try {
                    // WindowManager.removeView throws for a view that is not attached, so the
                    // parent is checked first.
                    if (imageView.parent != null) {
                        manager.removeView(imageView)
                    }

                    // 只有在mVideoFloatingShow为true时才恢复窗口
                    if (mVideoFloatingShow) {
                    mFloatView?.restoreWindow()
                    showThumb(true)
                    } else {
                        KLog.i(TAG, "onAnimationEnd but mVideoFloatingShow is false, skip restoring window")
                    }
                } catch (e: Exception) {
                    KLog.e(TAG, "Error in animation end: ${e.message}")
                    e.printStackTrace()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                KLog.i(TAG, "onAnimationCancel()~")
                try {
                    if (imageView.parent != null) {
                        manager.removeView(imageView)
                    }
                } catch (e: Exception) {
                    KLog.e(TAG, "Error in animation cancel: ${e.message}")
                }
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.start() // 自动开始播放
    }

    fun hideFloatVideo() {
        KLog.i(TAG, "hideFloatVideo()~")
        misNeedReloading = true

        // Prevent rapid repeated calls to this method
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastFloatingViewToggleTime < DEBOUNCE_INTERVAL) {
            KLog.i(TAG, "hideFloatVideo skipped due to debounce")
            return
        }
        lastFloatingViewToggleTime = currentTime

        mVideoFloatingShow = false
        // mVideoFloatingShow is cleared before this check, so a pending animation end will not
        // restore the window even when there is nothing to move back.
        if (videoPlayView == null) {
            return
        }
        // Make sure mFloatView is not null before accessing it
        mFloatView?.hideWindow()
        setVideoViewTouchListener()
        val paramsVideoView = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )

        if (videoPlayView?.parent != null) {
            (videoPlayView?.parent as ViewGroup).removeView(videoPlayView)
        }
        // The rounded-corner clip belongs only to the floating mode and is cleared for the
        // full-size layout.
        binding.playTextureView.clipToOutline = false
        binding.playTextureView.outlineProvider = null
        // Index 0 places the video below the other children of videoContainer, so the overlay
        // controls stay on top.
        binding.videoContainer.addView(videoPlayView, 0, paramsVideoView)
        val zoomBtn = videoPlayView?.findViewById<ImageButton>(R.id.zoom_btn)
        val videoQuickCapture = videoPlayView?.findViewById<ImageButton>(R.id.video_quick_capture)
        zoomBtn?.visibility = View.GONE
        videoQuickCapture?.visibility = View.GONE
        // 隐藏浮窗的时候，显示视频缩略图
        showThumb()
    }

    fun returnLiving() {
        KLog.i(TAG, "returnLiving()~")
        isLiving = true
        isRecordRvShow = false
        binding.showRulerIb.setImageResource(R.drawable.arrow_down_pressed)
        quickSnapBtnRefresh()
        setSpeedShow(false)
        // The PTZ module is started only in landscape.
        if (!isPortrait) {
            startPtzModule()
        }
        binding.videoContainerBottomResolution.visibility = View.VISIBLE
        showControlButtons()
        updateLandscapeGesture()
        binding.videoFastForwardBtn.visibility = View.GONE
        binding.videoRewindBtn.visibility = View.GONE
        // The history button is updated only when opened from "VIDEO_ACTIVITY" and one of the
        // listed app variants is active.
        if(!TextUtils.isEmpty(mIntentFrom) && "VIDEO_ACTIVITY".equals(mIntentFrom, ignoreCase = true)) {
            if (VersionUtil.getInstance(requireContext())?.isTeldaTro == true
                || VersionUtil.getInstance(requireContext())?.isHeji == true
                || VersionUtil.getInstance(requireContext())?.isTaiJi == true
                || VersionUtil.getInstance(requireContext())?.isMiniSo == true
            ) {
                updateVideoHistoryButtonVisibility()
            }
        }

    }

    fun returnHistoryRecord() {
        KLog.i(TAG, "returnHistoryRecord()~")
        isLiving = false
        quickSnapBtnRefresh()
        mVideoFlag = 1
        setSpeedShow(true)
        binding.videoContainerBottomResolution.visibility = View.GONE
        stopPtzModule()
        updateVideoHistoryButtonVisibility()
        // Fast forward and rewind are shown only in landscape.
        if (!isPortrait && !isLiving) {
            binding.videoFastForwardBtn.visibility = View.VISIBLE
            binding.videoRewindBtn.visibility = View.VISIBLE
        }
    }

    fun setSpeedShow(isShow: Boolean) {
        KLog.i(
            TAG,
            "setSpeedShow(boolean isShow):" + isShow + " support:" + mVideoConfig?.supportPlayRate
        )
        // Speed controls appear only for playback when the config reports supportPlayRate equal to
        // 1. A missing config or value hides them.
        if (isShow && mVideoConfig != null && mVideoConfig!!.supportPlayRate != null && mVideoConfig!!.supportPlayRate!!.toInt() == 1) {
            binding.videoContainerBottomSpeed.visibility = View.VISIBLE
        } else {
            binding.videoContainerBottomSpeed.visibility = View.GONE
        }
    }

    fun setShopName(shopName: String?) {
        this.shopName = shopName
    }

    fun setStartFlvRightNow(startFlvRightNow: Boolean) {
        this.startFlvRightNow = startFlvRightNow
    }

    private fun initYSOpenSDK(appKey: String?, token: String?) {
        KLog.i(TAG, "initYSOpenSDK($appKey: String?, $token:String?)")
        // Without an app key the SDK is not initialised. The token may still be null.
        if (appKey == null) return
        // Initialisation runs on a new background thread each call, so the fragment must not rely
        // on it having finished when this returns.
        thread {
            initYSOpenSDKInBackground(appKey, this, token)
        }
    }
}
