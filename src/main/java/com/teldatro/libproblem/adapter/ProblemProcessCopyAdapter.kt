/*
 * Lists forwarded users as plain strings. Each row inflates an ItemProblemProcessCopyBinding and
 * shows the string at its position in mList in tvForwardUser. No click listener is set, so the
 * rows only display text.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.databinding.ItemProblemProcessCopyBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 *
 * @Package:        com.teldatro.libproblem.adapter
 * @Description:     转发用户
 */
class ProblemProcessCopyAdapter(activity: Activity?) : BaseRecyclerViewAdapter<String>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemProblemProcessCopyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The string is shown unchanged, so an empty string produces a blank row.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val user = mList[position]
        holder.binding.tvForwardUser.text = user
    }

    /**
     * Keeps the inflated binding so that onBindViewHolder can set tvForwardUser.
     */
    private inner class ViewHolder : RecyclerView.ViewHolder {
        var binding: ItemProblemProcessCopyBinding

        constructor(binding: ItemProblemProcessCopyBinding) : super(binding.root) {
            this.binding = binding
        }
    }
}
