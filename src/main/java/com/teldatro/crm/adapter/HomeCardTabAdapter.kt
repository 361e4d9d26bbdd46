/*
 * Shows a row of selectable title tabs from a list of HomeCardTabModel items, styling each tab
 * from its checked flag and reporting taps by position. Items are compared by
 * HomeCardTabDiffCallback, which never matches two items, so each submitted list is diffed as
 * entirely new.
 */
package com.teldatro.crm.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.crm.R
import com.teldatro.crm.databinding.ViewHomeCardTabBinding
import com.teldatro.model.crm.HomeCardTabModel

class HomeCardTabAdapter(val activity: Activity, val clickCallback: (Int) -> Unit = {}) :
    ListAdapter<HomeCardTabModel, HomeCardTabAdapter.HomeCardTabHolder>(
    HomeCardTabDiffCallback()
) {
    class HomeCardTabHolder(val viewBinding: ViewHomeCardTabBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeCardTabHolder {
        val binding = ViewHomeCardTabBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeCardTabHolder(binding)
    }

    // Each branch sets text colour, background and fake-bold together, so a recycled holder never
    // keeps the styling of its previous item.
    override fun onBindViewHolder(holder: HomeCardTabHolder, position: Int) {
        holder.viewBinding.tvTitle.text = getItem(position).title
        if (getItem(position).checked) {
            holder.viewBinding.tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_ff9900))
            holder.viewBinding.tvTitle.setBackgroundResource(R.drawable.bg_radius_4_0fff9900)
            holder.viewBinding.tvTitle.paint.isFakeBoldText = true
        } else {
            holder.viewBinding.tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_FF7F7F7F))
            holder.viewBinding.tvTitle.setBackgroundResource(R.drawable.bg_radius_4_f7f7f7)
            holder.viewBinding.tvTitle.paint.isFakeBoldText = false
        }
        // The listener captures the position at bind time and passes it to clickCallback, which
        // does nothing by default.
        holder.viewBinding.root.setOnClickListener { clickCallback(position) }
    }
}
