/*
 * Lists scoring rules as checkable rows and keeps a running total of the selected scores. While
 * isEditAble is true, tapping a row flips that rule's hasChecked, rebinds the row and passes the
 * new total to pointCallBack. getDetailIds and isAllChecked read the same hasChecked flags, so
 * they reflect every toggle made through taps.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ItemProblemEditRulesBinding
import com.teldatro.model.obj.DetailedRules
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.BigDecimalUtil

class RulesScoreAdapter(activity: Activity?, private val pointCallBack: (point: Double) -> Unit) :
    BaseRecyclerViewAdapter<DetailedRules>(activity) {

    private inner class ViewHolder(var binding: ItemProblemEditRulesBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * When false, taps change neither the checks nor the total, so the list is effectively
     * read-only.
     */
    var isEditAble = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ItemProblemEditRulesBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        val rules = mList[position]!!
        var text = rules.description
        if (rules.score != null) {
            // A rule with a score gets a bracketed prefix holding the score followed by the
            // score_evaluate string, then the description. Example: score 5 gives "[5" +
            // score_evaluate + "]" + description. A rule without a score shows only its
            // description.
            text = """[${rules.score}${mActivity.getString(R.string.score_evaluate)}]${rules.description}"""
        }

        viewHolder.binding.tvRulesName.text = text

        if (rules.hasChecked) {
            viewHolder.binding.ivRules.setImageDrawable(
                ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.ic_select_square
                )
            )
        } else {
            viewHolder.binding.ivRules.setImageDrawable(
                ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.ico_quadrate_unselect
                )
            )
        }

        viewHolder.itemView.setOnClickListener {
            if (isEditAble) {
                // The entry is toggled in place, so the getTotalPoint call below and any later
                // getDetailIds call see the change.
                mList[position].hasChecked = !mList[position].hasChecked
                notifyItemChanged(position)
                pointCallBack.invoke(getTotalPoint())
            }
        }
    }

    /**
     * Builds "id,id," and then drops the trailing comma. Example: checked ids 3 and 7 give "3,7".
     * When nothing is checked the result is an empty string. Null entries are skipped.
     */
    fun getDetailIds(): String {
        val detailedIdString = StringBuffer()
        for (rules in mList) {
            if (rules != null) {
                if (rules.hasChecked) {
                    detailedIdString.append(rules.id).append(",")
                }
            }
        }

        return if (TextUtils.isEmpty(detailedIdString.toString())) {
            ""
        } else {
            detailedIdString.toString().substring(0, detailedIdString.length - 1)
        }
    }


    /**
     * Adds each checked rule's score through BigDecimalUtil.add, skipping null entries and rules
     * without a score. Example: checked scores 1.5 and 2 give 3.5. With nothing checked the result
     * is 0.0.
     */
    fun getTotalPoint(): Double {
        var numdouble = 0.0
        for (rules in mList) {
            if (rules != null) {
                if (rules.hasChecked) {
                    if (rules.score != null) {
                        numdouble = BigDecimalUtil.add(numdouble, rules.score!!.toDouble()).toDouble()
                    }
                }
            }
        }
        return numdouble
    }

    /**
     * An empty list returns false. Otherwise the result is true only when every rule is checked.
     */
    fun isAllChecked(): Boolean {
        if (mList.isNotEmpty()) {
            for (i in mList) {
                if (!i.hasChecked) {
                    return false
                }
            }
        } else {
            return false
        }
        return true
    }
}
