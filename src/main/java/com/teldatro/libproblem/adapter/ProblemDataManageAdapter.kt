/*
 * Binds a list of ProblemDataManage entries to rows that show the name and, when present, a
 * formatted update time, and reports a tapped row to the constructor callback. Each row's click
 * listener is rebuilt on every bind and captures that row's item, so the callback gets the id,
 * name, modelType and searchInfo of the item bound last to that view.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libproblem.R
import com.teldatro.libproblem.databinding.ItemDataManageBinding
import com.teldatro.model.problem.ProblemDataManage
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * @name 问题单数据管理列表
 */
class ProblemDataManageAdapter(mActivity: Activity?, private val callback: (processId: Int, name: String, modelType: Int, searchInfo: String) -> Unit) : BaseRecyclerViewAdapter<ProblemDataManage>(mActivity) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =ViewHolder(ItemDataManageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        val item = mList[position]
        viewHolder.binding.tvName.text = item.name
        // INVISIBLE rather than GONE keeps the time view's space, so rows with and without a time
        // keep the same layout.
        if (TextUtils.isEmpty(item.updateTime)){
            viewHolder.binding.tvTime.visibility = View.INVISIBLE
        }else{
            viewHolder.binding.tvTime.visibility = View.VISIBLE
            viewHolder.binding.tvTime.text = mActivity.getString(R.string.problem_data_manage_update_time,item.updateTime)
        }
        viewHolder.binding.root.setOnClickListener {
            // A null searchInfo is passed on as an empty string.
            callback.invoke(item.id,item.name,item.modelType,item.searchInfo ?: "")
        }
    }

    private inner class ViewHolder(var binding: ItemDataManageBinding): RecyclerView.ViewHolder(binding.root)
}
