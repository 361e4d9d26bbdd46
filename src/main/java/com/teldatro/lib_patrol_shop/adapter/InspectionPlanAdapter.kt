/*
 * Builds one card for each InspectionPlanRecord, showing the plan name, the finished, unfinished
 * and total department counts, a date range, and a nested list of tag labels. Each bind creates a
 * fresh InspectionLabelAdapter for the row's inner RecyclerView and fills it from tagName split on
 * commas. Taps on the card report the row position to the itemClick lambda.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_patrol_shop.databinding.ItemCruisePlanBinding
import com.teldatro.model.cruise.InspectionPlanRecord
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.widget.AutoLineFeedLayoutManager

class InspectionPlanAdapter(
    activity: Activity?,
    private val itemClick: (Int) -> Unit
) : BaseRecyclerViewAdapter<InspectionPlanRecord?>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemCruisePlanBinding = ItemCruisePlanBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ViewHolder(
            binding
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val planRecord: InspectionPlanRecord = list.get(position)!!
        //name
        holder.binding.tvPlanName.setText(planRecord.name)
        //完成数
        holder.binding.tvFinishNum.setText(planRecord.finishDepTotal.toString() + "")
        //待完成数
        holder.binding.tvUnfinishNum.setText(planRecord.unFinishDepTotal.toString() + "")
        //总和
        holder.binding.tvAllNum.setText(planRecord.depTotal.toString() + "")
        //时间
        val sTime: String = changeStr(planRecord.startTime)
        val eTime: String = changeStr(planRecord.endTime)
        // Both ends pass through changeStr, so values shaped like "yyyy-MM-dd HH:mm" show as
        // "yyyy/MM/dd - yyyy/MM/dd".
        holder.binding.tvEndTime.setText("$sTime - $eTime")
        //label
        val adapter =
            InspectionLabelAdapter(mActivity)
        // A new layout manager and label adapter are set on every bind, so a recycled row never
        // keeps the previous plan's adapter.
        holder.binding.recycle.setLayoutManager(AutoLineFeedLayoutManager())
        holder.binding.recycle.setAdapter(adapter)
        if (!TextUtils.isEmpty(planRecord.tagName)) {
            val tagNum: String = planRecord.tagName!!
            // Splits on every comma. For example, "A,B" gives ["A","B"], and "A,,B" gives three
            // labels with an empty one in the middle.
            val strings = tagNum.split("[,]".toRegex()).toTypedArray()
            adapter.setList(strings)
            adapter.notifyDataSetChanged()
        }
        holder.binding.getRoot().setOnClickListener() {
            itemClick(position)
        }
        // Touches on the tag list are passed to the row's own view. Tapping over the tags
        // therefore still reaches the card's click listener instead of being taken by the inner
        // list.
        holder.binding.recycle.setOnTouchListener { v, event -> holder.itemView.onTouchEvent(event) }
    }

    /**
     * Keeps the part before the first space and swaps '-' for '/', e.g. "yyyy-MM-dd HH:mm" becomes
     * "yyyy/MM/dd". Input without a space is kept whole.
     */
    fun changeStr(str: String): String {
        val index: Int = str.indexOf(" ")
        val substring: String = if (index < 0) str else str.substring(0, index)
        return substring.replace("-", "/")
    }

    private inner class ViewHolder(binding: ItemCruisePlanBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        var binding: ItemCruisePlanBinding

        init {
            this.binding = binding
        }
    }
}
