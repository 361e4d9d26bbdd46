package com.dallalix.lib_video.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PixelFormat
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.oblaria.cameraview.util.CameraUtils
import com.oblaria.lib_video.R
import com.dallalix.lib_video.iview.IVideoPlayView
import com.dallalix.lib_video.listener.ScaleFactor
import com.dallalix.lib_video.presenter.VideoPlayPresenter
import com.dallalix.lib_video.utils.VideoPlayUtils
import com.teldatro.api.data.AppDataAttach
import com.teldatro.common.Constants
import com.teldatro.lib_utils.video.WindowUtil
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.BitmapUtils
import com.teldatro.utils.CompanyConfigUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.StatusBarUtils
import com.teldatro.utils.UIUtils
import com.teldatro.utils.water.WaterConfigUtils
import com.teldatro.widget.ScreenShotQuickView
import com.teldatro.widget.animation.CubicImageView
import com.socks.library.KLog

class VideoPlayFloatingFragment : BaseMvpFragment<IVideoPlayView, VideoPlayPresenter>(), IVideoPlayView {

    private var mIntentFrom: String? = null
    private var mDeviceData: Device? = null
    val TAG = this.javaClass.simpleName
    var mScaleFactor: ScaleFactor? = null
    var mVideoPlayUtils: VideoPlayUtils? = null
    private var isPortrait = true

    private var windownManager: WindowManager? = null
    private var tempWindowParam: WindowManager.LayoutParams? = null

    private var shopName: String? = null


