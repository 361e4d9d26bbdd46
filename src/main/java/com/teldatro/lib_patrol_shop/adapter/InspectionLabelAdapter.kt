/*
 * Shows plain strings, one label per item, inside a RecyclerView. InspectionPlanAdapter creates
 * one of these for each plan row and fills it with the plan's comma-separated tag names. Entries
 * must be non-null, because the lookup asserts it with !!.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_patrol_shop.databinding.ItemCruisePlanLabelBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class InspectionLabelAdapter(activity: Activity?) :
    BaseRecyclerViewAdapter<String?>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemCruisePlanLabelBinding = ItemCruisePlanLabelBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val s = list.get(position)!!
        holder.binding.btvName.setText(s)
    }

    /**
     * Holds the binding so that each bind sets btvName directly.
     */
    private inner class ViewHolder(binding: ItemCruisePlanLabelBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        var binding: ItemCruisePlanLabelBinding

        init {
            this.binding = binding
        }
    }
}
