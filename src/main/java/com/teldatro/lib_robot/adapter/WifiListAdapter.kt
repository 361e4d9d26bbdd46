/*
 * Shows Wi-Fi ScanResult entries as ItemWifiBinding rows that list each SSID, and ListAdapter
 * compares each submitted list through WifiListDiffCallback. Tapping a row passes that row's SSID
 * string to callback, and the default callback does nothing.
 */
package com.teldatro.lib_robot.adapter

import android.app.Activity
import android.net.wifi.ScanResult
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_robot.databinding.ItemWifiBinding

class WifiListAdapter(
    val activity: Activity,
    val callback: (String) -> Unit = {}
) : ListAdapter<ScanResult, WifiListAdapter.WifiListHolder>(
    WifiListDiffCallback
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiListHolder {
        val viewBinding =
            ItemWifiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WifiListHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: WifiListHolder, position: Int) {
        holder.viewBinding.tvWifiName.text = getItem(position).SSID
        // The listener is set on every bind, so the old listener on a recycled holder is replaced.
        holder.viewBinding.root.setOnClickListener {
            // The SSID is read from the current list at click time, using the holder's current
            // position.
            val currentPosition = holder.adapterPosition
            // NO_POSITION means the holder no longer maps to an item, for example after its row is
            // removed, so the tap is ignored.
            if (currentPosition != RecyclerView.NO_POSITION) {
                callback(getItem(currentPosition).SSID)
            }
        }
    }

    class WifiListHolder(val viewBinding: ItemWifiBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}
