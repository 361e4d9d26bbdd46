/*
 * Shows a robot's battery level and lets the user change its low-battery charge threshold. Device
 * identifiers come from the launching bundle in getIntentData, and initViews uses the MAC to ask
 * the presenter for battery data. The presenter answers through the IChargeSettingsView callbacks:
 * getBatteryInfoSuccess fills the percentage, progress bar, running time and threshold. Picking a
 * value in the dialog sends it through the presenter. Only setBatteryInfoSuccess updates the shown
 * threshold and currentChooseData, so the screen shows what was reported back rather than what was
 * tapped.
 */
package com.teldatro.lib_robot.ui.activity

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ActivityChargeSettingsBinding
import com.teldatro.lib_robot.iview.IChargeSettingsView
import com.teldatro.lib_robot.presenter.ChargeSettingsPresenter
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.lib_robot.wiget.ChooseChargeTipsDialog
import com.teldatro.model.robot.RobotSettingsCurrentBatteryInfo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil

/**
 * 充电设置
 */
class ChargeSettingsActivity :
    BaseMvpBindingActivity<IChargeSettingsView, ChargeSettingsPresenter, ActivityChargeSettingsBinding>(),
    IChargeSettingsView {
    /**
     * The -200 default applies only when the bundle itself is null; with a bundle that lacks the
     * key, Bundle.getInt yields 0.
     */
    private var deviceId: Int = -200
    private var depId: Int = -200

    /**
     * 机器人mac
     */
    private var deviceMac: String = ""
    private var deviceName: String = ""

    /**
     * 当前选择的充电阈值
     */
    private var currentChooseData: Int = 10
    override fun initViews() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true)
            .init()
        setTitle(getString(R.string.robot_charging_settings))
        // Reads deviceMac, so getIntentData must already have filled it; otherwise the empty
        // default is sent.
        presenter.postGetRobotBattery(this@ChargeSettingsActivity, deviceMac)
        binding.tvChargeTipsData.setOnClickListener {
            // A new dialog is built on every tap, preselecting the latest confirmed threshold from
            // the fixed 10–90 list. The chosen value is only sent here; the label changes later in
            // setBatteryInfoSuccess.
            val chooseChargeTipsDialog = ChooseChargeTipsDialog(
                this@ChargeSettingsActivity,
                getString(R.string.str_robot_low_battery_charge)
            )
            chooseChargeTipsDialog.apply {
                dateList = mutableListOf(10, 20, 30, 40, 50, 60, 70, 80, 90)
                chooseData = currentChooseData
                onResult = { select ->
                    presenter.postSetRobotBattery(
                        this@ChargeSettingsActivity,
                        deviceMac,
                        select
                    )
                }
            }.builder().show()
        }
    }

    override fun createPresenter(): ChargeSettingsPresenter {
        return ChargeSettingsPresenter()
    }

    override fun dealClickAction(v: View?) {

    }

    override fun getIntentData(bundle: Bundle?) {
        deviceId = bundle?.getInt("DEVICE_ID") ?: -200
        depId = bundle?.getInt("DEP_ID") ?: -200
        deviceMac = bundle?.getString("ROBOT_MAC") ?: ""
        deviceName = bundle?.getString("ROBOT_NAME") ?: ""
    }

    override fun addEvents() {

    }

    override fun getBatteryInfoSuccess(info: RobotSettingsCurrentBatteryInfo?) {
        // Offline path: the label shows the offline text in a neutral color and the time shows
        // "--". The threshold and currentChooseData are left as they were.
        if (info?.battery?.online == 0) {
            binding.tvBatteryPercent.text = getString(R.string.robot_status_offline)
            binding.tvBatteryPercent.setTextColor(ContextCompat.getColor(this, R.color.text_333333))
            binding.progressBattery.progress = info.battery?.percentage ?: 0
            binding.tvBatteryUseTime.text =
                getString(R.string.robot_estimated_running_time, "--")
            return
        }
        binding.tvBatteryPercent.text =
            "${info?.battery?.percentage ?: 0}%"
        binding.progressBattery.progress = info?.battery?.percentage ?: 0
        // Picks one color for both the label and the bar. For example, 15 gives the first band, 35
        // the second and 80 the third. Any value below 0 or above 100 falls to the else color.
        val tvColor = when (info?.battery?.percentage ?: 0) {
            in 0..20 -> {
                ContextCompat.getColor(this, R.color.color_DE2727)
            }

            in 21..40 -> {
                ContextCompat.getColor(this, R.color.color_FF9900)
            }

            in 41..100 -> {
                ContextCompat.getColor(this, R.color.color_31AA65)
            }

            else -> {
                ContextCompat.getColor(this, R.color.color_08000000)
            }
        }
        binding.tvBatteryPercent.setTextColor(tvColor)
        binding.progressBattery.setProgressBarColor(tvColor)
        binding.tvBatteryUseTime.text =
            getString(
                R.string.robot_estimated_running_time,
                formatBatteryTime(info?.battery?.percentage ?: 0)
            )
        // A null threshold makes the label empty, while the next line still resets the dialog
        // preselection to 10.
        binding.tvChargeTipsData.text = info?.robotGetChargerCfgRes?.threshold?.toString()
        currentChooseData = info?.robotGetChargerCfgRes?.threshold ?: 10
    }

    /**
     * A null message shows nothing; otherwise the server message is mapped through
     * ServerResponseUtil before the toast.
     */
    override fun getBatteryInfoError(errorMessage: String?) {
        errorMessage?.apply {
            ToastUtil.showToast(
                this@ChargeSettingsActivity, ServerResponseUtil.getRobotServerMsg(
                    this@ChargeSettingsActivity, this
                )
            )
        }
    }

    override fun setBatteryInfoSuccess(info: Int?) {
        currentChooseData = info ?: 10
        binding.tvChargeTipsData.text = info?.toString()
    }

    override fun setBatteryInfoError(errorMessage: String?) {
        errorMessage?.apply {
            ToastUtil.showToast(
                this@ChargeSettingsActivity, ServerResponseUtil.getRobotServerMsg(
                    this@ChargeSettingsActivity, this
                )
            )
        }
    }

    /**
     * Turns a percentage into minutes (percentage × 300 / 100), then splits them into hours and
     * minutes. For example, 55 gives 165 minutes, which is 2 hours 45 minutes. 40 gives exactly 2
     * hours with no minute part, and 0 gives "0" minutes.
     */
    private fun formatBatteryTime(batteryPercentage: Int): String {
        val hours = batteryPercentage * 300 / 100 / 60
        val minutes = batteryPercentage * 300 / 100 % 60
        val sb = StringBuilder()
        if (hours > 0) {
            sb.append("$hours ${getString(R.string.hour)}")
        }
        if (minutes > 0) {
            if (hours > 0) {
                sb.append(" ")
            }
            sb.append("$minutes ${getString(R.string.minute)}")
        }
        if (hours == 0 && minutes == 0) {
            sb.append("0 ${getString(R.string.minute)}")
        }
        return sb.toString()
    }
}