    fun saveTempPhoto(shopId: Int) {
        KLog.i(TAG, "saveTempPhoto(shopId:$shopId)~")

        var bitmap: Bitmap? = mVideoPlayUtils?.bitmap

        KLog.i(TAG, "mVideoPlayUtils ,bitmap:$bitmap")

        val scale = mScaleFactor?.scaleFactor ?: 1f

        // Crop only when zoomed past 1.1x. The visible region is the bitmap size divided by the
        // scale, starting at the scaled offset. For example, a 1920x1080 frame at scale 2 with
        // offset (400, 200) is cropped to 960x540 from (200, 100).
        if (scale > 1.1) {
            val scaleWidth = bitmap?.width?.div(scale) ?: 0f
            val scaleHeight = bitmap?.height?.div(scale) ?: 0f

            val scaleStartX = mScaleFactor?.x?.div(scale) ?: 0f
            val scaleStartY = mScaleFactor?.y?.div(scale) ?: 0f

            KLog.i(TAG, "scale:" + scale + "" + " ~裁剪后的图片：from (" + scaleStartX + "," + scaleStartY + ") -> (" + scaleWidth + "," + scaleHeight + ")")
            bitmap = BitmapUtils.cropImage(bitmap, scaleStartX.toInt(), scaleStartY.toInt(), scaleWidth.toInt(), scaleHeight.toInt())
        }

        if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(false, mActivity))) {
            //是否显示store
            val waterMark = WaterConfigUtils.getConfigWaterMark(mActivity, shopName)
            // If the watermark call yields null, the bitmap becomes null and nothing is written
            // below, but the path is still used afterwards.
            bitmap = bitmap?.let { waterMark?.createWatermarkNew(mActivity, it) }
        }

        // The millisecond timestamp keeps repeated captures for the same shop from overwriting
        // each other.
        val path = Constants.Path.CRUISE_REMOTE_VIDEO + LoginUtils.getCachedUser()?.groupId + "/" + LoginUtils.getCachedUser()?.id + "/" + shopId + "/" + "image_" + System.currentTimeMillis() + ".jpg"

        KLog.i(TAG, "folder path:" + path)

        if (bitmap != null) {
            KLog.i(TAG, "create dir  && writeImage2SD : $path")
            // The directory part must match the prefix of the path above, because it is created
            // before the file is written into it.
            val pathStr = Constants.Path.CRUISE_REMOTE_VIDEO + LoginUtils.getCachedUser()?.groupId + "/" + LoginUtils.getCachedUser()?.id + "/" + shopId + "/"
            BitmapUtils.setDirs(pathStr)
            BitmapUtils.writeImage2SD(bitmap, path)
        }

        // This runs even when no bitmap was written, so it may register a path with no file behind
        // it.
        CameraUtils.updateMedia(requireContext(), path)



        val imageView = CubicImageView(AppDataAttach.getApplicationContext())

        imageView.setBackgroundColor(Color.TRANSPARENT)
        imageView.scaleType = ImageView.ScaleType.FIT_XY

        // The preview is read back from disk, so a skipped write leaves the floating view with no
        // image.
        val imageBitmap = BitmapUtils.getLocalImage(path)
        if (imageBitmap != null) {
            imageView.setImageBitmap(imageBitmap)
        }

        windownManager = WindowUtil.getWindowManager(requireContext())

        // 获取WindowManager的布局参数
        tempWindowParam = WindowManager.LayoutParams()
        // 设置悬浮窗口长宽数据
        val startLocal = IntArray(2)
        var endLocal = IntArray(2)


        getBinding().playTextureView.getLocationInWindow(startLocal)

        // In landscape the display height is taken as the width so the animation still spans the
        // long side.
        var screenWidth = when {
            isPortrait -> {
                windownManager?.defaultDisplay?.width ?: 0
            }
            else -> {
                windownManager?.defaultDisplay?.height ?: 0
            }
        }//横屏时手机长度
        // Assumes a 16:9 player, e.g. 1080 wide gives 607 high.
        val screenHeight = screenWidth * 9 / 16

        val statusHeight = StatusBarUtils.getStatusBarHeight()
        val tv = TypedValue()
        requireActivity().theme.resolveAttribute(R.attr.actionBarSize, tv, true)
        val actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
        // Puts the floating thumbnail roughly at the horizontal centre, since its window is 117dp
        // wide. In portrait the y coordinate stays at the texture view's window position.
        startLocal[0] = (screenWidth / 2 - UIUtils.dip2px(AppDataAttach.getApplicationContext(), 60f))
        endLocal[0] = (screenWidth - UIUtils.dip2px(AppDataAttach.getApplicationContext(), 120f))
        endLocal[1] = statusHeight + actionBarHeight

        if (!isPortrait) {
            startLocal[1] = screenHeight / 2 - UIUtils.dip2px(AppDataAttach.getApplicationContext(), 60f)
            endLocal[1] = statusHeight
        }
        KLog.i(TAG, "screen width:" + screenWidth + ",statusHeight:" + statusHeight + ",actionBarHeight:" + actionBarHeight)


        val windowWidth = WindowUtil.dp2px(AppDataAttach.getApplicationContext(), 117f)

        tempWindowParam?.format = PixelFormat.RGBA_8888
        // The overlay never takes input focus, and touches outside it still reach the window
        // behind.
        tempWindowParam?.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        tempWindowParam?.type = WindowManager.LayoutParams.TYPE_APPLICATION
        // With START|TOP gravity, x and y are offsets from the top-left corner, which the
        // animators below rely on.
        tempWindowParam?.gravity = Gravity.START or Gravity.TOP

        tempWindowParam?.x = startLocal[0]
        tempWindowParam?.y = startLocal[1]

        tempWindowParam?.width = windowWidth
        tempWindowParam?.height = windowWidth

        windownManager?.addView(imageView, tempWindowParam)
        //定义开始位置、结束位置
        val startX = startLocal[0]
        val startY = startLocal[1]
        val endX = endLocal[0]
        val endY = endLocal[1]
        KLog.i(TAG, "move from (" + startX + "," + startY + ")~->(" + endX + "," + endY + "),video width:" + getBinding().playTextureView?.width)

        // 动画水平移动的终点
        val animEndX = screenWidth - UIUtils.dip2px(AppDataAttach.getApplicationContext(), 50f)

        val valueAnimator = ValueAnimator.ofInt(startX, animEndX)
        valueAnimator.setDuration(700)
        valueAnimator.addUpdateListener({ animation ->
            val x = animation.animatedValue as Int
            tempWindowParam?.x = x
            // y moves linearly from startY at startX to 25 at animEndX. For example, with startX
            // 480, animEndX 930 and startY 300, x = 705 gives 300 - 275*225/450 = 162.
            tempWindowParam?.y = startY - (startY - 25) * (x - startX) / (animEndX - startX)
            windownManager?.updateViewLayout(imageView, tempWindowParam)
        })
        val alphaAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f)
        alphaAnimator?.setDuration(700)
        val scaleAnimatorX = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 0.3f)
        scaleAnimatorX?.setDuration(700)
        val scaleAnimatorY = ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 0.3f)
        scaleAnimatorY?.setDuration(700)

        // The window size is shrunk along with the view scale, from 117dp down to about 35dp.
        // Without this the window would keep its full size around a shrinking image.
        scaleAnimatorX?.addUpdateListener { animation ->
            val currentValue = animation.animatedValue as Float
            tempWindowParam?.width = (windowWidth * currentValue).toInt()
            tempWindowParam?.height = (windowWidth * currentValue).toInt()
            windownManager?.updateViewLayout(imageView, tempWindowParam)
        }

        val animatorSet = AnimatorSet()
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.playTogether(alphaAnimator, scaleAnimatorX, scaleAnimatorY, valueAnimator)
        animatorSet.start()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                KLog.i(TAG, "onAnimationStart()~")
            }

            // The overlay is removed only here, once all four animators finish together.
            override fun onAnimationEnd(animation: Animator) {
                KLog.i(TAG, "onAnimationEnd()~removeView~imageView")
                imageView.setVisibility(View.GONE)
                windownManager?.removeView(imageView)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })

    }


    /**
     * 快速截图，并通过 quickView 展示
     * @param shopId
     * @param sharePlace
     */
    fun quickShotWithAnim(shopId: Int, sharePlace: Int = 0, screenQuickView: ScreenShotQuickView? = null) {
        var bitmap = mVideoPlayUtils?.bitmap
        var path = ""

        val scale = mScaleFactor?.scaleFactor ?: 1f

        if (scale > 1.1) {
            val scaleWidth = bitmap?.width?.div(scale) ?: 0f
            val scaleHeight = bitmap?.height?.div(scale) ?: 0f

            val scaleStartX = mScaleFactor?.x?.div(scale) ?: 0f
            val scaleStartY = mScaleFactor?.y?.div(scale) ?: 0f

            KLog.i(TAG, "scale:" + scale + "" + " ~裁剪后的图片：from (" + scaleStartX + "," + scaleStartY + ") -> (" + scaleWidth + "," + scaleHeight + ")")
            bitmap = BitmapUtils.cropImage(bitmap, scaleStartX.toInt(), scaleStartY.toInt(), scaleWidth.toInt(), scaleHeight.toInt())
        }
        if (!TextUtils.isEmpty(CompanyConfigUtils.getWaterState(false, mActivity))) {
            //是否显示store
            val waterMark = WaterConfigUtils.getConfigWaterMark(mActivity, shopName)
            bitmap = bitmap?.let { waterMark?.createWatermarkNew(mActivity, it) }
        }
        // Outside the video activity, a server snapshot is also requested and the file goes to the
        // image cache instead of the cruise folder.
        if (mIntentFrom != "VIDEO_ACTIVITY") {
            snapshot(mDeviceData?.id, true)
            path = Constants.Path.IMAGE_CAHCE_DIR + LoginUtils.getCachedUser()?.groupId + "/" + LoginUtils.getCachedUser()?.id + "/" + shopId + "/" + "image_" + System.currentTimeMillis() + ".jpg"
        } else {
            path = Constants.Path.CRUISE_REMOTE_VIDEO + LoginUtils.getCachedUser()?.groupId + "/" + LoginUtils.getCachedUser()?.id + "/" + shopId + "/" + "image_" + System.currentTimeMillis() + ".jpg"
        }
        if (bitmap != null) {
            BitmapUtils.writeImage2SD(bitmap, path)
        }
        CameraUtils.updateMedia(requireContext(), path)


        screenQuickView?.setVisibility(View.VISIBLE)
        val time = System.currentTimeMillis()
        KLog.i(TAG, "quickShotWithAnim start~width:${getBinding().playTextureView.width},height:${getBinding().playTextureView.height}")
        // The quick view receives the player's current size and the same capture time for its own
        // layout.
        screenQuickView?.setPath(path, getBinding().playTextureView.width, getBinding().playTextureView.height, true, sharePlace, time)

    }


}
