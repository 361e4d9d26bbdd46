/*
 * Shows a list of plain strings, one per row, each written into the row's btvTitle view; rows have
 * no click handling.
 */
package com.teldatro.lib_problem_audit.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_problem_audit.databinding.ItemItemDetectionRateBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ItemDetectionRateAdapter(activity: Activity?) : BaseRecyclerViewAdapter<String>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemItemDetectionRateBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The base class binding runs first, then the title is set from list at this position. A
        // null entry throws at the !! assertion.
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        holder.binding.btvTitle.text = list[position]!!
    }

    private inner class ViewHolder(var binding: ItemItemDetectionRateBinding) : RecyclerView.ViewHolder(binding.root)

}
