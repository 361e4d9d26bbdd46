/*
 * Binds FloatWindowBean items from BaseRecyclerViewAdapter's list to rows that hold a group name
 * and a UISwitchView. Each switch toggle is passed to the OnChangeCallback given to the
 * constructor, along with the row position and a close flag. The adapter itself never changes the
 * beans, so the callback's owner keeps that state.
 */
package com.dallalix.teldatro.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.databinding.ItemNotificationChildBinding
import com.dallalix.teldatro.model.FloatWindowBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.widget.UISwitchView

class FloatWindowSettingChildAdapter(activity: Activity, var callback: OnChangeCallback?) : BaseRecyclerViewAdapter<FloatWindowBean>(activity) {

    interface OnChangeCallback{
        fun onChange(position: Int, isClose:Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = ItemNotificationChildBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder

        holder.updateDetail(position, list[position])
    }

    inner class ViewHolder(val binding: ItemNotificationChildBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun updateDetail(
            position: Int,
            bean: FloatWindowBean
        ) {
            // The switch is shown opened when bean.isClose is true.
            binding.usvItem.isOpened = bean.isClose
            binding.tvPushName.text = bean.groupName
            // A new listener is set on every bind and replaces the one left from the row's
            // previous item. The position it reports is the one given to this bind.
            binding.usvItem.setOnStateChangedListener(object :UISwitchView.OnStateChangedListener{
                override fun toggleToOn(view: View?) {
                    // Turning the switch on reports isClose as false, and turning it off reports
                    // true. Setting isOpened here keeps the view in step before the callback runs.
                    binding.usvItem.isOpened = true
                    callback?.onChange(position, false)
                }

                override fun toggleToOff(view: View?) {
                    binding.usvItem.isOpened = false
                    callback?.onChange(position, true)
                }
            })
        }

    }
}
