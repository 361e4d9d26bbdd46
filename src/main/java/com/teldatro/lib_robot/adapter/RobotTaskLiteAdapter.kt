/*
 * Binds a reduced robot task row for a ListAdapter whose contents are compared by
 * RobotTaskListLiteDiffCallback. The row shows a type icon, the name, the execute time, a status
 * badge from the first execution record and an enable switch, with no object strip or nested
 * record list. User actions go out through the constructor callbacks, and the adapter keeps no
 * state of its own beyond the submitted list.
 */
package com.teldatro.lib_robot.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ItemRobotTaskListV2LiteBinding
import com.teldatro.model.robot.TaskListModel

/**
 * Every callback defaults to a no-op; the more-action callback here takes only the task and a
 * view, with no position.
 */
class RobotTaskLiteAdapter(
    val activity: Activity,
    val context: HttpCycleContext,
    val changeEnableCallback: ((task: TaskListModel) -> Unit) = {},
    val callBackMoreAction: ((task: TaskListModel, swipe: View) -> Unit) = {_,_ ->},
    val callBackEditTask: ((task: TaskListModel) -> Unit) = {}
) :
    ListAdapter<TaskListModel, RobotTaskLiteAdapter.RobotTaskListLiteHolder>(RobotTaskListLiteDiffCallback) {

    class RobotTaskListLiteHolder(val viewBinding: ItemRobotTaskListV2LiteBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RobotTaskListLiteHolder {
        val binding = ItemRobotTaskListV2LiteBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RobotTaskListLiteHolder(binding)
    }

    override fun onBindViewHolder(holder: RobotTaskListLiteHolder, position: Int) {
        // The click lambdas capture this item, so callbacks get the model as bound.
        val item = getItem(position)
        holder.viewBinding.root.setOnClickListener {
            callBackEditTask(item)
        }
        // Value 1 and any unlisted value show the path icon; 2 shows the shelf icon and 3 the
        // market icon.
        when(item.taskType){
            1 ->{//巡航
                holder.viewBinding.imRobotTaskRecordType.setImageResource(R.mipmap.ico_robot_path_record)
            }
            2 ->{//巡货
                holder.viewBinding.imRobotTaskRecordType.setImageResource(R.mipmap.ico_robot_shelf_recod)
            }
            3 ->{//找货
                holder.viewBinding.imRobotTaskRecordType.setImageResource(R.mipmap.ico_robot_market_record)
            }
            else ->{//巡航
                holder.viewBinding.imRobotTaskRecordType.setImageResource(R.mipmap.ico_robot_path_record)
            }
        }
        holder.viewBinding.tvTaskName.text = item.taskName
        holder.viewBinding.tvTimeOrMonthOrOnce.text = item.executeTime

        // Only the first record's status picks the badge: 0 or 1 means in progress, 2 finished and
        // 3 abnormal exit, while a null or empty list hides it. For example, records [status 0,
        // status 3] show in progress.
        when (item.taskExecuteRecordList?.getOrNull(0)?.status) {
            0, 1 -> {
                holder.viewBinding.cardTvStateBg.visibility = View.VISIBLE
                holder.viewBinding.cardTvStateBg.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.color_0F208BEE))
                holder.viewBinding.tvTaskState.text = activity.getString(R.string.robot_check_record_detail_in_progress)
                holder.viewBinding.tvTaskState.setTextColor(ContextCompat.getColor(activity, R.color.color_208BEE))
            }
            2 -> {
                holder.viewBinding.cardTvStateBg.visibility = View.VISIBLE
                holder.viewBinding.cardTvStateBg.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.color_f7f7f7))
                holder.viewBinding.tvTaskState.text = activity.getString(R.string.robot_check_record_detail_finish)
                holder.viewBinding.tvTaskState.setTextColor(ContextCompat.getColor(activity, R.color.color_B2B2B2))
            }

            3 -> {
                holder.viewBinding.cardTvStateBg.visibility = View.VISIBLE
                holder.viewBinding.cardTvStateBg.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.color_0FFF1111))
                holder.viewBinding.tvTaskState.text = activity.getString(R.string.robot_check_record_detail_abnormal_exit)
                holder.viewBinding.tvTaskState.setTextColor(ContextCompat.getColor(activity, R.color.color_FF1111))
            }

            null -> {
                holder.viewBinding.cardTvStateBg.visibility = View.GONE
            }
        }
        // A null enable shows as unchecked. The click listener, unlike a checked-change listener,
        // does not fire when isChecked is set here during binding.
        holder.viewBinding.switchTask.isChecked = item.enable == true
        holder.viewBinding.switchTask.setOnClickListener {
            changeEnableCallback(item)
        }
    }

}
