/*
 * Shows one summary row per person, built from a TaskPersonnelModeSummaryListDetailBean. Binding
 * loads a rounded avatar, writes the task counts as plain integers and writes four rates as
 * percentage text. A tap on the row hands the whole bean to CallBack, so the host needs no
 * position lookup.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_utils.image.ImageLoader
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ItemTaskPsersonnelSummarizeListBinding
import com.teldatro.model.calendar.TaskPersonnelModeSummaryListDetailBean
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.StringUtils

class TaskSummarizePersonnelListAdapter(activity: Activity, private val mCallBack: CallBack) :
    BaseRecyclerViewHolderAdapter<TaskPersonnelModeSummaryListDetailBean, TaskSummarizePersonnelListAdapter.TimeViewHolder>(activity) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_task_psersonnel_summarize_list, parent, false)
        return TimeViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
        val item = getItem(position)
        val bean = item as TaskPersonnelModeSummaryListDetailBean
        // The avatar uses the dp_10 dimension as a pixel offset and falls back to the default
        // avatar drawable.
        ImageLoader.loadRound(mActivity, bean.thumbUrl, holder.binding.ivUserHead
                , mActivity.resources.getDimensionPixelOffset(R.dimen.dp_10)
                , R.drawable.ico_default_avatar)

        holder.binding.tvUserName.text = bean.userName
        holder.binding.tvTaskCount.text = bean.total.toString()
        holder.binding.tvTaskHasExecute.text = bean.inspectingCount.toString()
        holder.binding.tvTaskNotExecute.text = bean.executingCount.toString()
        holder.binding.tvTaskStatusNeedCheck.text = bean.pendingInspectionCount.toString()

        holder.binding.tvTaskPast.text = bean.finishedCount.toString()
        // Each rate is turned into its string form, passed through
        // StringUtils.deleteRedundancyZero and suffixed with "%". Nothing scales it by 100, so the
        // bean must already hold a percentage value.
        holder.binding.tvTaskExecuteRate.text = StringUtils.deleteRedundancyZero(bean.executeRate.toString()) + "%"
        holder.binding.tvTaskQualifiedRate.text = StringUtils.deleteRedundancyZero(bean.passRate.toString()) + "%"
        holder.binding.tvTaskCompleteRate.text = StringUtils.deleteRedundancyZero(bean.finishRate.toString()) + "%"
        holder.binding.tvTaskExpiredComplete.text = StringUtils.deleteRedundancyZero(bean.expireFinishRate.toString()) + "%"
        // The listener is set again on each bind and captures this row's bean, so a recycled row
        // reports its current item.
        holder.binding.root.setOnClickListener { mCallBack.onItemClicked(bean) }
    }

    inner class TimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemTaskPsersonnelSummarizeListBinding.bind(itemView)

    }

    /**
     * The host implements this to react when a person's row is tapped.
     */
    interface CallBack {
        fun onItemClicked(bean: TaskPersonnelModeSummaryListDetailBean)
    }

}
