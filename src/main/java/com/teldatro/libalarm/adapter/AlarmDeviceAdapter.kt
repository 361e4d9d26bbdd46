package com.teldatro.libalarm.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.teldatro.libalarm.R
import com.teldatro.libalarm.databinding.CommonItemCheckboxArrowBinding
import com.teldatro.model.alarm.AlarmDepDevice
import com.teldatro.ui.base.BaseListViewAdapter

/**
 * The shop's devices on the alarm setting screen: one checkable row per device. Only devices whose
 * alarm can be set (status 0 or 1) can be checked; a tap toggles the row and reports it.
 */
class AlarmDeviceAdapter(activity: Activity) : BaseListViewAdapter<AlarmDepDevice>(activity) {

    private var callback: ((view: View, position: Int, id: String, isChecked: Boolean) -> Unit)? = null

    fun setCallback(callback: (view: View, position: Int, id: String, isChecked: Boolean) -> Unit) {
        this.callback = callback
    }

    /** Checks (or unchecks) every device whose alarm can be set. */
    fun refreshSelectData(selected: Boolean) {
        for (device in mList) {
            if (device != null && (device.status == 0 || device.status == 1)) {
                device.isSelected = selected
            } else {
                device?.isSelected = false
            }
        }
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = if (convertView == null) {
            CommonItemCheckboxArrowBinding.inflate(layoutInflater, parent, false).also { it.root.tag = it }
        } else {
            convertView.tag as CommonItemCheckboxArrowBinding
        }
        val device = mList[position]
        val settable = device.status == 0 || device.status == 1
        binding.commonItemTitle.text = device.deviceName
        binding.commonItemTitle.isChecked = device.isSelected
        binding.commonItemTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.check_box_selector, 0, 0, 0)
        binding.commonItemTitle.isEnabled = settable
        binding.commonItemSubtitle.text = if (settable) "" else mActivity.getString(R.string.alarm_can_not_open)
        binding.root.setOnClickListener { v ->
            if (!settable) return@setOnClickListener
            device.isSelected = !device.isSelected
            binding.commonItemTitle.isChecked = device.isSelected
            callback?.invoke(v, position, device.deviceStatusId.toString(), device.isSelected)
        }
        return binding.root
    }
}
