/*
 * Lets a user set up a robot's welcome-guest point while watching its live video in
 * RobotVideoPlayFragment and steering it with a circular joystick. Three tabs (movement, graphics,
 * welcome line) are kept in mutableType, and isControlVideo switches joystick commands between the
 * two modes. Pressing complete starts a chain of callbacks: query the robot position, then the PTZ
 * position, then grab a video frame, save and upload it through OssManager. When the upload
 * succeeds, the result is posted on EventBus and the screen closes. getIntentData must run before
 * initViews, because it creates the fragment that initViews attaches.
 */
package com.teldatro.lib_robot.ui.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.MutableLiveData
import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.busEvent.WelcomeGuestsPointSettingsEvent
import com.teldatro.lib_robot.databinding.ActivityWelcomeGuestsPointSettingsBinding
import com.teldatro.lib_robot.iview.IWelcomeGuestsPointSettingsView
import com.teldatro.lib_robot.presenter.WelcomeGuestsPointSettingsPresenter
import com.teldatro.lib_robot.ui.fragment.RobotVideoPlayFragment
import com.teldatro.lib_robot.utils.BitmapToUri
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.lib_robot.wiget.MyCircleControlView
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.robot.CurrentPTZInfo
import com.teldatro.model.robot.CurrentPosInfo
import com.teldatro.model.robot.DetectAreaInfo
import com.teldatro.model.robot.RobotCameraItemInfo
import com.teldatro.model.robot.WebRtcModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog
import java.util.concurrent.atomic.AtomicLong
import org.greenrobot.eventbus.EventBus

/**
 * Implements the view callbacks the presenter calls for each request it sends. Success callbacks
 * move the save chain on to its next step, and failure callbacks only show toasts.
 */
