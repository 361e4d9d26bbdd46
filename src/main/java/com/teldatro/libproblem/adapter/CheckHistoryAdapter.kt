/*
 * Lists strings, writing each one into the btvLabel view of an inflated row, and reports taps by
 * row position to the onItemClick function given at construction.
 */
package com.teldatro.libproblem.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libproblem.databinding.ItemCheckHistorytBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CheckHistoryAdapter(activity: Activity?, private val onItemClick: (position: Int) -> Unit) :
    BaseRecyclerViewAdapter<String>(activity) {
    private inner class ViewHolder(var binding: ItemCheckHistorytBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
                ItemCheckHistorytBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        // Items must be non-null; a null entry throws here.
        val content: String = mList[position]!!
        holder.binding.btvLabel.setText(content)
        // The listener captures this bind's position, so a tap reports that index until the row is
        // bound again.
        holder.itemView.setOnClickListener(View.OnClickListener { v: View? -> onItemClick.invoke(position) })
    }
}
