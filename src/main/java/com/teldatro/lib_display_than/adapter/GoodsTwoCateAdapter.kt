/*
 * Shows a list of SubCate entries as rows. Every row shows its name, and the selection flag sets
 * the row's divider and background. The row at position 0 always gets the highlight text color and
 * the add-state badge, whether or not it is selected. Tapping a row passes its adapter position to
 * onItemClick, and the caller is left to change the selection and rebind.
 */
package com.teldatro.lib_display_than.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_display_than.R
import com.teldatro.lib_display_than.databinding.ItemTwoCateBinding
import com.teldatro.model.display.SubCate
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class GoodsTwoCateAdapter(activity: Activity, private val onItemClick: (Int) -> Unit) :
    BaseRecyclerViewAdapter<SubCate>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemTwoCateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val cate = mList[position] as SubCate
        holder.binding.tvName.text = cate.name
        if (position == 0) {
            holder.binding.tvName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF2FAE7B))
            holder.binding.btvAddState.visibility = View.VISIBLE
        } else {
            // Holders are recycled, so a holder that once showed row 0 would keep the highlight
            // color unless the color captured at creation is put back here.
            holder.binding.tvName.setTextColor(holder.defaultNameColors)
            holder.binding.btvAddState.visibility = View.GONE
        }
        if (cate.isSelect) {
            holder.binding.viewLine.visibility = View.VISIBLE
            holder.binding.root.background = ContextCompat.getDrawable(mActivity, R.color.color_FF393B54)
        } else {
            // INVISIBLE rather than GONE keeps the line's space, so selected and unselected rows
            // have the same height.
            holder.binding.viewLine.visibility = View.INVISIBLE
            holder.binding.root.background = ContextCompat.getDrawable(mActivity, R.color.color_0FFFFFFF)
        }

        // The position is captured when the row is bound, so the callback gets the index this row
        // had at its last bind.
        holder.itemView.setOnClickListener { onItemClick.invoke(position) }
    }

    private inner class ViewHolder(var binding: ItemTwoCateBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read right after inflation, before onBindViewHolder calls setTextColor, so it holds the
         * layout's own color state list.
         */
        val defaultNameColors = binding.tvName.textColors
    }
}
