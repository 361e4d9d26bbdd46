/*
 * Runs a camera screen that takes one photo, lets the user review it, and returns its saved file
 * path to the caller. initViews builds a WaterCameraUtils over the preview surface, and its
 * capture callback saves the bitmap and switches to review mode. addEvents wires the buttons: the
 * shutter captures, discard goes back to the preview, and submit sends the path back.
 * showShotedPic switches between the two modes, while imagePath, mOriginX and offsetX carry state
 * from the callback to the toggle and the submit handler.
 */
package com.dallalix.teldatro.ui.activity

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityCameraBinding
import com.dallalix.teldatro.module.watercamera.camera.DisplayUtil
import com.teldatro.utils.FileUtil
import com.dallalix.teldatro.module.watercamera.camera.WaterCameraUtils
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

class CameraActivity : ToolbarActivity() {
    private var mBinding: ActivityCameraBinding? = null

    private var imagePath: String? = null

    /**
     * Translation of the discard button, read just before the slide-out; both buttons are put back
     * to it when the photo is discarded.
     */
    private var mOriginX = 0f
    /**
     * A quarter of the display width, set in initViews; on a 1080 px wide display it is 270, so
     * discard slides to -270 and submit to +270.
     */
    private var offsetX = 0
    private var utils: WaterCameraUtils? = null

    override fun provideViewBindingView(): View? {
        mBinding = ActivityCameraBinding.inflate(
            layoutInflater
        )
        return mBinding?.getRoot()
    }

    protected override fun addEvents() {
        mBinding?.ivClose?.setOnClickListener(View.OnClickListener { finish() })
        mBinding?.tvTakePhoto?.setOnClickListener(View.OnClickListener {
            utils?.doTakePicture()
            mBinding?.ayWaterCameraSwitchCamera?.visibility = View.GONE
        })
        mBinding?.ibDicard?.setOnClickListener(View.OnClickListener {
            mBinding?.ayWaterCameraSwitchCamera?.visibility = View.VISIBLE
            showShotedPic(false, null)
        })
        mBinding?.ibSubmit?.setOnClickListener(View.OnClickListener {
            // Clicks within 600 ms of the last one are dropped, so the result is not set twice.
            if (CommonUtils.isFastRepeatClick(600L)) {
                return@OnClickListener
            }
            // A blank path means nothing was captured or saving failed; the user sees a toast and
            // the screen stays open.
            if (StringUtils.isBlank(imagePath)) {
                ToastUtil.showToast(
                    this@CameraActivity,
                    this@CameraActivity.getString(R.string.exception)
                )
                return@OnClickListener
            }
            val intent = Intent()
            val bundle = Bundle()
            // The caller reads the path from the "DATA" extra of the result intent.
            bundle.putString("DATA", imagePath)
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
            finish()
        })
        mBinding?.ayWaterCameraSwitchCamera?.setOnClickListener(View.OnClickListener { utils?.changeCamera() })
    }

    override fun onClick(v: View) {}

    protected override fun initViews() {
        offsetX = DensityUtils.getDisplayWidth(this) / 4
        val params: RelativeLayout.LayoutParams =
            mBinding?.surfaceView?.layoutParams as RelativeLayout.LayoutParams
        // With a 1080x1920 screen and a preview height of 1440, the ratio is (1920-1440)/1080,
        // about 0.44.
        val screenMetrices: Point = DisplayUtil.getScreenMetrics(this)
        // ratio of the space left below the preview to the screen width
        val ratio_screen = (Math.abs(screenMetrices.y) - Math.abs(params.height))
            .toFloat() / screenMetrices.x.toFloat()
        utils = WaterCameraUtils(
            this, mBinding?.surfaceView, ratio_screen, 1,
            object : WaterCameraUtils.DoTakePictureListener {
                override fun doTakePicTure(bitmap: Bitmap?, picPath: String?) {
                    // The path returned by FileUtil is used, not the picPath passed to the
                    // callback.
                    imagePath = FileUtil.saveBitmap(bitmap)
                    showShotedPic(true, imagePath)
                }
            })
    }

    private fun showShotedPic(isShowShottedPic: Boolean, picPath: String?) {
        if (isShowShottedPic) {
            ImageLoader.load(this, picPath, mBinding?.imageView, 0)
            mBinding?.imageView?.visibility = View.VISIBLE
            mBinding?.ibDicard?.visibility = View.VISIBLE
            mBinding?.ibSubmit?.visibility = View.VISIBLE
            // Both animations start from this value, so submit also starts from the discard
            // button's translation.
            mOriginX = mBinding?.ibDicard?.getTranslationX()!!
            var animator: ObjectAnimator =
                ObjectAnimator.ofFloat(
                    mBinding?.ibDicard,
                    "translationX",
                    *floatArrayOf(mOriginX, (-offsetX).toFloat())
                )
            animator.setDuration(300)
            animator.start()
            animator = ObjectAnimator.ofFloat(
                mBinding?.ibSubmit,
                "translationX",
                *floatArrayOf(mOriginX, offsetX.toFloat())
            )
            animator.setDuration(300)
            animator.start()
            mBinding?.tvTakePhoto?.visibility = View.INVISIBLE
            mBinding?.ivClose?.visibility = View.GONE
        } else {
            mBinding?.imageView?.visibility = View.GONE
            mBinding?.ibDicard?.visibility = View.GONE
            // A GONE view keeps its translation, so it is reset here; otherwise the next slide
            // would start from the moved position.
            mBinding?.ibDicard?.setTranslationX(mOriginX)
            mBinding?.ibSubmit?.visibility = View.GONE
            mBinding?.ibSubmit?.setTranslationX(mOriginX)
            mBinding?.tvTakePhoto?.visibility = View.VISIBLE
            mBinding?.ivClose?.visibility = View.VISIBLE
        }
    }
}
