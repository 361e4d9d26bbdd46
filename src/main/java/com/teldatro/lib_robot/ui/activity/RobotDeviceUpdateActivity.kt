/*
 * Shows the robot's software version and per-floor map versions, and lets the user start a
 * software upgrade or a map update. initViews sends three presenter requests using deviceId and
 * deviceMac, which getIntentData must fill first or the defaults are sent. Each success callback
 * updates the binding, and some chain further requests. An updatable version leads to
 * getUpgradeStatus, which shows either an update button or progress. An available new map leads to
 * queryMapIsDown, which does the same for the map. Every error callback with a message shows it as
 * a toast after mapping it through ServerResponseUtil.
 */
package com.teldatro.lib_robot.ui.activity

import android.os.Bundle
import android.view.View
import com.alibaba.fastjson.JSONObject
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ActivityRobotDeviceUpdateBinding
import com.teldatro.lib_robot.databinding.ItemRobotMapVerisonBinding
import com.teldatro.lib_robot.iview.IRobotDeviceUpdateView
import com.teldatro.lib_robot.presenter.RobotDeviceUpdatePresenter
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.model.robot.RobotFloorInfo
import com.teldatro.model.robot.RobotSoftVersionInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil

class RobotDeviceUpdateActivity:BaseMvpBindingActivity<IRobotDeviceUpdateView?, RobotDeviceUpdatePresenter,ActivityRobotDeviceUpdateBinding?>(),
    IRobotDeviceUpdateView {

    /**
     * Cached by getDeviceVersionSuccess; its id, or -200 if absent, is what the upgrade button
     * sends, not deviceId.
     */
    private var robotSoftVersionInfo: RobotSoftVersionInfo?=null
    /**
     * -200 is the default when no id could be read, and it is also the fallback used for missing
     * version ids.
     */
    private var deviceId:Int =-200
    private var deviceMac:String =""

    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true)
            .init()
        title = getString(R.string.robot_version_manger)
        // The three requests are independent; their callbacks may arrive in any order and each
        // touches its own views.
        presenter.getDeviceVersion(this,deviceId)
        presenter.checkIfHaveNewRobotSideMap(this,deviceId)

        presenter.queryMapVersion(this,deviceMac)
    }



    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun createPresenter(): RobotDeviceUpdatePresenter {
        return RobotDeviceUpdatePresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        // With a non-null bundle, Bundle.getInt returns 0 for a missing key, so -200 only results
        // when the bundle itself is null.
        deviceId = bundle?.getInt("DEVICE_ID")?:-200
        deviceMac = bundle?.getString("ROBOT_MAC")?:""
    }

    override fun getUpGradeStatusSuccess(data: String?) {
        // Null or malformed JSON throws and is swallowed, leaving the upgrade views as they were.
        try {
            val jsonObject = JSONObject.parseObject(data)
            // Only a "SUCCESS" message is acted on; statuses other than "-3" and "30" also leave
            // the views unchanged.
            if (jsonObject.getString("message") == "SUCCESS"){
                val status = jsonObject.getString("data")
                if (status == "-3"){
                    //未升级
                    binding?.tvUpdateProgress?.visibility = View.GONE
                    binding?.tvUpdate?.visibility = View.VISIBLE
                    // Each "-3" status installs a new listener, replacing the previous one rather
                    // than stacking.
                    binding?.tvUpdate?.setOnClickListener {
                        presenter.upgradeDevice(this,robotSoftVersionInfo?.id?:-200)
                    }
                }else if (status == "30"){
                    //正在升级
                    binding?.tvUpdateProgress?.visibility = View.VISIBLE
                    binding?.tvUpdate?.visibility = View.GONE
                }
            }
        }catch (e:Exception){
        }

    }

    override fun getUpGradeStatusError(errorMessage: String?) {
        errorMessage?.let {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this,it))
        }
    }

    override fun getDeviceVersionSuccess(data: RobotSoftVersionInfo?) {
        robotSoftVersionInfo = data
        binding?.tvRobotName?.text = data?.robotName
        binding?.tvCurrentVersion?.text = data?.robotVersion
        // Only a flag of exactly 1 opens the update panel; a null data object takes the else
        // branch and hides it.
        if (data?.canUpdateFlag == 1){
            binding?.clUpdateInfo?.visibility = View.VISIBLE
            binding?.tvCurrentVersionLastDesc?.visibility = View.GONE
            // The new-version text is formatted with an empty argument, so no version number is
            // shown.
            binding?.tvNewVersionDesc?.text = getString(R.string.have_new_version,"")
            // data is known non-null here because the flag comparison matched, and its id or -200
            // drives the status query.
            presenter.getUpgradeStatus(this,data.id?:-200)
        }else{
            binding?.clUpdateInfo?.visibility = View.GONE
            binding?.tvCurrentVersionLastDesc?.visibility = View.VISIBLE
        }
    }

    override fun getDeviceVersionError(errorMessage: String?) {
        errorMessage?.let {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this,it))
        }
    }

    override fun updateDeviceSuccess() {
        // Reloading the version re-runs the flag check and, when still updatable, requests a fresh
        // upgrade status to switch the button to progress.
        presenter.getDeviceVersion(this,deviceId)
    }

    override fun updateDeviceError(errorMessage: String?) {
        errorMessage?.let {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this,it))
        }
    }

    override fun checkIfHaveNewRobotSideMapSuccess(data: Boolean?) {
        // A null answer is treated like false, showing the up-to-date text.
        if (data == true){
            binding?.tvCurrentMapVersionLastDesc?.visibility = View.GONE
            binding?.mapUpdateInfo?.visibility = View.VISIBLE
            presenter.queryMapIsDown(this,deviceMac)
        }else{
            binding?.tvCurrentMapVersionLastDesc?.visibility = View.VISIBLE
            binding?.mapUpdateInfo?.visibility = View.GONE
        }

    }

    override fun checkIfHaveNewRobotSideMapError(errorMessage: String?) {
        errorMessage?.let {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this,it))
        }
    }

    override fun updateRobotSideMapToLatestVersionSuccess() {
        // After a map update request succeeds, the button is swapped for the progress view,
        // matching the in-progress download state.
        binding?.tvMapVersionDesc?.text = getString(R.string.have_new_version,"")
        binding?.tvUpdateMap?.visibility = View.GONE
        binding?.tvUpdateProgressMap?.visibility = View.VISIBLE
    }

    override fun updateRobotSideMapToLatestVersionError(errorMessage: String?) {
        errorMessage?.let {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this,it))
        }
    }

    override fun getRobotMapListSuccess(data: MutableList<RobotFloorInfo>) {
        // Rows are cleared first so repeated results replace the list instead of appending; an
        // empty list leaves it blank.
        binding?.linMapList?.removeAllViews()
        data.forEach {robotFloorInfo ->
            val binding = ItemRobotMapVerisonBinding.inflate(layoutInflater)
            // Each row shows the floor's short name and its map version separated by a space, for
            // example "F1 2.0".
            binding.tvFloorMapVersion.text ="${robotFloorInfo.floorSimpleName} ${robotFloorInfo.mapVersion}"
            this.binding?.linMapList?.addView(binding.root)
        }
    }

    override fun getRobotMapListError(errorMessage: String?) {
        errorMessage?.let {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, it))
        }
    }

    override fun getMapIsDownSuccess(data: Boolean) {
        if (data){
            //下载中
            binding?.tvMapVersionDesc?.text = getString(R.string.have_new_version,"")
            binding?.tvUpdateMap?.visibility = View.GONE
            binding?.tvUpdateProgressMap?.visibility = View.VISIBLE
        }else{
            //允许下载
            binding?.tvMapVersionDesc?.text = getString(R.string.have_new_version,"")
            binding?.tvUpdateMap?.visibility = View.VISIBLE
            binding?.tvUpdateProgressMap?.visibility = View.GONE
            binding?.tvUpdateMap?.setOnClickListener {
                // The map update is requested by deviceId even though the download check used
                // deviceMac.
                presenter.updateRobotSideMapToLatestVersion(this,deviceId)
            }
        }
    }

    override fun getMapIsDownError(errorMessage: String?) {
        // A failed download check falls back to the same allow-download state as a false answer,
        // then shows the error if one is given.
        binding?.tvMapVersionDesc?.text = getString(R.string.have_new_version,"")
        binding?.tvUpdateMap?.visibility = View.VISIBLE
        binding?.tvUpdateProgressMap?.visibility = View.GONE
        binding?.tvUpdateMap?.setOnClickListener {
            presenter.updateRobotSideMapToLatestVersion(this,deviceId)
        }
        errorMessage?.let {
            ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, it))
        }
    }


    override fun getVideoUrl(url: String) {
    }
}
