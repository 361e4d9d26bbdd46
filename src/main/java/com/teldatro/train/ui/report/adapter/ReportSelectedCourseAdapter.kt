/*
 * Shows selected courses as removable chips, each a bare TextView showing the name followed by a
 * cross mark. Tapping anywhere on a chip hands its item to onRemove. The adapter never drops the
 * item itself, so the chip disappears only after the caller passes the new list to submitList.
 */
package com.teldatro.train.ui.report.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.TrainCourseLibraryItem
import com.teldatro.train.R

class ReportSelectedCourseAdapter(
    private val onRemove: (TrainCourseLibraryItem) -> Unit
) : RecyclerView.Adapter<ReportSelectedCourseAdapter.SelectedChipViewHolder>() {

    private val items = mutableListOf<TrainCourseLibraryItem>()

    fun submitList(newItems: List<TrainCourseLibraryItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedChipViewHolder {
        // The layout's root view must be a TextView, or this cast throws when a holder is created.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_report_selected_course_chip, parent, false) as TextView
        return SelectedChipViewHolder(view)
    }

    override fun onBindViewHolder(holder: SelectedChipViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class SelectedChipViewHolder(
        private val textView: TextView
    ) : RecyclerView.ViewHolder(textView) {
        fun bind(item: TrainCourseLibraryItem) {
            textView.text = "${item.showName}  ×"
            textView.setOnClickListener {
                onRemove(item)
            }
        }
    }
}
