/*
 * Shows one picture material and, when run as a player page, wraps it with a sliding control bar,
 * a zoom button and a reading countdown. initialize reads the values getInstance packed into the
 * arguments and picks a view by file type: an animated drawee for GIFs, a zoomable photo view for
 * BMPs, and a tiled subsampling view for everything else. Taps post message 10211 or 10212 to the
 * fragment handler, and handleMessage turns these into sliding the bar and countdown label out or
 * in, with a hide scheduled 15 seconds after each show. The host callback hears when the image is
 * ready, when zoom changes and when the countdown ends, and it drives the timer through countDown.
 */
package com.teldatro.train.player.widget

import android.graphics.PointF
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.ViewTarget
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.imagepipeline.image.ImageInfo
import com.teldatro.framework.photoview.PhotoView
import com.teldatro.lib_utils.ScreenUtils
import com.teldatro.train.R
import com.teldatro.train.databinding.FragmentPictureReaderBinding
import com.teldatro.train.player.callback.PlayerInnerCallback
import com.teldatro.train.utils.Utils
import com.teldatro.train.utils.countdown.CountDownTimerSupport
import com.teldatro.train.utils.countdown.OnCountDownTimerListener
import com.teldatro.ui.base.fragment.BaseToolbarFragment
import com.teldatro.utils.FileTypeUtils
import java.io.File

class PicturePlayerFragment : BaseToolbarFragment() {
    /**
     * Set directly by getInstance rather than through the arguments bundle. When it is null,
     * initialize wires no tap toggling, no zoom button and no countdown.
     */
    private var callback: PlayerInnerCallback? = null
    /**
     * An empty path makes initialize skip all three image views, though the player controls below
     * are still set up.
     */
    private var path = ""
    lateinit var binding:FragmentPictureReaderBinding
    /**
     * Here and in fileType, -1 means no value was passed; both must differ from -1, with a
     * non-null callback, to enable the player controls.
     */
    private var materialId = -1
    private var fileType = -1
    /**
     * Required reading time in seconds. Only initialize reads it, so setCountDown has to run
     * before initialize to affect the timer.
     */
    private var readTimes = 0
    /**
     * Only passed through to Utils.textCountDownStyle for the countdown label.
     */
    private var credit:Double = 0.0
    /**
     * Created only when the controls are enabled and readTimes > 0. It stays null otherwise, so
     * countDown then does nothing.
     */
    private var countDownTimer: CountDownTimerSupport? = null
    /**
     * Chooses the zoom button icon and the value sent to onPlayZoomChange. initialize ends by
     * setting it to true.
     */
    private var isZoomed = false

