/*
 * Shows a list of DeviceBind entries as text rows and keeps one of them highlighted as the
 * selection. onBindViewHolder hands each position to the ViewHolder, which writes the device name,
 * styles the row by comparing its position with currentPos, and installs a click listener. A click
 * reports the row's model to callback, moves the selection and redraws the whole list. setCurrent
 * moves the selection from outside in the same way.
 */
package com.teldatro.lib_pos.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_pos.R
import com.teldatro.lib_pos.databinding.ItemChooseDeviceBinding
import com.teldatro.model.ungroup.DeviceBind
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * @description: 选择pos设备的adapter
 */
class ChooseDeviceAdapter(
    activity: Activity,
    var callback: OnItemClickListener?
) : BaseRecyclerViewAdapter<DeviceBind>(activity) {

    /**
     * Index of the highlighted row. It starts at 0, so the first row shows as selected before any
     * click or setCurrent call, and it is never checked against the item count.
     */
    private var currentPos: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemChooseDeviceBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).updateDetail(position)
    }

    inner class ViewHolder(private val binding: ItemChooseDeviceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun updateDetail(position: Int) {
            val model = getItem(position)
            binding.tvChooseItem.text = model.deviceName
            //选中项高亮，其余恢复默认样式
            if (currentPos == position) {
                binding.tvChooseItem.background =
                    ContextCompat.getDrawable(mActivity, R.drawable.bg_device_select)
                binding.tvChooseItem.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.main_text_yellow_color
                    )
                )
            } else {
                binding.tvChooseItem.background = null
                binding.tvChooseItem.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.text_333333
                    )
                )
            }
            // The listener captures this bind's position and model. The callback runs before the
            // selection moves, and the highlight still moves when callback is null.
            itemView.setOnClickListener {
                callback?.onItemClick(model!!)
                currentPos = position
                // Each row restyles itself only when it is bound, so every row is rebound to clear
                // the previous highlight.
                notifyDataSetChanged()
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(model: DeviceBind)

    }

    /**
     * Sets the selection without calling callback, for example to restore a saved choice.
     */
    fun setCurrent(position: Int) {
        currentPos = position
        notifyDataSetChanged()
    }
}
