/*
 * Lists scanned Wi-Fi access points, each labelled with its name and a rough signal grade, and
 * tapping a row passes that access point to onWifiSelected. updateWifiList replaces the whole list
 * and redraws every row.
 */
package com.teldatro.lib_graffiti.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_esp_provisioning.WiFiAccessPoint
import com.teldatro.lib_graffiti.R

class WifiListAdapter(private val onWifiSelected: (WiFiAccessPoint) -> Unit) :
    RecyclerView.Adapter<WifiListAdapter.ViewHolder>() {

    private val wifiList = mutableListOf<WiFiAccessPoint>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_wifi, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = wifiList[position]
        // The thresholds are strict: an rssi of -45 reads strong and -60 reads medium, while
        // exactly -50 or -70 drops to the next lower grade.
        val wifiSignal = if (device.rssi > -50) "强" else if (device.rssi > -70) "中" else "弱"
        // A null name shows a placeholder instead.
        holder.tvWifiName.text = "${device.wifiName ?: "未知WiFi"} (信号: $wifiSignal)"
    }

    override fun getItemCount(): Int = wifiList.size

    fun updateWifiList(newList: List<WiFiAccessPoint>) {
        wifiList.clear()
        wifiList.addAll(newList)
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvWifiName: TextView = itemView.findViewById(R.id.tv_device_name)

        init {
            itemView.setOnClickListener {
                // The position is read at click time, so the listener set once per holder still
                // maps to the current item; NO_POSITION means the row has no adapter position, and
                // the tap is ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onWifiSelected(wifiList[position])
                }
            }
        }
    }
}
