/*
 * Shows attachments as a name and an icon. The delete icon and the content area each report the
 * row position to their own callback.
 */
package com.teldatro.lib_reward_punishment.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_reward_punishment.databinding.ItemRewardPunishmentAttachmentBinding
import com.teldatro.model.handover.HandoverBookAttachmentBo
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class RPAttachmentAdapter(
    activity: Activity?,
    private val deletCallback: (position: Int) -> Unit,
    private val itemClickBack: (position: Int) -> Unit
) :
    BaseRecyclerViewAdapter<HandoverBookAttachmentBo>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemRewardPunishmentAttachmentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val bo = mList[position]
        holder.binding.tvName.text = bo.name
        // pid is used directly as a drawable resource id for the icon background.
        holder.binding.ivIcon.setBackgroundResource(bo.pid)
        // Both listeners capture the position from this bind. After an item is removed, later rows
        // report stale indices until they are rebound.
        holder.binding.ivDelete.setOnClickListener {
            deletCallback.invoke(position)
        }
        holder.binding.llContent.setOnClickListener {
            itemClickBack.invoke(position)
        }
    }

    private class ViewHolder(var binding: ItemRewardPunishmentAttachmentBinding) : RecyclerView.ViewHolder(binding.root)
}
