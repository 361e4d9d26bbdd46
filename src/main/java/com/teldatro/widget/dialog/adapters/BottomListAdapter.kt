/*
 * Shows SimpleTxtBean entries as rows with a name and a check icon, and keeps one entry selected.
 * Binding paints the selected row orange and shows its icon, and hides the icon for the others.
 * Tapping a row passes its adapter position to the callback, then marks as selected only the
 * entries whose own position field equals that index, and redraws the list.
 */
package com.teldatro.widget.dialog.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_common.R
import com.teldatro.lib_common.databinding.ItemTextOkRightBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import com.teldatro.widget.dialog.SimpleTxtBean

class BottomListAdapter(activity: Activity, private val callback: (Int) -> Unit) : BaseRecyclerViewAdapter<SimpleTxtBean>(activity) {


    private class ViewHolder(var binding: ItemTextOkRightBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemTextOkRightBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        val model = mList[position]
        viewHolder.binding.nameTv.text = model.name
        if (model.isSelected) {
            viewHolder.binding.rightIv.visibility = View.VISIBLE
            viewHolder.binding.nameTv.setTextColor(viewHolder.binding.root.context.resources.getColor(R.color.color_ff9900))
        } else {
            viewHolder.binding.rightIv.visibility = View.GONE
            viewHolder.binding.nameTv.setTextColor(viewHolder.binding.root.context.resources.getColor(R.color.text_333333))
        }
        // The index used here is the one captured when the row was bound. So a
        // SimpleTxtBean.position must equal its place in the list, or else the tapped row will not
        // become the selected one.
        viewHolder.binding.root.setOnClickListener {
            callback(position)
            list.forEach {
                it.isSelected = it.position == position
                notifyDataSetChanged()
            }
        }
    }
}
