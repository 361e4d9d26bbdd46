/*
 * Renders each analysis item as a row showing its name, its count and a status swatch whose colour
 * is chosen by matching the name against localized string resources. onCreateViewHolder inflates
 * the row binding, and onBindViewHolder fills it from the inherited mList, resolving every label
 * through mActivity on each bind. The ViewHolder remembers the swatch colour it was inflated with,
 * so a row whose name matches no known label falls back to that colour even after being recycled
 * from a coloured row.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ItemDataFlowChartBinding
import com.teldatro.model.problem.ProblemDataAnalysisItem
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CircularChartAdapter(activity: Activity?) :
    BaseRecyclerViewAdapter<ProblemDataAnalysisItem>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDataFlowChartBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder: ViewHolder = viewHolder as ViewHolder
        // The !! means a null entry in the list throws during binding rather than showing an empty
        // row.
        val bean = mList[position]!!
        holder.binding.tvName.text = bean.name
        holder.binding.tvCount.text = bean.num.toString()
        // A null name equals no resolved string, so it falls through every branch to the default
        // colour; branches are tested top to bottom, so the first matching label decides the
        // colour.
        val name: String? = bean.name
        // Each branch pairs two labels that share one colour. A name matching no branch restores
        // the view's initial bgColor.
        if (name == mActivity.getString(R.string.homev2_problem_unresolve_revert) || name == mActivity.getString(
                R.string.btn_manage_xianxun
            )
        ) {
            holder.binding.ctvStatus.bgColor = ContextCompat.getColor(mActivity, R.color.color_FFFF5600)
        } else if (name == mActivity.getString(R.string.pending_rectification) || name == mActivity.getString(
                R.string.btn_manage_xianxun_video
            )
        ) {
            holder.binding.ctvStatus.bgColor = ContextCompat.getColor(mActivity, R.color.color_FFFFC307)
        } else if (name == mActivity.getString(R.string.approve_wait) || name == mActivity.getString(
                R.string.stores_introspection
            )
        ) {
            holder.binding.ctvStatus.bgColor = ContextCompat.getColor(mActivity, R.color.color_FF12D1AD)
        } else if (name == mActivity.getString(R.string.to_be_reviewed) || name == mActivity.getString(
                R.string.sence_sence_task
            )
        ) {
            holder.binding.ctvStatus.bgColor = ContextCompat.getColor(mActivity, R.color.color_FF539EF3)
        } else if (name == mActivity.getString(R.string.complete_already) || name == mActivity.getString(
                R.string.manually_create
            )
        ) {
            holder.binding.ctvStatus.bgColor = ContextCompat.getColor(mActivity, R.color.color_FF6D7B97)
        } else if (name == mActivity.getString(R.string.problem_overdue)) {
            holder.binding.ctvStatus.bgColor = ContextCompat.getColor(mActivity, R.color.color_FF7FD14D)
        } else if (name == mActivity.getString(R.string.other)) {
            holder.binding.ctvStatus.bgColor = ContextCompat.getColor(mActivity, R.color.color_FF48AEC9)
        } else {
            holder.binding.ctvStatus.bgColor = holder.defaultBgColor
        }
    }

    // 内部类
    private inner class ViewHolder(var binding: ItemDataFlowChartBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once when the holder is created, before any bind has assigned bgColor, so it stays
         * the inflated value; reading it inside onBindViewHolder would pick up whatever colour the
         * previous row left behind.
         */
        val defaultBgColor = binding.ctvStatus.bgColor
    }
}
