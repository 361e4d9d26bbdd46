/*
 * Shows one progress row per list entry and treats the row's position as its month. Index 0 is
 * labelled with the value of TimeUtil.getCurrYearNumber() followed by "-01", and index 11 ends in
 * "-12".
 */
package com.teldatro.lib_open_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_open_shop.databinding.ItemMonthTargetPlanBinding
import com.teldatro.lib_open_shop.bean.OpenShopMonthTarget
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.TimeUtil

class MonthTargetAdapter(activity: Activity?) : BaseRecyclerViewAdapter<OpenShopMonthTarget>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemMonthTargetPlanBinding =
            ItemMonthTargetPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TargetViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder as TargetViewHolder).bindContent(position)
    }

    inner class TargetViewHolder(var binding: ItemMonthTargetPlanBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bindContent(position: Int) {
            val item: OpenShopMonthTarget = getItem(position)
            // The label depends only on position, so the list order decides which month each row
            // shows.
            binding.tvMonthStr.text = String.format("%02d", position + 1)
                .let { TimeUtil.getCurrYearNumber().toString() + "-" + it }
            binding.tvMonthFinish.text = "" + item.monthCount + "/" + item.monthTarget
            // The bar's max is the larger of count and target, so going over the target fills the
            // bar instead of clipping it. For example, 12/10 gives max 12 and progress 12, while
            // 3/10 gives max 10 and progress 3.
            if (item.monthCount > item.monthTarget) {
                binding.barMonthProgress.max = item.monthCount
            } else {
                binding.barMonthProgress.max = item.monthTarget
            }
            binding.barMonthProgress.progress = item.monthCount
        }
    }
}
