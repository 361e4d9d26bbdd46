/*
 * Bottom-sheet dialog for choosing detection rules. When it opens, it fills a
 * RuleSelectListAdapter with the rules passed in, or with five default rules when none are given.
 * Confirm hands the adapter's list to the listener and closes the sheet; cancel only closes it.
 * The adapter is created in initContentView, so confirm depends on that step having already run.
 */
package com.teldatro.lib_shop_detective.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_shop_detective.R
import com.teldatro.lib_shop_detective.adapter.RuleSelectListAdapter
import com.teldatro.model.detective.DetectiveRule
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment

import java.util.ArrayList

class RuleSelectFragment(
    var callback: OnConfirmClickListener?,
    private val selectedRuleList: List<DetectiveRule>
) : TeldaTroBottomSheetDialogFragment() {

    /**
     * Both lateinit fields are set in initContentView; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var rvConfigList: RecyclerView
    private lateinit var adapter: RuleSelectListAdapter

    override fun getDialogContentResId(): Int {
        return R.layout.dialog_fragment_rule_select
    }

    override fun onCancelClick() {
        dismiss()
    }

    /**
     * The sheet has no subtitle, so an empty string is returned.
     */
    override fun setSubTitle(): String {
        return ""
    }

    override fun setTitle(): String {
        return getString(R.string.add_rule_title)
    }

    /**
     * Sends the adapter's whole list, not a filtered subset. The dialog closes even when no
     * listener is set.
     */
    override fun onSureClick() {
        if(callback != null) {
            callback!!.onConfirm(adapter.list)
        }
        dismiss()
    }

    override fun initContentView(view: View) {
        rvConfigList = view.findViewById(R.id.rv_rule_list)
        adapter = RuleSelectListAdapter(requireActivity())
        // An empty list passed in counts as "nothing chosen yet", so the five defaults are shown
        // instead.
        adapter.setList(if (selectedRuleList.isNotEmpty()) selectedRuleList else defaultCheckListData())
        rvConfigList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvConfigList.adapter = adapter
    }

    /**
     * Builds rules with ids 0 to 4 and a false third argument, labelled from string resources.
     * getString needs the fragment to be attached.
     */
    private fun defaultCheckListData(): List<DetectiveRule> {
        val ruleList = ArrayList<DetectiveRule>()
        ruleList.clear()
        ruleList.add(DetectiveRule(0, getString(R.string.str_min_consumption), false))
        ruleList.add(DetectiveRule(1, getString(R.string.report_need_ticket), false))
        ruleList.add(DetectiveRule(2, getString(R.string.detector_sex_limit), false))
        ruleList.add(DetectiveRule(3, getString(R.string.detector_age_limit), false))
        ruleList.add(DetectiveRule(4, getString(R.string.report_need_recorder), false))
        return ruleList
    }

    /**
     * Receives the confirmed rules from onSureClick.
     */
    interface OnConfirmClickListener {
        fun onConfirm(selectedRuleList: MutableList<DetectiveRule>)
    }
}
