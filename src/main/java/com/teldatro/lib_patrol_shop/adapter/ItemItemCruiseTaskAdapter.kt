/*
 * Renders each department of an inspection entry as its name plus a completion label.
 * onBindViewHolder casts the holder made by onCreateViewHolder, then picks the label text and
 * colour from the department's status.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemItemTaskResultBinding
import com.teldatro.model.cruise.CruiseTaskBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class ItemItemCruiseTaskAdapter(activity: Activity?) : BaseRecyclerViewAdapter<CruiseTaskBean.InspectionExpandListBean.DeptModel>(activity) {
    private class ViewHolder(var binding: ItemItemTaskResultBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup,  viewType: Int):  RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemItemTaskResultBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(viewHolder:  RecyclerView.ViewHolder, position: Int) {
        // This cast holds only because onCreateViewHolder returns this private ViewHolder for
        // every view type.
        val holder = viewHolder as ViewHolder
        // The !! throws NullPointerException if the list holds null at this position.
        val deptModel = mList[position]!!
        holder.binding.deptName.text = deptModel.deptName
        // Only status 1 counts as complete. Any other value, such as 0 or 2, gets the
        // not-completed label in yellow.
        when (deptModel.status) {
            1 -> {
                // Each branch sets both the text and the colour, so a recycled row never keeps the
                // other state's colour.
                holder.binding.state.setText(R.string.complete_already)
                holder.binding.state.setTextColor(mActivity.resources.getColor(R.color.color_FFB2B2B2))
            }

            else -> {
                holder.binding.state.setText(R.string.no_complete)
                holder.binding.state.setTextColor(mActivity.resources.getColor(R.color.main_text_yellow_color))
            }
        }
    }
}
