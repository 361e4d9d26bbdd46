/*
 * Shows a list of CRM categories in which each row has a title and a nested five-column grid of
 * privilege tiles. Every bind builds a new CrmCategoryChildAdapter for the row, gives it the row's
 * msgName and msgCount, and submits the row's categoryChild list to it. A tap on any tile sends
 * that tile's privilege name up to callBack. Rows are diffed with CrmCategoryDiffCallback.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.databinding.ItemCrmCategoryBinding
import com.teldatro.crm.utils.GridSpaceItemDecoration
import com.teldatro.model.crm.CrmCategoryModel
import com.teldatro.utils.DensityUtils

class CrmCategoryAdapter(val activity: Activity, val callBack: (String) -> Unit = {}) :
    ListAdapter<CrmCategoryModel, CrmCategoryAdapter.CrmCategoryViewHolder>(CrmCategoryDiffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CrmCategoryViewHolder {
        return CrmCategoryViewHolder(
            ItemCrmCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CrmCategoryViewHolder, position: Int) {
        holder.viewBinding.tvTitle.text = getItem(position).title
        // A new layout manager and child adapter are set on every bind, so a recycled holder never
        // keeps the previous row's grid.
        holder.viewBinding.rvChild.layoutManager = GridLayoutManager(activity, 5)
        val adapter = CrmCategoryChildAdapter(activity, getItem(position).msgName, getItem(position).msgCount) {
            callBack.invoke(it)
        }
        holder.viewBinding.rvChild.adapter = adapter
        // The decoration stays on the recycled RecyclerView across binds, so without the count
        // check each rebind would add one more 2dp spacing.
        if (holder.viewBinding.rvChild.itemDecorationCount == 0) holder.viewBinding.rvChild.addItemDecoration(GridSpaceItemDecoration(5, DensityUtils.dp2px(2f)))
        adapter.submitList(getItem(position).categoryChild)
    }

    inner class CrmCategoryViewHolder(val viewBinding: ItemCrmCategoryBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
    }
}
