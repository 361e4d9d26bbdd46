/*
 * Lists custom tags from ProblemTagEvent by name and reports each tap to onDeleteClick as an
 * adapter position; the caller decides what to do with that position.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.event.cruiseshop.ProblemTagEvent
import com.teldatro.libproblem.databinding.ItemProblemSubmitTagBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 *自定义标签
 */
class ProblemSubmitLabelAdapter(activity: Activity, private var onDeleteClick: (position: Int) -> Unit) :
    BaseRecyclerViewAdapter<ProblemTagEvent>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemProblemSubmitTagBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, postioin: Int) {
        super.onBindViewHolder(viewHolder, postioin)
        val holder = viewHolder as ViewHolder
        val item = getList()[postioin]
        // The binding's root view is the text view itself.
        holder.binding.root.text = item.name
        // The position is captured at bind time, so taps report the right index only if rows are
        // rebound after the list changes.
        holder.binding.root.setOnClickListener {
            onDeleteClick.invoke(postioin)
        }
    }

    private inner class ViewHolder(var binding: ItemProblemSubmitTagBinding) :
        RecyclerView.ViewHolder(binding.root)

}
