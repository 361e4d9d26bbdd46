/*
 * Lists course library items as checkable filter rows. The checked state is not stored here but
 * asked of isSelected by item id on every bind, and each toggle is reported through
 * onSelectionChanged. submitList replaces the whole list and redraws every row.
 */
package com.teldatro.train.ui.report.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.TrainCourseLibraryItem
import com.teldatro.train.databinding.ItemReportCourseFilterOptionBinding
import com.teldatro.train.utils.Utils

class ReportCourseFilterOptionAdapter(
    val mActivity: Activity,
    private val isSelected: (Int) -> Boolean,
    private val onSelectionChanged: (TrainCourseLibraryItem, Boolean) -> Unit
) : RecyclerView.Adapter<ReportCourseFilterOptionAdapter.OptionViewHolder>() {

    private val items = mutableListOf<TrainCourseLibraryItem>()

    fun submitList(newItems: List<TrainCourseLibraryItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = ItemReportCourseFilterOptionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class OptionViewHolder(
        private val itemBinding: ItemReportCourseFilterOptionBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(item: TrainCourseLibraryItem) {
            itemBinding.cbCourse.text = item.showName
            // A null credit is shown as 0, and the duration is widened to Long for formatTime2.
            itemBinding.tvCourseMetaFirst.text = "学分:${item.credit ?: 0}"
            itemBinding.tvCourseMetaSecond.text =
                "时长:${Utils.formatTime2(mActivity, item.duration.toLong())}"
            itemBinding.tvCourseMetaThird.text = item.createName
            // A tap anywhere on the row is forwarded to the checkbox, so it toggles and goes
            // through the same listener.
            itemBinding.root.setOnClickListener {
                itemBinding.cbCourse.performClick()
            }
            // The old listener is detached first; otherwise setting the stored state on a recycled
            // row would report a change for the item this holder showed before.
            itemBinding.cbCourse.setOnCheckedChangeListener(null)
            // The caller's selection is the only record, so it must be updated in
            // onSelectionChanged or the row reverts when it is bound again.
            itemBinding.cbCourse.isChecked = isSelected(item.id)
            itemBinding.cbCourse.setOnCheckedChangeListener { _, isChecked ->
                onSelectionChanged(item, isChecked)
            }
        }
    }
}
