/*
 * Lists notification groups, each showing its name and a nested list of push options drawn by
 * NotificationSettingChildAdapter. A switch change in a nested row reaches this adapter's callback
 * with the group position added, so the receiver gets the group, the option and isClose. The
 * activity field feeds layout managers and child adapters, while inflation uses mActivity from the
 * base class.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.databinding.ItemNotificationModuleBinding
import com.dallalix.teldatro.model.ConfigureGroup
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * description：消息通知设置
 *
 */
class NotificationSettingAdapter(activity: Activity, var callback: OnPushChangeCallback?) :
    BaseRecyclerViewAdapter<ConfigureGroup>(activity) {
    /**
     * Assigned in init from the constructor argument, before any holder can be bound.
     */
    var activity: Activity


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemNotificationModuleBinding =
            ItemNotificationModuleBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder: ViewHolder = viewHolder as ViewHolder
        // Each base-list entry is cast to ConfigureGroup, and its position is passed on as the
        // group index.
        val group: ConfigureGroup = list[position] as ConfigureGroup
        holder.updateDetail(position, group)
    }

    inner class ViewHolder(private var binding: ItemNotificationModuleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun updateDetail(groupPosition: Int, group: ConfigureGroup) {
            binding.tvGroupName.text = group.groupName
            binding.rvNotificationChild.layoutManager = LinearLayoutManager(activity)
            // The child adapter is rebuilt on every bind and given group.pushList directly. The
            // outer callback is looked up when a change happens, so a null callback drops the
            // event.
            binding.rvNotificationChild.adapter =
                NotificationSettingChildAdapter(activity,
                    object : NotificationSettingChildAdapter.OnChangeCallback {
                        override fun onChange(position: Int, isClose: Boolean) {
                            if (callback != null) {
                                callback!!.onChange(groupPosition, position, isClose)
                            }
                        }
                    }).also { it.list = group.pushList }
        }
    }

    init {
        this.activity = activity
        this.callback = callback
    }

    /**
     * 推送开关控制回调
     */
    interface OnPushChangeCallback {
        /**
         * change receives the child's isClose value, which is true when the push is switched off.
         */
        fun onChange(groupPosition: Int, position: Int, change: Boolean)
    }
}
