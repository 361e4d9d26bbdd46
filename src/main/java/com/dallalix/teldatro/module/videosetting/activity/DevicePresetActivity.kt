/*
 * Lists a device's PTZ patrol paths and lets the user add, edit, toggle or delete them, all
 * through the presenter's ptzTourCtrl with a one-letter command. Only a successful "G" reply
 * replaces the list, refreshes the adapter and updates the add button. Success of any other
 * command issues a new "G" request. Add and edit open DevicePresetEditActivity for result, and an
 * OK result also reloads the list.
 */
package com.dallalix.teldatro.module.videosetting.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityDevicePresetBinding
import com.dallalix.teldatro.module.videosetting.adapter.DevicePresetAdapter
import com.dallalix.teldatro.module.videosetting.iview.IDevicePresetView
import com.dallalix.teldatro.module.videosetting.model.PtzTourCtrlData
import com.dallalix.teldatro.module.videosetting.model.PtzTourPatrol
import com.dallalix.teldatro.module.videosetting.presenter.DevicePresetPresenter
import com.teldatro.model.ungroup.Device
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil

import java.io.Serializable

/**
 * 设备预置位（预置点巡航路径）
 */
class DevicePresetActivity : BaseMvpBindingActivity<IDevicePresetView?, DevicePresetPresenter, ActivityDevicePresetBinding>(),
    IDevicePresetView, DevicePresetAdapter.IDevicePresetCallback {

    private var mDevice: Device? = null
    private var adapter: DevicePresetAdapter? = null
    /**
     * Last list returned by a "G" reply; it stays null until the first reply and drives the new
     * patrol id and the add button's visibility.
     */
    private var patrolList: List<PtzTourPatrol>? = null

    override fun createPresenter(): DevicePresetPresenter {
        return DevicePresetPresenter()
    }

    override fun getIntentData(bundle: Bundle) {
        mDevice = bundle.getSerializable("data") as Device
    }

    override fun addEvents() {
        binding.tvPresetAdd.setOnClickListener(View.OnClickListener {
            // A new patrol gets id size+1 and position size, with default times 09:00–23:00. For
            // example, with 2 existing patrols it gets id 3 at position 2; with no list yet it
            // gets id 1 at position 0.
            val patrol =
                PtzTourPatrol(if (patrolList?.size != null) patrolList!!.size + 1 else 1, 0, "09:00", "23:00")
            openPresetEdit(if (patrolList?.size != null) patrolList!!.size else 0, patrol)
        })
    }

    override fun initViews() {
        setTitle(getString(R.string.device_preset_patrol_path))
        adapter = DevicePresetAdapter(this, this)
        binding.recycle.setLayoutManager(LinearLayoutManager(this))
        binding.recycle.setAdapter(adapter)
        // Initial load: a "G" command with no patrol data and 0 as the numeric argument.
        presenter.ptzTourCtrl(mDevice?.id, null, "G", 0, this)
    }

    override fun onPresetSwitch(position: Int, data: PtzTourPatrol, isChecked: Boolean) {
        // Checked sends "S" and unchecked sends "E". This overload passes no view argument, unlike
        // the other calls here.
        presenter.ptzTourCtrl(mDevice?.id, data, if (isChecked) "S" else "E")
    }

    override fun onPresetEdit(position: Int, data: PtzTourPatrol) {
        openPresetEdit(position, data)
    }

    override fun onPresetDelete(position: Int, data: PtzTourPatrol) {
        // Deletion is sent as an "M" command carrying a patrol with the same id, null times and an
        // empty list, with the patrol id also passed as the numeric argument.
        val patrol = PtzTourPatrol(data.patrolId, 0, null, null, ArrayList())
        presenter.ptzTourCtrl(mDevice?.id, patrol, "M", data.patrolId, this)
    }

    override fun ptzTourCtrlSuccess(cmd: String, data: PtzTourCtrlData?) {
        if (cmd == "G") {
            patrolList = data?.patrolList
            adapter?.refreshList(patrolList)
            refreshAddVisibility()
            return
        }
        // Any non-"G" success refetches so the list reflects the device after the change.
        presenter.ptzTourCtrl(mDevice?.id, null, "G", 0, this)
    }

    override fun ptzTourCtrlError(errorMsg: String?) {
        ToastUtil.showToast(this, errorMsg)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the edit screen reloads the list; a cancelled edit leaves it
        // unchanged.
        if (requestCode == REQUEST_PRESET_EDIT && resultCode == RESULT_OK) {
            presenter.ptzTourCtrl(mDevice?.id, null, "G", 0, this)
        }
    }

    override fun dealClickAction(v: View) {}

    private fun openPresetEdit(position: Int, patrol: PtzTourPatrol) {
        val intent = Intent(this, DevicePresetEditActivity::class.java)
        // The safe cast passes null as the extra if mDevice is null, instead of throwing.
        intent.putExtra("data", mDevice as? Serializable)
        intent.putExtra("extra_patrol", patrol)
        intent.putExtra("extra_position", position)
        startActivityForResult(intent, REQUEST_PRESET_EDIT)
    }

    private fun refreshAddVisibility() {
        // Adding is capped at three patrols: 3 or more hides the button with GONE, and a null list
        // counts as 0.
        binding.tvPresetAdd.visibility =
            if ((patrolList?.size ?: 0) >= 3) View.GONE else View.VISIBLE
    }

    companion object {
        private const val REQUEST_PRESET_EDIT = 1001
    }
}
