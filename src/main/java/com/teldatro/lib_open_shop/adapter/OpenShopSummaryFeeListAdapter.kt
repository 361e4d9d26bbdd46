/*
 * Shows one fee per row with its name, a bar and a yuan amount. Every bar uses the constructor's
 * total as its max, so each bar's length compares that fee against the same total.
 */
package com.teldatro.lib_open_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_open_shop.bean.FeeModel
import com.teldatro.lib_open_shop.databinding.ItemFeeBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import java.text.NumberFormat

class OpenShopSummaryFeeListAdapter(activity: Activity, var total: Int) :
    BaseRecyclerViewAdapter<FeeModel>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemFeeBinding = ItemFeeBinding
            .inflate(LayoutInflater.from(mActivity), parent, false)
        return FileManageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FileManageViewHolder).onBindContent(position)
    }

    inner class FileManageViewHolder(private val binding: ItemFeeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBindContent(position: Int) {
            val item: FeeModel = getItem(position)
            binding.tvFeeTitle.text = item.feeKey
            binding.barFeeProgress.max = total
            binding.barFeeProgress.progress = item.feeValue.toInt()
            // The amount is formatted with the default locale and at most two fraction digits,
            // then prefixed with the yuan sign. For example, 1234.567 becomes "1,234.57" under an
            // English locale.
            val instance: NumberFormat = NumberFormat.getInstance()
            instance.maximumFractionDigits = 2
            val feeValue: String = instance.format(item.feeValue.toDouble())
            binding.tvFee.text = ("￥" + feeValue)
        }
    }
}
