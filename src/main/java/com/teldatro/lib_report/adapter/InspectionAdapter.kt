/*
 * Shows EventLabel entries as a multi-select list, each row with the label name, a selected or
 * unselected icon and a matching text colour. Selection lives on each bean's isSelect flag and is
 * flipped in place on tap, so whoever owns the list can read the chosen labels straight from it.
 */
package com.teldatro.lib_report.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_common.R
import com.teldatro.lib_report.databinding.ItemInspectionBinding
import com.teldatro.model.ai.event.EventLabel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class InspectionAdapter(activity: Activity, private val callback: (Int) -> Unit) : BaseRecyclerViewAdapter<EventLabel>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemInspectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        val bean = mList[position] as EventLabel
        viewHolder.binding.tvName.text = bean.labelName
        viewHolder.binding.ivSelect.setImageResource(if (bean.isSelect)
            R.drawable.ico_selected_cart
        else R.drawable.ico_unselect_cart)
        viewHolder.binding.tvName.setTextColor(ContextCompat.getColor(mActivity,
            if (bean.isSelect) R.color.pop_cruise_select_yes else R.color.color_FF333333))

        viewHolder.binding.root.setOnClickListener {
            // Toggling changes the shared bean and then rebinds only this row, which redraws the
            // icon and colour from the new flag while other rows stay untouched.
            bean.isSelect = !bean.isSelect;
            notifyItemChanged(position!!)
        }
    }

    private inner class ViewHolder(var binding: ItemInspectionBinding) : RecyclerView.ViewHolder(binding.root)
}
