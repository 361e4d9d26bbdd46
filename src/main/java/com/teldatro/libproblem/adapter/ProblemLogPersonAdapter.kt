/*
 * Shows a list of names, one string per row, using view binding for the row layout and putting
 * each string into tvName. super.onBindViewHolder runs before the text is set, and rows have no
 * click handling of their own.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libproblem.databinding.ItemProblemFlowPersonBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ProblemLogPersonAdapter(activity: Activity) :
    BaseRecyclerViewAdapter<String>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProblemFlowPersonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val label = list[position]
        holder.binding.tvName.text = label
    }


    /**
     * Keeps the binding so binding a row is a plain field access.
     */
    private inner class ViewHolder(var binding: ItemProblemFlowPersonBinding) : RecyclerView.ViewHolder(binding.root)
}
