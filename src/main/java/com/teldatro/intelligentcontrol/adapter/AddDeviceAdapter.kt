/*
 * Binds a list of AddDeviceBean items into RecyclerView rows that show a type name, a device name
 * and an icon, and reports a tap on the icon to an optional callback. The holder is an inner
 * class, so its click listener reads the adapter's callback field at tap time rather than a copy
 * taken at bind time.
 */
package com.teldatro.intelligentcontrol.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.intelligentcontrol.R
import com.teldatro.intelligentcontrol.entity.AddDeviceBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * The callback is a mutable, nullable property: while it is null, icon taps do nothing.
 */
class AddDeviceAdapter(activity: Activity, var callback: IAddDeviceCallBack?) :
    BaseRecyclerViewAdapter<AddDeviceBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_add_device, parent, false)
        return AddDeviceHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mHolder = holder as AddDeviceHolder
        mHolder.updateUI(mList[position])
    }

    inner class AddDeviceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTypeName: TextView = itemView.findViewById(R.id.tv_type_name)
        var ivDeviceIcon: ImageView = itemView.findViewById(R.id.iv_device_icon)
        var tvDeviceName: TextView = itemView.findViewById(R.id.tv_device_name)
        fun updateUI(bean: AddDeviceBean) {
            tvTypeName.text = bean.typeName
            tvDeviceName.text = bean.deviceName
            // The icon is set as a background resource, so deviceIcon must be a drawable resource
            // id.
            ivDeviceIcon.setBackgroundResource(bean.deviceIcon)
            // The listener is replaced on every bind, so a recycled row reports the bean it
            // currently shows and not one from an earlier position.
            ivDeviceIcon.setOnClickListener { callback?.onAddDevice(bean) }
        }

    }

    interface IAddDeviceCallBack {
        fun onAddDevice(bean: AddDeviceBean)
    }
}
