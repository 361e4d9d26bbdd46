/*
 * Runs a combined photo and video capture screen over a CameraView preview. Buttons in
 * CaptureLayout drive the flow: a photo is taken from the next preview frame (or a delivered
 * JPEG), and a video is recorded by a MediaRecorder bound to the camera. The result is then shown
 * for cancel, edit or confirm. mVideoType tracks whether nothing (1000), a photo (1001) or a video
 * (1002) is pending. Confirm publishes a CameraVideoResultEvent on RxBus and finishes. The
 * accelerometer angle feeds both the switch-button animation and the recorder's orientation hint.
 * A recording must go through prepareMediaRecorder, start, stop, releaseMediaRecorder in that
 * order, and clearRecorderFile discards the file and its path.
 */
package com.oblaria.cameraview

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PixelFormat
import android.graphics.Point
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaRecorder
import android.os.Message
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.oblaria.cameraview.ffmpeg.RenderScriptUtils
import com.oblaria.cameraview.listener.CaptureListener
import com.oblaria.cameraview.listener.ReturnListener
import com.oblaria.cameraview.listener.TypeListener
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.event.CameraVideoResultEvent
import com.oblaria.cameraview.util.CameraBitmapUtils
import com.oblaria.cameraview.util.CameraLogUtil
import com.oblaria.cameraview.util.CameraUtils
import com.oblaria.cameraview.util.ParamChangeUtil
import com.oblaria.cameraview.util.ScreenUtils
import com.oblaria.cameraview.util.SpecialDeviceUtil
import com.oblaria.cameraview.videoedit.EditVideoActivity
import com.oblaria.cameraview.view.CaptureLayout
import com.oblaria.cameraview.view.LoopVideoView
import com.google.android.cameraview.CameraView
import com.google.android.cameraview.Size
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 拍照与录像页面
 */
class CameraRecordActivity : CameraBaseActivity() {
    companion object {
        private const val TAG = "CameraRecordActivity"
    }

    var mCameraView: CameraView? = null

    /**
     * 叠加在预览画面上方的图层
     */
    var mBeforeView: SurfaceView? = null
    /**
     * Holder of the overlay surface; initViews gives it a transparent pixel format so the preview
     * stays visible beneath anything drawn on it.
     */
    private var mBeforeHolder: SurfaceHolder? = null
    var mCaptureLayout: CaptureLayout? = null
    var mSwitchView: ImageView? = null
    var mPhoto: ImageView? = null
    var mLoopVideoView: LoopVideoView? = null
    var mVideoLayout: LinearLayout? = null
    /**
     * Raw Camera1 object taken from the CameraView in onCameraOpened. prepareMediaRecorder unlocks
     * it and releaseMediaRecorder locks it again; while it is null both steps are skipped.
     */
    private var mCamera: Camera? = null

    /**
     * 用于拍摄照片的旋转角度
     */
    private var mDisplayOrientation = 0

    /**
     * 用于MediaRecoder的拍摄视频方向和照片旋转计算
     */
    private var mDisplayRotation = 0

    /**
     * 相机ID（前或后）
     */
    private var cameraId = 0

    /**
     * 下一帧预览数据是否作为拍摄的照片
     */
    private var isTakePhoto = false

    /**
     * 最后拍摄的图片
     */
    var mBitmap: Bitmap? = null
    /**
     * Output path of a confirmed photo; it is assigned only inside confirm, on the IO dispatcher,
     * just before the bitmap is written there.
     */
    var mPhotoPath: String? = null

    /**
     * 录制完成后保存到本地的视频路径
     */
    private var mRecorderVideoPath: String? = null
    /**
     * Created on the first prepareMediaRecorder and reset for later ones; releaseMediaRecorder
     * releases it and sets it back to null, so every use checks for null first.
     */
    private var mMediaRecorder: MediaRecorder? = null

