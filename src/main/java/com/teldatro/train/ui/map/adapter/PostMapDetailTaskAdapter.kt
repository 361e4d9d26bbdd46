/*
 * Shows tasks grouped by stage. Each row shows the stage name above a nested vertical list of that
 * stage's tasks, and only tasks whose type appears in MapTaskFilter's filterList are kept. Events
 * from the nested MapTaskListAdapter, both item taps and offline-history requests, are forwarded
 * to this adapter's optional callback.
 */
package com.teldatro.train.ui.map.adapter

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.model.train.MapTask
import com.teldatro.model.train.MapTaskGroup
import com.teldatro.train.constant.MapTaskFilter
import com.teldatro.train.databinding.ItemMapTaskBinding
import com.teldatro.ui.adapter.BaseRecyclerViewAdapter
import android.view.LayoutInflater
import android.view.ViewGroup

class PostMapDetailTaskAdapter(activity: Activity, var callback: ClickCallBack?) :
    BaseRecyclerViewAdapter<MapTaskGroup>(activity) {

    /**
     * The list is built once per adapter, on first use, and is then shared by every row's
     * filtering.
     */
    private val filterEnum: List<Int> by lazy {
        MapTaskFilter().filterList
    }

    interface ClickCallBack {
        fun clickFunc(task: MapTask)
        fun gotoOfflineHistory()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMapTaskBinding.inflate(LayoutInflater.from(mActivity), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        (viewHolder as ViewHolder).updateDetail(position)
    }

    inner class ViewHolder(val binding: ItemMapTaskBinding) : RecyclerView.ViewHolder(binding.root) {

        fun updateDetail(position: Int) {
            val taskGroup = getItem(position)
            binding.tvTaskGroupTitle.text = taskGroup.stageName
            // A new inner adapter is created on every bind, so a recycled row never keeps the
            // previous group's tasks. The outer callback is looked up at event time, not when the
            // row is bound.
            val adapter =
                MapTaskListAdapter(
                    mActivity,
                    object : MapTaskListAdapter.OnItemClickCallBack {
                        override fun onItemClick(task: MapTask) {
                            callback?.clickFunc(task)
                        }

                        override fun gotoOfflineHistory() {
                            callback?.gotoOfflineHistory()
                        }
                    })
            // Tasks whose type is not in filterEnum are dropped. A group whose tasks are all
            // filtered out shows only its title above an empty nested list.
            adapter.setList(taskGroup.jobStageTaskList.filter { task ->
                filterEnum.contains(task.taskType)
            })

            // Turning this off stops the inner list from taking part in nested scrolling with the
            // outer list that contains it.
            binding.rvTypeTaskItem.isNestedScrollingEnabled = false
            binding.rvTypeTaskItem.layoutManager = LinearLayoutManager(mActivity)
            binding.rvTypeTaskItem.adapter = adapter
        }
    }
}
