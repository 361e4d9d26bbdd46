/*
 * Lists ReasonModel rows from the base adapter and records the user's picks in selectedList.
 * selectedList is the caller's own list, changed in place, so the caller can read the result from
 * it. Each bind marks a row by whether that list contains it, and each click edits the list
 * according to mode and then rebinds every row.
 */
package com.teldatro.franchisee.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.franchisee.R
import com.teldatro.franchisee.databinding.ItemChooseReasonListBinding
import com.teldatro.franchisee.model.ReasonModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ChooseReasonAdapter(activity: Activity, var mode: Int,var selectedList: MutableList<ReasonModel>) : BaseRecyclerViewAdapter<ReasonModel>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemChooseReasonListBinding = ItemChooseReasonListBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder: ViewHolder = viewHolder as ViewHolder
        val model: ReasonModel = list[position]
        holder.updateDetail(model)
    }

    inner class ViewHolder(private var binding: ItemChooseReasonListBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun updateDetail(model: ReasonModel) {
            binding.tvChooseItem.setText(model.name)
            if (selectedList.contains(model)) {
                binding.ivSelected.setVisibility(View.VISIBLE)
                binding.tvChooseItem.setTextColor(mActivity.getResources().getColor(R.color.main_text_yellow_color))
            } else {
                binding.ivSelected.setVisibility(View.GONE)
                binding.tvChooseItem.setTextColor(mActivity.getResources().getColor(R.color.color_B3000000))
            }
            itemView.setOnClickListener(View.OnClickListener {
                // Mode 1 toggles the clicked reason, allowing any number of picks.
                if (mode == 1) { //多选
                    if (selectedList.contains(model)) selectedList.remove(model) else selectedList.add(model)
                } else { //单选
                    // Other modes keep at most one pick. A list handed in with several picks
                    // collapses to just this row, even if this row was already among them.
                    if (selectedList.size > 1) {
                        selectedList.clear()
                        selectedList.add(model)
                    } else {
                        // With zero or one pick, clicking the chosen row empties the list, and
                        // clicking another row replaces the pick.
                        if (selectedList.contains(model)) selectedList.remove(model) else {
                            selectedList.clear()
                            selectedList.add(model)
                        }
                    }
                }
                // Rebinding every row is needed because one click can untick a row other than the
                // one clicked.
                notifyDataSetChanged()
            })
        }
    }
}
