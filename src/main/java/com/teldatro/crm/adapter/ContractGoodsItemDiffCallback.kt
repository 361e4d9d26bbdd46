package com.teldatro.crm.adapter

import androidx.recyclerview.widget.DiffUtil
import com.teldatro.model.crm.CrmContractGoodsInfo

/**
 * Price rows are the same item when their productIds match. The goods class has no equals of its
 * own, so contents compare by instance.
 */
object ContractGoodsItemDiffCallback : DiffUtil.ItemCallback<CrmContractGoodsInfo>() {
    override fun areItemsTheSame(oldItem: CrmContractGoodsInfo, newItem: CrmContractGoodsInfo): Boolean {
        return oldItem.productId == newItem.productId
    }

    override fun areContentsTheSame(oldItem: CrmContractGoodsInfo, newItem: CrmContractGoodsInfo): Boolean {
        return oldItem === newItem
    }
}
