/*
 * Handles a check item's three-way radio choice: negative, positive or not applicable. The choice
 * is written into both the row's DbViewShop and the matching Evaluations entry in the scene, and
 * the row is restyled. If the evaluation list's size differs from the scene's item list, it is
 * rebuilt before the choice is applied. Each branch sets count to "0", "1" or "-1", sets the
 * status text and colours, and shows or hides the score and money inputs according to company
 * config. The last two statements parse the displayed score and money back into the evaluation.
 */
package com.teldatro.lib_checkcenter.page

import android.view.View
import android.widget.RadioGroup

import com.teldatro.lib_checkcenter.R
import com.teldatro.model.ungroup.DbViewShop
import com.teldatro.model.ungroup.Evaluations
import com.teldatro.utils.CompanyConfigUtils

/**
 * The position value indexes mEvaluationsList. The bean is this row's own item and may be null, in
 * which case only the evaluation and the views change.
 */
class CheckCenterRadioListener
    (private val sence: PagerCheckSence, private val bean: DbViewShop?, private val position: Int, private val holder: PagerCheckSence.CheckCenterListAdapter.ViewHolder, private val adapter: PagerCheckSence.CheckCenterListAdapter) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup, radioid: Int) {

        // 此处评价为 正 负 不适用
        // 评价列表与检查项数量不一致时重新生成
        if (sence.mEvaluationsList?.size !=sence.mNewSingleScene?.dbViewShops?.size) {
            // Rebuilding keeps one evaluation per check item, so get(position) below stays in
            // range. Every rebuilt entry copies its own item's count.
            sence.mEvaluationsList?.clear()
            for (index in sence.mNewSingleScene?.dbViewShops?.indices
                    ?: emptyList<Int>()) {
                val evaluations = Evaluations()
                // A missing item id is stored as 0, and a missing item leaves count null.
                evaluations.dbViewShopId = sence.mNewSingleScene?.dbViewShops?.get(index)?.id ?: 0
                evaluations.count = sence.mNewSingleScene?.dbViewShops?.get(index)?.count
                sence.mEvaluationsList?.add(evaluations)
            }
        }

        // 不合格选中
        if (radioid == R.id.list_item_check_pager_negative) {
            // The bean and the evaluation get the same count, so the row and the evaluation stay
            // in step. If the radio id matches none of the three branches, nothing here runs, but
            // the score and money already on screen are still copied into the evaluation.
            bean?.count = "0"
            sence.mEvaluationsList?.get(position)?.count = "0"

            // 处罚
            holder.binding.tvRpAmount.text = adapter.mActivity.getString(R.string.punishment)
            // 不合格
            holder.binding.listItemCheckPagerStatus.text = adapter.mActivity.getString(R.string.unqualified)
            holder.binding.listItemCheckPagerStatus.setTextColor(adapter.mActivity.resources.getColor(R.color.red))
            holder.binding.tvScore.setTextColor(adapter.mActivity.resources.getColor(R.color.red))
            // After the branches, the evaluation's score is parsed as a Float from tvScore's text.
            // Every value set here must therefore be numeric.
            holder.binding.tvScore.text = "0"

            //分数输入框显示不显示
            if (CompanyConfigUtils.getIsConfigScore(adapter.mActivity)) {
                holder.binding.edtScore.visibility = View.VISIBLE
            } else {
                holder.binding.edtScore.visibility = View.GONE
            }

            //金额输入框显示不显示
            if (CompanyConfigUtils.getIsConfigMoney(adapter.mActivity)) {
                holder.binding.edtMoney.visibility = View.VISIBLE
            } else {
                holder.binding.edtMoney.visibility = View.GONE
            }

            //金额显示 否
            if (sence.isHasRpMoney(bean?.penaltyMoney)) {
                holder.binding.tvMoney.text = bean?.penaltyMoney
            } else {
                holder.binding.tvMoney.text = "0"
                holder.binding.edtMoney.visibility = View.GONE
            }

            // 获取当前所操作的图片的id
            if (sence.mNewSingleScene?.pictures == null || sence.mNewSingleScene?.pictures?.size != 0) {
                // Links this evaluation to the id of the picture at sence.mPosition.
                sence.mEvaluationsList?.get(position)?.picId = sence.mNewSingleScene?.pictures?.get(sence.mPosition)?.id
            }
        } else if (radioid == R.id.list_item_check_pager_positive) {
            bean?.count = "1"
            sence.mEvaluationsList?.get(position)?.count = "1"
            // 奖励
            holder.binding.tvRpAmount.text = adapter.mActivity.getString(R.string.reward)
            // 合格
            holder.binding.listItemCheckPagerStatus.text = adapter.mActivity.getString(R.string.qualified)
            holder.binding.listItemCheckPagerStatus.setTextColor(adapter.mActivity.resources.getColor(R.color.green))
            holder.binding.tvScore.setTextColor(adapter.mActivity.resources.getColor(R.color.green))
            // A null bean or score is shown as "0" here.
            val score = bean?.score?.toString() ?: "0"
            holder.binding.tvScore.text = score

            //分数输入框显示不显示
            if (CompanyConfigUtils.getIsConfigScoreRight(adapter.mActivity)) {
                holder.binding.edtScore.visibility = View.VISIBLE
            } else {
                holder.binding.edtScore.visibility = View.GONE
            }

            //金额输入框显示不显示
            if (CompanyConfigUtils.getIsConfigMoneyRight(adapter.mActivity)) {
                holder.binding.edtMoney.visibility = View.VISIBLE
            } else {
                holder.binding.edtMoney.visibility = View.GONE
            }

            //金额显示 否
            if (sence.isHasRpMoney(bean?.rewardMoney)) {
                holder.binding.tvMoney.text = bean?.rewardMoney
            } else {
                holder.binding.tvMoney.text = "0"
                holder.binding.edtMoney.visibility = View.GONE
            }

            if (sence.mNewSingleScene?.pictures == null || sence.mNewSingleScene?.pictures?.size != 0) {
                sence.mEvaluationsList?.get(position)?.picId = sence.mNewSingleScene?.pictures?.get(sence.mPosition)?.id
            }
        } else if (radioid == R.id.list_item_check_pager_unfit) {
            // Not applicable forces score and money to 0 and hides both inputs whatever the
            // company config says.
            bean?.count = "-1"
            sence.mEvaluationsList?.get(position)?.count = "-1"
            // 金额
            holder.binding.tvRpAmount.text = adapter.mActivity.getString(R.string.tag_money_tv)
            //不适用
            holder.binding.listItemCheckPagerStatus.text = adapter.mActivity.getString(R.string.not_applicable)
            holder.binding.listItemCheckPagerStatus.setTextColor(adapter.mActivity.resources.getColor(R.color.gray))
            // The status text turns gray, while the score uses a yellow text colour.
            holder.binding.tvScore.setTextColor(adapter.mActivity.resources.getColor(R.color.main_text_yellow_color))
            holder.binding.tvScore.text = "0"
            holder.binding.tvMoney.text = "0"
            holder.binding.edtScore.visibility = View.GONE
            holder.binding.edtMoney.visibility = View.GONE
            if (sence.mNewSingleScene?.pictures == null || sence.mNewSingleScene?.pictures?.size != 0) {
                sence.mEvaluationsList?.get(position)?.picId = sence.mNewSingleScene?.pictures?.get(sence.mPosition)?.id
            }
        }

        //计分内容改变
        sence.mEvaluationsList?.get(position)?.score = holder.binding.tvScore.text.toString().toFloat()
        //计金额内容改变
        sence.mEvaluationsList?.get(position)?.money = holder.binding.tvMoney.text.toString().toFloat()
    }

}
