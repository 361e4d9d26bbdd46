/*
 * Shows one collapsible section per DateDicsBean: a date header above a nested list of
 * CruiseObjectAICheck rows drawn by DetectionResultAdapter. Each bind builds a fresh inner
 * adapter, and taps on inner rows with non-null data are forwarded to ItemClickCallback. Tapping
 * the header toggles the nested list and its label according to the icon's expand state.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemDayAicheckListItemBinding
import com.teldatro.model.cruise.CruiseObjectAICheck
import com.teldatro.model.cruise.DateDicsBean
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter

class DetectionDayResultAdapter(activity: Activity, private val callback: ItemClickCallback?)
    : BaseRecyclerViewHolderAdapter<DateDicsBean, DetectionDayResultAdapter.DetectionResultViewHolder>(activity) {

    /**
     * Shared by all holders and replaced on every bind, so it refers to the most recently bound
     * section.
     */
    private var adapter: DetectionResultAdapter ?= null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetectionResultViewHolder {
        return DetectionResultViewHolder(ItemDayAicheckListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: DetectionResultViewHolder, position: Int) {
        holder.bindData(getItem(position))
        holder.binding.cruisePositionLayout.setOnClickListener {
            // Read before switchState, so an expanded icon hides the list. For example, isExpand
            // true sets the list to GONE and the label to the unexpand text, and only then flips
            // the icon.
            val isFoldUp =
                holder.binding.pickUpIcon.isExpand
            holder.binding.recycle.visibility =
                if (isFoldUp) View.GONE else View.VISIBLE
            holder.binding.tvUnfoldStatus.text =
                if (holder.binding.pickUpIcon.isExpand) mActivity.getString(R.string.handover_unexpand) else mActivity.getString(R.string.handover_expand)
            holder.binding.pickUpIcon.switchState(true)
        }
    }

    inner class DetectionResultViewHolder(var binding: ItemDayAicheckListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(data: DateDicsBean?) {
            data?.run {
                binding.time.text = dateTime
                // A section with a null date list gets no clickable header.
                binding.cruisePositionLayout.visibility = if(date == null) View.GONE else View.VISIBLE
                adapter = DetectionResultAdapter(mActivity, object : DetectionResultAdapter.ItemClickCallback {
                    override fun onItemClick(v: View, position: Int, data: CruiseObjectAICheck?) {
                        if (data != null) callback?.onItemClick(data)
                    }
                })
                // Vertical scrolling is disabled so the nested list lays out all its rows and the
                // outer list does the scrolling.
                binding.recycle.layoutManager = object : LinearLayoutManager(mActivity) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                binding.recycle.adapter = adapter
                adapter?.refreshList(date)
            }
        }
    }

    interface ItemClickCallback {
        fun onItemClick(data: CruiseObjectAICheck)
    }
}