    companion object {
        const val PATH = "PATH"
        const val MATERIAL_ID = "MATERIAL_ID"
        const val MATERIAL_FILE_TYPE = "MATERIAL_FILE_TYPE"
        /**
         * Null arguments are left out of the bundle, so initialize falls back to "" for the path
         * and -1 for the ids.
         */
        fun getInstance(
            path: String?,
            materialId: Int?,
            fileType: Int?,
            callback: PlayerInnerCallback?
        ): PicturePlayerFragment {
            val fragment = PicturePlayerFragment()
            val bundle = Bundle()
            path?.run { bundle.putString(PATH, this) }
            materialId?.run { bundle.putInt(MATERIAL_ID, this) }
            fileType?.run { bundle.putInt(MATERIAL_FILE_TYPE, this) }
            fragment.arguments = bundle
            fragment.callback = callback
            return fragment
        }
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            // hide the controls
            10211 -> {
                // Drops any pending auto-hide. hideOrShowUI toggles rather than hides, so a stale
                // 10211 arriving later would slide the hidden bar back in.
                if (mHandler.hasMessages(10211)) {
                    mHandler.removeMessages(10211)
                }
                hideOrShowUI()
            }
            // show the controls and schedule hiding them
            10212 -> {
                // Sent while the bar is GONE, so the toggle shows it; cancelHideBottom then
                // schedules the automatic hide.
                hideOrShowUI()
                cancelHideBottom()
            }
        }
    }

    /**
     * The layout comes from view binding in onCreateView, so no resource id is supplied.
     */
    override fun provideLayoutResourceID(): Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is inflated once and reused, so binding keeps pointing at the views already
        // returned.
        if (rootView == null) {
            binding = FragmentPictureReaderBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun dealClickAction(v: View?) {

    }

    override fun initialize() {

        arguments?.run {
            path = getString(PATH, "")
            materialId = getInt(MATERIAL_ID, -1)
            fileType = getInt(MATERIAL_FILE_TYPE, -1)
        }

        if (!TextUtils.isEmpty(path)) {
            if (FileTypeUtils.isGifFile(path)) {
                binding.longImageView.visibility = View.GONE
                binding.photoView.visibility = View.GONE
                binding.ivMappingView.visibility = View.VISIBLE
                val layoutParams = binding.ivMappingView.layoutParams
                val controllerListener: ControllerListener<ImageInfo?> =
                    object : BaseControllerListener<ImageInfo?>() {
                        override fun onFinalImageSet(
                            id: String?,
                            imageInfo: ImageInfo?,
                            anim: Animatable?
                        ) {
                            if (imageInfo == null) {
                                return
                            }
                            // The GIF is stretched to screen width with its aspect ratio kept. For
                            // example, a 400x300 image on a 1080-wide screen gets height
                            // 300*1080/400 = 810, with the multiplication done before the integer
                            // division.
                            layoutParams.width = ScreenUtils.getScreenWidth(mActivity)
                            val height: Int = imageInfo.height
                            layoutParams.height =
                                height * ScreenUtils.getScreenWidth(mActivity) / imageInfo.width
                            binding.ivMappingView.layoutParams = layoutParams
                            // Readiness is reported only after the final image is set; a failed
                            // load only prints the stack trace and never calls initSuccess.
                            callback?.initSuccess()
                        }

                        override fun onFailure(id: String, throwable: Throwable) {
                            throwable.printStackTrace()
                        }

                        override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {
                        }
                    }
                val uri: Uri = Uri.parse(path)
                val controller: DraweeController =
                    Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true)
                        .setUri(uri)                                 //设置uri
                        .setControllerListener(controllerListener)
                        .build()
                binding.ivMappingView.controller = controller
                // Tapping the image toggles the controls only in player mode, using the same
                // three-way check as the other two views.
                if (materialId != -1 && fileType != -1 && callback != null) {
                    binding.ivMappingView.setOnClickListener {
                        // VISIBLE asks for a hide and GONE asks for a show. INVISIBLE matches
                        // neither branch, so the tap is ignored.
                        if (binding.llMediaController.visibility == View.VISIBLE) {
                            mHandler.sendEmptyMessage(10211)
                        } else if (binding.llMediaController.visibility == View.GONE) {
                            mHandler.sendEmptyMessage(10212)
                        }
                    }
                }
            } else if (FileTypeUtils.isBmp(path)) {
                binding.longImageView.visibility = View.GONE
                binding.photoView.visibility = View.VISIBLE
                binding.ivMappingView.visibility = View.GONE
                binding.photoView.maximumScale = 10f           //最大放大倍数
                binding.photoView.minimumScale = 1.0f         //最小缩小倍数
                binding.photoView.setOnDoubleTapListener(object :
                    GestureDetector.OnDoubleTapListener {
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        return true
                    }

                    // Always jumps to 2.5x, whatever the current scale is.
                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        //双击放大图片
                        binding.photoView.setScale(2.5f) //放大的倍数
                        return true
                    }

                    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                        return true
                    }
                })

                // A custom ViewTarget sets the drawable by hand so that initSuccess can be
                // reported at the same moment.
                val target: ViewTarget<PhotoView, GlideDrawable> =
                    object : ViewTarget<PhotoView, GlideDrawable>(binding.photoView) {
                        override fun onResourceReady(
                            drawable: GlideDrawable?,
                            anim: GlideAnimation<in GlideDrawable>?
                        ) {
                            binding.photoView.setImageDrawable(drawable)
                            callback?.initSuccess()
                        }
                    }

                Glide.with(mActivity).load(path).into(target)
                if (materialId != -1 && fileType != -1 && callback != null) {
                    binding.photoView.setOnClickListener {
                        if (binding.llMediaController.visibility == View.VISIBLE) {
                            mHandler.sendEmptyMessage(10211)
                        } else if (binding.llMediaController.visibility == View.GONE) {
                            mHandler.sendEmptyMessage(10212)
                        }
                    }
                }
            } else {

                // Used for any path that is neither GIF nor BMP. Glide only downloads the file,
                // and the subsampling view decodes it from the local path.
                val simpleTarget: SimpleTarget<File> =
                    object : SimpleTarget<File>() {
                        override fun onResourceReady(
                            resource: File?,
                            glideAnimation: GlideAnimation<in File>?
                        ) {
                            binding.longImageView.setImage(ImageSource.uri(resource?.path))
                        }
                    }

                binding.longImageView.visibility = View.VISIBLE
                binding.photoView.visibility = View.GONE
                binding.ivMappingView.visibility = View.GONE

                // 设置图片适应模式
                binding.longImageView.minimumScaleType =
                    SubsamplingScaleImageView.SCALE_TYPE_CUSTOM; //图片小于视图尺寸时，按自定义：最小缩小倍数显示
                binding.longImageView.maxScale = 10f; //最大放大倍数
                binding.longImageView.doubleTapZoomScale = 2.5f; //双击放大的倍数
                binding.longImageView.setOnImageEventListener(object :SubsamplingScaleImageView.DefaultOnImageEventListener(){
                    override fun onReady() {
                        super.onReady()
                        // Fits the image to screen width. For example, a 2160-wide source on a
                        // 1080-wide screen gives scale 1080/2160 = 0.5. The center point has y of
                        // 0, and initSuccess follows once the view reports it is ready.
                        binding.longImageView.setScaleAndCenter(
                            ScreenUtils.getScreenWidth(mActivity).toFloat() / binding.longImageView.sWidth,
                            PointF(ScreenUtils.getScreenWidth(mActivity) / 2f  , 0f)

                        )
                        callback?.initSuccess()
                    }
                })

                Glide.with(mActivity)
                    .load(path)
                    .downloadOnly(simpleTarget);
                if (materialId != -1 && fileType != -1 && callback != null) {
                    binding.longImageView.setOnClickListener {
                        if (binding.llMediaController.visibility == View.VISIBLE) {
                            mHandler.sendEmptyMessage(10211)
                        } else if (binding.llMediaController.visibility == View.GONE) {
                            mHandler.sendEmptyMessage(10212)
                        }
                    }
                }
            }
        }

        if (materialId != -1 && fileType != -1 && callback != null) {
            // Each press restarts the 15-second auto-hide, flips isZoomed, swaps the icon and
            // reports the new state with false as the second argument.
            binding.ibZoom.setOnClickListener {
                cancelHideBottom()
                if (!isZoomed) {
                    isZoomed = true
                    binding.ibZoom.background =
                        ContextCompat.getDrawable(mActivity, R.drawable.icon_rotation_scale)
                    callback?.onPlayZoomChange(true,false)
                } else {
                    isZoomed = false
                    binding.ibZoom.background =
                        ContextCompat.getDrawable(mActivity, R.drawable.icon_new_player_rotate)
                    callback?.onPlayZoomChange(false,false)
                }

            }
            // The timer is only built and its starting text shown here. It runs once the host
            // calls countDown("COUNT_DOWN_START").
            if (readTimes > 0) {
                binding.tvMaterialTicketDown.text =
                    Utils.textCountDownStyle(mActivity, readTimes.toLong(), credit)
                countDownTimer = CountDownTimerSupport().apply {
                    setCountDownInterval(1000)
                }
                countDownTimer?.run {
                    // Seconds become milliseconds, so readTimes 90 gives 90000.
                    setMillisInFuture(readTimes.toLong() * 1000)
                }
                countDownTimer?.run {
                    setOnCountDownTimerListener(object : OnCountDownTimerListener {
                        override fun onTick(millisUntilFinished: Long) {
                            // Shows the whole seconds left, so 45500 ms displays as 45; a tick of
                            // 0 leaves the text unchanged.
                            if (millisUntilFinished > 0) {
                                binding.tvMaterialTicketDown.text =
                                    Utils.textCountDownStyle(
                                        mActivity,
                                        millisUntilFinished / 1000,
                                        credit
                                    )
                            }

                        }

                        // On finish the label switches to the finished string in white and the
                        // host is told through countDownFinish.
                        override fun onFinish() {
                            binding.tvMaterialTicketDown.text =
                                getString(R.string.train_need_str_time_str_finish)
                            binding.tvMaterialTicketDown.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.white
                                )
                            )
                            callback?.countDownFinish()
                        }

                        override fun onCancel() {
                        }
                    })
                }
            } else {
                // When no reading time is needed, the finished text is shown at once. No timer
                // exists, so countDownFinish is never called on this path.
                binding.tvMaterialTicketDown.text =
                    getString(R.string.train_need_str_time_str_finish)
                binding.tvMaterialTicketDown.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.white
                    )
                )
            }
            // The controls start visible, and the hide is scheduled 15 seconds later through the
            // 10212 handling.
            mHandler.sendEmptyMessage(10212)
            //默认为横屏全屏模式
            isZoomed = true
            binding.ibZoom.background =
                ContextCompat.getDrawable(mActivity, R.drawable.icon_rotation_scale)
            callback?.onPlayZoomChange(true,false)
        }

    }

    /**
     * The toggle is decided only by the control bar's visibility, and the countdown label follows
     * it. On hide, GONE is posted after 600 ms to match the slide-out length so the animation can
     * play first. During that window the bar is still VISIBLE, so another tap repeats the
     * slide-out.
     */
    private fun hideOrShowUI() {

        if (binding.llMediaController.visibility == View.GONE) {
            binding.llMediaController.visibility = View.VISIBLE
            YoYo.with(Techniques.SlideInUp)
                .duration(600)
                .playOn(binding.llMediaController)
            binding.tvMaterialTicketDown.visibility = View.VISIBLE
            YoYo.with(Techniques.SlideInDown)
                .duration(600)
                .playOn(binding.tvMaterialTicketDown)
        } else {
            YoYo.with(Techniques.SlideOutDown)
                .duration(600)
                .playOn(binding.llMediaController)
            mHandler.postDelayed(Runnable { binding.llMediaController.visibility = View.GONE },
                600)
            YoYo.with(Techniques.SlideOutUp)
                .duration(600)
                .playOn(binding.tvMaterialTicketDown)
            mHandler.postDelayed({
                binding.tvMaterialTicketDown.visibility = View.GONE
            }, 600)
        }
    }

    /**
     * Keeps at most one pending auto-hide by clearing any earlier 10211 before scheduling a new
     * one 15000 ms ahead. Each show or zoom press therefore restarts the full 15 seconds.
     */
    private fun cancelHideBottom() {
        if (mHandler.hasMessages(10211)) {
            mHandler.removeMessages(10211)
        }
        mHandler.sendEmptyMessageDelayed(10211, 15000)
    }

    override fun fetchData() {

    }

    /**
     * Updates the state and icon without calling onPlayZoomChange, unlike the zoom button. The
     * next button press then flips from this value.
     */
    fun setFullStatus(isZoom:Boolean){
        isZoomed = isZoom
        if (isZoom){
            binding.ibZoom.background =
                ContextCompat.getDrawable(mActivity, R.drawable.icon_rotation_scale)
        }else{
            binding.ibZoom.background =
                ContextCompat.getDrawable(mActivity, R.drawable.icon_new_player_rotate)
        }
    }

    /**
     * Only stores the values; the countdown is built from them in initialize.
     */
    fun setCountDown(readTimes:Int,credit:Double){
        this.readTimes = readTimes;
        this.credit  = credit
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * Maps the host's status strings onto the timer. Unknown strings are ignored, and every case
     * does nothing while countDownTimer is null.
     */
    fun countDown(status: String) {
        when (status) {
            "COUNT_DOWN_PAUSE" -> {
                countDownTimer?.run { pause() }
            }
            "COUNT_DOWN_RESUME" -> {
                countDownTimer?.run { resume() }
            }
            "COUNT_DOWN_START" -> {
                countDownTimer?.run { start() }
            }
            "COUNT_DOWN_STOP" -> {
                countDownTimer?.run { stop() }
            }
        }
    }

}
