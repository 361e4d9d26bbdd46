/*
 * Edits one patrol path of a device's PTZ tour: the user reorders and picks preset scenes and
 * chooses a daily start and end time, then the patrol is sent to the device. getIntentData must
 * run before initViews, because initViews reads the patrol and position it stores to seed the
 * title and time range, and uses the device id to request the device's preset scenes. The
 * presenter returns the scenes through getDevicePresetSuccess, which hands them to the adapter
 * together with the patrol. Saving sends the patrol through the presenter, and a successful reply
 * closes the page with RESULT_OK.
 */
package com.dallalix.teldatro.module.videosetting.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityDevicePresetEditBinding
import com.dallalix.teldatro.module.videosetting.adapter.DevicePresetSceneAdapter
import com.dallalix.teldatro.module.videosetting.iview.IDevicePresetView
import com.dallalix.teldatro.module.videosetting.model.PtzTourCtrlData
import com.dallalix.teldatro.module.videosetting.model.PtzTourPatrol
import com.dallalix.teldatro.module.videosetting.presenter.DevicePresetPresenter
import com.teldatro.model.ungroup.Device
import com.teldatro.model.videosetting.ShopSceneModel
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.MonthSelectView
import com.teldatro.widget.dialog.SweetYMDHMDialog
import java.util.Calendar
import java.util.Locale

/**
 * 预置点配置
 */
class DevicePresetEditActivity : BaseMvpBindingActivity<IDevicePresetView, DevicePresetPresenter, ActivityDevicePresetEditBinding>(), IDevicePresetView {
    private var mDevice: Device? = null
    private var mPatrol: PtzTourPatrol? = null
    /**
     * Zero-based index of the path; the title shows it plus one, and a newly built patrol gets
     * patrolId = mPosition + 1.
     */
    private var mPosition: Int = 0
    private var timeDialog: SweetYMDHMDialog? = null
    /**
     * Used when there is no patrol or its start or end is empty, giving "09:00 - 23:00".
     */
    private var startTime = "09:00"
    private var endTime = "23:00"

    private val adapter = DevicePresetSceneAdapter(); //巡航点位adapter

    companion object {
        const val EXTRA_PATROL = "extra_patrol"
        const val EXTRA_POSITION = "extra_position"
    }

    override fun createPresenter(): DevicePresetPresenter {
        return DevicePresetPresenter()
    }

