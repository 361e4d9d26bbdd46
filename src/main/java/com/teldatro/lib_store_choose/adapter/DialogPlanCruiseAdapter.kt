/*
 * RecyclerView adapter for a dialog list of plan tasks: each row is inflated through view binding,
 * shows the task's storePlanName, and reports taps to the caller's itemClick lambda by adapter
 * position.
 */
package com.teldatro.lib_store_choose.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_common.databinding.ItemDialogPlanTaskBinding
import com.teldatro.model.cruise.PlanTaskBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class DialogPlanCruiseAdapter(activity: Activity?, private val itemClick: (position: Int) -> Unit) : BaseRecyclerViewAdapter<PlanTaskBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemDialogPlanTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        // The `!!` throws if the list holds a null entry at this position.
        val bean = list[position]!!
        holder.binding.tvName.text = bean.storePlanName
        // The lambda captures the position at bind time, so it reports the index the row had when
        // it was last bound.
        holder.binding.root.setOnClickListener { itemClick.invoke(position) }
    }

    private inner class ViewHolder(var binding: ItemDialogPlanTaskBinding) : RecyclerView.ViewHolder(binding.root)
}
