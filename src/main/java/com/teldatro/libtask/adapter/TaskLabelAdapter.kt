/*
 * Shows label strings as rows whose selection state lives in the caller's selectedList. Binding
 * colours a row and shows its check icon when its text is in that list. A tap changes the list
 * according to mode and then redraws every row, so the list object passed in holds the only
 * selection state.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ItemLabelListBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * When mode is "MULTIPLE", each label toggles on its own; any other value leaves exactly one label
 * selected after each tap.
 */
class TaskLabelAdapter(activity: Activity, var mode: String, var selectedList: MutableList<String>) :
    BaseRecyclerViewAdapter<String>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLabelListBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val data = list[position]
        holder.updateDetail(data)
    }

    inner class ViewHolder(private var binding: ItemLabelListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun updateDetail(name: String) {
            binding.tvChooseItem.text = name
            // Matching is by string equality, so rows with the same text show as selected or
            // unselected together.
            if (selectedList.contains(name)) {
                binding.ivSelected.visibility = View.VISIBLE
                binding.tvChooseItem.setTextColor(mActivity.resources.getColor(R.color.main_text_yellow_color))
            } else {
                binding.ivSelected.visibility = View.GONE
                binding.tvChooseItem.setTextColor(mActivity.resources.getColor(R.color.color_B3000000))
            }
            // Example with [A] selected: in single mode, tapping B leaves [B]; in MULTIPLE,
            // tapping B gives [A, B], and then tapping A gives [B].
            itemView.setOnClickListener {
                if (mode == "MULTIPLE") {
                    if (selectedList.contains(name)) {
                        selectedList.remove(name)
                    } else {
                        selectedList.add(name)
                    }
                } else {
                    selectedList.clear()
                    selectedList.add(name)
                }
                notifyDataSetChanged()
            }
        }
    }
}
