/*
 * Shows a full-width drop-down popup listing DeviceBind entries in a RecyclerView so the user can
 * pick one. Picking an item reports it to the callback and closes the popup, and tapping the
 * background also closes it. Every dismissal, whatever its cause, is reported through onDismiss.
 * Call setDeviceList before show to fill the list.
 */
package com.teldatro.lib_pos.widgets

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_pos.adapter.ChooseDeviceAdapter
import com.teldatro.lib_pos.databinding.PopWindowDeviceSwitchBinding
import com.teldatro.model.ungroup.DeviceBind

class DeviceSwitchPop(mContext: Activity, var callback: OnItemClickListener?) {

    private val mPopupWindow: PopupWindow
    val binding: PopWindowDeviceSwitchBinding = PopWindowDeviceSwitchBinding.inflate(mContext.layoutInflater)
    private var adapter: ChooseDeviceAdapter? = null

    init {
        mPopupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        mPopupWindow.isOutsideTouchable = true
        mPopupWindow.isFocusable = true
        mPopupWindow.isTouchable = true
        // This fires for picks, background taps and outside touches alike, so after a pick
        // onDismiss follows onItemClick.
        mPopupWindow.setOnDismissListener { callback?.onDismiss() }

        binding.vBg.setOnClickListener {
            dismiss()
        }

        adapter = ChooseDeviceAdapter(mContext, object : ChooseDeviceAdapter.OnItemClickListener{
            override fun onItemClick(model: DeviceBind) {
                callback?.onItemClick(model)
                dismiss()
            }
        })
        binding.rvDevice.layoutManager = LinearLayoutManager(mContext)
        binding.rvDevice.adapter = adapter
    }

    fun setDeviceList(deviceList: List<DeviceBind>?) {
        // Resets the adapter's current index to 0 before the new list is loaded.
        adapter?.setCurrent(0)
        adapter?.refreshList(deviceList)
    }

    fun show(view: View?) {
        if (mPopupWindow != null && !mPopupWindow.isShowing) {
            mPopupWindow.showAsDropDown(view)
        }
    }

    fun dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing) {
            mPopupWindow.dismiss()
        }
    }

    interface OnItemClickListener {
        fun onItemClick(model: DeviceBind)
        fun onDismiss()
    }

}
