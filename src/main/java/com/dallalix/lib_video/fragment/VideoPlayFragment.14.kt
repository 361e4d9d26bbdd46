package com.dallalix.lib_video.fragment

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.drawerlayout.widget.DrawerLayout
import com.oblaria.lib_video.R
import com.oblaria.okhttplib.okhttp.OkHttpRequestParams
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.LandscapeNewTouchListener
import com.dallalix.lib_video.listener.LandscapeScaleListener
import com.dallalix.lib_video.listener.ScaleFactor
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.CutUtil
import com.dallalix.lib_video.widget.PtzSpeedPopWindow
import com.dallalix.lib_video.widget.ResolutionPopWindow
import com.teldatro.api.OkHttpRequest
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.model.ungroup.Device
import com.teldatro.model.videosetting.RvcVo
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.PermissionUtil
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class VideoPlayFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {
  internal val TAG = VideoPlayFragment::class.java.simpleName

  private var isPortrait: Boolean = false

  private var mPtzPopup: PtzSpeedPopWindow? = null

  private var mResolutionPop: ResolutionPopWindow? = null

  private var isShowRobotControl: Boolean = false
  private var isLiving: Boolean = false
  private var isRecordRvShow: Boolean = false

  private var mDeviceData: Device? = null

  private var mDrawerLayoutParams: FrameLayout.LayoutParams? = null
  private var mVideoViewLps: RelativeLayout.LayoutParams? = null

  private var mDeviceId: String? = null

  private var mVideoConfig: RvcVo? = null

  private var mIntentFrom: String? = null
  private var mVideoPlayStatus: Int? = null

  private var mLandscapeTouchListener: LandscapeNewTouchListener? = null

  private var mLandscapeTextureListener: LandscapeScaleListener? = null

  internal var mScaleFactor: ScaleFactor? = null

  fun portrait() {
    KLog.i(TAG, "portrait()~")
    isPortrait = true
    binding?.ptzFlexibilityTv?.visibility=(View.GONE)//竖屏时，不显示Ptz灵敏度参数

    isRecordRvShow = false
    binding!!.showRulerIb.setImageResource(if (isRecordRvShow) R.drawable.arrow_down else R.drawable.arrow_down_pressed)
    binding!!.showRulerIb.visibility=(View.GONE)
    quickSnapBtnRefresh()

    if (mResolutionPop != null && mResolutionPop!!.isShowing) {
      mResolutionPop!!.dismiss()
    }

    if (mPtzPopup != null && mPtzPopup!!.isShowing) {
      mPtzPopup!!.dismiss()
    }

    binding!!.videoContainerTitle.visibility= (View.GONE)


    // The side drawer is locked shut in portrait and closed if it was open.
    binding!!.drawableLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    if (binding!!.drawableLayout.isDrawerOpen(Gravity.RIGHT)) {
      binding!!.drawableLayout.closeDrawers()
    }
    stopPtzModule()
    closeAudioCall()

    // Returning here skips the resize below, so the previous landscape sizing stays in place.
    if (binding!!.videoContainerBottomZoomin.layoutParams == null) {
      KLog.e(TAG, " stop portrait , layout params is null " + binding!!.videoContainerBottomZoomin)
      return
    }

    val params = binding!!.videoContainerBottomZoomin.layoutParams as RelativeLayout.LayoutParams
    params.setMargins(0, 0, 0, 0)
    params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
    binding!!.videoContainerBottomZoomin.layoutParams = params

    val params2 = binding!!.videoContainerBottomPause.layoutParams as RelativeLayout.LayoutParams
    params2.setMargins(0, 0, 0, 0)
    binding!!.videoContainerBottomPause.layoutParams = params2

    if (mLandscapeTextureListener != null) {
      mLandscapeTextureListener!!.resetFocus()
    }

    if (mLandscapeTextureListener != null) {
      mLandscapeTextureListener!!.resetTextureView()
    }

    binding!!.videoContainerBottomZoomin.setImageResource(R.drawable.ico_video_rotate)

    val screenPoint = ScreenUtils.getScreenPoint(requireContext())
    val breadth = screenPoint.x
    val length = screenPoint.y
    val tempHeight = breadth * 9 / 16
    var mHeight = tempHeight
    var mWidth = breadth
    // The player is 16:9 at full screen width unless that would take more than 45% of the screen
    // height. In that case it is capped at 34% of the height. For example, 1080x2340 gives a
    // height of 607, which is under 1053, so the view is 1080x607. A 1600x1200 screen gives 900,
    // which is over 540, so the view becomes 725x408.
    if (tempHeight > length * 0.45) {
      mHeight = (length * 0.34).toInt()
      mWidth = mHeight * 16 / 9
    }

    if (mLandscapeTouchListener != null) {
      // The touch listener gets the full screen width, not the possibly narrower video width.
      mLandscapeTouchListener!!.setViewRealSize(breadth, mHeight)
    }

    mVideoViewLps = RelativeLayout.LayoutParams(mWidth, mHeight)
    mVideoViewLps!!.addRule(RelativeLayout.CENTER_IN_PARENT)
    mDrawerLayoutParams =
      FrameLayout.LayoutParams(breadth, mHeight)
    mDrawerLayoutParams!!.gravity = Gravity.CENTER
    binding!!.videoPlPlayView.layoutParams = mVideoViewLps
    binding!!.drawableLayout.layoutParams = mDrawerLayoutParams
    updateLandscapeGesture()
    // The robot panel stays visible in portrait only while the play status is 4.
    if (mVideoPlayStatus == null || mVideoPlayStatus != 4) {
      binding!!.llRobot.visibility=(View.GONE)
    }
  }

  /**横屏状态*/
  fun landScape() {
    KLog.i(TAG, "landScape()~")
    isPortrait = false

    if (!isLiving) {
      binding!!.videoFastForwardBtn.visibility=(View.VISIBLE)
      binding!!.videoRewindBtn.visibility=(View.VISIBLE)
    }
    quickSnapBtnRefresh()
    binding!!.showRulerIb.visibility=(if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE)
    binding!!.recordDateTv.visibility=(if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE)
    binding!!.recordTimeFormatTv.visibility=(if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE)
    binding!!.recordTimeSelectTv.visibility=(if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE)
    binding!!.closeHistoryIv.visibility=(if (checkVideoRecordPrivilege()) View.VISIBLE else View.GONE)
    if (mResolutionPop != null && mResolutionPop!!.isShowing) {
      mResolutionPop!!.dismiss()
    }

    if (mPtzPopup != null && mPtzPopup!!.isShowing) {
      mPtzPopup!!.dismiss()
    }

    // 刘海屏时按状态栏高度调整按钮边距
    if (CutUtil.hasNotchInScreen(requireActivity())) {
      KLog.i(TAG, "has notch screen !height ： 0")
      // Uses the system status bar height, or 0 if the dimen is not found. It pushes the pause
      // button right by that amount and the rotate button left by 30 px plus that amount.
      val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
      var height = 0
      if (resourceId > 0) {
        height = resources.getDimensionPixelSize(resourceId)
      }
      val params = binding!!.videoContainerBottomPause.layoutParams as RelativeLayout.LayoutParams
      params.setMargins(
        height, 0,
        0, 0
      )
      binding!!.videoContainerBottomPause.layoutParams = params
      val params1 = binding!!.videoContainerBottomZoomin.layoutParams as RelativeLayout.LayoutParams
      params1.setMargins(
        0, 0,
        30 + height, 0
      )
      params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
      binding!!.videoContainerBottomZoomin.layoutParams = params1
    }
    // 设置横屏时的视频区尺寸
    binding!!.videoContainerBottomZoomin.setImageResource(R.drawable.ico_video_rotate)

    val screenPoint = ScreenUtils.getScreenPoint(requireContext())
    val breadth = screenPoint.x
    val length = screenPoint.y
    val tempWidth = length * 16 / 9
    mDrawerLayoutParams = FrameLayout.LayoutParams(breadth, length)
    mVideoViewLps = RelativeLayout.LayoutParams(breadth, length)
    mVideoViewLps!!.addRule(RelativeLayout.CENTER_IN_PARENT)

    binding!!.drawableLayout.layoutParams = mDrawerLayoutParams

    binding!!.videoPlPlayView.layoutParams = mVideoViewLps

    startPtzModule()

    if (mLandscapeTouchListener != null) {
      mLandscapeTouchListener!!.setViewRealSize(breadth, length)
    }
    // Unless the status is 4, message 256 is sent when the status is 2 or 3. The robot panel then
    // replaces the PTZ circle and quick panel if robot control is enabled.
    if (mVideoPlayStatus == null || mVideoPlayStatus != 4) {
      if (mVideoPlayStatus == null || mVideoPlayStatus != 2) {
        if (mVideoPlayStatus != null && mVideoPlayStatus == 3) {
          mHandler.sendEmptyMessage(256)
        }
      } else {
        mHandler.sendEmptyMessage(256)
      }
      if (isShowRobotControl) {
        binding!!.llRobot.visibility=(View.VISIBLE)
        binding!!.circleControlRl.visibility=(View.GONE)
        KLog.i(TAG, "隐藏ptz布局~")
        binding!!.quickRl.visibility=(View.GONE)
      }
    }

  }

  fun setVideoControlParam(params: ViewGroup.LayoutParams?) {
    KLog.i(TAG, "setVideoControlParam(params: ViewGroup.LayoutParams?)~")
    if (null != params) {
      binding!!.videoContainerBottom.layoutParams = params
    }
  }

  private fun setPtzTouchCtrl(ptzEnable: Boolean) {
    KLog.i(
      TAG,
      "setPtzTouchCtrl:$ptzEnable"
    )
    if (mLandscapeTouchListener != null) {
      mLandscapeTouchListener!!.setPtzEnable(ptzEnable)
    }
    // 设置 ptz 缩放使能
    val ptzZoomEnable =
      mVideoConfig?.device?.isZoom == 1
    KLog.i(
      TAG,
      "ptz zoom enable :$ptzZoomEnable , mVideoConfig?.device?.isZoom = ${mVideoConfig?.device?.isZoom}"
    )
    if (mLandscapeTouchListener != null) {
      mLandscapeTouchListener!!.setPtzZoomEnable(ptzZoomEnable)
    }
  }

  private fun setPtzTouchCallbackCtrl() {
    // The first call only creates the listener, and only when a device id exists. Later calls
    // update its device id once the device's access type is known.
    if (mLandscapeTouchListener == null) {
      mLandscapeTouchListener = if (mDeviceId != null) LandscapeNewTouchListener(
        activity,
        mHandler, mDeviceId!!
      ) else null
    } else if (mDeviceData != null && mDeviceData!!.accessType != null) {
      val accessType = mDeviceData!!.accessType!!
      if (mDeviceId != null) {
        if (mLandscapeTouchListener != null) {
          mLandscapeTouchListener!!.setDeviceId(mDeviceId!!, accessType)
        }
      }
    }
    if (mLandscapeTouchListener != null) {
      // Scaling follows the orientation at the time of the call.
      mLandscapeTouchListener!!.setNeedScale(DensityUtils.isLandscape(requireContext()))
    }

  }

  fun changePresetPtz(presetNo: Int?) {
    // Null or negative preset numbers are ignored. The 0-based preset index is sent as `presetNo +
    // 1`, so preset 0 goes out as 1.
    if (presetNo == null || presetNo < 0) {
      return
    }
    val params =
      OkHttpRequestParams(this)
    // Without device data the request goes out with no `devicesId` body parameter.
    if (mDeviceData != null) {
      params.addBodyParameter("devicesId", if (mDeviceData != null) mDeviceData!!.id else null)
    }

    params.addBodyParameter("commandValue", "15")
    params.addBodyParameter("param1", presetNo + 1)
    params.addBodyParameter("param2", "0")
    OkHttpRequest.get(
      "/vendor-device/ptz/ptzCtrlAll",
      params, null
    )
  }

  fun getBitMapByScreen(showProgress: Boolean = true) {
    // Snapshots are allowed only in play status 2 or 3, or when opened from VIDEO_ACTIVITY.
    if (mVideoPlayStatus != 2 && mVideoPlayStatus != 3 && !"VIDEO_ACTIVITY".equals(
        mIntentFrom,
        ignoreCase = true
      )
    ) {
      KLog.e(TAG, "video state $mVideoPlayStatus 视频未加载成功，不能快拍!")
      ToastUtil.showToast(
        requireActivity(),
        R.string.video_play_failed_net_shot
      )
      return
    }
    val instance = PermissionUtil.getInstance()
    // Stops here unless the permission helper reports storage access.
    if (instance == null || !instance.requestStorageComm(mActivity)) {
      return
    }

    Flowable.create(FlowableOnSubscribe<String> { e ->
      try {
        var bitmap = binding!!.videoPlPlayView.bitmap
        val scale = if (mScaleFactor != null) mScaleFactor!!.scaleFactor else 1.0f
        // When zoomed past 1.1x, only the visible region is kept: its size and origin are the
        // bitmap size and the scale-factor offset divided by the scale. For example, 1920x1080 at
        // 2x with offset (800, 400) gives a 960x540 crop starting at (400, 200).
        if (scale > 1.1) {
          val sizeW = (bitmap?.width ?: 0).toFloat()
          val sizeH = (bitmap?.height ?: 0).toFloat()
          val coordinateX = 0.0f
          val coordinateY = 0.0f
          val originSizeW = sizeW / scale
          val originSizeH = sizeH / scale
          val originCoordinateX =
            if (mScaleFactor != null) mScaleFactor!!.x / scale else coordinateX
          val originCoordinateY =
            if (mScaleFactor != null) mScaleFactor!!.y / scale else coordinateY
          KLog.i(
            TAG, "scale:" + scale + " ~裁剪后的图片：from (" + originCoordinateX + ","
                + originCoordinateY + ") -> (" + originSizeW + "," + originSizeH + ")"
          )
          bitmap = BitmapUtils.cropImage(
            bitmap, originCoordinateX.toInt(), originCoordinateY.toInt(),
            originSizeW.toInt(), originSizeH.toInt()
          )
        }
        // A null bitmap emits nothing, so the user gets no toast either way.
        if (bitmap != null) {
          //将截取到的图保存至sd卡
          val path = BitmapUtils.buildImagePath(1)
          BitmapUtils.writeImage2SD(bitmap, path)

          // The bitmap is recycled once written; only the path is passed on.
          bitmap!!.recycle()
          e.onNext(path)
        }
      } catch (exception: Exception) {
        exception.printStackTrace()
        // Any failure emits an empty path, which the subscriber turns into the capture-failed
        // toast.
        e.onNext("")
      }
    }, BackpressureStrategy.BUFFER)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(Consumer { filePath ->
        if (!StringUtils.isBlank(filePath)) {
          uploadOssAndPic(filePath ?: "", showProgress)
        } else {
          CommonUtils.showToast(
            activity,
            getString(R.string.sign_capture_failed_clear)
          )
        }
      })
  }



}
