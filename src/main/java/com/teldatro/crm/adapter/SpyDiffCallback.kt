package com.teldatro.crm.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.crm.SpyRecordModel

/**
 * Rows are the same item when their ids match; their contents compare by data-class equality.
 */
object SpyDiffCallback : DiffUtil.ItemCallback<SpyRecordModel>() {
    override fun areItemsTheSame(oldItem: SpyRecordModel, newItem: SpyRecordModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: SpyRecordModel, newItem: SpyRecordModel): Boolean {
        return oldItem == newItem
    }
}
