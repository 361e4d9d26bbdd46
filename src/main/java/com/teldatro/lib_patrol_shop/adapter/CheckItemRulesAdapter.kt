/*
 * Lists check-item rules, each showing an optional score prefix and an icon chosen from status and
 * ruleStatus. A click reports only the row position. The query helpers all read ruleStatus: 1
 * counts as a checked item for the ID string and the last-item test, and 0 counts toward the
 * earned score. They read mList as it is at call time, so they reflect whatever ruleStatus values
 * the caller has set.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseDetailRulesBinding
import com.teldatro.model.cruise.CruiseRulesBo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CheckItemRulesAdapter(activity: Activity, private val onItemClick: ((Int) -> Unit)) :
    BaseRecyclerViewAdapter<CruiseRulesBo>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCruiseDetailRulesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val cruiseRulesBo = mList[position]
        // With no score the name is shown alone; otherwise it reads "[", the score, the
        // score_evaluate string, "]", then the name.
        holder.binding.tvRule.text = if (TextUtils.isEmpty(cruiseRulesBo.score)) {
            cruiseRulesBo.ruleName
        } else {
            "[" + cruiseRulesBo.score + mActivity.getString(R.string.score_evaluate) + "]" + cruiseRulesBo.ruleName
        }

        //默认选中状态
        holder.binding.root.isEnabled = true
        // isEnabled is reset to true just above because holders are reused, so a row disabled
        // earlier does not stay disabled. Status -1 takes precedence over ruleStatus.
        if (cruiseRulesBo.status == -1) {
            holder.binding.root.isEnabled = false
            holder.binding.ivSelect.setImageResource(R.drawable.ico_unfit_select)
        } else if (cruiseRulesBo.ruleStatus == 0) {
            holder.binding.ivSelect.setImageResource(R.drawable.ico_unselect_circle_dark)
        } else if (cruiseRulesBo.ruleStatus == 1) {
            holder.binding.ivSelect.setImageResource(R.drawable.ico_ai_error)
        }
        holder.binding.root.setOnClickListener { onItemClick(position) }
    }

    private inner class ViewHolder(var binding: ItemCruiseDetailRulesBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * 获取选择的检查项信息
     */
    fun getSelectRules(): String {
        /**
         * Joins the ruleIds of every ruleStatus 1 row with commas, then drops the trailing comma.
         * IDs 3 and 7 give "3,7", and no checked rows give "".
         */
        val ruleId = StringBuffer()
        for (bo in mList) {
            if (bo.ruleStatus == 1) {
                ruleId.append(bo.ruleId).append(",")
            }
        }
        if (!TextUtils.isEmpty(ruleId)) {
            return ruleId.substring(0, ruleId.length - 1)
        }
        return ""
    }

    /**
     * 检查项是否只剩下最后一个
     */
    fun isLastCheckItem(): Boolean {
        // Returns true only when exactly one row has ruleStatus 1; zero or several return false.
        var checkItemSize = 0
        mList.forEach {
            if (it.ruleStatus == 1) {
                checkItemSize++
            }
        }
        //如果现在有一个检查就代表只剩下最后一个
        return checkItemSize == 1
    }

    /**
     * 计算得分
     */
    fun calculateScore(totalScore: Float): String {
        // Adds up the scores of ruleStatus 0 rows. If the sum equals totalScore the result is "0".
        var score = 0f
        mList.forEach {
            if (it.ruleStatus == 0) {
                score += (it.score ?: "").toFloat()
            }
        }
        return if (totalScore == score) {
            "0"
        } else {
            // Trims a trailing ".0" from the float text: 12.0 becomes "12" and 12.5 stays "12.5".
            val dec = score.toString().substring(score.toString().indexOf(".") + 1, score.toString().length)
            if (dec == "0") {
                score.toString().substring(0, score.toString().indexOf("."))
            } else {
                "$score"
            }
        }
    }

}
