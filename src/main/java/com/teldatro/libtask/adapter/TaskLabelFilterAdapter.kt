/*
 * Renders side-bar filter entries as a choice of at most one entry that can also be left empty,
 * keeping that choice in the caller's selectedList. Binding styles each row by whether its model
 * is in selectedList, and row 0 gets its own drawable backgrounds. A tap updates selectedList,
 * redraws all rows and then reports the tapped model and position to mCallBack. Membership tests
 * and removal rely on the model's equality.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ItemLabelFilterListBinding
import com.teldatro.model.calendar.TaskSideBarFilterModel
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class TaskLabelFilterAdapter(
    activity: Activity,
    var selectedList: MutableList<TaskSideBarFilterModel>,
    var mCallBack: OnItemClickListener
) :
    BaseRecyclerViewAdapter<TaskSideBarFilterModel>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemLabelFilterListBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val data = list[position]
        holder.updateDetail(data, position)
    }

    inner class ViewHolder(private var binding: ItemLabelFilterListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun updateDetail(name: TaskSideBarFilterModel, position: Int) {
            binding.tvTagName.text = name.name
            // Selected rows get the highlight text colour, bold type and a visible marker view;
            // unselected rows reset all three, so a recycled holder carries no earlier styling.
            if (selectedList.contains(name)) {
                binding.tvTagName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_ff9900))
                binding.tvTagName.typeface = Typeface.DEFAULT_BOLD
                // The first row takes a drawable background instead of a plain colour, in both the
                // selected and unselected states.
                if(position==0) {
                    binding.rootLayout.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_light_yellow_rt_r8)
                }else {
                    binding.rootLayout.background = ContextCompat.getDrawable(mActivity, R.color.color_FFFFF9EF)
                }
                binding.view.visibility = View.VISIBLE
            } else {
                binding.tvTagName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F))
                binding.tvTagName.typeface = Typeface.DEFAULT
                if(position==0) {
                    binding.rootLayout.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_white_rt_rb_r8)
                }else {
                    binding.rootLayout.background = ContextCompat.getDrawable(mActivity, R.color.white)
                }

                // INVISIBLE rather than GONE keeps the marker's space, so the row layout does not
                // shift when the selection changes.
                binding.view.visibility = View.INVISIBLE
            }
            // Tapping the selected entry leaves selectedList empty; tapping any other entry
            // replaces the whole selection with it. The callback runs in both cases, after the
            // redraw, with the position captured at bind time.
            itemView.setOnClickListener {
                if (selectedList.contains(name)) {
                    selectedList.remove(name)
                } else {
                    selectedList.clear()
                    selectedList.add(name)
                }
                notifyDataSetChanged()
                mCallBack.onItemClick(name,position)
            }

        }
    }


    interface OnItemClickListener {
        fun onItemClick(item: TaskSideBarFilterModel,position: Int)
    }

}