    override fun initViews() {
        setTitle(getString(R.string.device_preset_patrol_path) + " " + (mPosition + 1))
        // takeIf keeps the default for both a null and an empty string.
        startTime = mPatrol?.start?.takeIf { it.isNotEmpty() } ?: startTime
        endTime = mPatrol?.end?.takeIf { it.isNotEmpty() } ?: endTime
        refreshTimeRange()

        with(binding) {
            recycle.run {
                layoutManager = LinearLayoutManager(this@DevicePresetEditActivity)
                adapter = this@DevicePresetEditActivity.adapter
                // Only vertical drags are enabled; swipe flags are 0, so onSwiped does nothing.
                ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
                    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                        // Whatever adapter.move returns decides whether the drag step is accepted.
                        return this@DevicePresetEditActivity.adapter.move(viewHolder.adapterPosition, target.adapterPosition)
                    }

                    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
                }).attachToRecyclerView(this)
            }
        }

        presenter.getDevicePreset(mDevice?.id)

    }

    override fun getIntentData(bundle: Bundle) {
        mDevice = bundle.getSerializable("data") as? Device
        mPatrol = bundle.getSerializable(EXTRA_PATROL) as? PtzTourPatrol
        mPosition = bundle.getInt(EXTRA_POSITION, 0)
    }

    override fun addEvents() {
        binding.tvTimeRange.setOnClickListener { showStartTimePicker() }
        binding.btnSave.setOnClickListener { savePreset() }
    }

    override fun getDevicePresetSuccess(data: List<ShopSceneModel>) {
        // Scenes arrive with the current patrol (null for a new path), and the adapter is given
        // both.
        adapter.refreshList(data, mPatrol)
    }

    override fun getDevicePresetError(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    override fun ptzTourCtrlSuccess(cmd: String, data: PtzTourCtrlData?) {
        // 设置结果并关闭页面
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun ptzTourCtrlError(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    /**
     * 显示开始时间选择器
     */
    private fun showStartTimePicker() {
        // Only hour and minute from the dialog are used. Confirming stores startTime and opens the
        // end picker at once. The label is refreshed only when the end picker confirms.
        timeDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                startTime = formatTime(hour, min)
                timeDialog?.dismiss()
                showEndTimePicker()
            }

            override fun cancel() {
                timeDialog?.dismiss()
            }
        }, 6).apply {
            setTitle(getString(R.string.start_time))
        }
        // Opens the dialog on today's date at the current start time.
        timeDialog?.setPointTimeMills(timeToMillis(startTime))
        timeDialog?.show()
    }

    /**
     * 显示结束时间选择器
     */
    private fun showEndTimePicker() {
        timeDialog = SweetYMDHMDialog(this, object : MonthSelectView.CallBack {
            override fun confirm(year: Int, month: Int, date: Int, hour: Int, min: Int, second: Int, millSecond: Int) {
                val selectedEnd = formatTime(hour, min)
                // An end time earlier than the start is clamped to the start, e.g. start 10:00
                // (600) and end 08:30 (510) gives end 10:00. Equal times are kept.
                endTime = if (timeToMinute(selectedEnd) >= timeToMinute(startTime)) {
                    selectedEnd
                } else {
                    startTime
                }
                timeDialog?.dismiss()
                refreshTimeRange()
            }

            override fun cancel() {
                timeDialog?.dismiss()
            }
        }, 6).apply {
            setTitle(getString(R.string.end_time))
        }
        timeDialog?.setPointTimeMills(timeToMillis(endTime))
        timeDialog?.show()
    }

    /**
     * 刷新时间范围显示
     */
    private fun refreshTimeRange() {
        binding.tvTimeRange.text = "$startTime - $endTime"
    }

    /**
     * 解析 HH:mm 时间
     */
    private fun parseTime(time: String?): Pair<Int, Int> {
        // Missing or non-numeric parts become 0, so "9" gives (9, 0) and null gives (0, 0). Values
        // are not range-checked.
        val parts = time?.split(":")
        val hour = parts?.getOrNull(0)?.toIntOrNull() ?: 0
        val minute = parts?.getOrNull(1)?.toIntOrNull() ?: 0
        return hour to minute
    }

    /**
     * 将 HH:mm 转换成当天的时间戳
     */
    private fun timeToMillis(time: String): Long {
        val (hour, minute) = parseTime(time)
        // Keeps today's date from Calendar, sets the parsed hour and minute, and clears seconds
        // and milliseconds.
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    private fun formatTime(hour: Int, minute: Int): String {
        // Zero-pads both fields, so (9, 5) becomes "09:05".
        return String.format(Locale.CHINA, "%02d:%02d", hour, minute)
    }

    private fun timeToMinute(time: String?): Int {
        val (hour, minute) = parseTime(time)
        // Minutes since midnight, e.g. "23:00" gives 1380, used only to compare start and end.
        return hour * 60 + minute
    }

    private fun savePreset() {
        val actions = adapter.getSelectedActions()
        // With no scene selected, a toast is shown and no request is sent.
        if (actions.isNullOrEmpty()) {
            ToastUtil.showToast(this, getString(R.string.task_create_period_select_one))
            return
        }

        // An existing patrol object is updated in place; otherwise a new one is built with
        // patrolId from the position.
        val patrol = mPatrol ?: PtzTourPatrol(patrolId = mPosition + 1)
        patrol.start = startTime
        patrol.end = endTime
        patrol.patrolActions = actions
        // Sends the "M" command with the patrol's id; the outcome returns through
        // ptzTourCtrlSuccess or ptzTourCtrlError.
        presenter.ptzTourCtrl(mDevice?.id, patrol, "M", patrol.patrolId, this)
    }

    override fun dealClickAction(v: View) {
    }

}
