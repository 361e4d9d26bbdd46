/*
 * Lets the user draw strokes and place draggable text labels over a looping video preview, then
 * burns those overlays into a new video file. Once playback starts, the preview is resized to the
 * screen width and the drawing layer is given the same size, so a snapshot of that layer lines up
 * with the frames. On finish, the overlay layer is rasterized, scaled to the video's pixel size
 * and saved as a PNG. It is then merged either through a MediaCodec-based compressor or an FFmpeg
 * overlay command, chosen by a testing flag. The result goes back to the caller as an activity
 * result, or as a bus event when the configuration is edit-only, and a trim screen can be launched
 * whose returned path replaces the current video.
 */
package com.oblaria.cameraview.videoedit

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Message
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.oblaria.cameraview.CameraBaseActivity
import com.oblaria.cameraview.R
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.cameraview.util.CameraBitmapUtils
import com.oblaria.cameraview.util.CameraUtils
import com.oblaria.cameraview.util.ColorUtils
import com.oblaria.cameraview.view.LoopVideoView
import com.oblaria.cameraview.view.StrokeColorRadioGroup
import com.oblaria.cameraview.view.TouchView
import com.oblaria.cameraview.view.TuyaView
import com.dormenex.ffmpeg_cmd.FFmpegUtil
import com.teldatro.lib_utils.FFWdzUtil
import com.teldatro.lib_utils.TestingConfig
import com.teldatro.lib_utils.WdzVideoUtils
import com.teldatro.lib_utils.compress.CompressCallback
import com.teldatro.lib_utils.compress.CompressManager
import com.teldatro.lib_utils.compress.CompressUtil
import com.socks.library.KLog

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Views are looked up in initUI before initData wires listeners that dereference them with !!, so
 * initViews must keep that order.
 */
class EditVideoActivity : CameraBaseActivity() {

    private var mLoopVideoView: LoopVideoView? = null
    /**
     * Path of the video being edited; it is replaced when the trim screen returns a new one and is
     * sent back unchanged when nothing was drawn.
     */
    private var mVideoPath: String? = null
    private var mBottomLayout: RelativeLayout? = null
    private var mEditText: EditText? = null
    private var mEditTextLayout: RelativeLayout? = null
    private var mColorLayout: LinearLayout? = null
    private var mRlTouchView: RelativeLayout? = null
    /**是否第一次弹出编辑框*/
    var isFirstShowEditText: Boolean = false
    /**
     * Used both to show the keyboard when the text editor opens and to hide it when the editor
     * closes.
     */
    private var manager: InputMethodManager? = null
    private var mTvTag: TextView? = null
    /**
     * Real display size in pixels, system bars included, filled in initData; it sets the preview
     * width, the label drag limits and the off-screen start position of the text editor.
     */
    private var screenHeight: Int = 0
    private var screenWidth: Int = 0
    private var mCloseBtn: ImageView? = null
    private var mTuyaLayout: RelativeLayout? = null
    private var mTuyaView: TuyaView? = null
    /**
     * Set only in finishVideo, from whether the touch layer holds any label.
     */
    private var isImage: Boolean = false
    /**
     * Set only in finishVideo, from whether any stroke has been drawn.
     */
    private var isPen: Boolean = false
    private var mPenView: ImageView? = null
    private var mTitleLayout: RelativeLayout? = null
    private var tv_hint_delete: TextView? = null
    /**
     * Pixel size of the dp100 dimension; half of it is taken off the bottom drag limit of text
     * labels.
     */
    private var dp100: Int = 0
    /**
     * Decoded frame size of the video, read when playback starts; it stays zero until then and is
     * also passed to the trim screen.
     */
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    private var radioGroup: StrokeColorRadioGroup? = null

    private val TAG = "EditVideoActivity"

    /**
     * Picker index of the current stroke color, starting at 1; ColorUtils resolves it to a color
     * when pen mode turns on.
     */
    private var currentColorPosition = 1

    /**
     * Created lazily on the first MediaCodec merge and reused for later merges.
     */
    private var compressUtils: CompressUtil? = null

