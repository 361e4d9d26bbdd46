/*
 * Builds a LinearLayout card for a gold-coin appreciation sub-item. It inflates its layout into
 * itself, fills the title and any preselected person from subItemBo, and renders the
 * remaining-times and reward-rule texts from bean with their numbers colored. The constructor runs
 * initView and then addEvent, so every view is bound before the click listener is attached.
 * Tapping the person row only notifies clickListener. The chosen person is kept in users and
 * reaches subItemBo only when setSelectPersion is called.
 */
package com.teldatro.libworkgroup.widgets

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teldatro.lib_utils.ListUtils
import com.teldatro.libworkgroup.R
import com.teldatro.listener.OnWorkCircleSubItemClickListener
import com.teldatro.model.gold.AppreciationTimesBean
import com.teldatro.model.handover.HandoverBookSubItemBo
import com.teldatro.model.ungroup.User

class WorkCircleGoldAppreciationView(
    context: Context,
    private val bean: AppreciationTimesBean,
    private val clickListener: OnWorkCircleSubItemClickListener,
    private val subItemBo: HandoverBookSubItemBo
) : LinearLayout(context) {
    private lateinit var mView: View

    private lateinit var llSelectPeople: LinearLayout
    private lateinit var tvTitle: TextView
    var tvPersonDetail: TextView? = null
    private lateinit var tvGoldLeftTimes: TextView
    private lateinit var tvGoldRule: TextView

    var users: MutableList<User> = mutableListOf()

    init {
        initView()
        addEvent()
    }

    private fun initView() {
        // With attachToRoot set to true, the layout's views are added under this LinearLayout, and
        // the returned mView is this view itself.
        mView = LayoutInflater.from(context)
            .inflate(R.layout.view_work_circle_gold_appreciation, this, true)
        llSelectPeople = mView.findViewById(R.id.ll_gold_select_person)
        tvTitle = mView.findViewById(R.id.tv_title)
        tvPersonDetail = mView.findViewById(R.id.tv_gold_select_person)
        tvGoldLeftTimes = mView.findViewById(R.id.tv_gold_left_times)
        tvGoldRule = mView.findViewById(R.id.tv_gold_rule)

        tvTitle.text = subItemBo.confName ?: ""
        // A non-empty content is read as the preselected user's id. It seeds users with one User
        // so setSelectPersion can write the same person back. The content must parse as an Int, or
        // toInt throws.
        subItemBo.content?.let {
            if (it.isNotEmpty()) {
                tvPersonDetail?.text = subItemBo.userName.trim()
                if (users.isEmpty()) {
                    val user = User()
                    user.showName = subItemBo.userName
                    user.id = subItemBo.content.toInt()
                    users.add(user)
                }
            }
        }

        val monthTimes = bean.monthTimes
        val departmentalTimes = bean.departmentalTimes
        // A null count means unlimited and a departmental count of 0 means unsupported. For
        // example, monthTimes 3 with departmentalTimes 0 picks the departmental-unsupported string
        // formatted with 3. When both are null, the fully unlimited string is used.
        val fullText = when {
            monthTimes != null || departmentalTimes != null -> when {
                monthTimes == null && departmentalTimes == 0 -> {
                    resources.getString(R.string.workgroup_gold_appreciation_left_times_month_unlimited_departmental_unsupported)
                }
                monthTimes != null && departmentalTimes == 0 -> {
                    resources.getString(R.string.workgroup_gold_appreciation_left_times_departmental_unsupported,
                        monthTimes)
                }
                monthTimes == null -> {
                    resources.getString(R.string.workgroup_gold_appreciation_left_times_month_unlimited,
                        departmentalTimes)
                }
                departmentalTimes == null -> {
                    resources.getString(R.string.workgroup_gold_appreciation_left_times_departmental_unlimited,
                        monthTimes)
                }
                else -> {
                    resources.getString(R.string.workgroup_gold_appreciation_left_times, monthTimes, departmentalTimes)
                }
            }
            else -> resources.getString(R.string.workgroup_gold_appreciation_left_times_unlimited)
        }
        val spannableString = SpannableString(fullText)
        // Highlight each shown count, searching onward from the end of the previous match
        var fromIndex = 1
        // A count that is not found at or after fromIndex is left uncolored. For example, with
        // month 5 and departmental 5, two separate occurrences are colored, because the second
        // search starts past the first match.
        listOf(monthTimes, departmentalTimes)
            .filterNotNull()
            .forEach {
                val target = it.toString()
                val indexOf = fullText.indexOf(target, fromIndex)
                if (indexOf >= 0) {
                    fromIndex = indexOf + target.length
                    spannableString.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorsendhearttext)),
                        indexOf, fromIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        tvGoldLeftTimes.text = spannableString

        // A feedbackCoin of 0 or less selects the shorter rule string and skips the second span.
        val hasFeedback = bean.feedbackCoin > 0
        val ruleFullText =
            if (hasFeedback) String.format(
                resources.getString(R.string.workgroup_gold_appreciation_rule),
                bean.rewardGoldCoin, bean.feedbackCoin
            ) else String.format(
                resources.getString(R.string.workgroup_gold_appreciation_rule_no_feedback),
                bean.rewardGoldCoin
            )
        val ruleSpannable = SpannableString(ruleFullText)
        // The coin amounts sit at fixed offsets in the rule text
        ruleSpannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorsendhearttext)),
            22, 22 + bean.rewardGoldCoin.toString().length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        if (hasFeedback) {
            // With rewardGoldCoin 10, the reward span covers 22 to 24 and the feedback span starts
            // at 31. The feedback offset therefore shifts with the reward's digit count.
            ruleSpannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorsendhearttext)),
                29 + bean.rewardGoldCoin.toString().length,
                29 + bean.rewardGoldCoin.toString().length + bean.feedbackCoin.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tvGoldRule.text = ruleSpannable
    }

    private fun addEvent() {
        llSelectPeople.setOnClickListener {
            // The row click only forwards fixed arguments to clickListener and does not change
            // users here.
            clickListener.OnAtPersonClick(0, true, 0, false)
        }
    }

    fun setSelectPersion() {
        // Only the first user is copied back. An empty users list leaves subItemBo unchanged.
        if (!ListUtils.isEmpty(users)) {
            subItemBo.content = users[0].id.toString()
            subItemBo.userName = users[0].showName
        }
    }
}
