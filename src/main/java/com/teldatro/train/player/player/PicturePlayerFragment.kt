/*
 * Displays a single image file, choosing one of three views by file type. GIFs go to a plain
 * mapping view sized to the screen width, BMPs go to a zoomable photo view, and all other files
 * are downloaded to disk and shown in a subsampling view fitted to the screen width. Path,
 * rootView, mActivity, mHandler and the player-config checks are not declared here and come from
 * BaseMaterialPlayerFragment. Create the fragment through getInstance, and let onCreateView run
 * before initialize, because binding is lateinit. When a player config is present, taps toggle the
 * bottom controller and the zoom button flips the fullscreen state.
 */
package com.teldatro.train.player.player

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.lib_utils.image.ImageDrawableCallback
import com.teldatro.lib_utils.image.ImageFileDownloadCallback
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentPictureReaderBinding
import com.teldatro.train.player.callback.PlayerInnerCallback
import com.teldatro.utils.FileTypeUtils

import java.io.File

class PicturePlayerFragment : BaseMaterialPlayerFragment() {

    companion object {
        /**
         * Path, material id and file type go into the argument bundle through buildArguments,
         * while the callback is assigned straight onto the new instance.
         */
        fun getInstance(
            path: String?,
            materialId: Int?,
            fileType: Int?,
            callback: PlayerInnerCallback?
        ): PicturePlayerFragment {
            val fragment = PicturePlayerFragment()
            fragment.arguments = buildArguments(path, materialId, fileType)
            fragment.callback = callback
            return fragment
        }
    }

    private lateinit var binding: FragmentPictureReaderBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reusing rootView means the binding is inflated only on the first call, so binding always
        // refers to that first view tree.
        if (rootView == null) {
            binding = FragmentPictureReaderBinding.inflate(inflater, container, false)
            rootView = binding.root
        }

