/*
 * A list of task-plan types in which the row whose type equals currentNameType is marked with an
 * icon and highlight colour. The current type comes in through the constructor and is replaced
 * when a row is tapped; the tapped TaskPlanItem is then handed to ClickCallBack. Selection is
 * matched by type value, not by position, so several rows sharing a type would all show as
 * current.
 */
package com.teldatro.train.ui.material.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.train.R
import com.teldatro.train.constant.TaskPlanItem
import com.teldatro.train.databinding.ItemTaskTypeBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * currentNameType is compared against each bean.type at bind time to decide which rows look
 * selected.
 */
class TaskTypeFunctionAdapter(
    activity: Activity,
    private var callback: ClickCallBack?,
    private var currentNameType: Int
) : BaseRecyclerViewAdapter<TaskPlanItem>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTaskTypeBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).updateDetail(list[position])
    }

    inner class ViewHolder(val binding: ItemTaskTypeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun updateDetail(bean: TaskPlanItem) {
            binding.tvTypeName.text = bean.name
            // Both branches set visibility and colour, so a recycled row cannot keep the marker
            // from its earlier item. INVISIBLE keeps the icon's space in the layout, so names stay
            // aligned whether or not a row is current.
            if (currentNameType == bean.type) {
                binding.ivCurrentTypeIcon.visibility = View.VISIBLE
                binding.tvTypeName.setTextColor(ContextCompat.getColor(mActivity, R.color.main_text_yellow_color))
            } else {
                binding.ivCurrentTypeIcon.visibility = View.INVISIBLE
                binding.tvTypeName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_B3000000))
            }

            // The tapped type is stored before the callback runs. No redraw is requested here, so
            // rows change their look only when they are bound again.
            itemView.setOnClickListener {
                currentNameType = bean.type
                callback?.clickFunc(bean)
            }
        }
    }

    interface ClickCallBack {
        fun clickFunc(bean: TaskPlanItem)
    }
}
