/*
 * Shows each GoodsSearchBean from mList as one text row holding its goods name, and reports row
 * taps by position through onItemClick. It works like the history adapter, except that its item
 * layout's root view is the text view itself. Because of that, the name is written to binding.root
 * directly rather than to a child view.
 */
package com.teldatro.lib_good_mark.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_good_mark.databinding.ItemGoodsSearchHistoryBinding
import com.teldatro.model.goodsmark.GoodsSearchBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class GoodsNameHistoryAdapter(
    activity: Activity,
    private val onItemClick: (position: Int) -> Unit
) : BaseRecyclerViewAdapter<GoodsSearchBean>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemGoodsSearchHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val bean = (mList as List<GoodsSearchBean>)[position]
        // The root view is the text view, so the name is written straight onto the row.
        holder.binding.root.text = bean.goodsName
        // The listener is rebound on each bind with the current position, so recycled rows report
        // where they now sit.
        holder.itemView.setOnClickListener { onItemClick.invoke(position) }
    }

    private inner class ViewHolder(var binding: ItemGoodsSearchHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