        return rootView
    }

    override fun controllerView(): View = binding.llMediaController

    override fun countDownView(): TextView = binding.tvMaterialTicketDown

    /**
     * Swaps the zoom button background: one icon while zoomed, the other otherwise.
     */
    override fun applyZoomUi(isZoom: Boolean) {
        if (isZoom) {
            binding.ibZoom.background = ContextCompat.getDrawable(mActivity, R.drawable.icon_rotation_scale)
        } else {
            binding.ibZoom.background = ContextCompat.getDrawable(mActivity, R.drawable.icon_new_player_rotate)
        }
    }

    /**
     * Returns -1 because the layout comes from the binding inflated in onCreateView, not from a
     * resource id.
     */
    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun initialize() {
        // Arguments are read first so that path is set before the checks below. An empty path sets
        // up no image view and never calls initSuccess.
        initMaterialArguments()
        if (!TextUtils.isEmpty(path)) {
            if (FileTypeUtils.isGifFile(path)) {
                binding.longImageView.visibility = View.GONE
                binding.photoView.visibility = View.GONE
                binding.ivMappingView.visibility = View.VISIBLE

                val imageOptions = ImageOptions.Builder().drawableCallback(object : ImageDrawableCallback {
                    override fun onSuccess(drawable: Drawable?) {
                        // A null drawable skips both the resize and initSuccess, so in that case
                        // the callback is never notified.
                        drawable?.let {
                            val layoutParams = binding.ivMappingView.layoutParams
                            layoutParams.width = ScreenUtils.getScreenWidth(mActivity)
                            // Integer arithmetic keeps the aspect ratio at full screen width. For
                            // example, a 400x300 GIF on a 1080-pixel-wide screen gets a height of
                            // 1080*300/400 = 810.
                            layoutParams.height =
                                ScreenUtils.getScreenWidth(mActivity) * it.intrinsicHeight / it.intrinsicWidth
                            binding.ivMappingView.layoutParams = layoutParams

                            callback?.initSuccess()
                        }
                    }

                    override fun onError() {
                        callback?.initSuccess()
                    }

                }).build()

                ImageLoader.load(mActivity, path, binding.ivMappingView, imageOptions)

                if (hasMaterialPlayerConfig()) {
                    binding.ivMappingView.setOnClickListener {
                        requestToggleBottom()
                    }
                }
            } else if (FileTypeUtils.isBmp(path)) {
                binding.longImageView.visibility = View.GONE
                binding.photoView.visibility = View.VISIBLE
                binding.ivMappingView.visibility = View.GONE
                // Zoom is bounded between 1x and 10x. A double tap jumps straight to 2.5x instead
                // of toggling, and single taps are consumed.
                binding.photoView.setMaximumScale(10f)
                binding.photoView.setMinimumScale(1f)
                binding.photoView.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        binding.photoView.scale = 2.5f
                        return true
                    }

                    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                        return true
                    }

                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        return true
                    }

                })

                val imageOptions = ImageOptions.Builder().drawableCallback(object : ImageDrawableCallback {
                    override fun onSuccess(resource: Drawable?) {
                        // The loaded drawable is also set explicitly on photoView. On both success
                        // and error, initSuccess is reported.
                        binding.photoView.setImageDrawable(resource)
                        callback?.initSuccess()
                    }

                    override fun onError() {
                        callback?.initSuccess()
                    }
                }).build()

                ImageLoader.load(mActivity, path, binding.photoView, imageOptions)
                if (hasMaterialPlayerConfig()) {
                    binding.photoView.setOnClickListener {
                        requestToggleBottom()
                    }
                }
            } else {
                binding.longImageView.visibility = View.VISIBLE
                binding.photoView.visibility = View.GONE
                binding.ivMappingView.visibility = View.GONE
                // The custom minimum scale type lets onReady apply its own fit-to-width scale.
                binding.longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
                binding.longImageView.maxScale = 10f
                binding.longImageView.setDoubleTapZoomScale(2.5f)

                binding.longImageView.setOnImageEventListener(object :
                    SubsamplingScaleImageView.DefaultOnImageEventListener() {
                    override fun onReady() {
                        super.onReady()
                        // Scale is screen width divided by source width, so a 720-pixel-wide image
                        // on a 1080 screen gets 1080/720 = 1.5. The view is centred on the point
                        // (screenWidth/2, 0).
                        val scale = ScreenUtils.getScreenWidth(mActivity) * 1f / binding.longImageView.sWidth
                        binding.longImageView.setScaleAndCenter(
                            scale,
                            PointF(ScreenUtils.getScreenWidth(mActivity) / 2f, 0f)
                        )
                        callback?.initSuccess()
                    }
                })

                // The subsampling view reads from a local file URI, so the image is downloaded
                // first. On success, initSuccess comes later from onReady; on failure, it comes
                // from onError.
                ImageLoader.downloadToFile(mActivity, path, object : ImageFileDownloadCallback {
                    override fun onSuccess(file: File?) {
                        binding.longImageView.setImage(ImageSource.uri(file!!.path))
                    }

                    override fun onError(e: Exception?) {
                        callback?.initSuccess()
                    }
                })

                if (hasMaterialPlayerConfig()) {
                    binding.longImageView.setOnClickListener {
                        requestToggleBottom()
                    }
                }
            }
        }

        // Without a player config, the zoom button, countdown and fullscreen state are left
        // untouched.
        if (hasMaterialPlayerConfig()) {
            binding.ibZoom.setOnClickListener {
                // Each press restarts the auto-hide timer, then flips fullscreen and passes the
                // new state on.
                scheduleHideBottom()
                val nextStatus = !isFullscreenZoomed()
                setFullStatus(nextStatus)
                dispatchFullscreenZoom(nextStatus)
            }
            initCountDownTimer()
            // Posts message 10212 to the base handler right after the countdown timer is set up.
            mHandler.sendEmptyMessage(10212)
            // Opens in the fullscreen zoom state.
            setFullStatus(true)
            dispatchFullscreenZoom(true)
        }

    }

    /**
     * The image is loaded in initialize, so there is no separate data fetch to force or perform.
     */
    override fun forceFetchData(): Boolean = false

    override fun fetchData() {

    }

    override fun dealClickAction(v: View?) {

    }
}
