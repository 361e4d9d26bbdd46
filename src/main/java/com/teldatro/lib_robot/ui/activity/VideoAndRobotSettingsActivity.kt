/*
 * Robot device settings screen that takes a device id, department id, MAC and name from the launch
 * bundle and uses them for every request and navigation. On setup it asks the presenter for the
 * time zone list, current time zone, password, LED state and light show state, and it asks for the
 * software version on every resume. Some rows route to other screens with those values; others
 * fetch data first and open a dialog from the success callback, whose result goes back through the
 * presenter. Callbacks store results in fields that later dialogs read, show server error text as
 * toasts, and the screen closes on an OutLineSuccessEvent.
 */
package com.teldatro.lib_robot.ui.activity

import android.os.Bundle
import android.view.View

import com.alibaba.fastjson.JSONObject
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.busEvent.OutLineSuccessEvent
import com.teldatro.lib_robot.databinding.ActivityVideoAndRobotSettingsBinding
import com.teldatro.lib_robot.iview.IVideoAndRobotSettingsView
import com.teldatro.lib_robot.presenter.VideoAndRobotSettingsPresenter
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.lib_robot.wiget.ChangeRobotVolumeDialog
import com.teldatro.lib_robot.wiget.ChooseRobotTimeZoneDialog
import com.teldatro.lib_robot.wiget.OpenAndCloseCameraDialog
import com.teldatro.lib_robot.wiget.RobotChangePwdDialog
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.robot.RobotCurrentTimeZoneInfo
import com.teldatro.model.robot.RobotSoftVersionInfo
import com.teldatro.model.robot.RobotTimeZoneInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoAndRobotSettingsActivity : BaseMvpBindingActivity<IVideoAndRobotSettingsView, VideoAndRobotSettingsPresenter,ActivityVideoAndRobotSettingsBinding>(), IVideoAndRobotSettingsView {
    /**
     * LED value from the last read or successful set, used to preset the camera dialog; stays 0
     * until one arrives.
     */
    private var currentLight: Int=0
    /**
     * Running lantern value, either 0xFF or 0x00 when read from the light show, or whatever value
     * a successful set returns.
     */
    private var currentRunningLantern: Int =0
    /**
     * Stays null until a non-empty list arrives, and while it is null the time zone row only shows
     * a toast.
     */
    private var robotTimeZoneInfoList:MutableList<RobotTimeZoneInfo>?=null
    /**
     * The -200 default survives only when the bundle itself is null, because getIntentData
     * overwrites it.
     */
    private var deviceId: Int = -200
    private var deviceMac = ""
    private var deviceName = ""
    private var depId=-200
    /**
     * Starts as an empty instance so the label code and dialog have an object before the robot
     * answers; only a non-null response replaces it.
     */
    private var robotCurrentTimeZoneInfo: RobotCurrentTimeZoneInfo? = RobotCurrentTimeZoneInfo()
    /**
     * Captures the zone in effect before the latest choice, so a failed set can put the cached
     * object back.
     */
    private var restoreTimeZone: (() -> Unit)? = null
    /**
     * Password from the last get or set, prefilled into the change-password dialog.
     */
    private var currentPassWord=""

    override fun addEvents() {
        binding.apply {
            conDelDevice.setOnClickListener {
                OvoRouter.build("/lib_robot/DelDeviceActivity")
                        .withInt("DEVICE_ID", deviceId)
                        .withString("ROBOT_NAME", deviceName)
                        .navigation()
            }

            conChargingSettings.setOnClickListener {
                OvoRouter.build("/lib_robot/ChargeSettingsActivity")
                        .withInt("DEVICE_ID", deviceId)
                        .withInt("DEP_ID", depId)
                        .withString("ROBOT_NAME", deviceName)
                        .withString("ROBOT_MAC", deviceMac)
                        .navigation()
            }

            conVersionManger.setOnClickListener {
                OvoRouter.build("/lib_robot/RobotDeviceUpdateActivity")
                        .withInt("DEVICE_ID", deviceId)
                        .withString("ROBOT_MAC", deviceMac)
                        .navigation()
            }
            conDeviceInfo.setOnClickListener {
                // The volume dialog does not open here; it opens in getRobotVolumeSuccess once the
                // current volume is known.
                presenter.queryVolume(this@VideoAndRobotSettingsActivity,deviceId)
            }

            conVideoParameter.setOnClickListener {
                // The camera dialog opens in getRobotConfigSuccess with the cameras returned by
                // this query.
                presenter.queryRobotConfig(this@VideoAndRobotSettingsActivity,deviceId)
            }

            conTimeZoneSetting.setOnClickListener{
                if(robotTimeZoneInfoList!=null){
                    val timeZoneDialog= ChooseRobotTimeZoneDialog(this@VideoAndRobotSettingsActivity,getString(R.string.robot_time_zone_select))
                    // The property is read again here, so the elvis return guards against it being
                    // null at this point.
                    timeZoneDialog.setDateList(robotTimeZoneInfoList?:return@setOnClickListener)
                    // Position of the robot's current zone in the list, or -1 when no key matches,
                    // so the dialog preselects it.
                    val index = robotTimeZoneInfoList?.indexOfFirst {
                        it.key == robotCurrentTimeZoneInfo?.timeZone
                    }
                    timeZoneDialog.setChooseIndex(index ?:-1)
                    timeZoneDialog.setOnResult {
                        // The cached object is changed in place before the request, so
                        // setTimeZoneSuccess can render the new zone from it; e.g. current key A,
                        // picking an entry with key B sends B, and a failure restores A.
                        val previousZone = robotCurrentTimeZoneInfo?.timeZone
                        restoreTimeZone = { robotCurrentTimeZoneInfo?.timeZone = previousZone }
                        presenter.postRobotSetTimeZone(this@VideoAndRobotSettingsActivity,robotCurrentTimeZoneInfo?.apply {
                            mac=deviceMac
                            timeZone=robotTimeZoneInfoList?.get(it)?.key
                        })
                    }
                    timeZoneDialog.builder().show()
                }else{
                    ToastUtil.showToast(this@VideoAndRobotSettingsActivity,getString(R.string.information_abnormal_try_again))
                }
            }

            conPointSetting.setOnClickListener{
                val changePwdDialog=RobotChangePwdDialog(this@VideoAndRobotSettingsActivity,getString(R.string.robot_modify_password))
                // builder must run before the result handler is set and the dialog shown, since it
                // receives the current password.
                changePwdDialog.builder(currentPassWord)
                changePwdDialog.onResult = {
                    presenter.postRobotSetCurrPwd(this@VideoAndRobotSettingsActivity,deviceMac,it)
                }
                changePwdDialog.show()
            }
            conPosSettings.setOnClickListener {
                OvoRouter.build("/lib_robot/SettingsPointPositionActivity")
                    .withInt("DEVICE_ID", deviceId)
                    .withInt("DEP_ID", depId)
                    .navigation()
            }
            conGuiSettings.setOnClickListener {
                OvoRouter.build("/lib_robot/GuiSettingsActivity")
                    .withInt("DEVICE_ID", deviceId)
                    .withString("ROBOT_MAC", deviceMac)
                    .withInt("DEP_ID",depId)
                    .navigation()
            }
        }
    }

    override fun initViews() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .init()
        title = getString(R.string.robot_device_setup)
        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)


        // These five requests are independent; the label code runs from both time zone callbacks,
        // so the text appears whichever answers last.
        presenter?.posTimeZoneList(this)
        presenter?.postRobotCurrentTimeZone(this,deviceMac)
        presenter?.postRobotGetCurrPwd(this,deviceMac)
        presenter?.postGetRobotLED(this,deviceMac)
        presenter?.postGetRobotLIGHTSHOW(this,deviceMac)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the version shown is refreshed after returning from the update
        // screen.
        presenter?.getDeviceVersion(this, deviceId)
    }

    override fun createPresenter(): VideoAndRobotSettingsPresenter {
        return VideoAndRobotSettingsPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        // Bundle.getInt gives 0 for a missing key in a non-null bundle, so -200 appears only when
        // no bundle exists.
        deviceId = bundle?.getInt("DEVICE_ID") ?: -200
        depId =bundle?.getInt("DEP_ID") ?: -200
        deviceMac = bundle?.getString("ROBOT_MAC") ?: ""
        deviceName = bundle?.getString("ROBOT_NAME") ?: ""


    }

    override fun getDeviceVersionSuccess(robotSoftVersionInfo: RobotSoftVersionInfo?) {
        binding.apply {
            // A null info object clears the version text.
            tvVersionMangerVersion.text = robotSoftVersionInfo?.robotVersion
        }
    }

    override fun getDeviceVersionError(errorMessage: String?) {
        // Error codes are turned into readable text by ServerResponseUtil; a null message shows
        // nothing.
        errorMessage?.let { ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, it)) }
    }

    override fun getRobotVolumeSuccess(data: Int) {
        // The dialog starts at the volume just read, and its result is sent with setVolume.
        val dialog = ChangeRobotVolumeDialog(this).builder(data)
        dialog.onResult = {
            presenter.setVolume(this@VideoAndRobotSettingsActivity,deviceId,it)
        }
        dialog.show()
    }

    override fun getRobotConfigSuccess(usCameras: List<Int>) {
        val usCamerasDialog= OpenAndCloseCameraDialog(this)
                .builder(usCameras,currentLight,currentRunningLantern)
        usCamerasDialog.onResult = { strings, b, settings ->
            presenter.setInspectCamera(this@VideoAndRobotSettingsActivity,deviceId, strings)
            presenter.postSetRobotLED(this@VideoAndRobotSettingsActivity,deviceMac,b)
            presenter.postSetRobotLIGHTSHOW(this@VideoAndRobotSettingsActivity,deviceMac,settings)
        }
        usCamerasDialog.show()
    }

    override fun getTimeZoneSuccess(timeZoneList: List<RobotTimeZoneInfo>?) {
        // A null or empty response keeps the earlier list, which is null at first, so selection
        // stays blocked.
        if(timeZoneList?.isNotEmpty() == true){
            // A fresh list is built from the response.
            robotTimeZoneInfoList= mutableListOf()
            robotTimeZoneInfoList?.addAll(timeZoneList)
            setTimeZoneStr()

        }
    }

    override fun getTimeZoneError(errorMessage: String?) {
        errorMessage?.run { ToastUtil.showToast(this@VideoAndRobotSettingsActivity,ServerResponseUtil.getRobotServerMsg(this@VideoAndRobotSettingsActivity,this)) }
    }

    override fun getCurrentTimeZoneSuccess(timeZone: RobotCurrentTimeZoneInfo?) {
        if(timeZone!=null){
            robotCurrentTimeZoneInfo=timeZone
        }
        setTimeZoneStr()
    }

    private fun setTimeZoneStr(){
        var str=""
        // The label is touched only when both the current zone and the list are present.
        if(robotCurrentTimeZoneInfo!=null&&robotTimeZoneInfoList?.isNotEmpty() == true){
            robotTimeZoneInfoList?.run {
                forEach {
                    // If several entries share the key, the last one wins; if none match, the
                    // label becomes empty.
                    if(it.key==robotCurrentTimeZoneInfo?.timeZone){
                        str=it.name + it.value
                    }
                }
            }
            binding.apply {
                tvCurrentTimeZone.text=str
            }

        }
    }

    override fun getCurrentTimeZoneError(errorMessage: String?) {
        errorMessage?.run { ToastUtil.showToast(this@VideoAndRobotSettingsActivity,ServerResponseUtil.getRobotServerMsg(this@VideoAndRobotSettingsActivity,this)) }
    }

    /**
     * The cached object already holds the chosen zone, so this redraws the label with it.
     */
    override fun setTimeZoneSuccess() {
        setTimeZoneStr()
        ToastUtil.showToast(this@VideoAndRobotSettingsActivity,getString(R.string.robot_time_zone_set_success))
    }

    override fun setTimeZoneError(errorMessage: String?) {
        // The label is not redrawn here because it was never changed before success; only the
        // cached zone is reverted.
        restoreTimeZone?.invoke()
        restoreTimeZone = null
        errorMessage?.run { ToastUtil.showToast(this@VideoAndRobotSettingsActivity,ServerResponseUtil.getRobotServerMsg(this@VideoAndRobotSettingsActivity,this)) }
    }

    override fun getPwdSuccess(pwd: String?) {
        // The response is parsed as JSON and its "data" field becomes the stored password.
        pwd?.run { currentPassWord=JSONObject.parseObject(pwd).getString("data") }
    }

    override fun getPwdError(errorMessage: String?) {
        errorMessage?.run { ToastUtil.showToast(this@VideoAndRobotSettingsActivity,ServerResponseUtil.getRobotServerMsg(this@VideoAndRobotSettingsActivity,this)) }
    }

    override fun setPwdSuccess(pwd: String?) {
        ToastUtil.showToast(this@VideoAndRobotSettingsActivity,getString(R.string.robot_modify_password_success))
        // Stores the password passed back with the result, or an empty string when it is null.
        currentPassWord=pwd?:""

    }

    override fun setPwdError(errorMessage: String?) {
        errorMessage?.run {  ToastUtil.showToast(this@VideoAndRobotSettingsActivity,ServerResponseUtil.getRobotServerMsg(this@VideoAndRobotSettingsActivity,this))  }
    }

    override fun getLEDStatusSuccess(data: String?) {
        try {
            // Reads data.light from the response; null data gives 0, and a parse failure skips the
            // assignment, keeping the previous value.
            currentLight=data?.let { org.json.JSONObject(it).getJSONObject("data").getInt("light") } ?: 0
        } catch (e: Exception) {

        }
    }

    override fun getLEDStatusError(errorMessage: String?) {
        errorMessage?.run {  ToastUtil.showToast(this@VideoAndRobotSettingsActivity,ServerResponseUtil.getRobotServerMsg(this@VideoAndRobotSettingsActivity,this))  }
    }

    override fun setLEDStatusSuccess(light: Int) {
        currentLight=light
    }

    override fun setLEDStatusError(errorMessage: String?) {
        errorMessage?.run {  ToastUtil.showToast(this@VideoAndRobotSettingsActivity,ServerResponseUtil.getRobotServerMsg(this@VideoAndRobotSettingsActivity,this))  }
    }

    override fun getLightShowSuccess(data: String?) {
        try {
            // Null data gives brightness 0 and so 0x00; a parse failure leaves the previous
            // lantern value.
            val brightness=data?.let { org.json.JSONObject(it).getJSONObject("data").getInt("brightness") } ?: 0
            // Any positive brightness counts as the lantern being fully on
            currentRunningLantern=  if(brightness>0) 0xFF else 0x00
        } catch (e: Exception) {

        }
    }

    override fun getLightShowError(errorMessage: String?) {
        errorMessage?.run {  ToastUtil.showToast(this@VideoAndRobotSettingsActivity,ServerResponseUtil.getRobotServerMsg(this@VideoAndRobotSettingsActivity,this))  }
    }

    override fun setLightShowSuccess(data: Int?) {
        // A null result is stored as 0.
        currentRunningLantern=data?:0
    }

    override fun setLightShowError(errorMessage: String?) {
        errorMessage?.run {  ToastUtil.showToast(this@VideoAndRobotSettingsActivity,ServerResponseUtil.getRobotServerMsg(this@VideoAndRobotSettingsActivity,this))  }
    }

    override fun dealClickAction(v: View?) {
    }

    override fun getVideoUrl(url: String) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun outLineSuccess(it: OutLineSuccessEvent?) {
        // Any non-null event closes the screen; a null event is ignored.
        if (null != it)
            finish()
    }

}
