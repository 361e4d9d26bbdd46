/*
 * Shows a full-width drop-down list of DeviceModel entries below an anchor view and reports the
 * user's pick. Picking an entry in ChooseDeviceAdapter calls onItemClick on the callback and then
 * closes the popup. The popup's dismiss listener reports onDismiss however the popup closes, so a
 * pick is followed by onDismiss. setDeviceList passes the highlighted index and the list to the
 * adapter.
 */
package com.teldatro.abnormal.ui.widget

import android.app.Activity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.abnormal.adapter.ChooseDeviceAdapter
import com.teldatro.abnormal.databinding.PopWindowAbnormalDeviceSwitchBinding
import com.teldatro.model.ungroup.DeviceModel

/**
 * @desc 设备切换popWindow
 */
class DeviceSwitchPop(mContext: Activity, var callback: OnItemClickListener?) {


    interface OnItemClickListener {
        fun onDismiss()
        fun onItemClick(model: DeviceModel, index: Int)
    }

    private var adapter: ChooseDeviceAdapter? = null

    val binding: PopWindowAbnormalDeviceSwitchBinding =
        PopWindowAbnormalDeviceSwitchBinding.inflate(mContext.layoutInflater)
    /**
     * Width matches the parent and height wraps the list; the final true makes the window
     * focusable, so back presses and outside touches close it.
     */
    private val mPopupWindow: PopupWindow = PopupWindow(binding.root, MATCH_PARENT, WRAP_CONTENT, true)

    init {
        //设置PopWindow可获取焦点，处理关闭事件
        mPopupWindow.isOutsideTouchable = true
        mPopupWindow.isFocusable = true
        mPopupWindow.isTouchable = true
        mPopupWindow.setOnDismissListener {
            // Runs for any close, whether from the background view, an outside touch, a back press
            // or an item pick.
            callback?.onDismiss()
        }
        binding.vBg.setOnClickListener { dismiss() }
        adapter = ChooseDeviceAdapter(
            mContext,
            object : ChooseDeviceAdapter.OnItemClickListener {
                override fun onItemClick(model: DeviceModel, index: Int) {
                    callback?.onItemClick(model, index)
                    // The callback runs before the popup closes, so onItemClick reaches the caller
                    // ahead of onDismiss.
                    dismiss()
                }
            })
        binding.rvDevice.layoutManager = LinearLayoutManager(mContext)
        binding.rvDevice.adapter = adapter
    }

    fun setDeviceList(deviceList: List<DeviceModel>?, currentIndex: Int) {
        adapter?.setCurrent(currentIndex)
        adapter?.refreshList(deviceList)
    }

    //展示PopWindow
    fun show(view: View?) {
        if (!mPopupWindow.isShowing) {
            mPopupWindow.showAsDropDown(view)
        }
    }

    //隐藏PopWindow
    fun dismiss() {
        if (mPopupWindow.isShowing) {
            mPopupWindow.dismiss()
        }
    }
}
