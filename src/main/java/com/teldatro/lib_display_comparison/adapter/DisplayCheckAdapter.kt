/*
 * Binds check-list rows of shelf tasks: each DisplayCheckListBean in the base adapter's mList
 * fills the name, shelf, handler and time text, and its qualified flag picks the badge.
 * onCreateViewHolder always returns the private ViewHolder, which onBindViewHolder casts back.
 * Tapping a row forwards the bean's id, shelf name and status to the listener set through
 * setOnItemClick.
 */
package com.teldatro.lib_display_comparison.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_display_comparison.R
import com.teldatro.lib_display_comparison.databinding.ItemCheckTaskBinding
import com.teldatro.model.displaytask.DisplayCheckListBean
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * @Description ： 展陈对比的清单
 */
class DisplayCheckAdapter(var activity: Activity?) : BaseRecyclerViewAdapter<DisplayCheckListBean>(activity) {

    /**
     * Null until setOnItemClick is called; taps before that are ignored by the safe call.
     */
    private var mCallback: OnItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemCheckTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        val holder = viewHolder as ViewHolder
        val bean = mList[position]
        holder.binding.tvCheckName.text = bean.shelfTaskName
        holder.binding.tvItemShelfName.text = bean.shelfName
        holder.binding.tvHandlerName.text = bean.handlerName + " " + mActivity.getString(R.string.problem_edit_create)
        holder.binding.tvTime.text = bean.createTime
        // Only 0 means unqualified; every other value, including 1 or any unexpected number, shows
        // the green qualified badge.
        if (bean.qualified == 0) {// 不合格
            holder.binding.btvStatus.text = mActivity.getString(R.string.unqualified)
            holder.binding.btvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FFFF1111))
            holder.binding.btvStatus.contentColor = ContextCompat.getColor(mActivity, R.color.color_0FFF1111)
        } else { // 合格
            holder.binding.btvStatus.text = mActivity.getString(R.string.qualified)
            holder.binding.btvStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.color_FF1CBB61))
            holder.binding.btvStatus.contentColor = ContextCompat.getColor(mActivity, R.color.color_0F1CBB61)
        }

        holder.binding.llLayout.setOnClickListener {
            // bean is captured per bind, so the click reports the item shown when the row was last
            // bound; the title argument is the shelf name, not the task name.
            mCallback?.detail(bean.id,bean.shelfName,bean.status)
        }

    }


    fun setOnItemClick(callback: OnItemClick) {
        this.mCallback = callback
    }

    interface OnItemClick {
        fun detail(id: Int,title:String?,status:Int)
    }

    private class ViewHolder(var binding: ItemCheckTaskBinding) : RecyclerView.ViewHolder(binding.root)

}
