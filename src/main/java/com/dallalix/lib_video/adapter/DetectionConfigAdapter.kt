/*
 * Lists AI task algorithms as tappable rows, highlights the row whose index equals selectPosition
 * and reports taps by position to onItemClick. Bind builds each label from the algorithm name plus
 * its labels. The highlight depends only on selectPosition, so a change to it shows only once rows
 * are rebound.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ItemDetectionConfigBinding
import com.teldatro.model.ai.event.AiTaskAlgo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class DetectionConfigAdapter(activity: Activity?, private val onItemClick: (Int) -> Unit?) :
    BaseRecyclerViewAdapter<AiTaskAlgo>(
        activity
    ) {
    var activity: Activity? = null
    /**
     * Index of the highlighted row; it starts at the first item.
     */
    var selectPosition = 0

    init {
        this.activity = activity
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemDetectionConfigBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val algo = list[position]
        holder.binding.tvName.text =
            if (algo!!.algoLabelList?.isNotEmpty() == true) algo.algoName + "(" + algo.algoLabelList?.joinToString(
                " "
            ) + ")" else algo.algoName
        if (selectPosition == position) {
            holder.binding.root.setContentColor(ContextCompat.getColor(mActivity, R.color.color_CC3C59FF))
            holder.binding.root.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
        } else {
            holder.binding.root.setContentColor(ContextCompat.getColor(mActivity, R.color.white))
            holder.binding.root.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF333333))
        }
        // The callback receives the position captured when the row was bound.
        holder.binding.root.setOnClickListener { onItemClick(position) }
    }

    private inner class ViewHolder(var binding: ItemDetectionConfigBinding) :
        RecyclerView.ViewHolder(binding.root)
}
