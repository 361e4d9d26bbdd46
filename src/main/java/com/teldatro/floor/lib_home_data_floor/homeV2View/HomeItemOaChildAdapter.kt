package com.teldatro.floor.lib_home_data_floor.homeV2View

import android.content.Context
import android.graphics.Typeface
import com.teldatro.lib_home_data_floor.R
import com.teldatro.lib_home_data_floor.databinding.ItemOa3ChildBlackBinding
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.homItemData.TaskDataListModel
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.utils.TimeUtil

/**
 * 首页工作效率常规组件：区域下的任务行（排名、任务名、执行门店数、执行率、检查率、完成率），点击进入任务详情
 */
class HomeItemOaChildAdapter(private val context: Context) : BaseBindingAdapter<ItemOa3ChildBlackBinding, TaskDataListModel>() {

    override fun convert(holder: VBViewHolder<ItemOa3ChildBlackBinding>, item: TaskDataListModel) {
        val position = holder.layoutPosition
        holder.vb.tvRank1.text = (position + 1).toString()
        // The first three rows get their rank badges, the rest the plain one.
        holder.vb.tvRank1.setBackgroundResource(
            when (position) {
                0 -> R.drawable.shape_bg_cir_rank_1
                1 -> R.drawable.shape_bg_cir_rank_2
                2 -> R.drawable.shape_bg_cir_rank_3
                else -> R.drawable.shape_bg_cir_rank_4
            }
        )
        holder.vb.tvRank1.typeface = Typeface.defaultFromStyle(if (position < 3) Typeface.BOLD else Typeface.NORMAL)
        holder.vb.tvShopName.text = item.taskName
        holder.vb.tvShopCount.text = "${item.executeNum}${context.getString(R.string.store)}"
        holder.vb.tvExecuteRate.text = "${item.executeRate}${context.getString(R.string.percent)}"
        holder.vb.tvCheckRate.text = "${item.checkRate}${context.getString(R.string.percent)}"
        holder.vb.tvCompleteRate.text = "${item.completionRate}${context.getString(R.string.percent)}"
        holder.vb.root.setOnClickListener {
            OvoRouter.build("/lib_task/TaskDetailActivity")
                .withInt("INTENT_TASK_ID", item.taskId)
                .withString("INTENT_TASK_START_TIME", TimeUtil.stampToDate("yyyy-MM-dd HH:mm:ss", item.startTime) ?: "")
                .withString("INTENT_TASK_END_TIME", TimeUtil.stampToDate("yyyy-MM-dd HH:mm:ss", item.endTime) ?: "")
                .navigation()
        }
    }
}
