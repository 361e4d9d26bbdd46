/*
 * Shows a fixed list of grouped items in a RecyclerView and leaves all row rendering to the
 * caller's lambda. Binding a row hands that row's binding, the item at that index and the position
 * to the lambda.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.databinding.LayoutSingleCardItemBinding
import com.teldatro.model.cruise.linkage.ElemeGroupedItem

/**
 * description ：单卡巡店task列表适配器
 */
class CruiseSingleCardAdapter(private val items : List<ElemeGroupedItem>,private val onBindItem : (LayoutSingleCardItemBinding, ElemeGroupedItem, Int)->Unit)
    :RecyclerView.Adapter<CruiseSingleCardAdapter.SingleCardViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleCardViewHolder {
        val mBinding = LayoutSingleCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SingleCardViewHolder(mBinding)
    }

    override fun onBindViewHolder(holder: SingleCardViewHolder, position: Int) {
        // The list is read by index on every bind, so it must not shrink unless the adapter is
        // notified; otherwise items[position] throws.
        holder.bind(items[position],position)
    }

    override fun getItemCount(): Int  = items.size

    inner class SingleCardViewHolder(val binding: LayoutSingleCardItemBinding):RecyclerView.ViewHolder(binding.root){
        fun bind(item:ElemeGroupedItem,position: Int){
            onBindItem.invoke(binding,item,position)
        }
    }
}
