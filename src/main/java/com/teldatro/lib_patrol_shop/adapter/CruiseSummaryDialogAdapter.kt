/*
 * Single-choice list of strings for a dialog. The row at selectPosition is drawn in yellow with
 * its select image shown, and every other row in black with the image hidden. A click only passes
 * the position to the callback; it does not change selectPosition. The caller has to update that
 * value and refresh the list to move the highlight.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemInspectionTemplateBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CruiseSummaryDialogAdapter(activity: Activity, private val callback: (Int) -> Unit) :
    BaseRecyclerViewAdapter<String>(activity) {

    /**
     * Starts at 0, so the first row is highlighted at first. A value outside the list range
     * highlights no row.
     */
    var selectPosition = 0

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        viewHolder as ViewHolder

        // A null entry in the list throws here.
        val name = list[position]!!
        viewHolder.binding.deviceName.text = name

        if (selectPosition == position) {
            viewHolder.binding.deviceName.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
            viewHolder.binding.imgSelect.visibility = View.VISIBLE
        } else {
            viewHolder.binding.deviceName.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_black_color))
            viewHolder.binding.imgSelect.visibility = View.GONE
        }

        viewHolder.itemView.setOnClickListener {
            // The position is the one captured at bind time.
            callback(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemInspectionTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(var binding : ItemInspectionTemplateBinding) : RecyclerView.ViewHolder(binding.root)

}
