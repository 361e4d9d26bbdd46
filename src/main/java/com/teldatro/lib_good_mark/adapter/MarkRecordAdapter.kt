/*
 * Lists enterprise mark records with their goods picture, goods name, count, and a line saying who
 * made the record and when, and reports taps by adapter position through callback. Pictures bypass
 * the image cache and are fitted inside the view. createTime is reformatted from the
 * YYYY_MM_DD_HH_MM_SS style to MM_DD_HH_MM_EN.
 */
package com.teldatro.lib_good_mark.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.databinding.ItemMarkRecordBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.model.goodsmark.EnterpriseRecord
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils

class MarkRecordAdapter(activity: Activity?,private val callback:(Int)->Unit):BaseRecyclerViewAdapter<EnterpriseRecord>(activity){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMarkRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Only this adapter's ViewHolder type is created, which makes the cast hold for every row.
        val holder = viewHolder as ViewHolder
        val record = mList[position] as EnterpriseRecord
        ImageLoader.load(mActivity, record.picUrl, holder.binding.ivGoods, ImageOptions.Builder().skipCache(true).build())
        holder.binding.ivGoods.scaleType = ImageView.ScaleType.FIT_CENTER
        holder.binding.tvName.text = record.goodsName
        // The count and the unit string are joined with no space between them.
        holder.binding.tvGoodsNum.text = "${record.count}${mActivity.getString(R.string.str_available_card_voucher_unit)}"
        // The presence check is on creatorId, while the prefixed text comes from creatorName.
        // Without a creatorId the line starts directly with the update_by string.
        if (record.creatorId != null) {
            holder.binding.tvTime.text = record.creatorName + " " + mActivity.getString(R.string.update_by) + "  " + DateChangeUtils.StringToString(record.createTime,DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS,DateChangeUtils.DateStyle.MM_DD_HH_MM_EN)
        } else {
            holder.binding.tvTime.text = "${mActivity.getString(R.string.update_by)}  " + DateChangeUtils.StringToString(record.createTime,DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS,DateChangeUtils.DateStyle.MM_DD_HH_MM_EN)
        }
        // The listener captures the bind-time position, so callback receives an index into mList
        // rather than the record.
        holder.binding.root.setOnClickListener{callback.invoke(position)}
    }

    private class ViewHolder(var binding: ItemMarkRecordBinding) : RecyclerView.ViewHolder(binding.root)
}
