/*
 * Binds one login-history entry per row: a device icon chosen from the client type or the device
 * name, a display name, the remote IP passed through NetUtils.secretIp, the client string and the
 * creation time formatted as HH_MM_SS. The adapter inflates the binding, and each bind is
 * delegated to the inner holder, which reads its entry from the base adapter's mList.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemLoginBrowserBinding
import com.teldatro.enums.DeviceEnum
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.LoginHistoryModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils

class LoginHistoryChildAdapter(activity: Activity) : BaseRecyclerViewAdapter<LoginHistoryModel>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemLoginBrowserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LoginDevicesHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The base implementation runs before the holder-specific binding, and rows of any other
        // holder type get only that base handling.
        super.onBindViewHolder(holder, position)
        if (holder is LoginDevicesHolder) {
            holder.onBindViewHolder(position)
        }
    }

    inner class LoginDevicesHolder(var binding: ItemLoginBrowserBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBindViewHolder(position: Int) {
            val model = mList[position]
            // Icon choice has three outcomes: an empty client gives the default icon; a client
            // equal, ignoring case, to the Android or iOS string is looked up by the client
            // itself; any other client is looked up by device name, or gets the default icon when
            // that name is blank.
            if (StringUtils.isEmpty(model.client)) {
                binding.ivDeviceLogo.setImageResource(R.drawable.ico_device_default)
            } else {
                if (model.client!!.equals(mActivity.resources.getString(R.string.device_type_android), ignoreCase = true) || model.client!!.equals(mActivity.resources.getString(R.string.device_type_ios), ignoreCase = true)) {
                    binding.ivDeviceLogo.setImageResource(DeviceEnum.getIcon(mActivity, model.client!!))
                } else {
                    binding.ivDeviceLogo.setImageResource(
                        if (!StringUtils.isBlank(model.deviceName)) DeviceEnum.getIcon(mActivity, model.deviceName!!)
                        else R.drawable.ico_device_default
                    )
                }
            }
            // A blank or null device name shows the localized unknown-device label instead.
            binding.tvDeviceName.text = if (!StringUtils.isBlank(model.deviceName)) model.deviceName else mActivity.resources.getString(R.string.device_unknow)
            binding.tvLoginIp.text = "(" + NetUtils.secretIp(model.remoteIp) + ")"
            binding.tvLoginTime.text = model.client
            // Visibility is set on every bind, so a recycled row shows the time field whatever its
            // previous state was.
            binding.tvTime2.visibility = View.VISIBLE
            binding.tvTime2.text = DateChangeUtils.StringToString(model.createTime, DateChangeUtils.DateStyle.HH_MM_SS)
        }
    }
}
