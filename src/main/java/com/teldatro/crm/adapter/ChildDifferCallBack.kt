/*
 * Counts goods child models as the same item when they are equal, but always reports their
 * contents as changed, so a matched row keeps its place yet is rebound on every submitted list.
 */
package com.teldatro.crm.adapter

import androidx.recyclerview.widget.DiffUtil

import com.teldatro.model.crm.CrmCostCenterGoodsChildModel

object ChildDifferCallBack : DiffUtil.ItemCallback<CrmCostCenterGoodsChildModel>() {
    override fun areItemsTheSame(
        oldItem: CrmCostCenterGoodsChildModel,
        newItem: CrmCostCenterGoodsChildModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: CrmCostCenterGoodsChildModel,
        newItem: CrmCostCenterGoodsChildModel
    ): Boolean {
        return false
    }

}
