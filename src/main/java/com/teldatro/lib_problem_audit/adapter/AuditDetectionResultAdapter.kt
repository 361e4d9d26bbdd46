/*
 * Shows GoodsSearchHistory entries as a list of labels, each displaying the entry's name and
 * passing its position to onItemClick when tapped.
 */
package com.teldatro.lib_problem_audit.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_problem_audit.databinding.ItemAuditDetectionResultBinding
import com.teldatro.model.display.GoodsSearchHistory
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class AuditDetectionResultAdapter(activity: Activity?, private val onItemClick: (position: Int) -> Unit) :
    BaseRecyclerViewAdapter<GoodsSearchHistory>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemAuditDetectionResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        // Entries are read from mList, and a null entry throws here through the !! assertion.
        val bean = mList[position]!!
        holder.binding.btvLabel.text = bean.name
        // The listener is replaced on every bind, so a recycled holder reports the position it was
        // last bound at, not an earlier row's.
        holder.itemView.setOnClickListener {
            onItemClick.invoke(position)
        }
    }

    private inner class ViewHolder(var binding: ItemAuditDetectionResultBinding) : RecyclerView.ViewHolder(binding.root)

}
