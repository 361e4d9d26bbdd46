/*
 * Renders ProblemAppealBean items as selectable name chips. A bound row gets the highlighted
 * background and yellow text when isCheck is set, and the unselected background with black_40 text
 * otherwise. The icon shows only when isHaveIcon is set. Taps on the name go to the constructor's
 * callback with the row position. The adapter never changes isCheck itself, so the caller must
 * update the beans and refresh the list for the highlight to move.
 */
package com.teldatro.lib_picture_center.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_picture_center.R
import com.teldatro.lib_picture_center.databinding.ItemPictuerCenterCategoryBinding
import com.teldatro.model.problem.ProblemAppealBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * The callback defaults to a no-op, so an adapter built without one ignores taps.
 */
class CheckWayAdapter(mActivity: Activity?, private val callback: (position: Int) -> Unit = {}) :
    BaseRecyclerViewAdapter<ProblemAppealBean>(mActivity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var binding = ItemPictuerCenterCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        viewHolder as ViewHolder
        val filterConditionBean = list[position]!!
        viewHolder.binding.tvName.text = filterConditionBean.name
        if (filterConditionBean.isCheck) {
            viewHolder.binding.tvName.setBackgroundResource(R.drawable.problem_common_tv_bg)
            viewHolder.binding.tvName.setTextColor(mActivity.resources.getColor(R.color.main_text_yellow_color))
        } else {
            viewHolder.binding.tvName.setBackgroundResource(R.drawable.problem_common_tv_unselect_bg)
            viewHolder.binding.tvName.setTextColor(mActivity.resources.getColor(R.color.black_40))
        }
        if (filterConditionBean.isHaveIcon) {
            viewHolder.binding.img.visibility = View.VISIBLE
        } else {
            viewHolder.binding.img.visibility = View.GONE
        }
        // The listener captures the position from this bind, so it is only accurate if rows are
        // rebound after items are inserted or removed.
        viewHolder.binding.tvName.setOnClickListener{
            callback(position)
        }

    }

    inner class ViewHolder(var binding: ItemPictuerCenterCategoryBinding) : RecyclerView.ViewHolder(binding.root)
}
