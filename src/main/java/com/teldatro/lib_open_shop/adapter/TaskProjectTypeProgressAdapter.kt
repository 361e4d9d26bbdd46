/*
 * Renders a list of progress cards. Each card shows a title, a coloured head dot, top and bottom
 * connector lines, and a nested list of at most three tasks. onCreateViewHolder inflates the item
 * binding, and onBindViewHolder hands the position to ProjectHolder.bindContent, which reads the
 * card through getItem and styles it by its type. A card with tasks gets a fresh
 * TaskProjectProgressAdapter, built with that type, inside its inner RecyclerView. Tapping the
 * title reports the card's type, not its position, through OnItemClickListener.
 */
package com.teldatro.lib_open_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.databinding.ItemSummaryProgressBinding
import com.teldatro.lib_open_shop.widget.summary.ProgressCardModel
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

/**
 * 项目类型进度列表
 */
class TaskProjectTypeProgressAdapter constructor(activity: Activity?, var callback: OnItemClickListener) :
    BaseRecyclerViewAdapter<ProgressCardModel>(activity) {
    /**
     * The tapped card's ProgressCardModel.type is passed in; despite the parameter name, it is not
     * a model or a position.
     */
    interface OnItemClickListener {
        fun onItemClick(model: Int)
    }

    /**
     * This possibly null activity is handed to the nested adapter and its LinearLayoutManager,
     * while colours and drawables are resolved through the base class's mActivity.
     */
    var activity: Activity? = activity


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemViewBinding = ItemSummaryProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProjectHolder(itemViewBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val holderQuery = holder as ProjectHolder
        holderQuery.bindContent(position)
    }

    inner class ProjectHolder(var viewBinding: ItemSummaryProgressBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bindContent(position: Int) {
            val item = getItem(position)

            viewBinding.tvTypeName.text = item.title
            // Type 1 gets dark text and a blue dot, with the top line hidden and the bottom line
            // shown; any other type, for example 2, gets grey text, a yellow dot and the reverse
            // lines. INVISIBLE keeps each line's space reserved.
            if (item.type == 1) {
                viewBinding.tvTypeName.setTextColor(ContextCompat.getColor(mActivity, R.color.text_333333))
                viewBinding.ivHeadIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_blue_circle)
                viewBinding.dvLineTop.visibility = View.INVISIBLE
                viewBinding.dvLineBottom.visibility = View.VISIBLE
            } else {
                viewBinding.tvTypeName.setTextColor(ContextCompat.getColor(mActivity, R.color.color_7F7F7F))
                viewBinding.ivHeadIcon.background = ContextCompat.getDrawable(mActivity, R.drawable.bg_yellow_circle)
                viewBinding.dvLineTop.visibility = View.VISIBLE
                viewBinding.dvLineBottom.visibility = View.INVISIBLE
            }
            // 最多显示前三条
            val activeList = item.value?.let { list ->
                if (list.size > 3) {
                    // subList returns the first three entries, so a five-task list binds indices 0
                    // to 2. A null value becomes emptyList, which leads to the no-task branch.
                    list.subList(0, 3)
                } else list
            } ?: emptyList()
            if (!ListUtils.isEmpty(activeList)) {//有任务
                viewBinding.rvTask.visibility = View.VISIBLE
                viewBinding.tvNoTask.visibility = View.GONE
                // A new adapter and layout manager are set on every bind, so a recycled holder
                // never shows the previous card's tasks.
                val content = TaskProjectProgressAdapter(activity, item.type)
                viewBinding.rvTask.layoutManager = LinearLayoutManager(activity)
                content.setList(activeList)
                viewBinding.rvTask.adapter = content
            } else {
                viewBinding.rvTask.visibility = View.GONE
                viewBinding.tvNoTask.visibility = View.VISIBLE
            }
            // The listener is replaced on each bind so that it captures this card's type.
            viewBinding.tvTypeName.setOnClickListener {
                callback.onItemClick(item.type)
            }
        }
    }
}