    /**
     * 拍摄照片的模式，默认是1000
     * 1000: 未拍摄状态
     * 1001：图片拍摄之后的状态
     * 1002：视频拍摄之后的模式
     */
    private var mVideoType = 1000
    /**
     * Duration reported by recordEnd, sent with the video result in confirm.
     */
    private var videoTime: Long = 0L
    /**
     * Size of the playing video, read when playback starts; it is only logged.
     */
    private var videoWidth = 0
    private var videoHeight = 0
    /**
     * Full display size from getRealSize, used for the loop view width and as the aspect ratio
     * when choosing the recording size.
     */
    private var screenWidth = 0
    private var screenHeight = 0

    override fun handlerMessage(message: Message) {

    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_camera_record
    }

    /**
     * Finds the views, makes the overlay surface transparent and on top, installs the
     * frame-grabbing preview callback, and applies mConfiguration to the switch button and the
     * capture buttons. With no configuration, only the single-camera check is applied.
     */
    override fun initViews() {
        val point = Point()
        windowManager.defaultDisplay.getRealSize(point)
        screenWidth = point.x
        screenHeight = point.y
        mCameraView = findViewById(R.id.record_camera_view)
        mBeforeView = findViewById(R.id.record_before_view)
        mCaptureLayout = findViewById(R.id.record_capture_layout)
        mSwitchView = findViewById(R.id.record_test_front)
        mPhoto = findViewById(R.id.record_camera_photo)
        mLoopVideoView = findViewById(R.id.record_loop_video_view)
        mVideoLayout = findViewById(R.id.record_loop_video_view_layout)
        mBeforeHolder = mBeforeView?.holder
        mBeforeView?.setZOrderOnTop(true)
        mBeforeHolder?.setFormat(PixelFormat.TRANSPARENT)
        // Runs for every preview frame but does work only after takePictures has set isTakePhoto.
        // Clearing the flag first means exactly one frame becomes the photo.
        mCameraView?.setPreviewCallback { bytes, camera ->
            if (isTakePhoto) {
                isTakePhoto = false
                val size = camera.parameters.previewSize
                mVideoType = 1001
                val renderScriptUtils = RenderScriptUtils.getInstance(this@CameraRecordActivity)
                // Converts the NV21 preview bytes to a bitmap using the preview width and height
                // reported by the camera parameters; the previous mBitmap is passed in as well.
                mBitmap = renderScriptUtils!!.NV21ToRGB(bytes!!, mBitmap, size.width, size.height)
                if (mBitmap != null) {
                    // The front camera (id 1) in a rotation of 0 or 180 gets 180 degrees added.
                    // Any sum over 360 wraps, so an orientation of 270 becomes 450 and then 90.
                    var orientation = mDisplayOrientation
                    if (cameraId == 1 && mDisplayRotation % 180 == 0) {
                        orientation += 180
                        if (orientation > 360) {
                            orientation -= 360
                        }
                    }
                    mBitmap = CameraUtils.rotate(mBitmap, orientation)
                    // Flips the front-camera image horizontally (x scale -1) after rotating it.
                    if (cameraId == 1) {
                        mBitmap = CameraBitmapUtils.turnCurrentLayer(mBitmap!!, -1f, 1f)
                    }
                    mPhoto?.setImageBitmap(mBitmap)
                    mPhoto?.visibility = View.VISIBLE
                    // Fades in the photo and shows the cancel/confirm buttons, so the user can
                    // accept or discard the frame.
                    mCaptureLayout?.startAlphaAnimation()
                    mCaptureLayout?.startTypeBtnAnimator(false)
                }
            }
        }
        mCameraView?.addCallback(mCallback)
        if (mConfiguration != null) {
            if (mConfiguration!!.isHasSwitchCamera) {
                mSwitchView?.visibility = View.VISIBLE
            } else {
                mSwitchView?.visibility = View.GONE
            }
            // A device with only one camera facing never shows the switch button, even when the
            // configuration allows it.
            if (mCameraView != null && mCameraView!!.getCameraFacingNum() == 1) {
                mSwitchView?.visibility = View.GONE
            }
            // Both flags, or neither, pass 259; video only passes 258; photo only passes 257.
            if (mConfiguration!!.isTakePhoto && mConfiguration!!.isTakeVideo) {
                mCaptureLayout?.setButtonFeatures(259)
            } else if (!mConfiguration!!.isTakePhoto && mConfiguration!!.isTakeVideo) {
                mCaptureLayout?.setButtonFeatures(258)
            } else if (mConfiguration!!.isTakePhoto && !mConfiguration!!.isTakeVideo) {
                mCaptureLayout?.setButtonFeatures(257)
            } else {
                mCaptureLayout?.setButtonFeatures(259)
            }
            if (mCaptureLayout != null) {
                mCaptureLayout!!.setNeedEdit(mConfiguration!!.isNeedEdit)
            }
            // The maximum and minimum recording durations are forwarded only when positive;
            // otherwise no duration is set here.
            if (mConfiguration!!.takeVideoTime > 0) {
                if (mCaptureLayout != null) {
                    mCaptureLayout!!.setDuration(mConfiguration!!.takeVideoTime)
                }
            }
            if (mConfiguration!!.minVideoTime > 0) {
                if (mCaptureLayout != null) {
                    mCaptureLayout?.setMinDuration(mConfiguration!!.minVideoTime)
                }
            }
        } else {
            if (mCameraView != null && mCameraView!!.getCameraFacingNum() == 1) {
                mSwitchView?.visibility = View.GONE
            }
        }
    }

