/*
 * Binds ranking rows whose name column and role label depend on mode. Mode 1 shows the department
 * name with no label, mode 2 the creator with a create label, and mode 3 the target with a payee
 * label. Money totals are shown with one decimal place. The reward and penalty counts are
 * clickable and report the mode, position, count and reward-or-penalty flag, but only when the
 * count is non-zero. setModel changes the mode only for rows bound afterwards.
 */
package com.teldatro.lib_reward_punishment.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_reward_punishment.R
import com.teldatro.lib_reward_punishment.databinding.ItemRewardPunishmentRankBinding
import com.teldatro.model.rewardpunishment.RankRecord
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

import java.text.DecimalFormat

class RPRankAdapter(
    activity: Activity?,
    var mode: Int,
    private var onItemClick: (position: Int) -> Unit,
    private var onItemTimeClick: (mode: Int, position: Int, times: Int, isReward: Boolean) -> Unit
) : BaseRecyclerViewAdapter<RankRecord>(activity) {

    private class ViewHolder(var binding: ItemRewardPunishmentRankBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemRewardPunishmentRankBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val record = list[position]


        // Any other mode leaves the name and label as the recycled view last had them.
        when (mode) {
            // 门店
            1 -> {
                holder.binding.btvState.visibility = View.GONE
                holder.binding.tvShopName.text = record.deptName
            }

            // 制单人
            2 -> {
                holder.binding.btvState.visibility = View.VISIBLE
                holder.binding.tvShopName.text = record.creatorName
                holder.binding.btvState.text = mActivity.getString(R.string.problem_operate_create)
            }

            // 被奖惩人
            3 -> {
                holder.binding.btvState.visibility = View.VISIBLE
                holder.binding.tvShopName.text = record.targetName
                holder.binding.btvState.text = mActivity.getString(R.string.payee)
            }
        }

        // DecimalFormat("0.0") keeps exactly one fraction digit using half-even rounding, so
        // 1234.56 shows as 1234.6 and 0.04 as 0.0.
        holder.binding.tvAmount.text = DecimalFormat("0.0").format(record.totalMoney)
        holder.binding.tvBonus.text = DecimalFormat("0.0").format(record.totalReward)
        holder.binding.tvPenal.text = DecimalFormat("0.0").format(record.totalPenalty)
        holder.binding.tvRewardTimes.text = record.rewardNum.toString()
        holder.binding.tvPunishmentTimes.text = record.penaltyNum.toString()

        holder.binding.root.setOnClickListener {
            onItemClick(position)
        }
        holder.binding.tvRewardTimes.setOnClickListener {
            // A count of 0 makes the click do nothing. The count sent to the callback is the one
            // seen at bind time.
            if (record.rewardNum != 0) {
                onItemTimeClick(mode, position, record.rewardNum, true)
            }
        }
        holder.binding.tvPunishmentTimes.setOnClickListener {
            if (record.penaltyNum != 0) {
                onItemTimeClick(mode, position, record.penaltyNum, false)
            }
        }

    }

    fun setModel(mode: Int) {
        // Only the field changes here; rows that are already bound keep the old mode until the
        // adapter rebinds them.
        this.mode = mode
    }

}
