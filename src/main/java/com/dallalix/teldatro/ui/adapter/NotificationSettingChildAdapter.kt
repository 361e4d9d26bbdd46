/*
 * Shows one row per push option, with messageDesc as its label and a UISwitchView that is open
 * when isClose is false. Turning the switch sets it to the new state at once and reports the row
 * position with the inverted flag to callback. This adapter does not write isClose back to the
 * bean.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.databinding.ItemNotificationChildBinding
import com.dallalix.teldatro.model.ConfigureAllPushBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.widget.UISwitchView

/**
 * description：消息通知详细选项设置
 *
 */
class NotificationSettingChildAdapter(activity: Activity, var callback: OnChangeCallback?) :
    BaseRecyclerViewAdapter<ConfigureAllPushBean>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemNotificationChildBinding =
            ItemNotificationChildBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder: ViewHolder = viewHolder as ViewHolder
        // Each list entry is cast to ConfigureAllPushBean, and position is the option's index
        // inside its group.
        val bean: ConfigureAllPushBean = list[position] as ConfigureAllPushBean
        holder.updateDetail(position, bean)
    }

    inner class ViewHolder(var binding: ItemNotificationChildBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun updateDetail(position: Int, bean: ConfigureAllPushBean) {
            binding.usvItem.setOpened(!bean.isClose)
            binding.tvPushName.text = bean.messageDesc
            // A fresh listener replaces the old one on each bind, so a recycled view reports the
            // position of the bean bound most recently.
            binding.usvItem.setOnStateChangedListener(object : UISwitchView.OnStateChangedListener {
                override fun toggleToOn(view: View?) {
                    binding.usvItem.setOpened(true)
                    if (callback != null) {
                        // On means not closed, so isClose is false. For example, switching row 2
                        // on sends onChange(2, false).
                        callback!!.onChange(position, false)
                    }
                }

                override fun toggleToOff(view: View?) {
                    binding.usvItem.setOpened(false)
                    if (callback != null) {
                        // Off means closed, so switching row 2 off sends onChange(2, true).
                        callback!!.onChange(position, true)
                    }
                }
            })
        }
    }

    init {
        this.callback = callback
    }

    /**
     * 推送开关控制回调
     */
    interface OnChangeCallback {
        fun onChange(position: Int, isClose: Boolean)
    }
}
