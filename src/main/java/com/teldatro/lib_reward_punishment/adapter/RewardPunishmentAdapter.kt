/*
 * Renders reward/punishment Record rows. Each row shows the department name, source name, target
 * person with a label chosen by type, a reformatted creation time, the amount to one decimal
 * place, and a status badge. Type 1 picks the penalized label and one amount color, and every
 * other type picks the awardee label and another color. Tapping a row hands the record's id, not
 * its position, to the constructor callback. convertConvert separately maps numeric source codes
 * to localized labels through mActivity.
 */
package com.teldatro.lib_reward_punishment.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_reward_punishment.R
import com.teldatro.lib_reward_punishment.databinding.ItemRewardPunishmentBinding
import com.teldatro.model.rewardpunishment.Record
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.DateChangeUtils
import java.text.DecimalFormat

/**
 * @function 奖惩记录
 */
class RewardPunishmentAdapter(activity: Activity, onItemClick: (Int) -> Unit) :
    BaseRecyclerViewAdapter<Record>(activity) {

    /**
     * Invoked with Record.id of the tapped row.
     */
    private var onItemClick = onItemClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemRewardPunishmentBinding = ItemRewardPunishmentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // The next line's !! throws if the list holds null at this position.
        val holder: ViewHolder = viewHolder as ViewHolder
        //奖惩记录
        val item: Record = list[position]!!
        //门店名称
        holder.binding.tvShopName.text = item.deptName
        //来源
        holder.binding.tvSource.text =
            mActivity.getString(R.string.reward_punishment_source) + "  " + item.sourceName
        //被奖惩人
        holder.binding.tvAwardee.text = if (item.type == 1) {
            // Only type 1 gets the penalized-person label, so 0, 2 or any other value falls to the
            // awardee label.
            mActivity.getString(R.string.penalized_person) + "  " + item.targetName
        } else {
            mActivity.getString(R.string.awardee) + "  " + item.targetName
        }
        //生成时间
        holder.binding.tvCreateTime.text =
            mActivity.getString(R.string.generated_time) + "  " + DateChangeUtils.StringToString(
                item.createTime,
                DateChangeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS,
                DateChangeUtils.DateStyle.MM_DD_HH_MM_EN
            )
        //奖惩金额
        if (item.type == 1) {
            // Uses the same type test as the label, and sets a color in both branches so a
            // recycled row never keeps the previous record's color.
            holder.binding.tvMoney
                .setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111))
        } else {
            holder.binding.tvMoney
                .setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1CBB61))
        }
        // The "0.0" pattern always keeps exactly one fraction digit: 5 becomes "5.0" and 12.34
        // becomes "12.3". A new formatter is built on every bind.
        holder.binding.tvMoney.text = DecimalFormat("0.0").format(item.amount)
        //发放状态 0 待领取  1 待审核  2 已结清
        when (item.status) {
            // Each visible branch sets VISIBLE again because the else branch may have hidden the
            // badge on this recycled holder. The branches differ only in text, text color and the
            // fill passed to setContentColor.
            0 -> {
                holder.binding.btvState.visibility = View.VISIBLE
                holder.binding.btvState.text = mActivity.getString(R.string.to_do_accept)
                holder.binding.btvState
                    .setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
                holder.binding.btvState
                    .setContentColor(ContextCompat.getColor(mActivity, R.color.color_0FFF9900))
            }
            1 -> {
                holder.binding.btvState.visibility = View.VISIBLE
                holder.binding.btvState.text = mActivity.getString(R.string.accept_doing)
                holder.binding.btvState
                    .setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF208BEE))
                holder.binding.btvState
                    .setContentColor(ContextCompat.getColor(mActivity, R.color.color_0F208BEE))
            }
            2 -> {
                holder.binding.btvState.visibility = View.VISIBLE
                holder.binding.btvState.text = mActivity.getString(R.string.balance_pay)
                holder.binding.btvState
                    .setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1CBB61))
                holder.binding.btvState
                    .setContentColor(ContextCompat.getColor(mActivity, R.color.color_0F1CBB61))
            }
            else -> {
                // Any status outside 0 to 2, such as 3 or -1, hides the badge entirely.
                holder.binding.btvState.visibility = View.GONE
            }
        }
        // The lambda captures this bind's item, so the id sent always matches the content shown in
        // the row.
        holder.binding.root.setOnClickListener {
            onItemClick(item.id)
        }
    }

    /**
     * 将来源类型转换为对应的名称,未列出的类型返回"其他"
     */
    @SuppressLint("StringFormatInvalid")
    fun convertConvert(source: Int): String {
        // Several codes share a label: 8, 14 and 15 all give store_home_cruise, and 9 and 13 give
        // btn_manage_xianxun_video. No case exists for 5, so convertConvert(5) falls to else and
        // returns ai_other, the same as 0 or 21.
        when (source) {
            1 -> {
                /**
                 * 场景任务
                 */
                return mActivity.getString(R.string.sence_sence_task)
            }
            2 -> {
                /**
                 * 一键巡检
                 */
                return mActivity.getString(R.string.one_key_inspection)
            }
            3 -> {
                /**
                 * 视频巡检
                 */
                return mActivity.getString(R.string.video_inspection)
            }
            4 -> {
                /**
                 * 手动创建
                 */
                return mActivity.getString(R.string.manually_create)
            }
            6 -> {
                /**
                 * 偷拍
                 */

                return mActivity.getString(R.string.snapshot)
            }
            7 -> {
                return mActivity.getString(R.string.give_an_alarm)
            }
            8, 14, 15 -> {
                /**
                 * 门店分巡
                 */
                return mActivity.getString(R.string.store_home_cruise)
            }
            9, 13 -> {
                /**
                 * 暗访视频
                 */
                return mActivity.getString(R.string.btn_manage_xianxun_video)

            }
            // Codes 10 and 11 both resolve to the same ai_cruise_shop string.
            10, 11 -> {
                return mActivity.getString(R.string.ai_cruise_shop)

            }
            12, 17 -> {
                /**
                 * 门店自查
                 */
                return mActivity.getString(R.string.stores_introspection)

            }
            16 -> {
                /**
                 * 鸟人推送
                 */
                return mActivity.getString(R.string.bird_discovery)

            }
            18 -> {
                /**
                 * 积压超期
                 */
                return mActivity.getString(R.string.backlog_overdue)

            }
            19 -> {
                /**
                 * 问题重复
                 */
                return mActivity.getString(R.string.problem_duplication)

            }
            20 -> {
                /**
                 * 人工下达
                 */
                return mActivity.getString(R.string.manual_issue)

            }
            else -> {
                /**
                 * 其他
                 */
                return mActivity.getString(R.string.ai_other)

            }
        }
    }

    /**
     * Holds the inflated binding so onBindViewHolder reaches tvShopName, tvMoney, btvState and the
     * other views without looking them up again.
     */
    private inner class ViewHolder(var binding: ItemRewardPunishmentBinding) :
        RecyclerView.ViewHolder(binding.root)

}
