/*
 * Hosts a robot's live video next to a lower panel area that shows either the map, the point list,
 * the talk panel, the remote-control panel or the playback panel, and lets the user drive the
 * robot or aim its camera from a circular joystick. getIntentData reads the robot ids and builds
 * the video fragment. initViews then attaches the fragments, asks the presenter for the camera
 * list and robot info, and opens a status WebSocket. Presenter results come back through the
 * view-interface overrides, and both the first status fetch and every socket message drive the
 * same status label and the canStartTask9 flag. Joystick callbacks store speed, angle and
 * direction in fields, which the click handlers, the repeating CustomTimer and VideoControlEvent
 * all send through the fragment's sendControlCmd.
 */
package com.teldatro.lib_robot.ui.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.busEvent.OutLineSuccessEvent
import com.teldatro.lib_robot.busEvent.VideoControlEvent
import com.teldatro.lib_robot.databinding.ActivityRobotVideoPlayControlBinding
import com.teldatro.lib_robot.iview.IRobotVideoPlayControlView
import com.teldatro.lib_robot.model.RobotFuncInfo
import com.teldatro.lib_robot.presenter.RobotVideoPlayControlPresenter
import com.teldatro.lib_robot.ui.fragment.PointPositionFragment
import com.teldatro.lib_robot.ui.fragment.RobotMapFragment
import com.teldatro.lib_robot.ui.fragment.RobotVideoPlayFragment
import com.teldatro.lib_robot.utils.BitmapToUri
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.lib_robot.wiget.MyCircleControlView
import com.teldatro.lib_robot.wiget.RobotDeviceFuncWindow
import com.teldatro.lib_robot.wiget.RobotFuncWindow
import com.teldatro.lib_robot.wiget.RobotListChooseInfoCommonDialog
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.robot.CreateTaskUpLoadInfo
import com.teldatro.model.robot.PostVoicePlay
import com.teldatro.model.robot.RobotCameraItemInfo
import com.teldatro.model.robot.RobotStatus
import com.teldatro.model.robot.RobotTaskTypeInfo
import com.teldatro.model.robot.TodayFlowInfo
import com.teldatro.model.robot.WebRtcModel
import com.teldatro.model.robot.WsRobotStatus
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CruiseConfigUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.GsonUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.utils.water.WaterConfigUtils
import com.socks.library.KLog

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicLong

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The view-interface overrides below are where the presenter created in createPresenter delivers
 * results: camera list, WebRTC URL, robot info, charge, point save, flow count, light, voice and
 * welcome-guest detail.
 */
