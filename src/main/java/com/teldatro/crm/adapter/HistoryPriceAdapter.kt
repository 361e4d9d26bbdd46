/*
 * Shows a contract's historical prices using ListAdapter, which diffs each submitted list with
 * HistoryPriceDiffCallback. Rows come from ItemHistoryPriceBinding. Each row shows the contract
 * number, the sale price and the audit finish time.
 */
package com.teldatro.crm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.crm.databinding.ItemHistoryPriceBinding
import com.teldatro.model.crm.HistoryPriceModel

class HistoryPriceAdapter : ListAdapter<HistoryPriceModel, HistoryPriceAdapter.HistoryPriceViewHolder>(
    HistoryPriceDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryPriceViewHolder {
        // 创建 ViewHolder
        val viewBinding = ItemHistoryPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryPriceViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: HistoryPriceViewHolder, position: Int) {
        // 绑定数据到 ViewHolder
        holder.viewBinding.tvContractNo.text = getItem(position).contractNo
        // The price is shown through toString with no number formatting applied.
        holder.viewBinding.tvPrice.text = getItem(position).salePrice.toString()
        holder.viewBinding.tvTime.text = getItem(position).auditFinTime
    }


    /**
     * Keeps the binding so onBindViewHolder can set the text views directly.
     */
    class HistoryPriceViewHolder(binding: ItemHistoryPriceBinding) : RecyclerView.ViewHolder(binding.root) {
        val viewBinding = binding
    }
}
