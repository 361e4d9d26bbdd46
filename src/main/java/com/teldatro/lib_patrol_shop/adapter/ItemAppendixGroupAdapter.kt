/*
 * Shows forms grouped under titles. Each row displays a group name and hosts a nested vertical
 * list of that group's forms through a fresh ItemAppendixAdapter, which receives the same taskId.
 * A horizontal line separates groups and is hidden above the first one.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.databinding.ItemItemGroupFormBinding
import com.teldatro.model.cruise.CruiseFormBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ItemAppendixGroupAdapter(activity: Activity?, taskId: Int) : BaseRecyclerViewAdapter<CruiseFormBean>(activity) {
    var taskId = 0

    init {
        this.taskId = taskId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemItemGroupFormBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val bean: CruiseFormBean = getList()[position]
        // This is set in both branches because holders are recycled; a holder reused from row 0
        // would otherwise keep its line hidden.
        if (position == 0) {
            holder.binding.transverseLine.setVisibility(View.INVISIBLE)
        } else {
            holder.binding.transverseLine.setVisibility(View.VISIBLE)
        }
        holder.binding.tvGroupName.setText(bean.groupFormName)
        // A new inner adapter and layout manager are created on every bind, so the nested list is
        // rebuilt from bean.formElementVos each time a group row comes into view.
        val adapter = ItemAppendixAdapter(mActivity, taskId)
        holder.binding.recycle.layoutManager = LinearLayoutManager(mActivity)
        holder.binding.recycle.adapter = adapter
        adapter.refreshList(bean.formElementVos)
    }

    private inner class ViewHolder(var binding: ItemItemGroupFormBinding) : RecyclerView.ViewHolder(binding.getRoot())
}
