/*
 * A single-choice list of approval templates whose selection is the caller's selectedList, held by
 * reference, so the caller sees every change. Each row shows the template name, with a check icon
 * and yellow text when selected. A click edits selectedList and rebinds all rows.
 */
package com.teldatro.franchisee.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.franchisee.R
import com.teldatro.franchisee.databinding.ItemChooseReasonListBinding
import com.teldatro.franchisee.model.ApprovalBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ApprovalTemplateListAdapter(val activity: Activity, var selectedList: MutableList<ApprovalBean>) :
    BaseRecyclerViewAdapter<ApprovalBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ItemChooseReasonListBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(view);
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val `object` = list[position]
        holder.updateDetail(`object`!!)
    }

    inner class ViewHolder(private val binding: ItemChooseReasonListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun updateDetail(model: ApprovalBean) {
            binding.apply {
                tvChooseItem.text = model.templateName
                // contains compares by equals, so a bean equal to the selected one is shown as
                // selected.
                if (selectedList.contains(model)) {
                    ivSelected.visibility = View.VISIBLE
                    tvChooseItem.setTextColor(mActivity.resources.getColor(R.color.main_text_yellow_color))
                } else {
                    ivSelected.visibility = View.GONE
                    tvChooseItem.setTextColor(mActivity.resources.getColor(R.color.color_B3000000))
                }
                // Trace: [A] tap A → []; [A] tap B → [B]; [A,B] tap B → [B]. After any click the
                // list holds at most one bean, and tapping the selected row deselects it.
                itemView.setOnClickListener {
                    if (selectedList.size > 1) {
                        selectedList.clear()
                        selectedList.add(model)
                    } else {
                        if (selectedList.contains(model)) {
                            selectedList.remove(model)
                        } else {
                            selectedList.clear()
                            selectedList.add(model)
                        }
                    }
                    // Every row is rebound so a previously checked row elsewhere loses its check.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
