/*
 * Shows BLE device entries by name in a RecyclerView and reports taps as a list position through
 * onDeviceSelected. The caller passes that position into its own copy of the list given to
 * updateDevices. Each updateDevices call replaces the whole list and rebinds every row.
 */
package com.teldatro.lib_graffiti.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_graffiti.R

class BleDeviceAdapter(
    private val onDeviceSelected: (Int) -> Unit
) : RecyclerView.Adapter<BleDeviceAdapter.ViewHolder>() {

    // 设备条目列表
    private val devices = mutableListOf<DeviceEntry>()

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvDeviceName: TextView = itemView.findViewById(R.id.tv_device_name)

        init {
            itemView.setOnClickListener {
                // Only a tap with a valid position reaches the callback; a row without a current
                // adapter position yields NO_POSITION and is ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onDeviceSelected(position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ble_device, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = devices[position]
        // The mac stays in the entry for the caller and is never shown.
        holder.tvDeviceName.text = device.name // 仅显示设备名称
    }

    override fun getItemCount(): Int = devices.size

    /**
     * Copies the entries into the internal list, so later changes to newDevices stay out of view
     * until this method runs again.
     */
    fun updateDevices(newDevices: List<DeviceEntry>) {
        devices.clear()
        devices.addAll(newDevices)
        notifyDataSetChanged()
    }
}
