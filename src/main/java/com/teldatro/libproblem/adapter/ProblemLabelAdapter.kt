/*
 * Shows a list of plain strings as labels, inflating one view-binding row per item and putting the
 * string into btvName. Rows have no click handling of their own; super.onBindViewHolder runs
 * first, before the text is set.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libproblem.databinding.ItemProblemLabelBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ProblemLabelAdapter(activity: Activity?) :
    BaseRecyclerViewAdapter<String>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProblemLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val label = list[position]
        holder.binding.btvName.text = label
    }


    /**
     * Keeps the binding so onBindViewHolder can reach the label view without looking it up.
     */
    private inner class ViewHolder(var binding: ItemProblemLabelBinding) : RecyclerView.ViewHolder(binding.root)
}
