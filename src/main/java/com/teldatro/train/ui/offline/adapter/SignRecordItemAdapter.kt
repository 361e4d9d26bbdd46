/*
 * Lists sign-in or sign-out records whose items are plain Long timestamps. Each row shows one
 * timestamp formatted by TimeUtil.stampToDate7. Rows are inflated once per view holder and filled
 * in onUpdate after the base adapter's bind step.
 */
package com.teldatro.train.ui.offline.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.train.databinding.ItemSignRecordItemBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.TimeUtil

/**
 * 签到记录适配器---单个签到/签退记录
 */

class SignRecordItemAdapter(activity: Activity) :
    BaseRecyclerViewAdapter<Long>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSignRecordItemBinding.inflate(
            LayoutInflater.from(
                mActivity
            ), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).onUpdate(position)
    }

    inner class ViewHolder(var binding: ItemSignRecordItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onUpdate(position: Int) {
            // The formatted time is the row's only content and is rewritten on every bind, so
            // recycled rows carry no old value.
            binding.tvRecordTime
                .text = TimeUtil.stampToDate7(
                getItem(
                    position
                )
            )
        }
    }
}
