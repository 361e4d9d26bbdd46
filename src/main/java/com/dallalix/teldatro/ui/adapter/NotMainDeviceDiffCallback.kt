/*
 * Matches Records by ==. Contents never count as equal, so every matched item is rebound on each
 * submitList.
 */
package com.dallalix.teldatro.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.notmaindevice.Records

object NotMainDeviceDiffCallback : DiffUtil.ItemCallback<Records>() {
    override fun areItemsTheSame(oldItem: Records, newItem: Records): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Records, newItem: Records): Boolean {
        return false
    }
}
