/*
 * Renders StatisticFlow tiles with a label and a count, and forwards the tapped tile's status to
 * the constructor callback. Styling is chosen by comparing flowName with localized strings: the
 * unresolved-revert and pending-rectification tiles get a yellow count, the all tile gets dark
 * text and a drawable background, and other tiles get dark counts with grey labels. Each
 * ViewHolder records the root's starting background when it is created.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libproblem.R
import com.teldatro.libproblem.activity.ProblemChangeActivity
import com.teldatro.libproblem.activity.ProblemDetailNewActivity
import com.teldatro.libproblem.databinding.ItemStatisticsFlowBinding
import com.teldatro.model.problem.StatisticFlow
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.IntentUtils

/**
 * @name 门店流程数据统计
 */
class ProblemDepStatisticFlowAdapter(activity: Activity?, private val callback: (status:String)->Unit) :
    BaseRecyclerViewAdapter<StatisticFlow>(activity) {
    var activity = activity
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemStatisticsFlowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        val flow = mList[position]
        // Null entries bind nothing, so a recycled holder keeps its previous text, colors and
        // listener.
        if (flow != null) {
            viewHolder.binding.tvFlowName.text = flow.flowName
            viewHolder.binding.tvFlowNum.text = flow.num.toString()
            val flowName = flow.flowName
            // Matching is by label text, so a tile is styled by its name rather than its status;
            // these labels must equal the strings getStatisticFlowList used for those statuses.
            if (flowName.equals(mActivity.getString(R.string.homev2_problem_unresolve_revert)) || flowName.equals(mActivity.getString(R.string.static_pending_rectification))) {
                viewHolder.binding.root.background = viewHolder.defaultBackground
                viewHolder.binding.tvFlowNum.setTextColor(ContextCompat.getColor(mActivity,R.color.main_text_yellow_color))
                viewHolder.binding.tvFlowName.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF7F7F7F))
            } else if (flowName.equals(mActivity.getString(R.string.problem_item_all))) {
                viewHolder.binding.tvFlowNum.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF333333))
                viewHolder.binding.tvFlowName.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF333333))
                // Only the "all" tile sets a background. The other branches restore the root's
                // original background.
                viewHolder.binding.root.setBackgroundResource(R.drawable.bg_fff3e3_to_fffcf6_r6)
            } else {
                viewHolder.binding.root.background = viewHolder.defaultBackground
                // Colors are set in every branch because a recycled holder would otherwise keep
                // the previous tile's colors.
                viewHolder.binding.tvFlowNum.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF333333))
                viewHolder.binding.tvFlowName.setTextColor(ContextCompat.getColor(mActivity,R.color.color_FF7F7F7F))
            }
            viewHolder.binding.root.setOnClickListener {
                // A null status is sent as an empty string, the same value the all tile carries.
                callback.invoke(flow.status ?: "")
            }
        }

    }

    /**
     * 点击问题条转换
     */
    private fun startProblem(id: String, depName: String, clickType: Int) {
        var intent = Intent(mActivity, ProblemDetailNewActivity::class.java)
        var bundle = Bundle()
        bundle.putInt("type", clickType)
        bundle.putString("id", id)
        bundle.putString("data", depName)
        intent.putExtras(bundle)
        IntentUtils.readyGo(mActivity,ProblemChangeActivity::class.java, bundle)
    }

    inner class ViewHolder(var binding: ItemStatisticsFlowBinding): RecyclerView.ViewHolder(binding.root) {
        /**
         * Read once when the holder is created, before any bind has changed the root's background.
         */
        val defaultBackground = binding.root.background
    }
}
