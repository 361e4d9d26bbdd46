/*
 * Lists ShelfBean names as selectable chips whose icon, background and text color follow isSelect,
 * and forwards taps to onItemClick as positions. The adapter never changes isSelect itself, so a
 * chip's look changes only when its row is rebound with an updated bean.
 */
package com.teldatro.lib_stockout_warn.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_stockout_warn.R
import com.teldatro.lib_stockout_warn.databinding.ItemShelfBinding
import com.teldatro.model.stockout.ShelfBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * onItemClick receives the adapter position of the tapped row.
 */
class ShelfAdapter(
    activity: Activity,
    val onItemClick: (position: Int) -> Unit
) :
    BaseRecyclerViewAdapter<ShelfBean>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemShelfBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        if (viewHolder is ViewHolder) {
            val shelfBean = list[position] as ShelfBean
            viewHolder.binding.btvName.text = shelfBean.name
            // Both branches set the icon, the content colors and the text color, so a recycled
            // holder never shows the previous bean's state.
            if (shelfBean.isSelect) {
                viewHolder.binding.btvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_shelf_select, 0, 0, 0)
                // Selected chips pass color_FFFFF9EF and main_text_yellow_color with 1 as the
                // third setContentColor argument, while unselected chips pass white and
                // transparent with 0.
                viewHolder.binding.btvName.setContentColor(ContextCompat.getColor(mActivity, R.color.color_FFFFF9EF), ContextCompat.getColor(mActivity, R.color.main_text_yellow_color), 1)
                viewHolder.binding.btvName.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
            } else {
                viewHolder.binding.btvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_shelf_unselect, 0, 0, 0)
                viewHolder.binding.btvName.setContentColor(ContextCompat.getColor(mActivity, R.color.white), ContextCompat.getColor(mActivity, R.color.transparent), 0)
                viewHolder.binding.btvName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFB2B2B2))
            }
            // The listener is reinstalled on each bind with the position passed to this call.
            viewHolder.binding.root.setOnClickListener {
                onItemClick(position)
            }
        }

    }

    private inner class ViewHolder(var binding: ItemShelfBinding) : RecyclerView.ViewHolder(binding.root)
}