    override fun provideContentViewId(): Int = R.layout.activity_edit_video

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        dp100 = resources.getDimension(R.dimen.dp100).toInt()
    }

    override fun initViews() {
        initUI()
        initData()
    }

    private fun initData() {
        val point = Point()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealSize(point)
        screenWidth = point.x
        screenHeight = point.y
        // In edit-only mode the configuration supplies the path; otherwise the launching intent
        // must carry it under TAG_PATH.
        mVideoPath =  if(mConfiguration != null && mConfiguration!!.isEditOnly) { mConfiguration?.videoPath }
                     else { intent.getStringExtra("TAG_PATH") }
        mLoopVideoView!!.setVideoPath(mVideoPath)
        // Looping is switched on only after preparation, then playback starts.
        mLoopVideoView!!.setOnPreparedListener {
            if (mLoopVideoView != null) {
                //设置循环播放
                mLoopVideoView!!.isLooping = true
                mLoopVideoView!!.start()
            }
        }

        mLoopVideoView?.setOnPlayStateListener(object : LoopVideoView.OnPlayStateListener{
            override fun onStateChanged(isPlaying: Boolean) {
                mLoopVideoView?.run {
                    // Sizing waits for playback because the video's dimensions are known only
                    // then. For example, a 720×1280 video on a 1080-pixel-wide screen gives a
                    // ratio of 0.5625 and a view height of 1080 / 0.5625 = 1920.
                    if (isPlaying){
                        this@EditVideoActivity.videoWidth = getVideoWidth()
                        this@EditVideoActivity.videoHeight = getVideoHeight()
                        val screenRatio = 1.0f * this@EditVideoActivity.videoWidth / this@EditVideoActivity.videoHeight
                        val layoutParams = layoutParams
                        layoutParams.width = screenWidth
                        layoutParams.height = (layoutParams.width/screenRatio).toInt()
                        setLayoutParams(layoutParams)

                        // The drawing layer copies the preview size, so strokes cover exactly the
                        // picture area that mergeImage later scales to video pixels.
                        val tuyaLayoutParams = mTuyaLayout!!.layoutParams
                        tuyaLayoutParams.width = layoutParams.width
                        tuyaLayoutParams.height = layoutParams.height
                        mTuyaLayout!!.layoutParams = tuyaLayoutParams
                    }
                }
            }

        })


        // Hides the title and bottom bars while a stroke is being drawn and restores them on
        // release.
        mTuyaView!!.setOnTouchListener(object : TuyaView.OnTouchListener {
            override fun onDown() {
                changeMode(false)
            }

            override fun onUp() {
                changeMode(true)
            }
        })
    }

    private fun initUI() {
        mLoopVideoView =  findViewById(R.id.vv_play) as LoopVideoView
        val mPenLayout = findViewById<LinearLayout>(R.id.rl_pen)
        val mTextLayout = findViewById<LinearLayout>(R.id.rl_text)
        mColorLayout =  findViewById<LinearLayout>(R.id.ll_color)
        mTuyaView =  findViewById(R.id.tv_video) as TuyaView
        mRlTouchView =  findViewById(R.id.rl_touch_view) as RelativeLayout
        val mCloseTextBtn = findViewById<TextView>(R.id.tv_close)
        val mFinishTextBtn = findViewById<TextView>(R.id.tv_finish)
        mEditTextLayout =  findViewById(R.id.rl_edit_text) as RelativeLayout
        mEditText = findViewById<EditText>(R.id.et_tag) as EditText
        mTvTag =  findViewById<TextView>(R.id.tv_tag) as TextView
        val mFinishAllBtn = findViewById<TextView>(R.id.tv_finish_video)
        mPenView = findViewById<ImageView>(R.id.iv_pen) as ImageView
        mTuyaLayout = findViewById<RelativeLayout>(R.id.rl_tuya) as RelativeLayout
        mCloseBtn = findViewById<View>(R.id.rl_close) as ImageView
        mTitleLayout = findViewById<View>(R.id.rl_title) as RelativeLayout
        mBottomLayout =  findViewById<View>(R.id.rl_bottom) as RelativeLayout
        tv_hint_delete = findViewById<View>(R.id.tv_hint_delete) as TextView
        val mCutTime = findViewById<LinearLayout>(R.id.rl_cut_time)
        radioGroup = findViewById<View>(R.id.color_radio) as StrokeColorRadioGroup
        val mRlBack = findViewById<View>(R.id.rl_back) as ImageView
        // Opening the pen panel closes the text editor, and opening the editor turns pen mode off;
        // each button toggles against its own panel's current visibility.
        mPenLayout.setOnClickListener {
            changePenState(mColorLayout!!.visibility != View.VISIBLE)
            changeTextState(false)
        }
        mTextLayout.setOnClickListener {
            changeTextState(mEditTextLayout!!.visibility != View.VISIBLE)
            changePenState(false)
        }

        mRlBack.setOnClickListener {
            mTuyaView!!.backPath()
        }

        mCloseTextBtn.setOnClickListener { changeTextState(mEditTextLayout!!.visibility != View.VISIBLE) }
        // Closes the editor, then adds a label only when text was typed; the label is drawn from
        // the mirror text view, not from the EditText itself.
        mFinishTextBtn.setOnClickListener {
            changeTextState(mEditTextLayout!!.visibility != View.VISIBLE)
            if (mEditText!!.text.length > 0) addTextToWindow()
        }
        mFinishAllBtn.setOnClickListener { finishVideo() }
        mCloseBtn!!.setOnClickListener { onBackPressed() }

        // 0X03E9 is 1001, the request code that onActivityResult checks; the shared-element name
        // transform animates the preview into the trim screen.
        mCutTime.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("TAG_PATH", mVideoPath)
            bundle.putInt("TAG_WIDTH", videoWidth)
            bundle.putInt("TAG_HEIGHT", videoHeight)
            startActivityShareViewForResult(mLoopVideoView, "transform", CutTimeActivity::class.java, 0X03E9,bundle)
        }

        initColors()


        // Mirrors every edit into mTvTag, whose rendering becomes the label bitmap.
        mEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: android.text.Editable) {
                mTvTag!!.text = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        // The trim button is hidden only when a configuration exists and does not allow cutting;
        // with no configuration it is shown.
        if(mConfiguration != null){
            if (mConfiguration != null && mConfiguration!!.isHasCutVideo) {
                mCutTime.visibility = View.VISIBLE
            } else {
                mCutTime.visibility = View.GONE
            }
        } else {
            mCutTime.visibility = View.VISIBLE
        }
        // Starts in pen mode unless the color bar is already visible in the layout.
        changePenState(if (mColorLayout!!.visibility == View.VISIBLE) false else true)


    }

    private fun changeMode(isShow: Boolean) {
        if (isShow) {
            mTitleLayout!!.visibility = View.VISIBLE
            mBottomLayout!!.visibility = View.VISIBLE
        } else {
            mTitleLayout!!.visibility = View.GONE
            mBottomLayout!!.visibility = View.GONE
        }
    }


    /**
     * Freezes the current label text into a bitmap, so the placed label no longer follows later
     * typing, and attaches it as a draggable TouchView centered in the touch layer.
     */
    private fun addTextToWindow() {
        val context = applicationContext

        val view = TouchView(context)
        // Both the label view and its bitmap take the mirror text view's current measured size.
        var params = RelativeLayout.LayoutParams(mTvTag!!.width, mTvTag!!.height)
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        view.setLayoutParams(params)
        val bitmap = Bitmap.createBitmap(mTvTag!!.width, mTvTag!!.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        mTvTag!!.draw(canvas)
        val bitmapDrawable = BitmapDrawable(bitmap)
        view.setBackground(bitmapDrawable)
        // The drag limits span the full screen width and the screen height minus half of dp100;
        // dragging past them turns the delete hint red, and moving back inside turns it white.
        view.setLimitsX(0, screenWidth)
        view.setLimitsY(0, screenHeight - dp100 / 2)
        view.setOnLimitsListener(object : TouchView.OnLimitsListener {
            override fun OnOutLimits(x: Float, y: Float) {
                tv_hint_delete!!.setTextColor(Color.RED)
            }

            override fun OnInnerLimits(x: Float, y: Float) {
                tv_hint_delete!!.setTextColor(Color.WHITE)
            }
        })
        view.setOnTouchListener(object : TouchView.OnTouchListener {
            // While a label is held, the delete hint appears and the title and bottom bars are
            // hidden.
            override fun onDown(view: TouchView, event: MotionEvent) {
                tv_hint_delete!!.visibility = View.VISIBLE
                changeMode(false)
            }

            override fun onMove(view: TouchView, event: MotionEvent) {

            }

            // Releasing a label outside the limits removes it from the touch layer, so the delete
            // hint works as a drop target.
            override fun onUp(view: TouchView?, event: MotionEvent?) {
                if (tv_hint_delete != null) {
                    tv_hint_delete!!.visibility = View.GONE
                }
                changeMode(true)
                if (view != null) {
                    if (view.isOutLimits()) {
                        mRlTouchView!!.removeView(view)
                    }
                }

            }
        })
        if (mRlTouchView != null) {
            mRlTouchView!!.addView(view)
        }

        // Clears both the input and its mirror so the next label starts empty.
        if (mEditText != null) {
            mEditText!!.setText("")
        }
        if (mTvTag != null) {
            mTvTag!!.text = ""
        }


    }

    private fun initColors() {
        val mGap = resources.getDimensionPixelOffset(R.dimen.dp20)

        val point = Point()

        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealSize(point)
        // The picker width is the real screen width minus three dp20 gaps; buildViews must run
        // after the width is set.
        radioGroup?.layoutWidth = point.x - mGap * 3
        radioGroup?.buildViews()
        radioGroup?.setCallback(object : StrokeColorRadioGroup.IColorCheckCallback {
            override fun onChecked(position: Int, color: Int) {
                // Selecting the swatch that is already current changes nothing.
                if (currentColorPosition != position) {
                    mTuyaView!!.newPaintColor = color
                    currentColorPosition = position
                }

            }
        })
    }


    /**
     * 编辑框弹出
     */
    fun popupEditText() {
        // Focus and the keyboard are deferred to a global layout pass, when the editor has been
        // laid out. If showSoftInput reports failure, the flag stays true and the next layout pass
        // tries again.
        isFirstShowEditText = true
        mEditText!!.getViewTreeObserver().addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            if (isFirstShowEditText) {
                isFirstShowEditText = false
                mEditText!!.setFocusable(true)
                mEditText!!.setFocusableInTouchMode(true)
                mEditText!!.requestFocus()
                isFirstShowEditText = !manager!!.showSoftInput(mEditText, 0)
            }
        })
    }


    /**
     * Animates only the editor's y position over 200 ms; the optional listener lets callers act
     * when the animation ends.
     */
    private fun startAnim(start: Float, end: Float, listenerAdapter: AnimatorListenerAdapter?) {
        val animator = ValueAnimator.ofFloat(start, end).setDuration(200)
        animator.addUpdateListener { valueAnimator ->
            val f = valueAnimator.animatedValue as Float
            mEditTextLayout!!.y = f
        }
        if (null != listenerAdapter)
            animator.addListener(listenerAdapter)
        animator.start()
    }

    private fun changePenState(isPen: Boolean) {
        if (isPen) {
            mTuyaView!!.drawMode = isPen
            // The stroke color is read again from currentColorPosition each time pen mode turns
            // on.
            mTuyaView!!.newPaintColor = ColorUtils.getPaintColor(this, currentColorPosition)
            mPenView!!.setImageResource(R.mipmap.pen_click)
            mColorLayout!!.visibility = View.VISIBLE
        } else {
            mTuyaView!!.drawMode = isPen
            mColorLayout!!.visibility = View.GONE
            mPenView!!.setImageResource(R.mipmap.pen)
        }
    }

    private fun changeTextState(isShow: Boolean) {
        if (isShow) {
            // Showing places the editor just below the screen and slides it up to the top, then
            // requests the keyboard.
            mEditTextLayout!!.y = screenHeight.toFloat()
            mEditTextLayout!!.visibility = View.VISIBLE
            startAnim(mEditTextLayout!!.y, 0f, null)
            popupEditText()
        } else {
            // Flag 2 is HIDE_NOT_ALWAYS. The editor is set to GONE only when the slide-down ends,
            // so it stays visible during the animation.
            manager!!.hideSoftInputFromWindow(mEditText!!.windowToken, 2)
            startAnim(0f, screenHeight.toFloat(), object : AnimatorListenerAdapter() {
                @Override
                override fun onAnimationEnd(animation: Animator) {
                    mEditTextLayout!!.visibility = View.GONE
                }
            })
        }
    }

    private fun mergeImage(videoPath: String?) {
        // Snapshot of the whole drawing layer at its on-screen size, including whatever it draws.
        val bitmap = Bitmap.createBitmap(mTuyaLayout!!.width, mTuyaLayout!!.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        mTuyaLayout!!.draw(canvas)

        val matrix = Matrix()
        // Scales the snapshot to the video's pixel size. For example, a 1080×1920 layer over a
        // 720×1280 video is scaled by 720/1080 and 1280/1920, both about 0.667.
        matrix.postScale( videoWidth *1.0f/bitmap.width,  videoHeight * 1.0f/bitmap.height)
        val bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

        // The PNG is always written under the same name in the base folder, so each merge
        // overwrites the previous file.
        val filePath = CameraUtils.getBaseVideoFolder(this@EditVideoActivity,mConfiguration) + "tuya.png"

        val file = File(filePath)
        try {
            BufferedOutputStream(FileOutputStream(file)).use { bos ->
                bitmap1.compress(Bitmap.CompressFormat.PNG, 100, bos)
                bos.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // A write failure returns before the waiting dialog is shown, leaving the screen
            // unchanged.
            return
        }

        val mergeVideo = CameraBitmapUtils.buildVideoPath(this@EditVideoActivity,mConfiguration,1)

        startDialog(getString(R.string.edit_video_waiting))


        // TestingConfig.isCompressMediaCodec selects the encoder path; both paths update the same
        // waiting dialog and handle success the same way.
        if(TestingConfig.isCompressMediaCodec){
            if(compressUtils == null){
                compressUtils = CompressUtil(applicationContext)
                CompressManager.getInstance().initialize(applicationContext)
            }
            compressUtils?.run {
                compress(videoPath,true,filePath,object : CompressCallback{
                    override fun onCompressSuccess(outPath: String?) {
                        KLog.i(TAG, "onComplete()~outPath#" + outPath)
                        KLog.i(TAG, "onComplete()~mergeVideo Path#" + mergeVideo)
                        // Closing the dialog, setting the result and finishing are posted to the
                        // main thread.
                        runOnUiThread {
                            closeDialog()
                            val config =mConfiguration
                            // Edit-only mode registers the new file with the media store and
                            // announces it on the bus with code 1002 instead of setting a result;
                            // the PNG is kept in this branch.
                            if (config != null && config.isEditOnly) {
                                if (!CameraUtils.isBlank(mergeVideo)) {
                                    CameraUtils.updateMedia(this@EditVideoActivity, mergeVideo!!)
                                    val rxBus = RxBus.getDefault()
                                    rxBus?.post(CameraVideoResultEvent("", mergeVideo, 1002))
                                }
                            } else {
                                // Otherwise the PNG is removed and the merged path is returned
                                // under TAG_PATH.
                                if (file.exists()) {
                                    file.delete()
                                }
                                val result = Intent()
                                result.putExtra("TAG_PATH", mergeVideo)
                                setResult(Activity.RESULT_OK, result)
                            }
                            finish()
                        }
                    }

                    override fun onCompressProgress(progress: Float) {
                        // This callback's progress is already a percentage, so 37.8 shows as 37;
                        // values below 1 leave the dialog text unchanged.
                        val currentProgress = progress.toInt()
                        KLog.i(TAG, "onProgress()#"  + progress + ",currentProgress:" + currentProgress+ "~")
                        if (currentProgress > 0) {
                            changeDialogMessage(getString(R.string.add_video_water_mark) + " " + currentProgress + "% ")
                        }
                    }

                    // On failure the dialog closes and the activity stays open, so the user can
                    // try again.
                    override fun onCompressFailed(imagePath: String?, error: String?) {
                        closeDialog()
                        KLog.i(TAG, "onFailure()~" + error)
                    }

                },mergeVideo)
            }
        } else {
            val duration = WdzVideoUtils.getVideoDuration(videoPath)
            // Builds the command from the source video, the PNG and the output path, and queues it
            // with the source duration.
            val cmds = FFWdzUtil.buildMp4OverLay2(videoPath, filePath, mergeVideo)
            KLog.d(TAG, "MP4===>转码加水印 cmds: " + cmds.joinToString())

            FFmpegUtil.getInstance()?.run {
                this.enQueueTask(cmds, duration, object : FFmpegUtil.Callback {
                    override fun onStart() {
                        KLog.i(TAG, "onStart()")
                    }

                    override fun onComplete() {
                        KLog.i(TAG, "onComplete()~VideoPath#" + mergeVideo)
                        runOnUiThread {
                            closeDialog()
                            val config =mConfiguration
                            if (config != null && config.isEditOnly) {
                                if (!CameraUtils.isBlank(mergeVideo)) {
                                    CameraUtils.updateMedia(this@EditVideoActivity, mergeVideo!!)
                                    val rxBus = RxBus.getDefault()
                                    rxBus?.post(CameraVideoResultEvent("", mergeVideo, 1002))
                                }
                            } else {
                                if (file.exists()) {
                                    file.delete()
                                }
                                val result = Intent()
                                result.putExtra("TAG_PATH", mergeVideo)
                                setResult(Activity.RESULT_OK, result)
                            }
                            finish()
                        }
                    }

                    override fun onFailure() {
                        KLog.i(TAG, "onFailure()")
                        closeDialog()
                    }

                    override fun onProgress(videoProgress: Float) {
                        // Here progress is a fraction, so 0.42 becomes 42 percent.
                        val currentProgress = (videoProgress * 100).toInt()
                        KLog.i(TAG, "onProgress()#" + videoProgress + ",currentProgress:" + currentProgress+ "~")
                        if (currentProgress > 0) {
                            changeDialogMessage(getString(R.string.add_video_water_mark) + " " + currentProgress + "% ")
                        }
                    }
                })
            }
        }
    }

    override fun onBackPressed() {
        // RESULT_OK is set with no data before anything else, so leaving by back reports success
        // without a path; an open text editor is closed instead of leaving.
        setResult(Activity.RESULT_OK)
        if (mEditTextLayout!!.visibility == View.VISIBLE) {
            changeTextState(false)
        } else super.onBackPressed()
    }

    override fun handlerMessage(message: Message) {

    }

    @Override
    override fun addEvents() {

    }

    @Override
    override fun onPause() {
        super.onPause()
        // Playback is paused while the screen is hidden and restarted in onResume.
        if (mLoopVideoView != null) {
            mLoopVideoView!!.pause()
        }

    }

    @Override
    override fun onResume() {
        super.onResume()
        if (mLoopVideoView != null) {
            mLoopVideoView!!.start()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 1001, the trim screen, carrying a non-blank
        // TAG_PATH replaces the video; the preview then restarts on the new path.
        when (resultCode){
            Activity.RESULT_OK ->{
                when(requestCode){
                    1001->{
                        if(data != null){
                            val videoPath = data.getStringExtra("TAG_PATH")
                            if(mLoopVideoView != null && !CameraUtils.isBlank(videoPath)){
                                mVideoPath = videoPath
                                mLoopVideoView!!.setVideoPath(mVideoPath)
                                mLoopVideoView!!.start()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun finishVideo() {
        // Merging runs only when at least one stroke exists or a label remains in the touch layer;
        // otherwise the unchanged path is returned without re-encoding.
        isPen = mTuyaView!!.pathSum != 0
        isImage = mRlTouchView!!.childCount != 0
        if (isPen || isImage) {
            mergeImage(mVideoPath)
        } else {
            val intent = Intent()
            intent.putExtra("TAG_PATH", mVideoPath)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

}