class RobotVideoPlayControlActivity : BaseMvpBindingActivity<IRobotVideoPlayControlView, RobotVideoPlayControlPresenter,ActivityRobotVideoPlayControlBinding>(),
    IRobotVideoPlayControlView {


    /**
     * Selects what the joystick moves: false drives the robot body (Movement tab), true aims the
     * camera (Graphics tab). Only the tab click handlers change it, and opening the remote panel
     * forces it back to false through a simulated Movement click.
     */
    private var isControlVideo = false
    /**
     * Last linear speed reported by the joystick in onLineSpeedAndRadSpeed, kept so the repeat
     * timer can resend it. Every send path replaces it with 0 while mangle is in 90..270.
     */
    private var lineSpeed = 0.0f //线速度
    private var radSpeed = 0.0f
    /**
     * Last joystick angle in degrees, from onAngle. Every send path checks it: an angle from 90 to
     * 270 inclusive sends a linear speed of 0 and keeps radSpeed. For example, with angle 180,
     * lineSpeed 0.5 and radSpeed 0.2, the command goes out as 0, 0.2.
     */
    private var mangle = 0.0f //角度
    /**
     * Camera-picker window, built only when the camera list arrives in getRobotCameraListSuccess,
     * so it stays null until then.
     */
    private var menuFunc: RobotDeviceFuncWindow? = null
    /**
     * Which lower panel is shown: null or fraMap shows the map. Clicks change it with postValue,
     * so the observer in addEvents applies the change on a later main-thread pass rather than at
     * once.
     */
    private val currentShowControlView = MutableLiveData<ConstraintLayout?>(null)
    /**
     * Created in getIntentData. The many non-null assertions below rely on getIntentData having
     * run before initViews and the click handlers.
     */
    private var robotVideoPlayFragment: RobotVideoPlayFragment? = null //数字机器人播放和控制 player 操作
    private val pointPositionFragment = PointPositionFragment()
    private val robotMapFragment = RobotMapFragment()
    //webSocket
    private var webSocket: WebSocket? = null
    /**
     * A Long.MAX_VALUE duration makes this countdown act as an endless 400 ms ticker until
     * cancel(). It is started by a long press in movement mode and cancelled by a tap, the end of
     * a long press and onDestroy.
     */
    private val timer = CustomTimer(Long.MAX_VALUE, 400)
    /**
     * Wall-clock time of the last drive command sent by a joystick move or a timer tick.
     * CustomTimer compares against it so it does not resend within 400 ms of a fresh move.
     */
    private val lastimer = AtomicLong(0)

    /**
     * -200 is kept only when the whole bundle is null. A non-null bundle without the key yields
     * Bundle.getInt's default of 0 instead.
     */
    private var deviceId = -200
    private var deviceIdFun = -200
    private var deviceMac = ""
    private var shopName = ""
    private var depId = -1
    /**
     * Channel of the camera now being streamed, set when a camera is chosen. The Graphics tab
     * refuses to open unless this is "top".
     */
    private var currentChannelName = ""
    /**
     * Single-letter direction derived from the joystick angle in onAngle and sent with every drive
     * command. It starts as "U".
     */
    private var cmdAngle = "U"
    /**
     * Must run before initViews, which commits robotVideoPlayFragment and passes these ids to the
     * map and point fragments. depId falls back to -1 and the strings fall back to "" only when
     * the bundle is null.
     */
    override fun getIntentData(bundle: Bundle?) {
        deviceId = bundle?.getInt("DEVICE_ID") ?: -200
        shopName = bundle?.getString("SHOP_NAME") ?: ""
        depId = bundle?.getInt("DEP_ID") ?: -1
        deviceIdFun = bundle?.getInt("DEVICE_ID_FUN") ?: -200
        deviceMac =  bundle?.getString("ROBOT_MAC") ?: ""
        // The fragment takes the ids at construction, so it keeps the values read here even if the
        // fields change later.
        robotVideoPlayFragment = RobotVideoPlayFragment(true, deviceId, deviceIdFun,depId)
    }

    /**
     * Wires every click and joystick callback and the panel observer. Nothing is sent to the robot
     * here; commands go out only in response to later user input.
     */
    override fun addEvents() {
        // Starts in the same state the Movement tab click produces: robot-drive mode, with the
        // reset and step rows hidden.
        isControlVideo = false
        binding.linRecharge.visibility = View.GONE
        binding.linStep.visibility = View.GONE

        // Movement tab: highlights itself, dims Graphics and switches the joystick back to driving
        // the robot.
        binding.linMovement.setOnClickListener {
            binding.linMovement.setBackgroundResource(R.drawable.bg_radius_6_white)
            binding.tvMovement.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            binding.linGraphics.background = null
            binding.tvGraphics.setTextColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
            isControlVideo = false
            binding.linRecharge.visibility = View.GONE
            binding.linStep.visibility = View.GONE
        }
        // Graphics tab: camera aiming is only offered for the "top" channel. Any other stream
        // shows a toast and leaves the mode unchanged.
        binding.linGraphics.setOnClickListener {
            if(currentChannelName != "top"){
                ToastUtil.showToast(this, resources.getString(R.string.robot_control_video))
                return@setOnClickListener
            }

            binding.linGraphics.setBackgroundResource(R.drawable.bg_radius_6_white)
            binding.tvGraphics.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            binding.linMovement.background = null
            binding.tvMovement.setTextColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
            isControlVideo = true
            // In camera mode the recharge row is reused as a camera-reset button, with its own
            // text and icon.
            binding.linRecharge.visibility = View.VISIBLE
            binding.tvRecharge.text = getString(R.string.robot_correct_oneself)
            binding.imRecharge.setImageResource(R.mipmap.robot_ico_restorefactory_s)
            binding.linStep.visibility = View.GONE
        }

        binding.conAddPos.setOnClickListener {
            pointPositionFragment.addPos()
        }
        // Does nothing in movement mode, since the row only acts as camera reset while
        // isControlVideo is true.
        binding.linRecharge.setOnClickListener {
            if(isControlVideo){
                //相机复位
                robotVideoPlayFragment!!.cameraAlignment()
            }
        }
        binding.linStep.setOnClickListener {
        }
        // Asks the presenter to send the robot to charge. The outcome arrives in goChargeSuccess
        // or goChargeError.
        binding.ivGoCharge.setOnClickListener {
            presenter.postGoRobotBattery(this, deviceMac)
        }
        // Fires for each posted panel value. It first hides all five panels and resets all four
        // toolbar buttons to the unselected look, then shows the chosen panel (the map for null)
        // and highlights only the matching button. For null or fraMap no button stays highlighted.
        currentShowControlView.observe(this){
            binding.fraMap.visibility = View.GONE
            binding.conControlTalk.visibility = View.GONE
            binding.conControlRobotRemote.visibility = View.GONE
            binding.conRobotPlayback.visibility = View.GONE
            binding.fraPointPos.visibility = View.GONE
            if(it == null){
                binding.fraMap.visibility = View.VISIBLE
            }else{
                it.visibility = View.VISIBLE
            }
            binding.linRobotTalkie.setBackgroundResource(R.drawable.bg_radius_8_white)
            binding.imRobotTalkie.colorFilter = null
            binding.tvRobotTalkieDesc.setTextColor(ContextCompat.getColor(this, R.color.color_7F7F7F))
            binding.linRemoteControl.setBackgroundResource(R.drawable.bg_radius_8_white)
            binding.imRemoteControl.setImageResource(R.mipmap.ico_robot_directionkey)
            binding.imRemoteControl.colorFilter = null
            binding.tvRemoteControlDesc.text = getString(R.string.robot_remote_control)
            binding.tvRemoteControlDesc.setTextColor(ContextCompat.getColor(this, R.color.color_7F7F7F))
            binding.linRobotPlayback.setBackgroundResource(R.drawable.bg_radius_8_white)
            binding.imRobotPlayback.colorFilter = null
            binding.tvRobotPlaybackDesc.setTextColor(ContextCompat.getColor(this, R.color.color_7F7F7F))
            binding.linRobotPointPos.setBackgroundResource(R.drawable.bg_radius_8_white)
            binding.imRobotPointPos.colorFilter = null
            binding.tvRobotPointPos.setTextColor(ContextCompat.getColor(this, R.color.color_7F7F7F))
            if(it === binding.conControlTalk){
                binding.linRobotTalkie.setBackgroundResource(R.drawable.shape_control_btn_select_bg)
                binding.imRobotTalkie.setColorFilter(ContextCompat.getColor(this, R.color.color_FFFFA600), android.graphics.PorterDuff.Mode.SRC_IN)
                binding.tvRobotTalkieDesc.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFA600))
            }else if(it === binding.conControlRobotRemote){
                binding.linRemoteControl.setBackgroundResource(R.drawable.shape_control_btn_select_bg)
                binding.imRemoteControl.setImageResource(R.mipmap.ico_directionkey_off)
                binding.imRemoteControl.setColorFilter(ContextCompat.getColor(this, R.color.color_FFFFA600), android.graphics.PorterDuff.Mode.SRC_IN)
                binding.tvRemoteControlDesc.text = getString(R.string.btn_close)
                binding.tvRemoteControlDesc.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFA600))
                // Opening the remote panel simulates a Movement tab click, so the joystick always
                // starts out driving the robot rather than the camera.
                binding.linMovement.performClick()
            }else if(it === binding.conRobotPlayback){
                binding.linRobotPlayback.setBackgroundResource(R.drawable.shape_control_btn_select_bg)
                binding.imRobotPlayback.setColorFilter(ContextCompat.getColor(this, R.color.color_FFFFA600), android.graphics.PorterDuff.Mode.SRC_IN)
                binding.tvRobotPlaybackDesc.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFA600))
            }else if(it === binding.fraPointPos){
                binding.linRobotPointPos.setBackgroundResource(R.drawable.shape_control_btn_select_bg)
                binding.imRobotPointPos.setColorFilter(ContextCompat.getColor(this, R.color.color_FFFFA600), android.graphics.PorterDuff.Mode.SRC_IN)
                binding.tvRobotPointPos.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFA600))
            }
        }
        // "Where are you" action: fires two independent presenter calls, one for the light flash
        // and one for the voice prompt. Each reports back through its own success or error
        // callback.
        binding.linCheckPos.setOnClickListener {
            presenter.setLightFlash(this, deviceMac)
           presenter.setVoicePlayer(this, PostVoicePlay(deviceMac, 1, 0, 0, getString(R.string.robot_message_my_here)))
        }
        // Grabs the current video frame asynchronously. saveBitmapAndCreatePQC then watermarks,
        // stores and uploads it before opening the problem form.
        binding.linRobotSnapshot.setOnClickListener {
            ToastUtil.showToast(this, this@RobotVideoPlayControlActivity.resources.getString(R.string.robot_snapshot))
            robotVideoPlayFragment!!.getVideoBitmap{
                saveBitmapAndCreatePQC(it)
            }
        }
        // The four panel buttons share a toggle rule: pressing the button of the panel already
        // shown returns to the map, otherwise its own panel is shown. The comparison reads .value,
        // which does not yet include a postValue still pending.
        binding.linRobotTalkie.setOnClickListener {
            if(binding.conControlTalk == currentShowControlView.value){
                currentShowControlView.postValue(binding.fraMap)
            }else{
                currentShowControlView.postValue(binding.conControlTalk)
                ToastUtil.showToast(this, this@RobotVideoPlayControlActivity.resources.getString(R.string.robot_talkie))
            }
        }
        binding.linRemoteControl.setOnClickListener {
            if(currentShowControlView.value == binding.conControlRobotRemote){
                currentShowControlView.postValue(binding.fraMap)
            }else{
                currentShowControlView.postValue(binding.conControlRobotRemote)
                ToastUtil.showToast(this, this@RobotVideoPlayControlActivity.resources.getString(R.string.robot_remote_control))
            }
        }
        // Unlike the other three buttons, the playback toast appears both when opening and when
        // closing the panel.
        binding.linRobotPlayback.setOnClickListener {
            if(binding.conRobotPlayback == currentShowControlView.value){
                currentShowControlView.postValue(binding.fraMap)
            }else{
                currentShowControlView.postValue(binding.conRobotPlayback)
            }
            ToastUtil.showToast(this, this@RobotVideoPlayControlActivity.resources.getString(R.string.robot_playback))
        }
        binding.linRobotPointPos.setOnClickListener {
            if(binding.fraPointPos == currentShowControlView.value){
                currentShowControlView.postValue(binding.fraMap)
            }else{
                currentShowControlView.postValue(binding.fraPointPos)
                ToastUtil.showToast(this, this@RobotVideoPlayControlActivity.resources.getString(R.string.robot_play_pos))
            }
        }
        // Opens the welcome-guests screen. The MAC is passed both as ROBOT_MAC and as ROBOT_NAME.
        binding.ivWelcomeGuests.setOnClickListener {
            OvoRouter.build("/lib_robot/WelcomeGuestsActivity")
                .withString("ROBOT_MAC",deviceMac)
                .withString("ROBOT_NAME",deviceMac)
                .withInt("DEP_ID",depId)
                .withInt("DEVICE_ID",deviceId)
                .withString("SHOP_NAME",shopName)
                .navigation()
        }
        // Joystick callbacks. Direction and speed are stored first and sent from here, from
        // CustomTimer ticks and after a 350 ms delay as a stop. The stop always uses zero speeds
        // and the "S" direction.
        binding.circleControlView.setOnCoreClickListener(object :
            MyCircleControlView.OnClickListener {
            // Short tap: cancels any repeat ticking. In camera mode it sends one command with the
            // stored values. In both modes it hides the angle overlay and sends a stop 350 ms
            // later, so in movement mode a tap alone only produces the delayed stop.
            override fun onClick(view: View?, position: Int) {
                Log.e("abc", "onClick: $")
                timer.cancel()
                if(isControlVideo){
                    robotVideoPlayFragment!!.sendControlCmd(
                        if (mangle in 90.0f..270.0f) {
                            0f
                        } else lineSpeed,
                        radSpeed,
                        cmdAngle,
                        isControlVideo
                    )
                }
                robotVideoPlayFragment!!.setAngleViewVisibility(View.GONE)
                // The stop is delayed 350 ms. A tap in camera mode therefore moves the camera
                // briefly before the zero-speed "S" command follows.
                binding.circleControlView.postDelayed({
                    robotVideoPlayFragment!!.sendControlCmd(0f,0f,"S", isControlVideo)
                },350)
            }

            // Long press: in camera mode it sends a single command. In movement mode it starts the
            // 400 ms ticker, which keeps resending the stored speeds until the press ends.
            override fun onLongClick(view: View?, position: Int, speedPercent: Int) {
                super.onLongClick(view, position, speedPercent)
                KLog.e("abc", "onLongClick: $")
                if(isControlVideo){
                    robotVideoPlayFragment!!.sendControlCmd(
                        if (mangle in 90.0f..270.0f) {
                            0f
                        } else lineSpeed,
                        radSpeed,
                        cmdAngle,
                        isControlVideo
                    )
                }
                if(!isControlVideo){
                    timer.start()
                }
            }

            // End of a long press: stops the ticker, hides the angle overlay and sends the delayed
            // stop in either mode.
            override fun onLongClickEnd(view: View?, position: Int, x_pos: Float, y_pos: Float) {
                super.onLongClickEnd(view, position, x_pos, y_pos)
                KLog.e("abc", "onLongClickEnd: $")
                timer.cancel()
                robotVideoPlayFragment!!.setAngleViewVisibility(View.GONE)
                binding.circleControlView.postDelayed({
                    robotVideoPlayFragment!!.sendControlCmd(0f,0f,"S" , isControlVideo)
                },350)
            }

            // Maps the angle to a direction letter. 0..45 and 315..360 give "U". Otherwise the
            // first matching range wins: 225..315 gives "L", 135..225 gives "D" and 45..135 gives
            // "R". For example, 100 gives "R", 135 gives "D" and 225 gives "L". The angle overlay
            // is shown only in movement mode.
            override fun onAngle(angle: Int) {
                KLog.e("abcccccccccc", "angle: $angle" , )
                mangle = angle.toFloat()
                super.onAngle(angle)
                robotVideoPlayFragment!!.setAngleViewVisibility(if(isControlVideo)View.GONE else View.VISIBLE)
                cmdAngle = if (angle !in 0..45 &&angle !in 315..360) {
                    if (angle in 225..315) {
                        "L"
                    } else if (angle in 135..225) {
                        "D"
                    } else if (angle in 45..135) {
                        "R"
                    } else "U"
                } else "U"
            }
            // Movement mode only; camera mode returns at once. It stamps lastimer so the ticker
            // waits at least 400 ms before repeating, stores both speeds for later ticks and sends
            // the command immediately.
            override fun onLineSpeedAndRadSpeed(_lineSpeed: Float, _radSpeed: Float) {
                super.onLineSpeedAndRadSpeed(_lineSpeed, _radSpeed)
                KLog.e("abc", "onLineSpeedAndRadSpeed: $")
                if(isControlVideo){
                    return
                }
                lastimer.set(System.currentTimeMillis())
                lineSpeed = _lineSpeed
                radSpeed = _radSpeed
              robotVideoPlayFragment!!.sendControlCmd(
                    if (mangle in 90.0f..270.0f) {
                        0f
                    } else lineSpeed,radSpeed,cmdAngle, isControlVideo
                )
            }
        })
        // Opens the task-type chooser built in initChooseType.
        binding.linAiCheck.setOnClickListener {
            initChooseType()
        }
    }

    /**
     * Shows a four-entry chooser. The dialog reports the chosen row index, which is mapped back to
     * a task type: rows 0 to 3 hold types 2, 1, 3 and 4 in that order, so picking row 1 yields
     * type 1.
     */
    private fun initChooseType(){
        val list:MutableList<RobotTaskTypeInfo> = mutableListOf()
            list.add(RobotTaskTypeInfo(2,getString(R.string.robot_shelf_empty_check)))
            list.add(RobotTaskTypeInfo(1,getString(R.string.robot_quick_start_content)))
            list.add(RobotTaskTypeInfo(3,getString(R.string.robot_active_sales_mode_tips)))
            list.add(RobotTaskTypeInfo(4,getString(R.string.str_robot_flow_detect)))

        // The false flag and the title are passed through to the dialog as given. dateList must be
        // set before show so the rows exist when it opens.
        var dialog = RobotListChooseInfoCommonDialog(this, getString(R.string.membership_blacklist_kinds), false)
        dialog.builder()
        dialog.dateList = list
        dialog.show()
        dialog.onResult = {
            when(list[it.toInt()].taskType){
                4 ->{
                    // Blocked while the last known robot status is 9, since both status paths set
                    // canStartTask9 to false for that code.
                    if (canStartTask9){
                        createPosAndJumpTask()
                    }else{
                        ToastUtil.showToast(this,getString(R.string.robot_message_ai_task_start_success))
                    }
                }
                3,1,2 -> {
                    OvoRouter.build("/lib_robot/CreateTaskByVideoPageActivity")
                        .withString("ROBOT_MAC",deviceMac)
                        .withString("ROBOT_NAME",deviceMac)
                        .withInt("DEP_ID",depId)
                        .withString("SHOP_NAME",shopName)
                        .withInt("ROBOT_TASK_TYPE",list[it.toInt()].taskType)
                        .withString("ROBOT_TASK_NAME",list[it.toInt()].taskTypeName)
                        .navigation()
                }
            }
        }
    }
    /**
     * Stops with a toast on a null frame. When the watermark setting is non-empty it replaces the
     * frame with the watermarked copy and stops again if that copy is null. It then saves the
     * image to app storage and uploads it as a single picture of type 0 under business code
     * "robot".
     */
    private fun saveBitmapAndCreatePQC(bitmap: Bitmap?){
        var bitmapNew = bitmap
        if (bitmap == null){
            ToastUtil.showToast(this,getString(R.string.robot_with_out_pic))
            return
        }

        // The watermark is applied only when the water-state value is non-empty. Otherwise the raw
        // frame is uploaded as is.
        if (!TextUtils.isEmpty(CruiseConfigUtils.getWaterState(false, this))) {
            val videoConfigWaterMark = WaterConfigUtils.getVideoConfigWaterMark(this, shopName)
            bitmapNew= videoConfigWaterMark?.createWatermarkNew(this, bitmap)
        }

        if (bitmapNew == null){
            ToastUtil.showToast(this,getString(R.string.robot_with_out_pic))
            return
        }

        // The saved file's path, not the URI string, becomes the upload source.
        var uri = BitmapToUri.saveToAppStorage(this,bitmapNew)
        val picList: ArrayList<OssFileModel> = ArrayList<OssFileModel>()
        val model = OssFileModel()
        model.setUrl(uri.getPath())
        model.setType(0)
        picList.add(model)
        OssManager.with(this@RobotVideoPlayControlActivity)
            .setCompressImage(true)
            .setCompressVideo(true)
            .setBusinessCode("robot")
            .setPicList(picList)
            .setVideoGif(false).subscribe(object : RxBusResultDisposable<OssManagerEvent?>() {
                override fun onEvent(t: OssManagerEvent?) {
                    RxBus.getDefault().clear()
                    // Upload event types: 3 opens the quick problem form with the first uploaded
                    // URL, 4 reports failure and closes the dialog, and any other type closes the
                    // dialog and shows the raw type number.
                    when (t?.type) {
                        3 -> {
                            val bundle =
                                Bundle()
                            bundle.putString(
                                "INTENT_IMAGE_URL",
                                (t?.picList?.get(0)
                                    ?.url)
                            )
                            bundle.putString(
                                "INTENT_SHOP_NAME",
                                shopName
                            )
                            bundle.putInt("INTENT_SHOP_ID", depId)
                            // The function-device id is passed as a string, while the shop id goes
                            // as an int.
                            bundle.putString(
                                "INTENT_DEVICE_ID", deviceIdFun.toString()
                            )
                            bundle.putInt("INTENT_SOURCE_TYPE", 6)
                            OvoRouter.build(
                                "/libproblem/ProblemQuickCreateActivity"
                            ).with(bundle).navigation()
                        }

                        4 ->{
                            ToastUtil.showToast(
                                this@RobotVideoPlayControlActivity,
                                getString(R.string.message_upload_fail))
                            closeDialog()
                        }
                        else -> {
                            closeDialog()
                            ToastUtil.showToast(this@RobotVideoPlayControlActivity, t?.type.toString())
                        }
                    }
                }

                // Closes the progress dialog on an error before handing the error to the base
                // handler.
                override fun onError(e: Throwable) {
                    closeDialog()
                    super.onError(e)
                }
            })
            .start()
    }

    /**
     * Order matters: fragment arguments are set before each commit, and all three fragments are
     * committed before the presenter requests whose results feed them. The status socket opens
     * last, followed by the floor link.
     */
    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true)
            .init()
        // Builds the function window holding the light-switch entry.
        setThreePointFuncList()
        this@RobotVideoPlayControlActivity.title = ""
        binding.inTitleBar.toolbarTitle1.text = shopName
        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)

        // Arguments must be attached before the transaction commits, so the map fragment can read
        // shop, department, robot id and MAC when it is created.
        robotMapFragment.arguments = Bundle().apply {
            putString("SHOP_NAME", shopName)
            putInt("DEP_ID", depId)
            putInt("ROBOT_ID", deviceId)
            putString("ROBOT_MAC",deviceMac)
        }
        supportFragmentManager.beginTransaction()
            .replace(binding.fraMap.id,robotMapFragment)
            .commit()

        // Relies on getIntentData having created robotVideoPlayFragment, otherwise this assertion
        // throws.
        supportFragmentManager.beginTransaction()
            .replace(binding.fraVideoPlayContainer.id,robotVideoPlayFragment!!)
            .commit()
        pointPositionFragment.arguments = Bundle().apply {
            putInt("ROBOT_ID",deviceId)
            putInt("DEP_ID",depId)
            putString("SHOP_NAME", shopName)
        }
        supportFragmentManager.beginTransaction()
            .replace(binding.fraPointPos.id,pointPositionFragment)
            .commit()

        // The camera list result picks the first camera and requests its WebRTC URL in
        // getRobotCameraListSuccess.
        presenter.getRobotCameraList(this, deviceId)

        // Initial status snapshot. Later updates come from the WebSocket opened just below.
        presenter.getRobotInfo(this, deviceId)

        initRobotStatusWebSocket()



        // Keeps the point list on the same floor as the map whenever the map switches floors.
        robotMapFragment.onFloorChange = {
            pointPositionFragment.setCurrentFloor(it)
        }
    }

    private fun initRobotStatusWebSocket(){
        val client = OkHttpClient()
        val baseUrl =
            LoginUtils.getSPContentForKey(applicationContext, "BaseUrlKey")
        val baseUrlReplace = baseUrl.replace("/", "").replace("https:", "")
            .replace("http:", "")
        var baseUrl2 =
            "wss://" + baseUrlReplace + "/ai-check-robot/webSocket"
        KLog.e("abcccc", baseUrl2)
        val request = Request.Builder()
            .url("$baseUrl2?robotId=$deviceId")
            .build()
        // OkHttp delivers listener callbacks off the main thread, which is why the text handler
        // posts its work to the root view.
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
            }

            // The fixed greeting text starts the 30-second poller that asks for status. Every
            // other text is parsed as WsRobotStatus to update battery, the task-9 flag and the
            // status label. Any exception while parsing or updating is caught, so a malformed
            // message leaves the screen as it was.
            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                binding.root.post {
                    try {
                        if (text.contains("连接成功")) {
                            timerSocket.start()
                            return@post
                        }
                        KLog.e("bcdddddd", text)
                        val model = GsonUtils.fromJson(text, WsRobotStatus::class.java)
                        // Only the first battery entry is shown. A missing percentage shows as 0
                        // and 0%.
                        if (!model.battery.isNullOrEmpty()) {
                            binding.ivBatteryStatus.setBatteryLevel(model.battery?.getOrNull(0)?.percentage ?: 0)
                            binding.tvBatteryPercent.text = "${model.battery?.getOrNull(0)?.percentage ?: 0}%"
                        }

                        // Status 9 disables starting the flow task and tells the video fragment to
                        // show its flow view. Any other status re-enables the task and hides that
                        // view.
                        if (model.robotStatus != null && model.robotStatus == 9){
                            canStartTask9 = false
                            if (robotVideoPlayFragment != null){
                                robotVideoPlayFragment!!.changeFlowShow(true)
                            }
                        }else {
                            canStartTask9 = true
                            if (robotVideoPlayFragment != null){
                                robotVideoPlayFragment!!.changeFlowShow(false)
                            }
                        }
                        // Same code-to-label mapping as getRobotInfoSuccess: 0 and 4 use the free
                        // label, 5 occupation, 3/6/8/9/11 inspection, 10 delivery, 12 guiding, 13
                        // emergency stop, 14 upgrading, 2 exception and 7 charging. Unlike that
                        // method, this path never resets the map's using or working flags to
                        // false, and codes outside these leave the label unchanged.
                        if (model.robotStatus == 0 || model.robotStatus == 4){
                            setTextStatus(binding.tvStatusName, ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.color_208BEE), getString(R.string.robot_status_free))
                            binding.tvStatusNameCard.setCardBackgroundColor(ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.color_0F208BEE))
                        }else if (model.robotStatus == 5){
                            robotMapFragment.changeRobotIsUsing(true)
                            setTextStatus(binding.tvStatusName, ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.color_FFFF1111), getString(R.string.robot_status_occupation))
                            binding.tvStatusNameCard.setCardBackgroundColor(ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.color_FF1111_6))
                        } else if(model.robotStatus == 3 || model.robotStatus == 6 ||
                            model.robotStatus == 8 || model.robotStatus == 9 || model.robotStatus == 11){
                            robotMapFragment.changeRobotIsWorking(true)
                            setTextStatus(binding.tvStatusName, ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.main_login_orange_color_end), getString(R.string.robot_status_inspection))
                            binding.tvStatusNameCard.setCardBackgroundColor(ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.color_0FFF9900))
                        }else if (model.robotStatus == 10){
                            robotMapFragment.changeRobotIsWorking(true)
                            setTextStatus(binding.tvStatusName, ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.main_login_orange_color_end), getString(R.string.robot_status_delivery))
                            binding.tvStatusNameCard.setCardBackgroundColor(ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.color_0FFF9900))
                        }else if (model.robotStatus == 12){
                            robotMapFragment.changeRobotIsWorking(true)
                            setTextStatus(binding.tvStatusName, ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.main_login_orange_color_end), getString(R.string.robot_status_guiding))
                            binding.tvStatusNameCard.setCardBackgroundColor(ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.color_0FFF9900))
                        }else if (model.robotStatus == 13 || model.robotStatus == 14){
                            robotMapFragment.changeRobotIsWorking(true)
                            setTextStatus(binding.tvStatusName, ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.main_login_orange_color_end), if (model.robotStatus == 13) getString(R.string.robot_status_emergency_stop) else  getString(R.string.robot_status_upgrading))
                            binding.tvStatusNameCard.setCardBackgroundColor(ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.color_0FFF9900))
                        }else if (model.robotStatus == 2){
                            setTextStatus(binding.tvStatusName, ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.color_FFFF1111), getString(R.string.exception))
                            binding.tvStatusNameCard.setCardBackgroundColor(ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.color_FF1111_6))
                        } else if (model.robotStatus == 7){
                            setTextStatus(binding.tvStatusName, ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.color_1CBB61), getString(R.string.robot_status_charging))
                            binding.tvStatusNameCard.setCardBackgroundColor(ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.color_1CBB61_6))
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            // Binary frames, closing, closed and failure are all passed to the base listener with
            // no further handling here, and the socket is not reopened.
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                super.onMessage(webSocket, bytes)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosing(webSocket, code, reason)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
            }
        })
    }

    /**
     * Builds a RobotFuncWindow with a single entry whose action toggles the robot light through
     * the video fragment.
     */
    private fun setThreePointFuncList(){
        RobotFuncWindow(this).apply {

            val funcList = mutableListOf<RobotFuncInfo>()
            funcList.add(RobotFuncInfo(
                getString(R.string.robot_light_switch),
                R.mipmap.ico_setup,
                ContextCompat.getColor(this@RobotVideoPlayControlActivity,R.color.text_333333),
                funContent = {robotVideoPlayFragment!!.changeLightState()}
            ))

            setFuncList(funcList)
        }
    }

    override fun createPresenter(): RobotVideoPlayControlPresenter {
        return RobotVideoPlayControlPresenter()
    }

    /**
     * Builds the camera picker. Choosing an online camera (online not 0) requests its WebRTC URL
     * and records its channel, while an offline one only shows a toast. The first camera in the
     * list is streamed at once, with a null channel name treated as "top", which also makes the
     * Graphics tab available.
     */
    override fun getRobotCameraListSuccess(result: MutableList<RobotCameraItemInfo>) {
        menuFunc = RobotDeviceFuncWindow(this) {
            if(it.online != 0){
                presenter.getWebRtcUrl(this, deviceId, deviceIdFun, it.channelName?:"top", false, false)
                currentChannelName = it.channelName?:"top"
            }else{
                ToastUtil.showToast(this,getString(R.string.robot_device_cam_offline))
            }
        }.apply { setDeviceList(result) }
        presenter.getWebRtcUrl(this, deviceId, deviceIdFun, result[0].channelName?:"top", false, false)
        currentChannelName = result[0].channelName?:"top"
    }
    /**
     * Returns the localized label for the "top" channel and passes any other name through
     * unchanged, null included.
     */
    private fun getNameByChannelName(channelName: String?): String? {
        return if (channelName == "top") {
            getString(R.string.robot_top_camera)
        } else {
            channelName
        }
    }


    /**
     * Hides the generic service-error message and shows any other server text through the robot
     * message mapper.
     */
    override fun getRobotCameraListFail(msg: String?) {
        if (msg != null && msg != getString(com.teldatro.lib_common.R.string.service_error)) {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, msg))
        }
    }

    /**
     * These parameters shadow the deviceId and deviceIdFun fields, so the retry below reuses the
     * ids from this response. The fragment gets the signal URL, or "" when missing, and calls back
     * with a flag. Each callback requests a new URL with both booleans set to the inverse of that
     * flag; for example, a false callback asks again with true, true.
     */
    override fun onGetWebRtcUrlSuccess(
        channelName: String,
        deviceIdFun: Int,
        deviceId: Int,
        webRtcSignalUrl: WebRtcModel?
    ) {
        robotVideoPlayFragment!!.setWebRtcUrl(
            webRtcSignalUrl?.webrtcSignalUrl?:"",
            true
        ){//配置播放url
            presenter.getWebRtcUrl(
                this, deviceId, deviceIdFun, channelName,
                !it , !it
            )
        }
    }

    override fun onGetWebRtcUrlError(msg: String?) {
        if (msg != null) {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, msg))
        }
    }

    /**
     * Clears the map's using and working flags first, so a robot whose status is no longer 5 or a
     * working code loses the old marker. It then applies the same battery, task-9 and status
     * mapping as the socket handler. A null result shows battery 0%, allows the flow task and
     * leaves the label unchanged.
     */
    override fun getRobotInfoSuccess(result: RobotStatus?) {
        robotMapFragment.changeRobotIsUsing(false)
        robotMapFragment.changeRobotIsWorking(false)
        binding.tvDeviceName.text = result?.mac
        binding.ivBatteryStatus.setBatteryLevel(result?.battery?.getOrNull(0)?.percentage?:0)
        binding.tvBatteryPercent.text = "${result?.battery?.getOrNull(0)?.percentage?:0}%"

        if (result != null && result.robotStatus != null && result.robotStatus == 9){
            canStartTask9 = false
            if (robotVideoPlayFragment != null){
                robotVideoPlayFragment!!.changeFlowShow(true)
            }
        }else {
            canStartTask9 = true
            if (robotVideoPlayFragment != null){
                robotVideoPlayFragment!!.changeFlowShow(false)
            }
        }

        if (result?.robotStatus == 0 || result?.robotStatus == 4){
            setTextStatus(binding.tvStatusName, ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.color_208BEE), getString(R.string.robot_status_free))
            binding.tvStatusNameCard.setCardBackgroundColor(ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.color_0F208BEE))
        }else if (result?.robotStatus == 5){
            robotMapFragment.changeRobotIsUsing(true)
            setTextStatus(binding.tvStatusName, ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.color_FFFF1111), getString(R.string.robot_status_occupation))
            binding.tvStatusNameCard.setCardBackgroundColor(ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.color_FF1111_6))
        } else if(result?.robotStatus == 3 || result?.robotStatus == 6 ||
            result?.robotStatus == 8 || result?.robotStatus == 9 || result?.robotStatus == 11){
            robotMapFragment.changeRobotIsWorking(true)
            setTextStatus(binding.tvStatusName, ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.main_login_orange_color_end), getString(R.string.robot_status_inspection))
            binding.tvStatusNameCard.setCardBackgroundColor(ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.color_0FFF9900))
        }else if (result?.robotStatus == 10){
            robotMapFragment.changeRobotIsWorking(true)
            setTextStatus(binding.tvStatusName, ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.main_login_orange_color_end), getString(R.string.robot_status_delivery))
            binding.tvStatusNameCard.setCardBackgroundColor(ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.color_0FFF9900))
        }else if (result?.robotStatus == 12){
            robotMapFragment.changeRobotIsWorking(true)
            setTextStatus(binding.tvStatusName, ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.main_login_orange_color_end), getString(R.string.robot_status_guiding))
            binding.tvStatusNameCard.setCardBackgroundColor(ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.color_0FFF9900))
        }else if (result?.robotStatus == 13 || result?.robotStatus == 14){
            robotMapFragment.changeRobotIsWorking(true)
            setTextStatus(binding.tvStatusName, ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.main_login_orange_color_end), if (result?.robotStatus == 13) getString(R.string.robot_status_emergency_stop) else  getString(R.string.robot_status_upgrading))
            binding.tvStatusNameCard.setCardBackgroundColor(ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.color_0FFF9900))
        }else if (result?.robotStatus == 2){
            setTextStatus(binding.tvStatusName, ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.color_FFFF1111), getString(R.string.exception))
            binding.tvStatusNameCard.setCardBackgroundColor(ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.color_FF1111_6))
        } else if (result?.robotStatus == 7){
            setTextStatus(binding.tvStatusName, ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.color_1CBB61), getString(R.string.robot_status_charging))
            binding.tvStatusNameCard.setCardBackgroundColor(ContextCompat.getColor(this@RobotVideoPlayControlActivity, R.color.color_1CBB61_6))
        }
    }

    /**
     * Creates the flow-detection point with the fixed name string and the arguments null, 0 and 1.
     * saveRobotPointPositionSuccess carries on to the snapshot upload only when it gets a non-null
     * id together with type 1.
     */
    private fun createPosAndJumpTask(){
        presenter.saveRobotPointPosition(this, deviceId,null,getString(R.string.str_robot_flow_point),0,1)
    }
    override fun getRobotInfoFail(msg: String?) {
        if (msg != null) {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, msg))
        }
    }


    /**
     * Reuses the shared right-hand menu and swaps its commit icon for the more icon.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        val menuCommit = menu.findItem(R.id.action_commit)
        menuCommit?.setIcon(R.mipmap.ico_more_black)

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The settings screen receives the device name currently shown in the header, which
     * getRobotInfoSuccess fills from the robot's MAC.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit){
            OvoRouter.build("/lib_robot/VideoAndRobotSettingsActivity")
                .withInt("DEVICE_ID",deviceId)
                .withInt("DEP_ID",depId)
                .withString("ROBOT_MAC",deviceMac)
                .withString("ROBOT_NAME",binding.tvDeviceName.text?.toString() ?: "")
                .navigation()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Passes the callback to the video fragment, which calls it with the current frame or with
     * null when none is available.
     */
    fun getVideoImage(fn:(Bitmap?) -> Unit ){
        robotVideoPlayFragment!!.getVideoBitmap(fn)
    }
    /**
     * Closes the screen on any non-null offline-success event delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun outLineSuccess(event: OutLineSuccessEvent?) {
        if (event != null) {
           finish()
        }
    }

    /**
     * Copies the new orientation into the current resources, then waits 20 ms and reads size from
     * a fresh configuration context rather than the old metrics. Width greater than height chooses
     * the landscape layout; equal or smaller chooses portrait. For example, 2400x1080 leads to
     * landScape and 1080x1080 to portrait.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        resources.configuration.orientation = newConfig.orientation
        binding.root.postDelayed({
            // 获取最新的配置上下文
            val newConfigContext = createConfigurationContext(newConfig)

            // 从新上下文中获取displayMetrics
            val freshDisplayMetrics = newConfigContext.resources.displayMetrics

            val realScreenWidth = freshDisplayMetrics.widthPixels

            val realScreenHeight = freshDisplayMetrics.heightPixels

            Log.d("MyVideoPlayer", "onConfigurationChanged - 实时宽高: ${realScreenWidth}px * ${realScreenHeight}px")

            // 判断横竖屏
            if (realScreenWidth > realScreenHeight) {
                Log.d("MyVideoPlayer", "判断结果：w > h，执行 landScape()")
                landScape()
            } else {
                Log.d("MyVideoPlayer", "判断结果：h >= w，执行 portrait()")
                portrait()
            }
        }, 20)
    }

    /**
     * Full-screen video: sets the full-screen and no-limits window flags, hides the title bar, the
     * control strip, the device info and the current panel, and removes the content padding. It
     * then pins the video card to the parent's start, end and top with no aspect ratio before
     * telling the fragment it is in landscape.
     */
    private fun landScape() {
        val winParam = window.attributes

        winParam.flags = winParam.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.setAttributes(winParam)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        binding.inTitleBar.root.visibility = View.GONE
        binding.linControlCenter.visibility = View.GONE
        binding.deviceInfo.visibility = View.GONE
        currentShowControlView.value?.visibility = View.GONE
       binding.conContent.setPadding(0, 0, 0, 0)

        ConstraintSet().apply {
            clone(binding.conContent)
            connect(binding.cardVideoPlayContainer.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(binding.cardVideoPlayContainer.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(binding.cardVideoPlayContainer.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            // A size of 0 means match-constraints, so the card fills the space between the
            // constraints just set.
            constrainWidth(binding.cardVideoPlayContainer.id, 0)
            constrainHeight(binding.cardVideoPlayContainer.id, 0)
            setDimensionRatio(binding.cardVideoPlayContainer.id, null)
            applyTo(binding.conContent)
        }
        binding.cardVideoPlayContainer.apply {
            // The layout params are forced to MATCH_PARENT in both directions after the constraint
            // set is applied, so they win over the constraint sizes.
            layoutParams = binding.cardVideoPlayContainer.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        robotVideoPlayFragment!!.landScape()
    }

    /**
     * Undoes landScape: clears both window flags, shows the chrome and the current panel again and
     * restores 16 dp side padding. The card then gets back its "W,10:16" ratio with a 0 width and
     * a 0 height.
     */
    private fun portrait() {
        // 取消全屏
        val winParam = window.attributes
        winParam.flags = winParam.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        window.setAttributes(winParam)
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        binding.inTitleBar.root.visibility = View.VISIBLE
        binding.linControlCenter.visibility = View.VISIBLE
        binding.deviceInfo.visibility = View.VISIBLE
        currentShowControlView.value?.visibility = View.VISIBLE
        binding.conContent.setPadding(DensityUtils.dip2px(this@RobotVideoPlayControlActivity, 16f), 0, DensityUtils.dip2px(this@RobotVideoPlayControlActivity, 16f), 0)
        ConstraintSet().apply {
            clone(binding.conContent)
            connect(binding.cardVideoPlayContainer.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(binding.cardVideoPlayContainer.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(binding.cardVideoPlayContainer.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constrainWidth(binding.cardVideoPlayContainer.id, 0)
            setDimensionRatio(binding.cardVideoPlayContainer.id, "W,10:16")
            applyTo(binding.conContent)
        }
        binding.cardVideoPlayContainer.apply {
            layoutParams = binding.cardVideoPlayContainer.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = 0
            }
        }
        // Uses a safe call here, unlike landScape, so this step is skipped if the fragment was
        // never created.
        robotVideoPlayFragment?.portrait()
    }

    /**
     * Reapplies the layout that matches the current orientation each time the screen returns,
     * since rotation may have happened while it was hidden. It then refreshes the welcome-guests
     * icon state.
     */
    override fun onResume() {
        super.onResume()
        if (DensityUtils.isLandscape(this)) {
            landScape()
        } else if (DensityUtils.isPortrait(this)){
            portrait()
        }
        presenter?.postGetWelcomeGuestsDetail(this,deviceMac)
    }
    /**
     * Flips the requested orientation to the other sensor-driven one: landscape goes to portrait
     * and anything else goes to landscape. The resulting configuration change goes through
     * onConfigurationChanged.
     */
    fun changeVideoMode(){
        requestedOrientation = if(DensityUtils.isLandscape(this))ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }
    fun refreshPointPosition(){
        robotVideoPlayFragment!!.refreshPosPoint()
    }
    /**
     * In landscape the back arrow rotates to portrait and returns false. In portrait it returns
     * true and leaves the handling to the base class.
     */
    override fun onNavigationClick(): Boolean {
        if(DensityUtils.isLandscape(this)){
            changeVideoMode()
            return false
        }
        return true
    }

    /**
     * Forwards a drive command from the event bus. The 90..270 zero-speed check uses this screen's
     * last joystick angle, not anything in the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun controlVideo(videoControlEvent: VideoControlEvent) {
     robotVideoPlayFragment!!.sendControlCmd(
            if (mangle in 90.0f..270.0f) {
                0f
            } else videoControlEvent.lineSpeed,
            videoControlEvent.radSpeed,
            videoControlEvent.cmdAngle,
            videoControlEvent.controlModel
        )
    }

    override fun goChargeSuccess(result: String?) {
        ToastUtil.showToast(this,getString(R.string.robot_charge_success))
    }

    override fun goChargeError(msg: String?) {
        if (msg != null) {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, msg))
        }
    }

    /**
     * On any successful save it refreshes the video fragment's points, swallowing exceptions from
     * that call, and reloads the point list. Only a non-null id with type 1 goes on to capture a
     * frame and start the flow-task upload.
     */
    override fun saveRobotPointPositionSuccess(result: Int?,type: Int) {
        ToastUtil.showToast(this,getString(R.string.robot_create_point_pos_success))
        try {
            refreshPointPosition()
        }catch (e:Exception){}
        pointPositionFragment.updateDataInfo()
        if (result == null || type != 1){
            return
        }

        getVideoImage{
            saveBitmap(it,result)
        }
    }

    /**
     * Like saveBitmapAndCreatePQC but without a watermark. A null frame stops with a toast;
     * otherwise the frame is saved and uploaded, and on success the AI flow quick-start opens with
     * this point id, the map's current id and the uploaded URL.
     */
    private fun saveBitmap(bitmap: Bitmap?,pointId:Int){
        if (bitmap == null){
            ToastUtil.showToast(this,getString(R.string.robot_with_out_pic))
            return
        }
        var uri = BitmapToUri.saveToAppStorage(this,bitmap)
        val picList: ArrayList<OssFileModel> = ArrayList<OssFileModel>()
        val model = OssFileModel()
        model.setUrl(uri.getPath())
        model.setType(0)
        picList.add(model)

        OssManager.with(this@RobotVideoPlayControlActivity)
            .setCompressImage(true)
            .setCompressVideo(true)
            .setBusinessCode("robot")
            .setPicList(picList)
            .setVideoGif(false).subscribe(object : RxBusResultDisposable<OssManagerEvent?>() {
                override fun onEvent(t: OssManagerEvent?) {
                    RxBus.getDefault().clear()
                    // Same event handling as the problem upload: 3 opens the next screen, 4
                    // reports failure, and any other type closes the dialog and shows the raw
                    // number.
                    when (t?.type) {
                        3 -> {
                            OvoRouter.build(
                                "/lib_quick_start/QuickStartAiFlowActivity"
                            )
                                .withString("ROBOT_MAC",deviceMac)
                                .withInt("DEP_ID",depId)
                                .withString("SHOP_NAME",shopName)
                                .withInt("ROBOT_POS_ID",pointId)
                                .withInt("ROBOT_MAP_ID",robotMapFragment.getRobotMapId())
                                .withString("ROBOT_PIC_URL",(t?.picList?.get(0)
                                    ?.url)
                                )
                                .navigation()
                        }
                        4 ->{
                            ToastUtil.showToast(
                                this@RobotVideoPlayControlActivity,
                                getString(R.string.message_upload_fail))
                            closeDialog()
                        }
                        else -> {
                            closeDialog()
                            ToastUtil.showToast(this@RobotVideoPlayControlActivity, t?.type.toString())
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    closeDialog()
                    super.onError(e)
                }
            })
            .start()
    }

    /**
     * Sets the colour before the text on the status label.
     */
    private fun setTextStatus(textView: TextView,color:Int,text:String){
        textView.setTextColor(color)
        textView.text = text
    }

    override fun saveRobotPointPositionFail(msg: String?) {
        if (msg != null) {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, msg))
        }
    }

    /**
     * Shows the inCount1 value, or 0 when the result or the field is null. This result is
     * requested on every tick of the socket poller.
     */
    override fun getCustomerFlowHourlyForRobotSuccess(result: TodayFlowInfo?) {
        robotVideoPlayFragment?.updateFlowCount(result?.inCount1?:0)
    }

    override fun setLightFlashSuccess() {
        ToastUtil.showToast(this,getString(R.string.robot_message_flash_light_start))
    }

    override fun setLightFlashError(msg: String?) {
        if (msg != null) {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, msg))
        }
    }

    override fun setVoicePlayerSuccess() {
        ToastUtil.showToast(this,getString(R.string.robot_message_sound_playing))
    }

    override fun setVoicePlayerError(msg: String?) {
       if (msg != null) {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, msg))
        }
    }

    /**
     * Uses the open icon only when enable is true; false or a null result both show the plain
     * icon.
     */
    override fun onGetWelcomeGuestsDetailSuccess(result: CreateTaskUpLoadInfo?) {
        binding.ivWelcomeGuests.setImageResource(if (result?.enable == true) R.drawable.robot_ying_bin_open else R.drawable.robot_ying_bin )
    }

    override fun onGetWelcomeGuestsDetailError(msg: String?) {
    }

    /**
     * Created during construction, and started only when the socket greeting arrives. It then
     * ticks every 30 s, once right at start, for as long as the screen lives.
     */
    private val timerSocket = CustomTimerSocket(Long.MAX_VALUE, 30 * 1000)

    /**
     * Stops the 400 ms ticker and the poller and drops the socket, so no timer keeps sending
     * commands or status requests after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        try {
            timerSocket.cancel()
        }catch (e:Exception){}
        webSocket?.cancel()
    }

    /**
     * False only while the last status seen, from either the first fetch or the socket, was 9.
     * initChooseType reads it before starting the flow task.
     */
    private var canStartTask9 = true
    override fun dealClickAction(v: View) {
    }

    override fun getVideoUrl(url: String) {
    }

    /**
     * Repeats the stored drive command while a long press is held in movement mode. A tick sends
     * only when more than 400 ms have passed since lastimer. For example, after a joystick move at
     * t=1000, a tick at 1300 is skipped (300 ms) and a tick at 1700 sends and sets lastimer to
     * 1700.
     */
    inner class CustomTimer
        (millisInFuture:kotlin.Long,countDownInterval:kotlin.Long):CountDownTimer(millisInFuture,countDownInterval) {
        override fun onTick(p0: Long) {
            val e = System.currentTimeMillis()
            if (e - lastimer.get() > 400) {
                KLog.e("abc", "onTick: $e")
                robotVideoPlayFragment!!.sendControlCmd(
                    if (mangle in 90.0f..270.0f) {
                        0f
                    } else lineSpeed,
                    radSpeed,
                    cmdAngle,
                    isControlVideo
                )
                lastimer.set(e)
            }
        }
        override fun onFinish() {}
    }

    inner class CustomTimerSocket (millisInFuture:kotlin.Long,countDownInterval:kotlin.Long): CountDownTimer(millisInFuture,
        countDownInterval) {
        /**
         * Each tick asks the robot for its status over the socket, while it exists, and requests
         * the hourly customer flow for depId. The reply arrives in
         * getCustomerFlowHourlyForRobotSuccess.
         */
        override fun onTick(times: Long) {
            if (webSocket != null) {
                webSocket!!.send("{ \"robotId\": $deviceId,\"robotId\": $deviceId,\"type\": \"getRobotStatus\" }")
            }
            runOnUiThread {
                presenter.getCustomerFlowHourlyForRobot(this@RobotVideoPlayControlActivity,depId)
            }
        }
        override fun onFinish() {}
    }


}
