/*
 * Shows each CruiseShopDBviewObj as a single text row labelled with its name, styled by its select
 * flag. Selected rows get a white background and yellow text; the rest get the main background
 * colour and black text. A tap only reports the row position through itemClick. The adapter never
 * changes select itself, so the caller must update the flags and refresh for the highlight to
 * move.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_common.databinding.ItemInfoWindowListBinding
import com.teldatro.lib_patrol_shop.R
import com.teldatro.model.cruise.CruiseShopDBviewObj
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CruiseCategoryAdapter(activity: Activity?, private val itemClick: (position: Int) -> Unit) :
    BaseRecyclerViewAdapter<CruiseShopDBviewObj>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemInfoWindowListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val obj = mList[position]
        holder.binding.itemInfoListItem.text = obj.name
        holder.binding.itemInfoListItem.isSingleLine = false
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // styling of the item it showed before.
        if (obj.select) {
            holder.binding.itemInfoListItem.setBackgroundResource(R.color.white)
            holder.binding.itemInfoListItem.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
        } else {
            holder.binding.itemInfoListItem.setBackgroundResource(R.color.main_bg_color)
            holder.binding.itemInfoListItem.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_black_color))
        }
        holder.binding.root.setOnClickListener { itemClick(position) }

    }

    private inner class ViewHolder(var binding: ItemInfoWindowListBinding) :
        RecyclerView.ViewHolder(binding.root)

}
