package com.teldatro.lib_robot.adapter

import android.net.wifi.ScanResult

import androidx.recyclerview.widget.DiffUtil

/**
 * A network is the same row when its SSID and BSSID match; the row shows only the SSID, so that
 * is all its content.
 */
object WifiListDiffCallback : DiffUtil.ItemCallback<ScanResult>() {
    override fun areItemsTheSame(oldItem: ScanResult, newItem: ScanResult): Boolean {
        return oldItem.SSID == newItem.SSID && oldItem.BSSID == newItem.BSSID
    }

    override fun areContentsTheSame(oldItem: ScanResult, newItem: ScanResult): Boolean {
        return oldItem.SSID == newItem.SSID
    }
}
