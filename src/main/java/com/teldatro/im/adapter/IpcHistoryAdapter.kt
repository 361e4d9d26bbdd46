/*
 * Binds IpcHistoryEntity rows from the base adapter's list into the item_ipc_history layout.
 * onCreateViewHolder inflates each row, registers the adapter itself as the row's click listener
 * and wraps the row in an IpcHistoryViewHolder, which looks up its six views once.
 * onBindViewHolder runs the base binding first. It then lets the holder fill the text fields and
 * load a rounded thumbnail for that position.
 */
package com.teldatro.im.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.im.R
import com.teldatro.model.conversation.IpcHistoryEntity
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.utils.glide.GlideUtils

class IpcHistoryAdapter(activity: Activity) : BaseRecyclerViewAdapter<IpcHistoryEntity>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val item = LayoutInflater.from(parent.context).inflate(R.layout.item_ipc_history, parent, false)
        // Every row shares this adapter as its OnClickListener, so the click callback comes from
        // the inherited implementation and not from each holder.
        item.setOnClickListener(this)
        return IpcHistoryViewHolder(item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is IpcHistoryViewHolder) {
            holder.onBindViewHolder(position)
        }
    }

    /**
     * Declared inner so that binding can read the outer adapter's mList and mActivity directly.
     */
    inner class IpcHistoryViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var ivThumb: ImageView
        var tvTitle: TextView
        var tvName: TextView
        var tvMembersNum: TextView
        var tvTime: TextView
        var tvTimeCreate: TextView

        init {
            ivThumb = item.findViewById(R.id.iv_thumb)
            tvTitle = item.findViewById(R.id.tv_title)
            tvName = item.findViewById(R.id.tv_name)
            tvMembersNum = item.findViewById(R.id.tv_members_num)
            tvTime = item.findViewById(R.id.tv_time)
            tvTimeCreate = item.findViewById(R.id.tv_time_create)
        }

        fun onBindViewHolder(position: Int) {
            // The cast assumes every element of mList at a bound position is an IpcHistoryEntity.
            val ipcHistoryEntity = mList[position] as IpcHistoryEntity
            tvTitle.setText(ipcHistoryEntity.meetingName)
            tvName.setText(ipcHistoryEntity.creatorName)
            tvMembersNum.setText(ipcHistoryEntity.userNum)
            tvTime.setText(ipcHistoryEntity.playTimeNeedShow)
            tvTimeCreate.setText(ipcHistoryEntity.createTimeNeedShow)
            // Loads picture into ivThumb with a rounding argument of 5 and passes defaultnopicture
            // as the default drawable.
            GlideUtils.createRoundV2(mActivity, ipcHistoryEntity.picture, R.drawable.defaultnopicture, ivThumb, 5)
        }
    }
}
