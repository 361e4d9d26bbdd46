/*
 * Drives a robot's map-building session from start to save, with live camera video and joystick or
 * camera control alongside. After the intent data is read, initViews asks the presenter to start
 * mapping and to load cameras and robot info, and the presenter answers through the ICreateMapView
 * callbacks. A successful start sets isStartingTriggerMap and starts a Timer that polls the
 * mapping info. Each poll result updates the map image and robot position in
 * RobotVideoPlayFragment. Once the result carries the needed version, polling stops and the map is
 * sent with createRobotMap, whose success opens the map editor and closes this screen.
 */
package com.teldatro.lib_robot.ui.activity.map

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.oblaria.cameraview.rxbus.RxBus
import com.oblaria.cameraview.rxbus.RxBusResultDisposable
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.busEvent.CreateMapEvent
import com.teldatro.lib_robot.databinding.ActivityCreateMapBinding
import com.teldatro.lib_robot.iview.ICreateMapView
import com.teldatro.lib_robot.presenter.ICreateMapPresenter
import com.teldatro.lib_robot.ui.fragment.RobotVideoPlayFragment
import com.teldatro.lib_robot.utils.BitmapToUri
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.lib_robot.wiget.MyCircleControlView
import com.teldatro.lib_robot.wiget.RobotDeviceFuncWindow
import com.teldatro.lib_robot.wiget.RobotMapTipsDialog
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.oss.OssFileModel
import com.teldatro.model.robot.MapDataInfoV2
import com.teldatro.model.robot.MapPoint
import com.teldatro.model.robot.MappingInfoModel
import com.teldatro.model.robot.RobotCameraItemInfo
import com.teldatro.model.robot.RobotStatus
import com.teldatro.model.robot.WebRtcModel
import com.teldatro.oss.OssManager
import com.teldatro.oss.event.OssManagerEvent
import com.teldatro.ui.base.mvp.BaseMvpActivity
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.dialog.SweetAlertDialog
import com.socks.library.KLog

import java.util.ArrayList
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicLong

import org.greenrobot.eventbus.EventBus

class CreateMapActivity : BaseMvpActivity<ICreateMapView, ICreateMapPresenter>(), ICreateMapView {
    companion object {
        private const val TAG = "CreateMapActivity"
    }

    private lateinit var binding: ActivityCreateMapBinding
    /**
     * Mode taken from the ROBOT_CREATE_MODE extra. Mode 2 hides the map name and saves through the
     * subVersion update path; 1 and 2 are passed as flags to startTriggerMapCheck, and
     * switchToCreateMapMode resets it to 0.
     */
    private var buildMapMode = 0
    private var currentFloor: Int = 0
    private var dialogConfirm: RobotMapTipsDialog? = null
    private var isControlVideo = false
    /**
     * Set in onDestroy; the poll handler cancels the Timer only while this is still false.
     */
    private var isDestroyComplete = false
    /**
     * True between a successful mapping start and finishTriggerMapSuccess; the Complete button
     * needs it, and onDestroy reads it to decide whether to end the session with code 5.
     */
    private var isStartingTriggerMap = false
    /**
     * Guards against saving twice, since the Timer can deliver further poll results after the
     * first one that qualifies; it is reset only when a save is retried for a blank name.
     */
    private var isSubmittingMap = false
    private var lineSpeed = 0f
    private var mTask: TimerTask? = null
    private var mTimer: Timer? = null
    /**
     * Last joystick angle in degrees; inside 90..270 inclusive, commands send only radSpeed,
     * otherwise only lineSpeed.
     */
    private var mangle = 0f
    private var menuFunc: RobotDeviceFuncWindow? = null
    private var radSpeed = 0f
    /**
     * Built in getIntentData, so every use in initViews and the callbacks depends on getIntentData
     * having run first; an earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var robotVideoPlayFragment: RobotVideoPlayFragment
    private var robotId = -1
    private var depId = -1
    private var robotName = ""
    private var robotMac = ""
    private var shopName = ""
    /**
     * -200 is used only when the bundle is null.
     */
    private var deviceIdFun = -200
    /**
     * Channel of the camera being shown; camera control (the graphics tab) is allowed only while
     * this is "top".
     */
    private var currentChannelName = ""
    /**
     * Counts down for Long.MAX_VALUE ms, so it never finishes in practice and ticks every 400 ms
     * until cancelled.
     */
    private val timer = CustomTimer(Long.MAX_VALUE, 400)
    /**
     * Time in ms of the last joystick command or resend, shared by onLineSpeedAndRadSpeed and
     * CustomTimer.onTick to throttle resends.
     */
    private var lastimer = AtomicLong(0)
    /**
     * Direction letter sent with each control command, set from the angle in onAngle; "S" is sent
     * separately to stop.
     */
    private var cmdAngle: String = "U"

