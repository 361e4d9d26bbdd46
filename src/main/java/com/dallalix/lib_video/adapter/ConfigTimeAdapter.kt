/*
 * Shows editable time slots, each with a start time and, when isContinuous is true, an end time
 * joined by a divider line. Each bind sets the stored times, builds centred hint text for both
 * fields and decides which controls are visible. Row actions are passed back by position:
 * onDelectClick for removal, and onTimeClick with true for the start field or false for the end
 * field. The adapter does not edit the list itself, so the caller applies removals and new times
 * and then refreshes.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.graphics.Typeface
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AlignmentSpan
import android.text.style.TextAppearanceSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ItemConfigTimeBinding
import com.teldatro.model.ai.event.AiTaskConfigTime
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * @Name：ConfigTimeAdapter
 * @Comment：时间段adapter
 */
class ConfigTimeAdapter(
    var activity: Activity?,
    var isContinuous: Boolean,
    private val onDelectClick: ((Int) -> Unit),
    private val onTimeClick: ((Int, Boolean) -> Unit)
) :
    BaseRecyclerViewAdapter<AiTaskConfigTime>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemConfigTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        viewHolder as ViewHolder
        val item = list[position] as AiTaskConfigTime

        viewHolder.binding.btvStartTime.text = item.startTime
        viewHolder.binding.btvEndTime.text = item.endTime
        // One span, normal style at a text size of 34 pixels, is reused for both hints. Its font
        // family and colours are null, so the view's own values apply.
        val span = TextAppearanceSpan(null, Typeface.NORMAL, 34, null, null)
        val start = mActivity.getString(R.string.membership_start_time)
        val spanStart = SpannableString(start)
        spanStart.setSpan(span, 0, start.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // Centre alignment is set both as a span on the hint and as the view gravity below.
        spanStart.setSpan(AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, start.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        viewHolder.binding.btvStartTime.hint = spanStart
        viewHolder.binding.btvStartTime.gravity = Gravity.CENTER
        val end = mActivity.getString(R.string.membership_end_time)
        val spanEnd = SpannableString(end)
        spanEnd.setSpan(span, 0, end.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spanEnd.setSpan(AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, end.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        viewHolder.binding.btvEndTime.hint = spanEnd
        viewHolder.binding.btvEndTime.gravity = Gravity.CENTER
        // With a single slot the remove icon is hidden, so the last row cannot be removed from
        // here.
        if (list.size == 1)
            viewHolder.binding.ivRemove.visibility = View.GONE
        else
            viewHolder.binding.ivRemove.visibility = View.VISIBLE
        // isContinuous is read on each bind, so changing it takes effect only after the rows
        // rebind.
        if (isContinuous) {
            viewHolder.binding.ivLine.visibility = View.VISIBLE
            viewHolder.binding.btvEndTime.visibility = View.VISIBLE
        } else {
            viewHolder.binding.ivLine.visibility = View.GONE
            viewHolder.binding.btvEndTime.visibility = View.GONE
        }
        viewHolder.binding.ivRemove.setOnClickListener {
            onDelectClick.invoke(position)
        }
        viewHolder.binding.btvStartTime.setOnClickListener {
            onTimeClick.invoke(position, true)
        }
        viewHolder.binding.btvEndTime.setOnClickListener {
            onTimeClick.invoke(position, false)
        }
    }

    private inner class ViewHolder(var binding: ItemConfigTimeBinding) :
        RecyclerView.ViewHolder(binding.root)
}
