/*
 * Lists problem categories in a dialog, each row showing the category name, a check icon and a
 * nested list of its rules. Every bind builds a fresh DialogRuleAdapter for the row's rules and
 * wraps its callback, so a rule tap reports both the category position and the rule index. A tap
 * on the row itself only reports its position. The row's check icon follows hasChecked, so the
 * caller must change that flag and refresh the adapter for the icon to change.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.DialogItemCheckBinding
import com.teldatro.model.problem.ProblemCategoryDetailListObj
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class DialogCheckAdapter(
    activity: Activity, val isRulesMustSelect: Boolean,
    val hasAllBtn:Boolean = true,
    private val callback: (position: Int) -> Unit,
    private val ruleCallback: (categoryIndex: Int, rulesIndex: Int) -> Unit
) : BaseRecyclerViewAdapter<ProblemCategoryDetailListObj>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = DialogItemCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val itemHolder = viewHolder as ViewHolder
        val listBean = list[position]!!
        itemHolder.binding.tvCheck.text = listBean.name.toString()
        itemHolder.binding.recycleview.layoutManager = LinearLayoutManager(mActivity)
        // position is captured when the row is bound, so ruleCallback receives the category index
        // this row held at its last bind.
        val checkAdapter =
            DialogRuleAdapter(mActivity, isRulesMustSelect,hasAllBtn) { index -> ruleCallback(position, index) }
        itemHolder.binding.recycleview.adapter = checkAdapter
        checkAdapter.refreshList(listBean.list)
        if (listBean.hasChecked) {
            itemHolder.binding.ivCheck.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_selected_cart))
        } else {
            itemHolder.binding.ivCheck.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_unselect_combine))
        }
        itemHolder.binding.root.setOnClickListener { callback(position) }

    }

    private class ViewHolder(var binding: DialogItemCheckBinding) : RecyclerView.ViewHolder(binding.root)
}
