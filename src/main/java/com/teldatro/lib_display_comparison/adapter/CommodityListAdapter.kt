/*
 * Binds each goods entry to a row of ItemCommodityListBinding with its name, its SKU followed by
 * its second category, and an optional quantity column. The showNum flag can be set directly or
 * through changeShowState, and it is read on every bind. A change therefore appears only in rows
 * bound after it, and while the flag is on only the row at position 0 shows the quantity heading.
 */
package com.teldatro.lib_display_comparison.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_display_comparison.databinding.ItemCommodityListBinding
import com.teldatro.model.displaytask.Good
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CommodityListAdapter (activity: Activity) : BaseRecyclerViewAdapter<Good>(activity) {

    /**
     * 是否显示商品数量
     */
    var showNum = true


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemCommodityListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val item  = list.get(position)
        if (showNum){
            // Later rows use INVISIBLE rather than GONE so the heading keeps its space and those
            // rows lay out like the first.
            if (position == 0){
                holder.binding.tvGoodsNumTitle.visibility = View.VISIBLE
            }else{
                holder.binding.tvGoodsNumTitle.visibility = View.INVISIBLE
            }
            holder.binding.btvGoodsNum.visibility = View.VISIBLE
        }else{
            // With quantities hidden, both views are GONE and take no layout space.
            holder.binding.tvGoodsNumTitle.visibility = View.GONE
            holder.binding.btvGoodsNum.visibility = View.GONE
        }
        // The !! throws NullPointerException if the entry at this position is null.
        holder.binding.tvGoodsName.text = item!!.obj_name
        holder.binding.btvGoodsNum.text = item.total_num.toString()
        // For example, sku "A1" and secondCateName "Drinks" give "A1 Drinks".
        holder.binding.tvSku.text = "${item.sku} ${item.secondCateName}"

    }

    /**
     * Only stores the flag, so rows already on screen keep their state until they are rebound.
     */
    fun changeShowState(isShow: Boolean){
        showNum = isShow
    }

    private inner class ViewHolder(var binding: ItemCommodityListBinding) : RecyclerView.ViewHolder(binding.root)

}
