/*
 * Shows search results as a list mixing header rows with checkable rows, and highlights each match
 * of checkKeyWords in a row name in yellow. A checkable row's icon depends on how many of its
 * detail rules are checked, and the row can expand a nested list of those rules. The nested
 * adapter treats rule index 0 as a placeholder row: it is never drawn as a rule and is skipped
 * when counting checked rules. Row taps and rule toggles go through callback, which receives the
 * row position, the row data and either the toggled rule or null.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.DialogItemItemRulePlaceBinding
import com.teldatro.libproblem.databinding.ItemCheckBinding
import com.teldatro.libproblem.databinding.ItemCheckSearchHeadBinding
import com.teldatro.libproblem.databinding.ItemCheckWithRulesBinding
import com.teldatro.model.problem.NewProblemCategoryDetailRulesListObj
import com.teldatro.model.problem.ProblemCategoryDetailListObj
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.ToastUtil
import com.socks.library.KLog

/**
 * isRulesMustSelect blocks unchecking the last checked rule of a row; in the callback the rule is
 * null for a row tap and is the toggled rule for a rule tap.
 */
class CheckItemSearchAdapter(activity: Activity, var isRulesMustSelect: Boolean, val callback: (Int, ProblemCategoryDetailListObj, NewProblemCategoryDetailRulesListObj?) -> Unit) :
    BaseRecyclerViewAdapter<ProblemCategoryDetailListObj>(activity) {

    private val TAG = "CheckItemSearchAdapter"
    private val TYPE_HEAD = 1
    private val TYPE_COMMON = 2
    private val TYPE_RULE_DETAIL = 3
    /**
     * Highlight text; when it is null or empty, names are shown plain.
     */
    var checkKeyWords: String? = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEAD) {
            return ViewHeadHolder(ItemCheckSearchHeadBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        return ViewHolder(ItemCheckWithRulesBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        if (viewHolder is ViewHeadHolder) {
            val data = mList[position]
            viewHolder.binding.tvName.text = "${data.name}"
        } else if (viewHolder is ViewHolder) {
            val data = mList[position]
            viewHolder.initData(data, position)
        }

    }

    /**
     * Only two view types are returned here, so only header holders and rule-carrying holders are
     * ever created.
     */
    override fun getItemViewType(position: Int): Int {
        if (mList[position].isHead()) {
            return TYPE_HEAD
        } else {
            return TYPE_COMMON
        }
    }

    //查找字符出现的位置,并在List中返回
    private fun searchPos(str: String, subStr: String): List<Int> {
        // Each search restarts one character after the last hit, so overlapping matches are found:
        // for "aaa" and "aa" the result is [0, 1]. An empty subStr is never passed in, because
        // initData checks the keyword first.
        var index = str.indexOf(subStr)
        val result = ArrayList<Int>()
        while (index > -1) {
            result.add(index)
            index = str.indexOf(subStr, index + 1)
        }
        return result
    }

    inner class ViewHolder(var binding: ItemCheckWithRulesBinding) : RecyclerView.ViewHolder(binding.root) {
        var adapter: BaseRecyclerViewAdapter<NewProblemCategoryDetailRulesListObj>? = null
        fun initData(data: ProblemCategoryDetailListObj, itemPosition: Int) {
            // Both checks are needed: the first makes searchPos's keyword non-empty, and the
            // second backs the non-null assertion on name below.
            if (!TextUtils.isEmpty(checkKeyWords) && !TextUtils.isEmpty(data.name)) {
                val builder = SpannableStringBuilder(data.name)
                val yellowColor = ContextCompat.getColor(
                    mActivity,
                    R.color.main_text_yellow_color
                )
                searchPos(data.name!!, checkKeyWords.toString()).forEach {
                    // Each span runs from the match start for the keyword's length; with "abcab"
                    // and "ab", indices 0-2 and 3-5 turn yellow.
                    builder.setSpan(
                        ForegroundColorSpan(yellowColor),
                        it,
                        it + (checkKeyWords?.length ?: 0),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                binding.tvName.setText(builder)
            } else {
                binding.tvName.text = "${data.name}"
            }

            // The row's own flag picks checked or unchecked; the rules then decide between full
            // and half.
            if (data.hasChecked) {
                var ruleCheckedCount = 0
                // 一般情况下 第一个跳过
                data.detailRules?.size?.let {
                    for (i in 1 until it) {
                        if (data.detailRules!![i].hasChecked) ruleCheckedCount++
                    }
                }
                // Compares the checked rules with the real rule count, size - 1. With 4 rules and
                // 2 checked among indices 1..3, 2 < 3 gives the half icon. With 0 or 1 rules, 0 <
                // -1 and 0 < 0 are both false, so a checked row shows full.
                if (ruleCheckedCount < (data.detailRules?.size ?: 0) - 1) {
                    binding.ivSelect.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_halfselect))
                } else {
                    binding.ivSelect.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_selected_cart))
                }
            } else {
                binding.ivSelect.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_unselect_combine))
            }
            binding.root.setOnClickListener {
                // A row tap passes null as the rule, which the caller can use to tell it apart
                // from a rule toggle.
                callback.invoke(itemPosition, data, null)
            }
            binding.ivArrow.setOnClickListener {
                // The expanded state is kept on the data object, so it survives view recycling;
                // notifyItemChanged here refers to the outer list and rebinds this row to show or
                // hide the rules.
                data.isExpand = !data.isExpand
                notifyItemChanged(itemPosition)
            }
            binding.rulesRecyclerView.layoutManager = LinearLayoutManager(mActivity)
            // A new nested adapter is built on every bind, and its closures capture this bind's
            // data and itemPosition.
            adapter =
                object : BaseRecyclerViewAdapter<NewProblemCategoryDetailRulesListObj>(mActivity) {
                    var HEADVIEW: Int = 0
                    var COMMONVIEW: Int = 1
                    override fun getItemViewType(position: Int): Int {
                        // Index 0 of detailRules always maps to the placeholder layout, so the
                        // first rule is never shown as a selectable entry.
                        return if (position == 0) {
                            HEADVIEW
                        } else {
                            COMMONVIEW
                        }
                    }

                    override fun onCreateViewHolder(
                        parent: ViewGroup,
                        viewType: Int
                    ): RecyclerView.ViewHolder {
                        if (viewType == HEADVIEW) {
                            return HeadViewHolder(
                                DialogItemItemRulePlaceBinding.inflate(
                                    LayoutInflater.from(
                                        parent.context
                                    ), parent, false
                                )
                            )
                        }
                        return RulesViewHolder(
                            ItemCheckBinding.inflate(
                                LayoutInflater.from(
                                    parent.context
                                ), parent, false
                            )
                        )
                    }

                    override fun onBindViewHolder(
                        holder: RecyclerView.ViewHolder,
                        position: Int
                    ) {
                        super.onBindViewHolder(holder, position)

                        // The placeholder row gets no text, icon or click handling.
                        if (holder is HeadViewHolder) return
                        val obj = data.detailRules[position]

                        (holder as RulesViewHolder).binding.tvName?.text =
                            "${obj.description}"
                        if (obj.hasChecked) {
                            holder.binding.ivSelect.setImageDrawable(
                                ContextCompat.getDrawable(
                                    mActivity,
                                    R.drawable.ico_selected_cart
                                )
                            )
                        } else {
                            holder.binding.ivSelect.setImageDrawable(
                                ContextCompat.getDrawable(
                                    mActivity,
                                    R.drawable.ico_unselect_combine
                                )
                            )
                        }

                        holder.binding.root.setOnClickListener {
                            if (isRulesMustSelect) {
                                // Refuses to uncheck a rule when no other checked rule with index
                                // above 0 exists, so at least one real rule stays checked while
                                // the setting is on.
                                if (obj.hasChecked && !hasOtherSelect(data.detailRules, position)) {
                                    ToastUtil.showToast(
                                        mActivity,
                                        R.string.tips_at_least_one_rules_need
                                    )
                                    return@setOnClickListener
                                }
                            }
                            obj.hasChecked = !obj.hasChecked
                            // Inside the anonymous adapter this call refreshes the nested list,
                            // not the outer row; the outer row's icon changes only if the caller
                            // rebinds it.
                            notifyItemChanged(position)
                            callback.invoke(itemPosition, data, obj)
                        }
                    }
                }
            binding.rulesRecyclerView.adapter = adapter
            // A null rule list becomes an empty list, so the nested adapter always has a list to
            // read.
            adapter?.setList(data.detailRules ?: ArrayList())
            KLog.i(TAG, "position:${itemPosition} ---> ${data.name} rule size:${data.detailRules?.size}")
            // The arrow shows only when there is at least one real rule after the placeholder at
            // index 0.
            if ((data.detailRules?.size ?: 0) > 1) {
                binding.ivArrow.visibility = View.VISIBLE
                if (data.isExpand) {
                    binding.rulesRecyclerView.visibility = View.VISIBLE
                    binding.ivArrow.setImageDrawable(
                        ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.ico_up_arrow
                        )
                    )
                } else {
                    binding.rulesRecyclerView.visibility = View.GONE
                    binding.ivArrow.setImageDrawable(
                        ContextCompat.getDrawable(
                            mActivity,
                            R.drawable.ico_downarrow_grey
                        )
                    )
                }

            } else {
                binding.ivArrow.visibility = View.GONE
            }

        }
    }

    inner class RulesViewHolder(var binding: ItemCheckBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun initData(data: NewProblemCategoryDetailRulesListObj) {

        }
    }

    inner class HeadViewHolder(var binding: DialogItemItemRulePlaceBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * Returns true if any rule other than the placeholder at index 0 and the one at position is
     * checked; for rules [x, checked, unchecked] and position 1 it returns false.
     */
    fun hasOtherSelect(detailRules: MutableList<NewProblemCategoryDetailRulesListObj>, position: Int): Boolean {
        for ((index, obj) in detailRules.withIndex()) {
            if (obj.hasChecked && index > 0 && position != index) return true
        }
        return false
    }

    private inner class ViewHeadHolder(var binding: ItemCheckSearchHeadBinding) :
        RecyclerView.ViewHolder(binding.root)
}
