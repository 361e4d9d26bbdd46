/*
 * DiffUtil callback for RecordData that matches items by equality but always reports their
 * contents as changed, so matched items are still rebound.
 */
package com.teldatro.crm.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.crm.RecordData

object ParenDifferCallBack : DiffUtil.ItemCallback<RecordData>() {
    override fun areItemsTheSame(oldItem: RecordData, newItem: RecordData): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: RecordData, newItem: RecordData): Boolean {
        return false
    }
}
