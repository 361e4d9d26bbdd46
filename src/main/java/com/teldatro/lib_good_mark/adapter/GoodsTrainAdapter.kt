/*
 * Lists goods records with their picture, name, last update time and a count line, and reports
 * taps by adapter position through callback. Pictures are loaded with the cache skipped and fitted
 * inside the view. The isTrain flag decides which count each row shows.
 */
package com.teldatro.lib_good_mark.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_good_mark.R
import com.teldatro.lib_good_mark.databinding.ItemGoodsLibBinding
import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.lib_utils.image.ImageOptions
import com.teldatro.model.goodsmark.Record
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils

class GoodsTrainAdapter(activity: Activity?,private val callback:(Int)->Unit): BaseRecyclerViewAdapter<Record>(activity){

    /**
     * Read only in onBindViewHolder, so rows already on screen switch their text only after they
     * are bound again, for example after notifyDataSetChanged.
     */
    var isTrain = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemGoodsLibBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val record = mList[position] as Record
        ImageLoader.load(mActivity, record.pictureUrl, holder.binding.ivGoods, ImageOptions.Builder().skipCache(true).build())
        holder.binding.ivGoods.scaleType = ImageView.ScaleType.FIT_CENTER
        holder.binding.tvGoodsName.text = record.name
        // updateTime is parsed in the YYYY_MM_DD_HH_MM_SS style and shown again in the shorter
        // MM_DD_HH_MM_EN style.
        holder.binding.tvTime.text = DateChangeUtils.StringToString(record.updateTime,DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS,DateChangeUtils.DateStyle.MM_DD_HH_MM_EN)
        holder.binding.tvGoodsNum.setTextColor(ContextCompat.getColor(mActivity,R.color.color_991F11FF))
        // Trained rows append the unit string to trainNum. Untrained rows pass canNum and totalNum
        // as the two format arguments of add_train_in_total.
        if (isTrain) {
            //已培训
            holder.binding.tvGoodsNum.text = record.trainNum.toString()+mActivity.getString(R.string.str_available_card_voucher_unit)
        } else {
            //未培训
            holder.binding.tvGoodsNum.text =
                mActivity.getString(R.string.add_train_in_total, record.canNum, record.totalNum)
        }
        // The bind-time position is captured, and only that index reaches callback.
        holder.binding.root.setOnClickListener{callback.invoke(position)}
    }

    private class ViewHolder(var binding: ItemGoodsLibBinding) : RecyclerView.ViewHolder(binding.root)
}