    /**
     * Wires CaptureLayout, the switch button and the loop player to this activity. mCaptureLayout
     * is dereferenced with !!, so initViews must have found it first.
     */
    override fun addEvents() {
        mCaptureLayout!!.setCaptureListener(object : CaptureListener {
            // The photo itself is not taken here; setting isTakePhoto makes the preview callback
            // turn the next frame into mBitmap.
            override fun takePictures() {
                try {
                    mSwitchView!!.visibility = View.GONE
                    mCaptureLayout!!.resetCaptureLayout()
                    isTakePhoto = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // If preparing the recorder fails, the recorder is released and the call returns
            // without starting. No message is shown to the user in this case.
            override fun recordStart() {
                mSwitchView!!.visibility = View.GONE
                if (!prepareMediaRecorder()) {
                    releaseMediaRecorder()
                    return
                }
                //让录像的操作在UI线程中
                runOnUiThread {
                    try {
                        mVideoType = 1002
                        // Camera is available and unlocked, MediaRecorder is prepared,
                        // now you can start recording
                        if (mMediaRecorder != null) {
                            mMediaRecorder!!.start()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (mCaptureLayout != null) {
                            mCaptureLayout!!.setTextWithAnimation(getString(R.string.record_video_size_error))
                        }
                        // When start throws, an error text is shown and, after 500 ms, the
                        // recorder is stopped and released, its file deleted and the buttons
                        // reset.
                        mHandler!!.postDelayed({
                            try {
                                if (mMediaRecorder != null) {

                                    // stop recording and release camera
                                    try {
                                        mMediaRecorder!!.stop() // stop the recording
                                    } catch (stopEx: Exception) {
                                        stopEx.printStackTrace()
                                    }
                                    releaseMediaRecorder()
                                }
                                clearRecorderFile()
                                mCaptureLayout!!.resetCaptureLayout()
                            } catch (ee: Exception) {
                                ee.printStackTrace()
                            }
                        }, 500)
                    }
                }
            }

            // Shows the too-short message and, if the device has more than one camera and
            // switching is allowed, shows the switch button again. Cleanup is delayed by 1500 -
            // time: a 600 ms recording waits 900 ms before the recorder is stopped, released and
            // its file deleted.
            override fun recordShort(time: Long) {
                mVideoType = 1000
                mCaptureLayout!!.setTextWithAnimation(getString(R.string.record_video_too_short))
                if (mCameraView!!.getCameraFacingNum() > 1) {
                    if (mConfiguration!!.isHasSwitchCamera) {
                        mSwitchView!!.visibility = View.VISIBLE
                    }
                }
                mHandler!!.postDelayed({
                    try {
                        if (mMediaRecorder != null) {
                            // stop recording and release camera
                            try {
                                mMediaRecorder!!.stop() // stop the recording
                            } catch (stopEx: Exception) {
                                stopEx.printStackTrace()
                            }
                            releaseMediaRecorder()
                        }
                        clearRecorderFile()
                        mCaptureLayout!!.resetCaptureLayout()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, 1500 - time)
            }

            // Stops and releases the recorder, then, if a file path is still set, stops the camera
            // preview and plays the file in the looping view. The video type stays 1002, so
            // confirm will return this file.
            override fun recordEnd(time: Long) {
                mVideoType = 1002
                if (mCaptureLayout != null) {
                    mCaptureLayout!!.resetCaptureLayout()
                }
                try {
                    if (mMediaRecorder != null) {
                        // stop recording and release camera
                        mMediaRecorder!!.stop() // stop the recording
                        releaseMediaRecorder()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (mLoopVideoView != null) {
                    if (!CameraUtils.isBlank(mRecorderVideoPath)) {
                        if (mCameraView != null) {
                            mCameraView!!.stop()
                        }
                        videoTime = time
                        mVideoLayout!!.visibility = View.VISIBLE
                        mLoopVideoView!!.setVideoPath(mRecorderVideoPath)
                    }
                }
            }

            // Passes the zoom value from the capture button straight to the camera.
            override fun recordZoom(zoom: Float) {
                if (mCameraView != null) {
                    mCameraView!!.setCameraZoom(zoom)
                }
            }

            // Resets the state to idle, shows an error text and restores the switch button. It
            // then stops and releases any recorder and deletes the partial file; unlike
            // recordShort, this happens at once.
            override fun recordError() {
                mVideoType = 1000
                if (mCaptureLayout != null) {
                    mCaptureLayout!!.setTextWithAnimation(getString(R.string.record_video_error))
                }
                if (mCameraView!!.getCameraFacingNum() > 1) {
                    if (mConfiguration!!.isHasSwitchCamera) {
                        mSwitchView!!.visibility = View.VISIBLE
                    }
                }
                if (mMediaRecorder != null) {
                    try {
                        mMediaRecorder!!.stop()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    releaseMediaRecorder()
                }
                clearRecorderFile()
            }
        })
        mCaptureLayout!!.setTypeListener(object : TypeListener {
            // Discards the pending result: restarts the preview, stops and hides playback, hides
            // the photo, restores the switch button, resets the zoom to 0 and deletes any recorded
            // file. After a photo, mRecorderVideoPath is null, so clearRecorderFile does nothing.
            override fun cancel() {
                mVideoType = 1000
                try {
                    if (mCameraView != null) {
                        mCameraView!!.start()
                    }
                    if (mLoopVideoView != null) {
                        mLoopVideoView!!.stop()
                    }
                    if (mVideoLayout != null) {
                        mVideoLayout!!.visibility = View.GONE
                    }
                    mPhoto!!.visibility = View.GONE
                    if (mCameraView!!.getCameraFacingNum() > 1) {
                        if (mConfiguration!!.isHasSwitchCamera) {
                            mSwitchView!!.visibility = View.VISIBLE
                        }
                    }
                    mCaptureLayout!!.resetCaptureLayout()
                    mCameraView!!.setCameraZoom(0f)
                    clearRecorderFile()
                } catch (e: Exception) {
                    CameraLogUtil.e(e.message)
                }
            }

            // Sends the current video path and configuration to the editor under request code
            // 1001; onActivityResult picks up the edited path.
            override fun edit() {
                val intent = Intent(this@CameraRecordActivity, EditVideoActivity::class.java)
                intent.putExtra("TAG_PATH", mRecorderVideoPath)
                intent.putExtra("EXTRA_CONFIGURATION", mConfiguration)
                startActivityForResult(intent, 1001)
            }

            // A photo is written to disk on the IO dispatcher. The media update, event post and
            // finish then run on the main thread, so the activity ends only after the file exists.
            // With no bitmap it simply finishes. A video is published only if its path is still
            // set, and the activity finishes either way. Type 1000 does nothing.
            override fun confirm() {
                when (mVideoType) {
                    1001 -> if (mBitmap != null) {
                        lifecycleScope.launch(Dispatchers.IO){
                            mPhotoPath = CameraBitmapUtils.buildImagePath(this@CameraRecordActivity, mConfiguration)
                            CameraBitmapUtils.saveBitmap(mPhotoPath, mBitmap!!)
                            withContext(Dispatchers.Main){
                                CameraUtils.updateMedia(this@CameraRecordActivity, mPhotoPath!!)
                                // The event for a photo carries the image path with an empty video
                                // path and time 0; the video event below carries the reverse.
                                RxBus.getDefault()!!.post(CameraVideoResultEvent(mPhotoPath, "", 0, 1001))
                                finish()
                            }
                        }
                    } else {
                        this@CameraRecordActivity.finish()
                    }
                    1002 -> {
                        if (!CameraUtils.isBlank(mRecorderVideoPath)) {
                            CameraUtils.updateMedia(this@CameraRecordActivity, mRecorderVideoPath!!)
                            RxBus.getDefault()!!.post(CameraVideoResultEvent("", mRecorderVideoPath, videoTime, 1002))
                        }
                        finish()
                    }
                }
            }

            override fun chooseVideo() {
            }
        })
        if (mCaptureLayout != null) {
            mCaptureLayout!!.setReturnListener(object : ReturnListener {
                override fun onReturn() {
                    finish()
                }
            })
        }
        if (mSwitchView != null) {
            // Toggles between the front and back camera. cameraId is kept in step using the
            // Camera1 constants (back 0, front 1), which the rotation code relies on. Any facing
            // other than front, including null, switches to front.
            mSwitchView!!.setOnClickListener(View.OnClickListener {
                try {
                    if (mCameraView != null) {
                        val facing = if (mCameraView != null) mCameraView!!.getCameraFacing() else null
                        if (facing != null && facing == CameraView.FACING_FRONT) {
                            cameraId = Camera.CameraInfo.CAMERA_FACING_BACK
                            if (mCameraView != null) {
                                mCameraView!!.setCameraFacing(CameraView.FACING_BACK)
                            }
                            return@OnClickListener
                        } else {
                            cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT
                            if (mCameraView != null) {
                                mCameraView!!.setCameraFacing(CameraView.FACING_FRONT)
                                return@OnClickListener
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
        }
        if (mLoopVideoView != null) {
            // The recorded or edited video replays in a loop as soon as it is prepared.
            mLoopVideoView!!.setOnPreparedListener { mp ->
                if (mLoopVideoView != null) {
                    mLoopVideoView?.setLooping(true)
                    mLoopVideoView?.start()
                }
            }
        }
        // On playback start, the player is resized to a square as wide as the screen (for example
        // 1080 x 1080), whatever the video size.
        mLoopVideoView?.setOnPlayStateListener (object : LoopVideoView.OnPlayStateListener{
            override fun onStateChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    videoWidth = mLoopVideoView?.videoWidth ?: 0
                    videoHeight = mLoopVideoView?.videoHeight ?: 0
                    CameraLogUtil.d("videoWidth = $videoWidth" + "videoHeight = $videoHeight")
                    var params = mLoopVideoView?.layoutParams
                    params?.width = screenWidth
                    params?.height = params?.width!!
                    mLoopVideoView?.layoutParams = params
                }
            }
        })
    }

    /**
     * Restarts the preview, resumes a visible but paused playback, and starts listening to the
     * accelerometer.
     */
    override fun onResume() {
        super.onResume()
        if (mCameraView != null) {
            if (mCameraView != null) {
                mCameraView?.start()
            }
        }
        if (mLoopVideoView != null) {
            if (mLoopVideoView != null && mLoopVideoView!!.visibility == View.VISIBLE) {
                if (mLoopVideoView != null && !mLoopVideoView!!.isPlaying) {
                    mLoopVideoView?.start()
                }
            }
        }
        registerSensorManager(this)
    }

    /**
     * Mirrors onResume: stops the preview, pauses visible playback and unregisters the sensor
     * listener before calling super.
     */
    override fun onPause() {
        if (mCameraView != null) {
            if (mCameraView != null) {
                mCameraView?.stop()
            }
        }
        if (mLoopVideoView != null) {
            if (mLoopVideoView != null && mLoopVideoView!!.visibility == View.VISIBLE) {
                if (mLoopVideoView != null && mLoopVideoView!!.isPlaying) {
                    mLoopVideoView?.pause()
                }
            }
        }
        unregisterSensorManager(this)
        super.onPause()
    }

    /**
     * Resets the shared RenderScript instance and recycles the last photo bitmap, setting it to
     * null.
     */
    override fun onDestroy() {
        super.onDestroy()
        val renderScriptUtils = RenderScriptUtils.getInstance(this)
        renderScriptUtils?.resetRenderScript()
        if (mBitmap != null) {
            mBitmap?.recycle()
            mBitmap = null
        }
    }

    /**
     * Handles only a successful result for request 1001. When the editor returns a non-blank path
     * that differs from the current one, that path replaces mRecorderVideoPath and playback
     * restarts with the new file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                if (data != null) {
                    val stringExtra = data.getStringExtra("TAG_PATH")
                    if (mLoopVideoView != null) {
                        if (!CameraUtils.isBlank(stringExtra)) {
                            if (stringExtra != mRecorderVideoPath) {
                                mRecorderVideoPath = stringExtra
                                if (mLoopVideoView != null && mLoopVideoView!!.isPlaying) {
                                    mLoopVideoView?.stop()
                                }
                                mLoopVideoView?.setVideoPath(mRecorderVideoPath)
                                mLoopVideoView?.start()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据宿主的Orientation计算显示角度
     */
    private fun setDisplayOrientation() {
        // Called each time a camera opens, so cameraId must already name the new camera. Both
        // values are used later when rotating photos and choosing the recording orientation.
        mDisplayRotation = CameraUtils.getDisplayRotation(this)
        mDisplayOrientation = CameraUtils.getDisplayOrientation(mDisplayRotation, cameraId)
    }

    /**
     * 创建一个MediaRecorder用于录制视频
     */
    private fun prepareMediaRecorder(): Boolean {
        // Step 1: Unlock and set camera to MediaRecorder
        // Step 2: Set sources
        if (mMediaRecorder == null) {
            // One recorder object is kept across recordings; reset clears the previous
            // configuration before the new one is set.
            mMediaRecorder = MediaRecorder()
        } else {
            mMediaRecorder!!.reset()
        }
        // The camera must be unlocked before MediaRecorder can use it; releaseMediaRecorder locks
        // it again.
        mCamera?.unlock()
        mCameraView?.setMediaRecorder(mMediaRecorder)
        // 设置视频源
        mMediaRecorder?.setVideoSource(MediaRecorder.VideoSource.CAMERA)
        // 设置音频源
        mMediaRecorder?.setAudioSource(MediaRecorder.AudioSource.DEFAULT)
        // Uses 400,000 bps on devices flagged by SpecialDeviceUtil and 2,000,000 bps otherwise. If
        // setting the rate throws, 1,600,000 bps is tried instead.
        try {
            // Step 3: 设置录制比特率，特殊手机使用较低的比特率
            when {
                SpecialDeviceUtil.isSpecialDevice() -> {
                    mMediaRecorder?.setVideoEncodingBitRate(400000)
                }
                else -> {
                    mMediaRecorder?.setVideoEncodingBitRate(2000000)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mMediaRecorder?.setVideoEncodingBitRate(1600000)
        }

        // Step 4: Set output format
        mMediaRecorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        // Step 5: Set the audio and video encoders
        mMediaRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        mMediaRecorder?.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
        // The sensor angle plus 90, wrapped to 0..359; an angle of 270 gives 0 and an angle of 0
        // gives 90.
        val newangle = (angle + 90) % 360
        when {
            // Front camera with display rotation 270: 0 gives 180, 270 stays 270, and anything
            // else gives 90. Other front-camera rotations swap 90 and 270 and keep 0 and 180. The
            // back camera uses newangle as is, so holding the phone at angle 0 gives a hint of 90
            // on the back and 270 on the front.
            cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT -> {
                if (mDisplayRotation == 270) {
                    when (newangle) {
                        0 -> {
                            mMediaRecorder?.setOrientationHint(180)
                        }
                        270 -> {
                            mMediaRecorder?.setOrientationHint(270)
                        }
                        else -> {
                            mMediaRecorder?.setOrientationHint(90)
                        }
                    }
                } else {
                    when (newangle) {
                        90 -> {
                            mMediaRecorder?.setOrientationHint(270)
                        }
                        270 -> {
                            mMediaRecorder?.setOrientationHint(90)
                        }
                        else -> {
                            mMediaRecorder?.setOrientationHint(newangle)
                        }
                    }
                }
            }
            else -> {
                mMediaRecorder?.setOrientationHint(newangle)
                Log.i(TAG, "set angle : $newangle")
            }
        }
        // Picks a recording size from the camera's supported video sizes using 600 and the screen
        // height/width ratio (1080 x 2340 gives about 2.17). If there is no list, 0 x 0 is passed
        // on.
        val size: Size? = mCameraView?.getSupportedVideoSize()?.let {
            ParamChangeUtil.getPreviewSize(
                it,
                600, screenHeight.toFloat() / screenWidth
            )
        }
        mMediaRecorder?.setVideoSize(size?.width ?: 0, size?.height ?: 0)

        // Each recording gets a newly built path, and any file already there is deleted first.
        mRecorderVideoPath = CameraBitmapUtils.buildVideoPath(this, mConfiguration,
            0)
        val videoFile = File(mRecorderVideoPath)
        if (videoFile.exists()) {
            videoFile.delete()
        }
        mMediaRecorder?.setOutputFile(mRecorderVideoPath)
        // Step 6: Prepare configured MediaRecorder
        try {
            // If prepare fails, the recorder is released and the file removed before returning
            // false. The caller's extra releaseMediaRecorder then finds a null recorder and does
            // nothing.
            mMediaRecorder?.prepare()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            releaseMediaRecorder()
            clearRecorderFile()
            return false
        } catch (e: IOException) {
            e.printStackTrace()
            releaseMediaRecorder()
            clearRecorderFile()
            return false
        }
        return true
    }

    /**
     * 清空数据/回收等
     */
    private fun releaseMediaRecorder() {
        // Reset, release, clear the field, then relock the camera so the preview can keep using
        // it. The camera is relocked only when a recorder existed, and any exception is logged.
        try {
            if (mMediaRecorder != null) {
                mMediaRecorder!!.reset() // clear recorder configuration
                mMediaRecorder!!.release() // release the recorder object
                mMediaRecorder = null
                if (mCamera != null) mCamera!!.lock() // lock camera for later use
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 清空缓存的视频
     */
    private fun clearRecorderFile() {
        // Deletes the recorded file and clears the path. Afterwards, confirm for a video posts no
        // event and recordEnd shows no playback.
        try {
            if (!CameraUtils.isBlank(mRecorderVideoPath)) {
                val recorderFile = File(mRecorderVideoPath)
                if (recorderFile.exists()) {
                    recorderFile.delete()
                }
                mRecorderVideoPath = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 解码拍摄的照片，按显示角度旋转后展示
     * @param bytes 照片数据
     */
    private fun setPhoto(bytes: ByteArray) {
        try {
            mVideoType = 1001
            mBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            if (mBitmap != null) {
                var orientation = mDisplayOrientation
                if (cameraId == 1 && mDisplayRotation % 180 == 0) {
                    orientation += 180
                    if (orientation > 360) {
                        orientation -= 360
                    }
                }
                mBitmap = CameraBitmapUtils.rotate(mBitmap, orientation)
                if (cameraId == 1 && mBitmap != null) {
                    mBitmap = CameraBitmapUtils.turnCurrentLayer(mBitmap!!, -1f, 1f)
                }
                mPhoto?.setImageBitmap(mBitmap)
                mPhoto?.visibility = View.VISIBLE
                mCaptureLayout?.startAlphaAnimation()
                mCaptureLayout?.startTypeBtnAnimator(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On every camera open, the display orientation is recomputed and the raw camera is captured
     * for the recorder's unlock and lock.
     */
    private val mCallback: CameraView.Callback = object : CameraView.Callback() {
        override fun onCameraOpened(cameraView: CameraView) {
            setDisplayOrientation()
            mCamera = cameraView.getCameraForCamera1()
        }

        override fun onCameraClosed(cameraView: CameraView) {
        }

        override fun onCameraError(cameraView: CameraView) {
        }

        override fun onPictureTaken(cameraView: CameraView, data: ByteArray) {
            super.onPictureTaken(cameraView, data)
            setPhoto(data)
        }
    }

    /**
     * Obtained lazily by registerSensorManager or unregisterSensorManager, whichever runs first.
     */
    private var mSensorManager: SensorManager? = null
    /**
     * Latest device angle from the accelerometer; prepareMediaRecorder reads it for the
     * orientation hint and rotationAnimation compares it with rotation.
     */
    private var angle = 0
    /**
     * Angle the switch button was last animated to; it starts at 0.
     */
    private var rotation = 0
    private val sensorEventListener: SensorEventListener = object : SensorEventListener {
        // Ignores all sensors except the accelerometer and derives the angle from the x and y
        // values. The button is animated on every reading, but only when the angle has changed.
        override fun onSensorChanged(event: SensorEvent) {
            // if the changes is not from accelerometer？.
            if (Sensor.TYPE_ACCELEROMETER != event.sensor.type) {
                return
            }
            val sensorValues = event.values
            angle = ScreenUtils.getSensorAngle(sensorValues[0], sensorValues[1])
            rotationAnimation()
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        }
    }

    /**
     * Called from onResume; the listener receives readings at the normal sensor rate until
     * unregisterSensorManager runs in onPause.
     */
    fun registerSensorManager(context: Context) {
        if (mSensorManager == null) {
            mSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        if (mSensorManager != null) {
            mSensorManager?.registerListener(
                sensorEventListener, mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    fun unregisterSensorManager(context: Context) {
        if (mSensorManager == null) {
            mSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        if (mSensorManager != null) {
            mSensorManager?.unregisterListener(sensorEventListener)
        }
    }

    /**
     * 根据屏幕角度动态旋转切换镜头控件
     */
    private fun rotationAnimation() {
        if (mSwitchView != null) {
            if (rotation != angle) {
                var start = 0
                var end = 0
                when (rotation) {
                    0 -> {
                        when (angle) {
                            90 -> {
                                end = -90
                            }
                            270 -> {
                                end = 90
                            }
                        }
                    }
                    90 -> {
                        start = -90
                        if (angle == 180) {
                            end = -180
                        }
                    }
                    180 -> {
                        start = 180
                        when (angle) {
                            90 -> {
                                end = 270
                            }
                            270 -> {
                                end = 90
                            }
                        }
                    }
                    270 -> {
                        start = 90
                        if (angle == 180) {
                            end = 180
                        }
                    }
                }
                val mSwitchCamera: ObjectAnimator =
                    ObjectAnimator.ofFloat(mSwitchView, "rotation", start.toFloat(), end.toFloat())
                val animSet = AnimatorSet()
                animSet.playTogether(mSwitchCamera)
                animSet.duration = 500
                animSet.start()
                // Storing the new angle means later readings at the same angle start no new
                // animation.
                rotation = angle
            }
        }
    }
}
