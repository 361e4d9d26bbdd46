/*
 * Lists devices that have logged in, showing an icon, a name, the IP, and a relative last-login
 * time joined with the device type. The row icon is chosen from deviceType and deviceName through
 * DeviceEnum, with a default drawable as fallback. Row clicks go to the adapter itself as the
 * click listener. The constructor also takes a manager flag and an optional kick-off callback.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ItemLoginBrowserBinding
import com.teldatro.enums.DeviceEnum
import com.teldatro.framework.network.NetUtils
import com.teldatro.model.LoginDeviceModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.StringUtils

class LoginDevicesAdapter(activity: Activity,val isManager:Boolean, val call: KickOffDeviceInterface?): BaseRecyclerViewAdapter<LoginDeviceModel>(activity)
{
    /**
     * Callback contract that receives the device and its list position.
     */
    interface KickOffDeviceInterface
    {
        fun kickDevice(device: LoginDeviceModel,position:Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        val binding = ItemLoginBrowserBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        binding.root.setOnClickListener(this)
        return LoginDevicesHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        super.onBindViewHolder(holder, position)
        when(holder)
        {
            is LoginDevicesHolder -> holder.onBindViewHolder(position)
        }
    }

    inner class LoginDevicesHolder(var binding: ItemLoginBrowserBinding):RecyclerView.ViewHolder(binding.root)
    {
        fun onBindViewHolder(position: Int)
        {
            val item = mList[position]
            // An empty deviceType skips the icon lookup entirely and uses the default drawable.
            if(!StringUtils.isEmpty(item.deviceType))
            {
                // Android and iOS entries are matched case-insensitively and look up the icon by
                // deviceType. Any other type looks it up by deviceName, or shows the default icon
                // when deviceName is null.
                if(item.deviceType.equals(mActivity.resources.getString(R.string.device_type_android), ignoreCase = true) || item.deviceType.equals(mActivity.resources.getString(R.string.device_type_ios), ignoreCase = true))
                {
                    binding.ivDeviceLogo.setImageResource(DeviceEnum.getIcon(mActivity, item.deviceType!!))
                }
                else
                {
                    binding.ivDeviceLogo.setImageResource(item.deviceName?.let { DeviceEnum.getIcon(mActivity, it) } ?: R.drawable.ico_device_default)
                }
            }
            else
            {
                binding.ivDeviceLogo.setImageResource(R.drawable.ico_device_default)
            }
            // A blank deviceName falls back to the localized unknown-device string.
            binding.tvDeviceName.text = if (!StringUtils.isBlank(item.deviceName))
            {
                item.deviceName
            }
            else
            {
                mActivity.resources.getString(R.string.device_unknow)
            }
            // The IP goes through NetUtils.secretIp before display and is wrapped in parentheses.
            binding.tvLoginIp.text = "("+ NetUtils.secretIp(item.ip)+")"
            // The time text comes from DateChangeUtils.compareSecond, which compares lastLoginTime
            // with the current time string. A middle dot and the raw deviceType are then appended.
            binding.tvLoginTime.text = DateChangeUtils.compareSecond(mActivity, item.lastLoginTime, DateChangeUtils.getLatestTimeString())+"·"+item.deviceType
        }
    }

}
