/*
 * Shows a list of devices with one row, the one at currentPos, highlighted by the select
 * background and yellow text, while every other row is plain. Tapping a row first reports its
 * device and index to the optional callback, then moves the highlight there and redraws the list.
 * setCurrent moves the highlight from outside without calling the callback.
 */
package com.teldatro.abnormal.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.abnormal.R
import com.teldatro.abnormal.databinding.ItemChooseAbnormalDeviceBinding
import com.teldatro.model.ungroup.DeviceModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ChooseDeviceAdapter(activity: Activity, callback: OnItemClickListener?) :
    BaseRecyclerViewAdapter<DeviceModel>(activity) {
    var callback: OnItemClickListener? = callback
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until a tap or
     * setCurrent changes it.
     */
    private var currentPos = 0


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemChooseAbnormalDeviceBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        holder.updateDetail(position)
    }

    inner class ViewHolder(private val binding: ItemChooseAbnormalDeviceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun updateDetail(position: Int) {
            val item = getItem(position)
            binding.tvChooseItem.text = item.deviceName
            // Both branches set the background and color, so a recycled view never keeps the
            // highlight of the row it showed before.
            if (currentPos == position) {
                binding.tvChooseItem.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.bg_device_select)
                binding.tvChooseItem.setTextColor(
                    ContextCompat.getColor(
                        mActivity, R.color.main_text_yellow_color
                    )
                )
            } else {
                binding.tvChooseItem.background = null
                binding.tvChooseItem.setTextColor(
                    ContextCompat.getColor(
                        mActivity, R.color.text_333333
                    )
                )
            }

            // The click captures the position from bind time. notifyDataSetChanged rebinds every
            // row, so both the old and the new selection repaint.
            itemView.setOnClickListener {
                callback?.onItemClick(item!!, position)
                currentPos = position
                notifyDataSetChanged()
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(model: DeviceModel, index: Int)
    }

    fun setCurrent(position: Int) {
        currentPos = position
        notifyDataSetChanged()
    }
}
