/*
 * Lists tasks that are in progress. Each row shows the task name and a line made of the start
 * label, the creation date without the year, and the progress text. Tapping a row passes the
 * task's taskId to the itemClick lambda rather than the row position.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.R
import com.teldatro.lib_patrol_shop.databinding.ItemCruiseResultTaskBinding
import com.teldatro.model.cruise.CruiseTask
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CruiseUnderwayAdapter(activity: Activity, private val itemClick: (Int) -> Unit) :
    BaseRecyclerViewAdapter<CruiseTask?>(activity) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBias = ItemCruiseResultTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBias)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as ViewHolder
        val items = mList[position]
        // 去掉年份，并把日期分隔符换成 "/"
        var date = items!!.createTime.substring(items.createTime.indexOf("-") + 1)
        // For example, a value shaped "YYYY-MM-DD hh:mm" becomes "MM/DD hh:mm".
        date = date.replace("-", "/")
        viewHolder.binding.tvTemplateName.text = items.name
        // Built as the start label, one space, the date, two spaces, then progress.
        viewHolder.binding.tvProgress.text = mActivity.getString(R.string.start_) + " " + date + "  " + items.progress
        viewHolder.binding.root.setOnClickListener { itemClick(items.taskId) }
    }

    private inner class ViewHolder(var binding : ItemCruiseResultTaskBinding) : RecyclerView.ViewHolder(binding.root)
}
