/*
 * Lists Record entries from the goods library. Each row shows a picture loaded from its URL, its
 * name, its update time reformatted for display, and a count line. The count line depends on
 * canNum compared with 10: at 10 or more it uses the in-total string in one color, and below 10 it
 * uses a string that also carries the remaining count up to 10, in another color. Tapping a row
 * hands the record's name, not its position, to the callback.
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

class GoodsLibAdapter(activity: Activity, private val callback: (name: String) -> Unit) :
    BaseRecyclerViewAdapter<Record>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemGoodsLibBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val itemBean = (mList as List<Record>)[position]
        //加载图片
        ImageLoader.load(
            mActivity, itemBean.pictureUrl, holder.binding.ivGoods,
            ImageOptions.Builder().skipCache(true).build()
        )
        // The scale type is set on every bind, so each recycled image view ends up FIT_CENTER
        // whatever state it had before.
        holder.binding.ivGoods.scaleType = ImageView.ScaleType.FIT_CENTER

        holder.binding.tvGoodsName.text = itemBean.name
        // Converts updateTime from the YYYY_MM_DD_HH_MM_SS style to the shorter MM_DD_HH_MM_EN
        // style for display.
        holder.binding.tvTime.text = DateChangeUtils.StringToString(
            itemBean.updateTime,
            DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS,
            DateChangeUtils.DateStyle.MM_DD_HH_MM_EN
        )
        // For example, canNum 12 gives the in-total string the arguments 12 and totalNum. canNum 7
        // gives the other string 7, 3 (that is 10 - 7) and totalNum. Both branches set the text
        // color, so recycled rows never keep the wrong one.
        if (itemBean.canNum >= 10) {
            holder.binding.tvGoodsNum.setTextColor(ContextCompat.getColor(mActivity,R.color.color_991F11FF))
            holder.binding.tvGoodsNum.text = mActivity.getString(
                R.string.add_train_in_total,
                itemBean.canNum,
                itemBean.totalNum
            )
        } else {
            holder.binding.tvGoodsNum.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF7F7F7F))
            holder.binding.tvGoodsNum.text = mActivity.getString(
                R.string.add_another_train_total,
                itemBean.canNum,
                10 - itemBean.canNum,
                itemBean.totalNum
            )
        }

        holder.binding.root.setOnClickListener {
            // The name is asserted non-null, so tapping a Record whose name is null throws instead
            // of calling back.
            callback(itemBean.name!!)
        }
    }

    private inner class ViewHolder(var binding: ItemGoodsLibBinding) :
        RecyclerView.ViewHolder(binding.root)
}
