/*
 * Shows RPSource entries as selectable rows. onCreateViewHolder inflates one binding-backed holder
 * per row, and onBindViewHolder writes the name, marks a row whose select flag is set with yellow
 * text and a visible check image, and passes taps to the constructor callback. The adapter only
 * reads select, so the highlight moves only after items are updated and the rows are bound again.
 */
package com.teldatro.lib_reward_punishment.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_reward_punishment.R
import com.teldatro.lib_reward_punishment.databinding.ItemRewardPunishmentSourceDialogBinding
import com.teldatro.model.rewardpunishment.RPSource
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * @function 奖惩来源
 */
class RPSourceAdapter(activity: Activity, onItemClick: (Int) -> Unit) :
    BaseRecyclerViewAdapter<RPSource>(activity) {

    /**
     * Receives the adapter position captured when the row was last bound, not an item id.
     */
    private var onItemClick = onItemClick

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemRewardPunishmentSourceDialogBinding = ItemRewardPunishmentSourceDialogBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        val holder: ViewHolder = viewHolder as ViewHolder
        //来源 name
        val item: RPSource = list[position]!!
        //名称
        holder.binding.tvName.text = item.name
        //是否选择
        if (item.select) {
            holder.binding.tvName
                .setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
        } else {
            holder.binding.tvName
                .setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF333333))
        }
        // Color and visibility are set in both cases because a recycled holder keeps whatever an
        // earlier selected row left on it.
        holder.binding.imgSelect.visibility = if (item.select) View.VISIBLE else View.GONE
        holder.binding.root.setOnClickListener { onItemClick(position) }
    }

    /**
     * Keeps the inflated binding so onBindViewHolder reaches tvName and imgSelect directly.
     */
    private inner class ViewHolder(var binding: ItemRewardPunishmentSourceDialogBinding) :
        RecyclerView.ViewHolder(binding.root)

}