class WelcomeGuestsPointSettingsActivity :
    BaseMvpBindingActivity<IWelcomeGuestsPointSettingsView, WelcomeGuestsPointSettingsPresenter, ActivityWelcomeGuestsPointSettingsBinding>(),
    IWelcomeGuestsPointSettingsView {

    /**
     * Assigned in getIntentData; reading this before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var robotVideoPlayFragment: RobotVideoPlayFragment
    private var currentChannelName = ""
    private var currentPosInfo: CurrentPosInfo? = null
    private var currentPTZInfo: CurrentPTZInfo? = null
    /**
     * When a bundle exists but lacks a key, getInt returns 0, so these -200/-1 defaults remain
     * only when no bundle is passed at all.
     */
    private var deviceId = -200
    private var deviceIdFun = -200
    private var deviceMac = ""
    private var shopName = ""
    private var depId = -1

    /**
     * Latest joystick speeds. Every send replaces the linear speed with 0 when mangle is in
     * 90..270 inclusive; for example an angle of 180 sends 0f with radSpeed unchanged.
     */
    private var lineSpeed = 0f
    private var radSpeed = 0f
    private var mangle = 0f

    /**
     * Direction letter set by onAngle and sent with each move command; the stop commands send "S"
     * instead.
     */
    private var cmdAngle = "U"

    /**
     * True on the graphics tab, false on the movement tab; the welcome-line tab leaves it as it
     * was. It is passed to the fragment with every command.
     */
    private var isControlVideo = false
    /**
     * Selected tab index (0, 1 or 2), observed in initObservers to restyle the tab row.
     */
    private val mutableType = MutableLiveData(0)

    /**
     * Four-corner area passed with the frame's width and height to setFlowPos and later sent in
     * the result event; an intent extra may replace it.
     */
    private var detectAreaInfo = DetectAreaInfo(
        pointAX = 0.3f,
        pointAY = 0.3f,
        pointBX = 0.7f,
        pointBY = 0.3f,
        pointCX = 0.7f,
        pointCY = 0.7f,
        pointDX = 0.3f,
        pointDY = 0.7f,
    )

    override fun addEvents() {

        binding.linMovement.setOnClickListener {
            isControlVideo = false
            // postValue queues the change to the main thread, so the tab restyling happens after
            // this click handler returns.
            mutableType.postValue(0)

        }

        binding.linGraphics.setOnClickListener {
            isControlVideo = true
            mutableType.postValue(1)

        }

        binding.linWelcomeLine.setOnClickListener {
            mutableType.postValue(2)
        }

        // First step of the save chain; getRobotCurrentPositionSuccess continues it.
        binding.tvComplete.setOnClickListener {
            presenter.postQueryRobotCurrentPosition(this,deviceId)
        }


        binding.circleControlView.setOnCoreClickListener(object : MyCircleControlView.OnClickListener {
            override fun onClick(view: View?, position: Int) {
                Log.e("abc", "onClick: $", )
                // A tap must not leave the repeat timer from an earlier long press running.
                timer.cancel()
                if (isControlVideo) {
                    robotVideoPlayFragment.sendControlCmd(
                        if (mangle >= 90 && mangle <= 270) 0f else lineSpeed,
                        radSpeed,
                        cmdAngle,
                        isControlVideo
                    )
                }
                robotVideoPlayFragment.setAngleViewVisibility(View.GONE)
                // Sends stop 350 ms after the tap, so the tap becomes a short nudge rather than
                // continuous motion.
                binding.circleControlView.postDelayed({
                    robotVideoPlayFragment.sendControlCmd(0f, 0f, "S", isControlVideo)
                }, 350)
            }

            override fun onLongClick(view: View?, position: Int, speed: Int) {
                super.onLongClick(view, position, speed)
                KLog.e("abc", "onLongClick: $")
                // In graphics mode a long press sends one command; in movement mode it starts the
                // timer, which keeps resending the last command.
                if (isControlVideo) {
                    robotVideoPlayFragment.sendControlCmd(
                        if (mangle >= 90 && mangle <= 270) 0f else lineSpeed,
                        radSpeed,
                        cmdAngle,
                        isControlVideo
                    )
                }
                if (!isControlVideo) {
                    timer.start()
                }

            }


            override fun onLongClickEnd(view: View?, position: Int, x: Float, y: Float) {
                super.onLongClickEnd(view, position, x, y)
                KLog.e("abc", "onLongClickEnd: $")
                // Cancels the repeat timer and hides the angle overlay, then sends the same
                // delayed stop as a tap.
                timer.cancel()
                robotVideoPlayFragment.setAngleViewVisibility(View.GONE)
                binding.circleControlView.postDelayed({
                    robotVideoPlayFragment.sendControlCmd(0f, 0f, "S", isControlVideo)
                }, 350)

            }

            override fun onAngle(angle: Int) {
                KLog.e("abcccccccccc", "angle: $angle")
                mangle = angle.toFloat()
                super.onAngle(angle)
                // Shows the angle overlay only in movement mode.
                robotVideoPlayFragment.setAngleViewVisibility(if (isControlVideo) View.GONE else View.VISIBLE)
                // Branches are tested in order, so the shared boundaries resolve as 45→U, 135→D,
                // 225→L, 315→U, and an angle of 100 gives "R". An angle outside 0..360 falls back
                // to "U".
                cmdAngle = when (angle) {

                    in 315..360, in 0..45 -> "U"
                    in 225..315 -> "L"
                    in 135..225 -> "D"
                    in 45..135 -> "R"
                    else -> {
                        "U"
                    }
                }

            }

            override fun onLineSpeedAndRadSpeed(lineSpeed: Float, radSpeed: Float) {
                super.onLineSpeedAndRadSpeed(lineSpeed, radSpeed)
                KLog.e("abc", "onLineSpeedAndRadSpeed: $")
                // In graphics mode speed changes are not stored or sent; only taps and long
                // presses drive the camera.
                if (isControlVideo) return

                // Stamping the send time makes the repeat timer skip any tick that comes within
                // 400 ms of this direct send.
                lastimer.set(System.currentTimeMillis())
                this@WelcomeGuestsPointSettingsActivity.lineSpeed = lineSpeed
                this@WelcomeGuestsPointSettingsActivity.radSpeed = radSpeed

                robotVideoPlayFragment.sendControlCmd(
                    if (mangle >= 90 && mangle <= 270) 0f else lineSpeed,
                    radSpeed,
                    cmdAngle,
                    isControlVideo
                )


            }
        })

    }

    /**
     * Repeats the last joystick command at most every 400 ms while a long press is held in
     * movement mode.
     */
    inner class CustomTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            val currentTime = System.currentTimeMillis()
            val isSend = currentTime - lastimer.get()

            // The gap must be more than 400 ms. For example, after a direct send at t=1000, a tick
            // at 1300 (300 ms) is skipped, while a tick at 1700 (700 ms) sends and moves the stamp
            // to 1700.
            if (isSend > 400) {
                KLog.e("abc", "onTick: $currentTime")

                robotVideoPlayFragment.sendControlCmd(
                    if (mangle >= 90 && mangle <= 270) 0f else lineSpeed,
                    radSpeed,
                    cmdAngle,
                    isControlVideo
                )

                lastimer.set(currentTime)
            }

        }

        /**
         * With a Long.MAX_VALUE duration this practically never runs; the timer stops only through
         * cancel().
         */
        override fun onFinish() {
        }

    }


    /**
     * The timer is only read from onTick, so creating it before lastimer does not matter.
     */
    private val timer = CustomTimer(Long.MAX_VALUE, 400)
    /**
     * Time in milliseconds of the last move command, shared by direct sends and timer ticks.
     */
    private val lastimer = AtomicLong(0)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resources.configuration.orientation = newConfig.orientation
        
        // After 20 ms the width and height under the new configuration decide the layout. For
        // example, 1920x1080 has w > h, so landScape is applied.
        binding.root.postDelayed({
            // 获取新配置下的实际分辨率
            val newContext = createConfigurationContext(newConfig)
            val displayMetrics = newContext.resources.displayMetrics
            val screenW = displayMetrics.widthPixels
            val screenH = displayMetrics.heightPixels

            Log.d("MyVideoPlayer", "onConfigurationChanged - 实时宽高: ${screenW}px * ${screenH}px")

            if (screenW > screenH) {
                Log.d("MyVideoPlayer", "判断结果：w > h，执行 landScape()")
                landScape()
            } else {
                Log.d("MyVideoPlayer", "判断结果：h >= w，执行 portrait()")
                portrait()
            }
        }, 20)
    }

    /**
     * Makes the video card fill the whole window: fullscreen flags, hidden title bar, no padding,
     * edges pinned to the parent with 0 (MATCH_CONSTRAINT) sizes and no ratio, then the fragment
     * switches too.
     */
    private fun landScape() {
        val attrs = window.attributes
        attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.attributes = attrs
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        binding.inTitleBar.root.visibility = View.GONE
        binding.conContent.setPadding(0, 0, 0, 0)

        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.conContent)

        constraintSet.connect(
            binding.cardVideoPlayContainer.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        constraintSet.connect(
            binding.cardVideoPlayContainer.id,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )
        constraintSet.connect(
            binding.cardVideoPlayContainer.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )

        constraintSet.constrainWidth(binding.cardVideoPlayContainer.id, 0) // MATCH_CONSTRAINT for width
        constraintSet.constrainHeight(binding.cardVideoPlayContainer.id, 0) // MATCH_CONSTRAINT for height

        // 清除之前设置的宽高比，以免冲突
        constraintSet.setDimensionRatio(binding.cardVideoPlayContainer.id, null)

        // 应用所有更改
        constraintSet.applyTo(binding.conContent)

        // These layout params are set after applyTo, so MATCH_PARENT is the final width and
        // height.
        val layoutParams = binding.cardVideoPlayContainer.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.cardVideoPlayContainer.layoutParams = layoutParams

        robotVideoPlayFragment.landScape()


    }

    /**
     * Undoes landScape: clears the window flags, shows the title bar, restores the 16dp side
     * padding and sizes the card with a 10:16 ratio.
     */
    private fun portrait() {
        // 清除全屏标志
        val attrs = window.attributes
        attrs.flags = attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        window.attributes = attrs
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // 显示标题栏
       binding.inTitleBar.root.visibility = View.VISIBLE
        // 恢复padding
        binding.conContent.setPadding(DensityUtils.dip2px(this, 16f), 0, DensityUtils.dip2px(this, 16f), 0)

        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.conContent)

        // 1. 重新设置必要的约束
        constraintSet.connect(
            binding.cardVideoPlayContainer.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        constraintSet.connect(
            binding.cardVideoPlayContainer.id,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )
        constraintSet.connect(
            binding.cardVideoPlayContainer.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )

        // 2. 恢复宽度匹配约束，并明确设定宽高比
        constraintSet.constrainWidth(binding.cardVideoPlayContainer.id, ConstraintSet.MATCH_CONSTRAINT)
        constraintSet.setDimensionRatio(binding.cardVideoPlayContainer.id, "W,10:16")


        // 3. 应用约束
        constraintSet.applyTo(binding.conContent)
        // 4. 直接设置LayoutParams
        val layoutParams = binding.cardVideoPlayContainer.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // A height of 0 (MATCH_CONSTRAINT) lets the dimension ratio set the height.
        layoutParams.height = 0 // MATCH_CONSTRAINT
        binding.cardVideoPlayContainer.layoutParams = layoutParams

        // 同样处理播放器Fragment
        if (::robotVideoPlayFragment.isInitialized) {
            robotVideoPlayFragment.portrait()
        }
    }

    /**
     * Reapplies the layout for the current orientation; if neither check matches, the layout is
     * left unchanged.
     */
    override fun onResume() {
        super.onResume()
        if (DensityUtils.isLandscape(this)) {
            landScape()
        } else if (DensityUtils.isPortrait(this)) {
            portrait()
        }
    }

    /**
     * Requests the opposite orientation. The sensor variants still allow either side of the
     * requested orientation.
     */
    fun changeVideoMode() {
        val isMainActivityLandscape = DensityUtils.isLandscape(this)
        requestedOrientation =
            if (isMainActivityLandscape) ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    override fun initViews() {
        // Sets up the bar and toolbar, starts observing the tab index, attaches the fragment, then
        // asks for the camera list, which leads on to the WebRTC URL request.
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init()
        setTitle(getString(R.string.robot_guider_point_set_position))
        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)
        initObservers()
        supportFragmentManager.beginTransaction()
            .replace(binding.fraVideoPlayContainer.id, robotVideoPlayFragment)
            .commit()

        presenter.getRobotCameraList(this,deviceId)
    }

    /**
     * Each when block styles one tab: the matching value gets the white rounded background, dark
     * text and the "choose" icon, and all other values get the plain style. So values 0..2
     * highlight exactly one tab.
     */
    private fun initObservers() {
        mutableType.observe(this) {
            when (it) {
                0 -> {
                    binding.linMovement.setBackgroundResource(R.drawable.bg_radius_6_white)
                    binding.imMovement.setImageResource(R.drawable.ico_robot_local_choose)
                    binding.tvMovement.setTextColor(getColor(R.color.text_333333))
                }

                else -> {
                    binding.linMovement.setBackgroundResource(0)
                    binding.imMovement.setImageResource(R.drawable.ico_robot_local_unchoose)
                    binding.tvMovement.setTextColor(getColor(R.color.color_B2B2B2))
                }
            }

            when (it) {
                1 -> {
                    binding.linGraphics.setBackgroundResource(R.drawable.bg_radius_6_white)
                    binding.imGraphics.setImageResource(R.drawable.ico_robot_angle_choose)
                    binding.tvGraphics.setTextColor(getColor(R.color.text_333333))
                }

                else -> {
                    binding.linGraphics.setBackgroundResource(0)
                    binding.imGraphics.setImageResource(R.drawable.ico_robot_angle_unchoose)
                    binding.tvGraphics.setTextColor(getColor(R.color.color_B2B2B2))
                }
            }

            when (it) {
                2 -> {
                    binding.linWelcomeLine.setBackgroundResource(R.drawable.bg_radius_6_white)
                    binding.imWelcomeLin.setImageResource(R.drawable.ico_robot_lin_choose)
                    binding.tvWelcomeLin.setTextColor(getColor(R.color.text_333333))
                }

                else -> {
                    binding.linWelcomeLine.setBackgroundResource(0)
                    binding.imWelcomeLin.setImageResource(R.drawable.ico_robot_lin_unchoose)
                    binding.tvWelcomeLin.setTextColor(getColor(R.color.color_B2B2B2))
                }
            }

        }
    }

    override fun createPresenter(): WelcomeGuestsPointSettingsPresenter {
        return WelcomeGuestsPointSettingsPresenter()
    }

    override fun dealClickAction(v: View) {
    }

    override fun getIntentData(bundle: Bundle?) {
        deviceId = bundle?.getInt("DEVICE_ID") ?: -200
        shopName = bundle?.getString("SHOP_NAME") ?: ""
        depId = bundle?.getInt("DEP_ID") ?: -1
        deviceIdFun = bundle?.getInt("DEVICE_ID_FUN") ?: -200
        deviceMac = bundle?.getString("ROBOT_MAC") ?: ""

        // A missing or null extra keeps the default area above.
        detectAreaInfo =
            bundle?.getSerializable("DETECT_AREA_INFO") as DetectAreaInfo? ?: detectAreaInfo

        // The fragment is built here because it needs the ids read above.
        robotVideoPlayFragment =
            RobotVideoPlayFragment(
                mIsVideoShow = true,
                mRobotId = deviceId,
                mDeviceIdFun = deviceIdFun,
                mDepId = depId
            )
    }

    override fun getRobotCameraListSuccess(list: MutableList<RobotCameraItemInfo>) {

        // Only the first camera is used; a null channel name falls back to "top", and the same
        // fallback is stored below.
        presenter.getWebRtcUrl(
            this,
            deviceId,
            deviceIdFun,
            list[0].channelName ?: "top",
            audioTrackPause = false,
            videoTrackPause = false
        )
        currentChannelName = list[0].channelName ?: "top"
    }

    override fun getRobotCameraListFail(errorMessage: String?) {

        // The generic service-error text is not shown; any other message is mapped through
        // ServerResponseUtil before it is shown.
        if (errorMessage != getString(com.teldatro.lib_common.R.string.service_error)) {
            errorMessage?.let {
                ToastUtil.showToast(
                    this, ServerResponseUtil.getRobotServerMsg(this, errorMessage)
                )
            }
        }
    }

    override fun onGetWebRtcUrlSuccess(
        channelName: String,
        deviceIdFun: Int,
        deviceId: Int,
        data: WebRtcModel?
    ) {
        val url = data?.webrtcSignalUrl ?: ""
        // The fragment's callback asks for the URL again, with both track pause flags set to the
        // opposite of the Boolean it reports.
        robotVideoPlayFragment.setWebRtcUrl(url, needTrackFirst = true) {
            presenter.getWebRtcUrl(
                this,
                deviceId,
                deviceIdFun,
                channelName,
                audioTrackPause = !it,
                videoTrackPause = !it
            )
        }
        // After 1300 ms a frame is grabbed only to learn the video size for the detect-area
        // overlay; if the frame is null, the overlay is not set.
        binding.root.postDelayed({
            robotVideoPlayFragment.getVideoBitmap { videoFrame ->
                videoFrame?.let {  it->
                    binding.setFlowPos.setData(detectAreaInfo, it.width, it.height)
                }
            }
        }, 1300)
    }

    override fun onGetWebRtcUrlError(errorMessage: String?) {

        errorMessage?.let {
            ToastUtil.showToast(
                this, ServerResponseUtil.getRobotServerMsg(this, it)
            )
        }
    }

    /**
     * Second step of the save chain: a null result stops it with a toast, otherwise the position
     * is kept and the PTZ position is requested by MAC.
     */
    override fun getRobotCurrentPositionSuccess(data: CurrentPosInfo?) {
        if (data == null) {
            ToastUtil.showToast(this, getString(R.string.robot_get_current_pos_error))
            return
        }
        currentPosInfo = data
        presenter?.postGetAbsolutePTZPosition(this, deviceMac)
    }

    override fun getRobotCurrentPositionFail(errorMessage: String?) {

        errorMessage?.let {
            ToastUtil.showToast(
                this, ServerResponseUtil.getRobotServerMsg(this, it)
            )
        }
    }

    /**
     * Third step: keeps the PTZ data and grabs the current frame to upload.
     */
    override fun getPtzPositionSuccess(data: CurrentPTZInfo?) {
        if (data == null) {
            ToastUtil.showToast(this, getString(R.string.robot_get_current_pos_error))
            return
        }
        currentPTZInfo = data

        robotVideoPlayFragment.getVideoBitmap { videoFrame ->
            if (videoFrame == null){
                ToastUtil.showToast(
                    this, getString(R.string.str_image_server_exception)
                )
            } else {
                saveBitmap(videoFrame)
            }

        }
    }

    /**
     * Saves the frame to app storage, wraps the file path in an OssFileModel of type 0 and uploads
     * it with compression and business code "robot".
     */
    private fun saveBitmap(bimap: Bitmap?) {
        if (bimap == null) {
            ToastUtil.showToast(this, getString(R.string.robot_with_out_pic))
            return
        }
        val path = BitmapToUri.saveToAppStorage(this, bimap)

        val ossFileInfoList: MutableList<OssFileModel> = ArrayList<OssFileModel>()
        val ossFileInfo = OssFileModel()
        ossFileInfo.setUrl(path.path)
        ossFileInfo.setType(0)
        ossFileInfoList.add(ossFileInfo)
        OssManager.with(this)
            .setCompressImage(true)
            .setCompressVideo(true)

            .setBusinessCode("robot")
            .setPicList(ossFileInfoList)
            .setVideoGif(false)
            .subscribe(object : RxBusResultDisposable<OssManagerEvent?>() {
                override fun onEvent(t: OssManagerEvent?) {
                    // Runs on every upload event, before the type is checked.
                    RxBus.getDefault().clear()
                    // 3: upload succeeded, 4: upload failed
                    if (t?.type == 3) {
                        // Posts the collected position, PTZ data, area and first uploaded URL,
                        // then closes the screen. The position and PTZ fields were set in the
                        // earlier steps of the chain.
                        EventBus.getDefault()
                            .post(
                                WelcomeGuestsPointSettingsEvent(
                                    currentPosInfo,
                                    currentPTZInfo,
                                    detectAreaInfo,
                                    t.picList?.get(0)?.url
                                )
                            )
                        finish()
                    } else if (t?.type == 4) {
                        ToastUtil.showToast(
                            this@WelcomeGuestsPointSettingsActivity,
                            getString(R.string.message_upload_fail)
                        )
                        closeDialog()
                    } else {
                        closeDialog()
                        ToastUtil.showToast(
                            this@WelcomeGuestsPointSettingsActivity,
                            t?.type.toString()
                        )
                    }
                }

                // Closes the dialog before passing the error to the base handler.
                public override fun onError(e: Throwable) {
                    closeDialog()
                    super.onError(e)
                }
            })
            .start()

    }

    override fun getPtzPositionFail(errorMessage: String?) {

        errorMessage?.let {
            ToastUtil.showToast(
                this, ServerResponseUtil.getRobotServerMsg(this, it)
            )
        }
    }
}
