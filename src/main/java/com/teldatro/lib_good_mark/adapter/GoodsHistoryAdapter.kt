/*
 * Shows each search-history GoodsSearchBean from mList as a label holding its goods name. Row taps
 * go through onItemClick by position, so the owner looks up the bean in its own list. There is
 * only one view type, so every row inflates the same history item layout.
 */
package com.teldatro.lib_good_mark.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_good_mark.databinding.ItemGoodsHistoryBinding
import com.teldatro.model.goodsmark.GoodsSearchBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class GoodsHistoryAdapter(
    activity: Activity,
    private val onItemClick: (position: Int) -> Unit
) : BaseRecyclerViewAdapter<GoodsSearchBean>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemGoodsHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val itemBean = (mList as List<GoodsSearchBean>)[position]
        holder.binding.btvLabel.text = itemBean.goodsName
        // The click listener is replaced on every bind, so a recycled row reports its current
        // position rather than an old one.
        holder.itemView.setOnClickListener { onItemClick.invoke(position) }
    }

    private inner class ViewHolder(var binding: ItemGoodsHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
