/*
 * Lists cycle options as rows, each with a name and a selected or unselected icon taken from the
 * item's isSelect flag. Taps hand the row position to onItemClick. The adapter never changes
 * isSelect itself, so the caller must update the list and refresh it before the icon changes.
 */
package com.dallalix.lib_video.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.lib_video.R
import com.oblaria.lib_video.databinding.ItemConfigCycleBinding
import com.teldatro.model.ai.event.AiTaskConfig
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * @Name：ConfigCycleAdapter
 * @Comment：循环周期选择adapter
 */
class ConfigCycleAdapter(
    var activity: Activity?,
    private val onItemClick: ((Int) -> Unit)
) :
    BaseRecyclerViewAdapter<AiTaskConfig>(activity) {

    /**
     * A single layout serves every row, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemConfigCycleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        viewHolder as ViewHolder
        // Casts to non-null, so every entry must be an AiTaskConfig.
        val item = list[position] as AiTaskConfig

        viewHolder.binding.tvName.text =item.name
        if (item.isSelect){
            viewHolder.binding.ivStatus.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_selected_blue))
        }else{
            viewHolder.binding.ivStatus.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.ico_unselect_combine))
        }
        // The callback receives the position the row was bound at, not the item.
        viewHolder.binding.root.setOnClickListener {
            onItemClick.invoke(position)
        }
    }

    private inner class ViewHolder(var binding: ItemConfigCycleBinding) :
        RecyclerView.ViewHolder(binding.root)
}
