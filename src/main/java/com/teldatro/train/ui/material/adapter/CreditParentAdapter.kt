/*
 * Shows credit history grouped by month, with each row a collapsible section holding a month
 * title, add and subtract totals, and a nested list of that month's records. update builds a fresh
 * CreditChildAdapter on every bind, gives it the month's record list, and wires the title layout
 * to toggle the nested list. The expand flag lives on the holder and is set to true on each bind
 * before the listener is attached, so the flag and the visible state agree when the row appears.
 */
package com.teldatro.train.ui.material.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.train.OralTaskReportScene
import com.teldatro.model.train.UserCreditByMonth
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemCreditMonthExpandBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CreditParentAdapter(mActivity: Activity) : BaseRecyclerViewAdapter<UserCreditByMonth>(mActivity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCreditMonthExpandBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).update(position)
    }

    inner class ViewHolder(val binding: ItemCreditMonthExpandBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept per ViewHolder, not per month. update() resets it and rvChild's visibility, so
         * each bind starts expanded.
         */
        private var isExpand: Boolean = true

        fun update(position: Int) {
            val item: UserCreditByMonth = getItem(position)
            if (!TextUtils.isEmpty(item.month)) {
                // The month is split on "-" and the part after the first "-" is parsed as an int,
                // so a value ending in "-03" shows "3" followed by the month suffix. That part
                // must exist and be numeric.
                val split: List<String> = item.month.split("-")
                binding.tvGroupTitle.text = split[1].toInt().toString() + mActivity.getString(R.string.train_month)
            }

            // With no records, the placeholder text replaces the totals row. Otherwise each total
            // is prefixed with its localized increase or decrease label.
            if (!ListUtils.isEmpty(item.creditRecordList)) {
                binding.tvNone.visibility = View.GONE
                binding.llNotNone.visibility = View.VISIBLE
                binding.tvAdd.text = mActivity.getString(R.string.train_homepage_cusflow_increase) + item.creditAdd
                binding.tvSubtract.text = mActivity.getString(R.string.train_homepage_cusflow_decrease) + item.creditSubtract
            } else {
                binding.tvNone.visibility = View.VISIBLE
                binding.llNotNone.visibility = View.GONE
            }

            // A new child adapter is created on every bind, so the nested list shows the current
            // month's records rather than those left on a recycled holder.
            val pickChildAdapter = CreditChildAdapter(mActivity)
            binding.rvChild.setLayoutManager(LinearLayoutManager(mActivity))
            pickChildAdapter.setList(item.creditRecordList)
            binding.rvChild.setAdapter(pickChildAdapter)
            isExpand = true
            binding.rvChild.visibility = View.VISIBLE

            // Each click flips isExpand and shows or hides the nested list. The early return keeps
            // the collapse branch from falling through into the expand branch.
            binding.rlTitleLayout.setOnClickListener(View.OnClickListener { view: View ->
                if (isExpand) {
                    isExpand = false
                    binding.rvChild.visibility = View.GONE
                    return@OnClickListener
                }
                isExpand = true
                binding.rvChild.visibility = View.VISIBLE
            })
        }
    }

    interface OnItemClickListener {
        fun onItemClick(task: OralTaskReportScene?)
    }
}