    /**
     * Version used in mode 2 when saving; blank means the polled taskInfo.version is used instead.
     */
    private var currentMapVersion = ""

    override fun provideViewBindingView(): View? {
        binding = ActivityCreateMapBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        val setFitsSystemWindows = ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true)
        setFitsSystemWindows.init()
        title = ""
        binding.inTitleBar.toolbarTitle1.text = getString(R.string.str_creating_map)
        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)
        binding.tvRobotName.text = robotName
        // In mode 2 no map name is collected, so both the name field and its rename button are
        // hidden.
        binding.etMapName.visibility = if (buildMapMode == 2) View.GONE else View.VISIBLE
        binding.tvRename.visibility = if (buildMapMode == 2) View.GONE else View.VISIBLE
        // The outcome arrives through onStartTriggerMapSuccess, onStartTriggerMapRobotError,
        // onStartTriggerMapError, askOverlayMapping or switchToCreateMapMode.
        getEnableTriggerMapAndStartTask()
        supportFragmentManager.beginTransaction()
            .replace(binding.fraVideoPlayContainer.id, robotVideoPlayFragment as Fragment)
            .commit()
        presenter.getRobotCameraList(this, robotId)

        presenter.getRobotInfo(this, robotId)
    }

    /**
     * Passes buildMapMode as two flags, so mode 0 sends false and false, mode 1 true and false,
     * and mode 2 false and true.
     */
    private fun getEnableTriggerMapAndStartTask() {
        presenter.startTriggerMapCheck(this, robotId, buildMapMode == 1, buildMapMode == 2, currentFloor)
    }

    /**
     * Runs on the Timer's background thread when called from startPolling; the result comes back
     * through onGetTriggerMappingInfoSuccess or onGetTriggerMappingInfoError.
     */
    fun getMap(){
        presenter.getTriggerMappingInfo(this, robotId, currentFloor)
    }

    override fun addEvents() {
        // The default name is the map string followed by the current date, so Complete passes the
        // name check unless the user clears it.
        binding.etMapName.setText(getString(R.string.str_map) + DateChangeUtils.getDate(Date()))
        binding.tvRename.setOnClickListener {
            binding.etMapName.performClick()
        }
        isControlVideo = false
        binding.linRecharge.visibility = View.GONE
        binding.linStep.visibility = View.GONE
        binding.linMovement.setOnClickListener {
            binding.linMovement.setBackgroundResource(R.drawable.bg_radius_6_white)
            binding.tvMovement.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            binding.linGraphics.background = null
            binding.tvGraphics.setTextColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
            isControlVideo = false
            binding.linRecharge.visibility = View.GONE
            binding.linStep.visibility = View.GONE
        }
        binding.linGraphics.setOnClickListener {
            // Camera control is refused for any channel other than "top"; the tab keeps the
            // movement style and isControlVideo stays false.
            if (currentChannelName != "top") {
                ToastUtil.showToast(this, resources.getString(R.string.robot_control_video))
                return@setOnClickListener
            }
            binding.linGraphics.setBackgroundResource(R.drawable.bg_radius_6_white)
            binding.tvGraphics.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            binding.linMovement.background = null
            binding.tvMovement.setTextColor(ContextCompat.getColor(this, R.color.color_B2B2B2))
            isControlVideo = true
            binding.linRecharge.visibility = View.VISIBLE
            binding.tvRecharge.text = getString(R.string.robot_correct_oneself)
            binding.imRecharge.setImageResource(R.mipmap.robot_ico_restorefactory_s)
            binding.linStep.visibility = View.GONE
        }
        // In camera-control mode this sends a camera alignment to the fragment; in movement mode
        // it only shows a toast.
        binding.linRecharge.setOnClickListener {
            if (isControlVideo) {
                ToastUtil.showToast(this, "发送回正")
                robotVideoPlayFragment.cameraAlignment()
                return@setOnClickListener
            }
            ToastUtil.showToast(this, "发送回充")
        }
        binding.linStep.setOnClickListener {  }
        binding.circleControlView.setOnCoreClickListener(object : MyCircleControlView.OnClickListener {
            override fun onClick(view: View?, position: Int) {
                Log.e("abc", "onClick: $")
                // Stops any repeating resend from a long press before acting on the tap.
                timer.cancel()
                if(isControlVideo)
                    // Only camera-control mode sends a move on tap. The pair is chosen by angle:
                    // at mangle 180 it sends (0, radSpeed), at mangle 30 it sends (lineSpeed, 0).
                    robotVideoPlayFragment.sendControlCmd(
                        if (mangle in 90.0f..270.0f) 0f else lineSpeed,
                        if (mangle in 90.0f..270.0f) radSpeed else 0f,
                        cmdAngle, isControlVideo)
                robotVideoPlayFragment.setAngleViewVisibility(View.GONE)
                // A stop command "S" with zero speeds follows 350 ms later, so a tap gives a short
                // move.
                binding.circleControlView.postDelayed(
                    {
                        robotVideoPlayFragment.sendControlCmd(
                            0f, 0f, "S", isControlVideo)
                    }, 350)
            }

            override fun onLongClick(view: View?, position: Int, speed: Int) {
                super.onLongClick(view, position, speed)
                KLog.e("abc", "onLongClick: $")
                if(isControlVideo)
                    robotVideoPlayFragment.sendControlCmd(
                        if (mangle in 90.0f..270.0f) 0f else lineSpeed,
                        if (mangle in 90.0f..270.0f) radSpeed else 0f,
                        cmdAngle, isControlVideo)
                // In movement mode the long press starts CustomTimer, which keeps resending the
                // last command while the joystick is held without moving.
                if (!isControlVideo)
                    timer.start()
            }

            override fun onLongClickEnd(view: View?, position: Int, x: Float, y: Float) {
                super.onLongClickEnd(view, position, x, y)
                KLog.e("abc", "onLongClickEnd: $")
                // Stops the resends and, as with a tap, sends "S" 350 ms later.
                timer.cancel()
                robotVideoPlayFragment.setAngleViewVisibility(View.GONE)
                binding.circleControlView.postDelayed(
                    {
                        robotVideoPlayFragment.sendControlCmd(
                            0f, 0f, "S", isControlVideo)
                    }, 350)
            }

            override fun onAngle(angle: Int) {
                KLog.e("abcccccccccc", "angle: $angle")
                mangle = angle.toFloat()
                super.onAngle(angle)
                robotVideoPlayFragment.setAngleViewVisibility(if (isControlVideo) View.GONE else View.VISIBLE)
                // Buckets are checked in order, so a shared edge goes to the earlier test: 45 and
                // 315 give "U", 46 gives "R", 135 gives "D", 225 gives "L"; values outside 0..360
                // fall back to "U".
                cmdAngle =
                    if (angle < 46 && angle >= 0 || angle < 361 && angle >= 315)
                        "U"
                    else if (angle < 316 && angle >= 225)
                        "L"
                    else if (angle < 226 && angle >= 135)
                        "D"
                    else if (angle < 136 && angle >= 45)
                        "R"
                    else
                        "U"
            }

            override fun onLineSpeedAndRadSpeed(lineSpeed: Float, radSpeed: Float) {
                super.onLineSpeedAndRadSpeed(lineSpeed, radSpeed)
                KLog.e("abc", "onLineSpeedAndRadSpeed: $")
                // Camera control sends only on tap and long press, so speed updates are ignored in
                // that mode.
                if (isControlVideo) return
                // Recording the time here keeps CustomTimer from resending within 400 ms of a live
                // update.
                lastimer.set(System.currentTimeMillis())
                this@CreateMapActivity.lineSpeed = lineSpeed
                this@CreateMapActivity.radSpeed = radSpeed
                robotVideoPlayFragment.sendControlCmd(
                    if (mangle in 90.0f..270.0f) 0f else lineSpeed,
                    if (mangle in 90.0f..270.0f) radSpeed else 0f,
                    cmdAngle, isControlVideo)
            }
        })



        binding.tvComplete.setOnClickListener {
            // Mode 2 skips the name check. Complete also needs a running session, so it is refused
            // before onStartTriggerMapSuccess has fired.
            if (buildMapMode != 2 && (binding.etMapName.text.isNullOrEmpty())) {
                ToastUtil.showToast(this, getString(R.string.str_plz_enter_map_name))
                return@setOnClickListener
            }
            if (!isStartingTriggerMap) {
                ToastUtil.showToast(this, getString(R.string.robot_have_not_build_map))
                return@setOnClickListener
            }
            // Only ends the session with code 2 and shows a progress dialog; the save itself still
            // happens in onGetTriggerMappingInfoSuccess once a poll returns the needed version.
            presenter.finishTriggerMap(this, robotId, 2, currentFloor)
            startDialog(getString(R.string.robot_in_formation))
        }

    }

    override fun createPresenter(): ICreateMapPresenter {
        return ICreateMapPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        // Bundle.getInt returns 0 for a missing key, so the -1 and -200 fallbacks apply only when
        // the bundle itself is null.
        robotId = bundle?.getInt("ROBOT_ID") ?: -1
        robotName = bundle?.getString("ROBOT_NAME") ?: ""
        robotMac = bundle?.getString("ROBOT_MAC") ?: ""
        shopName = bundle?.getString("SHOP_NAME") ?: ""
        depId = bundle?.getInt("DEP_ID") ?: -1
        deviceIdFun = bundle?.getInt("DEVICE_ID_FUN") ?: -200
        buildMapMode = bundle?.getInt("ROBOT_CREATE_MODE") ?: 0
        currentMapVersion = bundle?.getString("ROBOT_MAP_VERSION") ?: ""
        currentFloor = bundle?.getInt("CURRENT_FLOOR") ?: 0
        // Created here because its constructor needs robotId, deviceIdFun and depId from the
        // extras.
        robotVideoPlayFragment = RobotVideoPlayFragment(false, robotId, deviceIdFun, depId)
    }

    override fun onNavigationClick(): Boolean {
        // In landscape the back action rotates to portrait and returns false; in portrait it
        // returns true.
        if (DensityUtils.isLandscape(this)) {
            changeVideoMode()
            return false
        }
        return true
    }

    override fun dealClickAction(v: View?) = Unit

    override fun onDestroy() {
        super.onDestroy()
        // Stops the poll Timer so no further getMap calls run after destruction.
        isDestroyComplete = true
        mTask?.cancel()
        mTimer?.cancel()
        // A session still marked running is ended with code 5, unlike the Complete button's code
        // 2.
        if (isStartingTriggerMap) {
            presenter.finishTriggerMap(this, robotId, 5, currentFloor)
        }
    }

    override fun onGetTriggerMappingInfoError(errorMessage: String?) {
        if (errorMessage != null) {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, errorMessage))
        }
    }

    override fun onStartTriggerMapSuccess() {
        isStartingTriggerMap = true
        startPolling()
    }

    private fun startPolling() {
        // A TimerTask cannot be scheduled twice, so each start makes a new Timer and task; the
        // save retry in saveDataToServer relies on this.
        mTimer = Timer()
        mTask = object : TimerTask() {
            override fun run() {
                getMap()
            }
        }
        // The first poll runs after 5 s, then one every 1 s.
        mTimer?.schedule(mTask!!, 5000, 1000)
    }

    override fun onStartTriggerMapRobotError(msg: String) {
        // Only one tips dialog is shown at a time; further errors while it is visible are dropped.
        // Both buttons close the screen.
        if (dialogConfirm == null || dialogConfirm?.isShowing == false) {
            val dialog = RobotMapTipsDialog(
                this,
                "",
                msg,
                false,
                true,
                "",
                getString(R.string.homev2_dialog_neg)
            )
            dialogConfirm = dialog
            dialog.setCanceledOnTouchOutside(false)
            dialogConfirm?.setCancelable(false)
            dialogConfirm?.show()
            dialogConfirm?.leftFun = {
                dialogConfirm?.dismiss()
                finish()
            }
            dialogConfirm?.rightFun = {
                dialogConfirm?.dismiss()
                finish()
            }
        }
    }

    override fun onStartTriggerMapError(errorMessage: String?) {
        if (errorMessage != null) {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, errorMessage))
        }
    }

    override fun switchToCreateMapMode() {
        // Falls back to plain creation: mode 0, no inherited version, and the name field shown
        // again.
        buildMapMode = 0
        currentMapVersion = ""
        binding.etMapName.visibility = View.VISIBLE
        binding.tvRename.visibility = View.VISIBLE
    }

    override fun askOverlayMapping() {
        SweetAlertDialog(this, 0)
            .setContentText(resources.getString(R.string.robot_ask_overload_map))
            .setCancelText(getString(R.string.edit_video_cancel))
            .setCancelClickListener { sweetAlertDialog ->
                sweetAlertDialog.dismissWithAnimation()
                finish()
            }
            .setConfirmText(getString(R.string.commit))
            .setConfirmClickListener { sweetAlertDialog ->
                presenter.startTriggerMap(this, robotId, 1, currentFloor)
                sweetAlertDialog.dismissWithAnimation()
            }
            .show()
    }

    override fun finishTriggerMapSuccess() {
        // Clearing the flag keeps onDestroy from ending the session a second time.
        isStartingTriggerMap = false
    }

    override fun onFinishTriggerMapError(errorMessage: String?) {
        // Closes the progress dialog opened by the Complete button.
        closeDialog()
        if (errorMessage != null) {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, errorMessage))
        }
    }

    override fun onGetTriggerMappingInfoSuccess(data: MappingInfoModel?) {
        if (data?.taskInfo != null) {
            val base64 = data.taskInfo?.mapPng
            // The save starts only when the mode's key field is non-blank: subVersion in mode 2,
            // version in any other mode.
            if (!(buildMapMode == 2 && data.taskInfo?.subVersion.isNullOrBlank()) && !(buildMapMode != 2 && data.taskInfo?.version.isNullOrBlank())) {
                // The first qualifying result sets the guard and cancels polling; later results in
                // flight skip the save but still update the position and image below.
                if (!isSubmittingMap) {
                    isSubmittingMap = true
                    if (!isDestroyComplete) {
                        isDestroyComplete = false
                        mTask?.cancel()
                        mTimer?.cancel()
                    }
                    // If the screen is already finishing, the handler returns and the position and
                    // image are not updated.
                    if (!isFinishing && !isDestroyed) {
                        saveDataToServer(data)
                    } else {
                        return
                    }
                }
            }
            try {
                // Position is read from indices 0 and 1; any exception, such as a list with one
                // element, is caught and leaves the fragment's position unchanged.
                if (data.taskInfo?.robotPosition != null) {
                    val mapPoint = MapPoint()
                    mapPoint.x = data.taskInfo?.robotPosition?.get(0) ?: 0f
                    mapPoint.y = data.taskInfo?.robotPosition?.get(1) ?: 0f
                    mapPoint.z = 0f
                    robotVideoPlayFragment.setRobotPosition(mapPoint)
                }
            } catch (e: Exception) {
            }
            KLog.d(TAG, "base64: $base64")
            // The image is refreshed on every result that carries a non-empty mapPng, including
            // polls before the version appears.
            if (!base64.isNullOrEmpty()) {
                robotVideoPlayFragment.setImageBitmap(base64ToBitmap(base64))
            }
        }
    }

    private fun base64ToBitmap(base64Str: String): Bitmap? {
        return try {
            // A malformed string throws IllegalArgumentException and yields null; bytes that do
            // not form an image make decodeByteArray return null.
            val decode = Base64.decode(base64Str, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(decode, 0, decode.size)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            null
        }
    }

    private fun saveBitmapAndEditMap(bitmap: Bitmap?, mappingInfoModel: MappingInfoModel?) {
        // A null bitmap only shows a toast. Otherwise the bitmap is written to app storage and its
        // path is uploaded as a one-item picture list through OssManager.
        if (bitmap == null) {
            ToastUtil.showToast(this, getString(R.string.robot_with_out_pic))
        } else {
            val uri = BitmapToUri.saveToAppStorage(this, bitmap)
            KLog.d(TAG, "uri: $uri")
            val arrayList = ArrayList<OssFileModel>()
            val ossFileModel = OssFileModel()
            ossFileModel.url = uri.path
            ossFileModel.type = 0
            arrayList.add(ossFileModel)
            OssManager.with(this).setCompressImage(true).setCompressVideo(true)
                .setBusinessCode("robot")
                .setPicList(arrayList).setVideoGif(false).subscribe(object :
                    RxBusResultDisposable<OssManagerEvent>() {
                    override fun onEvent(ossManagerEvent: OssManagerEvent?) {
                        // Clears the shared RxBus on every upload event before handling it.
                        RxBus.getDefault().clear()
                        // Type 3 logs the first uploaded URL; type 4 shows the upload-failure
                        // toast and closes the dialog; any other type closes the dialog and shows
                        // the type number.
                        when (ossManagerEvent?.type) {
                            3 -> {
                                KLog.d(
                                    TAG,
                                    "上传成功" + ossManagerEvent?.picList?.get(0)?.url
                                )
                            }

                            4 -> {
                                KLog.d(TAG, "上传失败")
                                ToastUtil.showToast(
                                    this@CreateMapActivity,
                                    getString(R.string.message_upload_fail)
                                )
                                closeDialog()
                            }

                            else -> {
                                KLog.d(TAG, "type=" + ossManagerEvent?.type)
                                closeDialog()
                                ToastUtil.showToast(
                                    this@CreateMapActivity,
                                    ossManagerEvent?.type.toString()
                                )
                            }
                        }
                    }

                    override fun onError(th: Throwable) {
                        closeDialog()
                        super.onError(th)
                    }
                }).start()
        }
    }

    private fun saveDataToServer(mappingInfoModel: MappingInfoModel?) {
        val taskInfo = mappingInfoModel?.taskInfo
        if (taskInfo == null) {
            ToastUtil.showToast(this, R.string.robot_no_data_to_map)
            finish()
            return
        }
        if (buildMapMode == 2) {
            // Example: with currentMapVersion blank and taskInfo.version "v3", the update is sent
            // for "v3"; a non-blank currentMapVersion always wins.
            val mapVersion = currentMapVersion.ifBlank { taskInfo.version.orEmpty() }
            if (mapVersion.isBlank() || taskInfo.subVersion.isNullOrBlank()) {
                ToastUtil.showToast(this, R.string.robot_no_data_to_map)
                finish()
                return
            }
            // Mode 2 sends only identifiers, version, subVersion and floor with isUpdate = true,
            // with no name or geometry.
            presenter.createRobotMap(
                this,
                MapDataInfoV2(
                    depId = depId,
                    mac = robotMac,
                    version = mapVersion,
                    subVersion = taskInfo.subVersion,
                    isUpdate = true,
                    floor = currentFloor
                )
            )
            return
        }
        // Other modes need a non-empty outer contour and a map name. A blank name returns without
        // closing the screen and resumes polling so the save is tried again.
        if (taskInfo.outerContour.isNullOrEmpty()) {
            ToastUtil.showToast(this, R.string.robot_no_data_to_map)
            finish()
            return
        }
        if (binding.etMapName.text.isNullOrEmpty()) {
            ToastUtil.showToast(this, R.string.str_plz_enter_map_name)
            isSubmittingMap = false
            startPolling()
            return
        }
        // Sends the full geometry with the typed name; obstacles are copied into a mutable list
        // because MapDataInfoV2 takes that type.
        presenter.createRobotMap(
            this, MapDataInfoV2(
                depId = depId,
                area = taskInfo.area,
                version = taskInfo.version,
                name = binding.etMapName.text.toString(),
                obstacles = taskInfo.obstacles?.toMutableList(),
                mac = robotMac,
                outerContour = taskInfo.outerContour,
                regions = taskInfo.regions,
                floor = currentFloor
            )
        )
    }

    override fun onCreateRobotMapError(errorMessage: String?) {
        closeDialog()
        if (errorMessage != null) {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, errorMessage))
        }
    }

    override fun getRobotCameraListSuccess(list: MutableList<RobotCameraItemInfo>) {
        // Choosing a camera from the menu switches the stream only if its online value is
        // non-zero; a null channel name falls back to "top".
        menuFunc = RobotDeviceFuncWindow(this) {
            if (it.online != 0) {
                presenter.getWebRtcUrl(
                    this, robotId, deviceIdFun, it.channelName
                        ?: "top", true, true
                )
                binding.toolbarTitle2.text = getNameByChannelName(it.channelName ?: "top")
                currentChannelName = it.channelName ?: "top"
            } else {
                ToastUtil.showToast(this, getString(R.string.robot_device_cam_offline))
            }
        }
        menuFunc?.setDeviceList(list)
        // The first camera, if any, is selected by default. A
        // null channel name falls back to "top".
        if (list.isEmpty()) return
        presenter.getWebRtcUrl(this, robotId, deviceIdFun, list[0].channelName ?: "top", true, true)
        binding.toolbarTitle2.text = getNameByChannelName(list[0].channelName ?: "top")
        currentChannelName = list[0].channelName ?: "top"
    }

    private fun getNameByChannelName(name: String): String {
        // Only "top" has a localized label; other channel names are shown as they are.
        return if (name == "top") {
            getString(R.string.robot_top_camera)
        } else {
            name
        }
    }

    override fun getRobotCameraListFail(errorMessage: String?) {
        if (errorMessage != null) {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, errorMessage))
        }
    }

    override fun onGetWebRtcUrlSuccess(
        channelName: String,
        deviceIdFun: Int,
        deviceId: Int,
        data: WebRtcModel?
    ) {
        // A null signal URL is passed as an empty string. When the fragment asks to reconnect, the
        // URL is requested again for the same channel with both flags set to the opposite of
        // isReconnect.
        robotVideoPlayFragment.setWebRtcUrl(
            data?.webrtcSignalUrl ?: "",
            false
        ) { isReconnect ->
            presenter.getWebRtcUrl(
                this, deviceId, deviceIdFun, channelName, !isReconnect, !isReconnect
            )
        }
    }

    override fun onGetWebRtcUrlError(errorMessage: String?) {
        if (errorMessage != null) {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, errorMessage))
        }
    }

    override fun getRobotInfoSuccess(data: RobotStatus?) {
        // The name field now shows the MAC, replacing the robotName set in initViews; the battery
        // shows the first entry's percentage, or 0 when absent.
        binding.tvRobotName.text = data?.mac
        binding.ivBatteryStatus.setBatteryLevel(data?.battery?.getOrNull(0)?.percentage ?: 0)
    }

    override fun getRobotInfoFail(errorMessage: String?) {
        if (errorMessage != null) {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, errorMessage))
        }
    }

    override fun onCreateRobotMapSuccess() {
        closeDialog()
        ToastUtil.showToast(this, "onCreateRobotMapSuccess")
        // Notifies EventBus subscribers and sets RESULT_OK, then opens the editor for this
        // department and floor in edit-only mode before closing.
        EventBus.getDefault().post(CreateMapEvent())
        setResult(Activity.RESULT_OK)
        OvoRouter.build("/lib_robot/MapEditActivity")
            .withInt("DEP_ID", depId)
            .withString("SHOP_NAME", shopName)
            .withInt("CURRENT_FLOOR", currentFloor)
            .withBoolean("ROBOT_ONLY_MAP_EDIT",true)
            .navigation()
        finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Copies the new orientation into resources.configuration and applies the matching layout;
        // an undefined orientation leaves the layout as it is.
        resources.configuration.orientation = newConfig.orientation
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> portrait()
            Configuration.ORIENTATION_LANDSCAPE -> landScape()
            else -> {}
        }
    }

    /**
     * Full screen for video: hides the title bar, device info and controls, removes padding and
     * stretches the video card over the content.
     */
    private fun landScape() {
        val attributes = window.attributes
        attributes.flags = attributes.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.attributes = attributes
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        binding.inTitleBar.root.visibility = View.GONE
        binding.deviceInfo.visibility = View.GONE
        binding.conControlRobotRemote.visibility = View.GONE
        binding.conContent.setPadding(0, 0, 0, 0)
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.conContent)
        constraintSet.connect(binding.cardVideoPlayContainer.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.connect(binding.cardVideoPlayContainer.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSet.connect(binding.cardVideoPlayContainer.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        // A size of 0 is MATCH_CONSTRAINT, so the card follows its start, end and top constraints
        // once the ratio is cleared.
        constraintSet.constrainWidth(binding.cardVideoPlayContainer.id, 0);
        constraintSet.constrainHeight(binding.cardVideoPlayContainer.id, 0);
        constraintSet.setDimensionRatio(binding.cardVideoPlayContainer.id, null)
        constraintSet.applyTo(binding.conContent)
        // Layout params are set after applyTo, so MATCH_PARENT on both axes is what the card
        // finally gets.
        val layoutParams = binding.cardVideoPlayContainer.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.cardVideoPlayContainer.layoutParams = layoutParams
        robotVideoPlayFragment.landScape()
    }

    private fun portrait() {
        val attributes = window.attributes
        // Undoes landScape: drops the fullscreen flag, shows the hidden views again, restores 16
        // dp side padding and sizes the card by the "W,10:16" ratio.
        attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
        window.attributes = attributes
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        binding.inTitleBar.root.visibility = View.VISIBLE
        binding.deviceInfo.visibility = View.VISIBLE
        binding.conControlRobotRemote.visibility = View.VISIBLE
        binding.conContent.setPadding(
            DensityUtils.dip2px(this, 16f), 0, DensityUtils.dip2px(this, 16f), 0
        )
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.conContent)
        constraintSet.connect(binding.cardVideoPlayContainer.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.connect(binding.cardVideoPlayContainer.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSet.connect(binding.cardVideoPlayContainer.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        constraintSet.constrainWidth(binding.cardVideoPlayContainer.id, 0);
        constraintSet.setDimensionRatio(binding.cardVideoPlayContainer.id, "W,10:16")
        constraintSet.applyTo(binding.conContent)
        val layoutParams = binding.cardVideoPlayContainer.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ConstraintSet.MATCH_CONSTRAINT
        binding.cardVideoPlayContainer.layoutParams = layoutParams
        robotVideoPlayFragment.portrait()
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the layout for the current orientation whenever the screen returns to the
        // foreground, including its first display.
        if (DensityUtils.isLandscape(this)) {
            landScape()
        }
        else if (DensityUtils.isPortrait(this)) portrait()
    }

    fun changeVideoMode() {
        // Flips orientation using sensor variants, so the device can turn either way within the
        // chosen orientation.
        requestedOrientation = if (DensityUtils.isLandscape(this)) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    /**
     * Resends the current joystick command while a long press is held still; onFinish is never
     * reached because of the Long.MAX_VALUE duration.
     */
    inner class CustomTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            val currentTime = System.currentTimeMillis()
            // Sends only if more than 400 ms have passed since the last send. Example: with
            // lastimer at 1000, a tick at 1350 sends nothing, and a tick at 1750 sends and moves
            // lastimer to 1750.
            if (currentTime - lastimer.get() > 400){
                KLog.e("abc", "onTick: $currentTime")
                robotVideoPlayFragment.sendControlCmd(
                    if (mangle in 90.0f..270.0f) 0f else lineSpeed,
                    if (mangle in 90.0f..270.0f) radSpeed else 0f,
                    cmdAngle, isControlVideo)
                lastimer.set(currentTime)
            }
        }

        override fun onFinish() {
            // 计时器完成时不需要执行任何操作
        }
    }

}
