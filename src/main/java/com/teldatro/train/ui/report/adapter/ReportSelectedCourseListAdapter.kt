/*
 * Lists selected courses as full rows, each with a name and a meta line built from a string
 * resource. Only the remove control, not the whole row, calls onRemove. Removal just reports the
 * item; the rows change only when submitList is called again, which redraws them all.
 */
package com.teldatro.train.ui.report.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.TrainCourseLibraryItem
import com.teldatro.train.R
import com.teldatro.train.databinding.ItemReportSelectedCourseBinding
import com.teldatro.train.utils.Utils

class ReportSelectedCourseListAdapter(
    private val activity: Activity,
    private val onRemove: (TrainCourseLibraryItem) -> Unit
) : RecyclerView.Adapter<ReportSelectedCourseListAdapter.SelectedCourseViewHolder>() {

    private val items = mutableListOf<TrainCourseLibraryItem>()

    /**
     * The entries are copied into an internal list, so later changes to the caller's list do not
     * alter the rows until the next submit.
     */
    fun submitList(newItems: List<TrainCourseLibraryItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedCourseViewHolder {
        val binding = ItemReportSelectedCourseBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SelectedCourseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SelectedCourseViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class SelectedCourseViewHolder(
        private val itemBinding: ItemReportSelectedCourseBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: TrainCourseLibraryItem) {
            itemBinding.tvCourseName.text = item.showName
            // The format resource is filled in this order: credit, with null shown as 0, then the
            // duration formatted from Long, then the creator name; the resource must accept three
            // arguments in that order.
            itemBinding.tvCourseMeta.text = activity.getString(
                R.string.train_course_meta_format,
                item.credit ?: 0,
                Utils.formatTime2(activity, item.duration.toLong()),
                item.createName
            )
            itemBinding.tvRemove.setOnClickListener {
                onRemove(item)
            }
        }
    }
}
