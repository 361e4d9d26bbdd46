/*
 * Lists configured AI task algorithms, each with its name, a marker shown unless the algorithm is
 * enabled, and up to two tags filled from its label list. Taps report the row position to
 * onItemClick.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.databinding.ItemDetectionBinding
import com.teldatro.model.ai.event.AiTaskAlgo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class DetectionHasConfigAdapter(activity: Activity?, private val onItemClick: ((Int) -> Unit?)) :
    BaseRecyclerViewAdapter<AiTaskAlgo>(activity) {
    var activity: Activity? = null

    init {
        this.activity = activity
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemDetectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val algo = list[position]
        holder.binding.tvName.text = algo!!.algoName
        // An enable value of 1 hides btvClose; any other value, including 0, shows it.
        holder.binding.btvClose.visibility = if (algo.enable == 1) View.GONE else View.VISIBLE
        holder.binding.ivChoice.visibility = View.VISIBLE
        // Both tags are hidden first so a recycled row never keeps labels from an earlier item;
        // only labels that are present reveal them.
        holder.binding.btvTag.visibility = View.GONE
        holder.binding.btvSet.visibility = View.GONE
        algo.algoLabelList?.forEachIndexed { index, s ->
            if (index == 0) {
                holder.binding.btvTag.visibility = View.VISIBLE
                holder.binding.btvTag.text = s
            } else {
                holder.binding.btvSet.visibility = View.VISIBLE
                holder.binding.btvSet.text = s
            }
        }
        holder.binding.root.setOnClickListener { onItemClick(position) }
    }

    private inner class ViewHolder(var binding: ItemDetectionBinding) :
        RecyclerView.ViewHolder(binding.root)
}
