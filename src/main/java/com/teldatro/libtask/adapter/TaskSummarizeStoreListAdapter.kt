/*
 * Shows one card per store (department) with its member count, task counts by state and four
 * percentage rates. A tap on a card passes that row's bean to the `CallBack` given to the
 * constructor.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ItemTaskStoreSummarizeListBinding
import com.teldatro.model.calendar.TaskStoreModeSummaryListDetailBean
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.StringUtils

class TaskSummarizeStoreListAdapter(activity: Activity,private val  mCallback:CallBack) : BaseRecyclerViewHolderAdapter<TaskStoreModeSummaryListDetailBean, TaskSummarizeStoreListAdapter.TimeViewHolder>(activity) {



    /**
     * Implemented by the screen that owns the list and called from each row's click listener with
     * the bean bound to that row.
     */
    interface CallBack {

        fun onItemClicked(bean: TaskStoreModeSummaryListDetailBean)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_task_store_summarize_list, parent, false)
        return TimeViewHolder(view)
    }

    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {

        val item =getItem(position)
        val bean =  item as TaskStoreModeSummaryListDetailBean
        holder.binding.tvStoreName.text = bean.depName
        // The member count is put into a formatted string resource rather than shown as a bare
        // number.
        holder.binding.tvStoreCount.text =  mActivity.getString(R.string.lib_task_workcircle_report_people_count,bean.depUserNum)
        holder.binding.tvTaskCount.text = bean.total.toString()
        // Counts are shown with `toString()` and no formatting; each text view takes the bean
        // field assigned here, whatever the view's own name.
        holder.binding.tvTaskHasExecute.text = bean.inspectingCount.toString()
        holder.binding.tvTaskNotExecute.text = bean.executingCount.toString()
        holder.binding.tvTaskStatusNeedCheck.text = bean.pendingInspectionCount.toString()
        holder.binding.tvTaskPast.text = bean.finishedCount.toString()
        // Each rate is turned into a string, passed through `StringUtils.deleteRedundancyZero`,
        // and then given a "%" suffix.
        holder.binding.tvTaskExecuteRate.text = StringUtils.deleteRedundancyZero(bean.executeRate.toString()) + "%"
        holder.binding.tvTaskQualifiedRate.text = StringUtils.deleteRedundancyZero(bean.passRate.toString()) + "%"
        holder.binding.tvTaskCompleteRate.text = StringUtils.deleteRedundancyZero(bean.finishRate.toString()) + "%"
        holder.binding.tvTaskExpiredComplete.text = StringUtils.deleteRedundancyZero(bean.expireFinishRate.toString()) + "%"

        // The listener is set again on every bind, so a recycled row reports the bean it currently
        // shows and not an earlier one.
        holder.binding.root.setOnClickListener {
            mCallback.onItemClicked(bean)
        }

    }


    inner class TimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding: ItemTaskStoreSummarizeListBinding = ItemTaskStoreSummarizeListBinding.bind(itemView)


    }

}
