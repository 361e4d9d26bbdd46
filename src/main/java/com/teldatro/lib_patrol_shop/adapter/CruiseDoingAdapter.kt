/*
 * Shows CruiseTask items from the base adapter's mList as ItemNewResultTask rows, each displaying
 * the task name. Tapping a row passes that task's taskId to the itemClick callback given to the
 * constructor. The activity is handed to BaseRecyclerViewAdapter.
 */
package com.teldatro.lib_patrol_shop.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_patrol_shop.databinding.ItemNewResultTaskBinding
import com.teldatro.model.cruise.CruiseTask
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter

class CruiseDoingAdapter constructor(activity: Activity, private val itemClick: (id: Int) -> Unit) :
    BaseRecyclerViewAdapter<CruiseTask>(activity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mBinding = ItemNewResultTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(mBinding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on every holder coming from onCreateViewHolder. The !! throws if the
        // entry at this position is null.
        val holder: ViewHolder = viewHolder as ViewHolder
        val cruiseTask: CruiseTask = mList[position]!!
        cruiseTask.run {
            holder.binding.tvTemplateName.text = name
            holder.binding.run {
                // The listener captures cruiseTask rather than position, and every rebind replaces
                // it, so a tap reports the id of the task currently bound to the row.
                root.setOnClickListener { itemClick.invoke(cruiseTask.taskId) }
            }
        }
    }

    /**
     * The holder only keeps the inflated binding, so onBindViewHolder can reach the row's views
     * without looking them up.
     */
    private class ViewHolder(mBinding: ItemNewResultTaskBinding) : RecyclerView.ViewHolder(mBinding.root) {
        var binding = mBinding
    }
}
