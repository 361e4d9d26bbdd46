package com.teldatro.crm.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.crm.HistoryPriceModel

/**
 * A history price row is identified by its contract number; contents compare by data-class
 * equality.
 */
class HistoryPriceDiffCallback : DiffUtil.ItemCallback<HistoryPriceModel>() {
    override fun areItemsTheSame(oldItem: HistoryPriceModel, newItem: HistoryPriceModel): Boolean {
        return oldItem.contractNo == newItem.contractNo
    }

    override fun areContentsTheSame(oldItem: HistoryPriceModel, newItem: HistoryPriceModel): Boolean {
        return oldItem == newItem
    }
}
