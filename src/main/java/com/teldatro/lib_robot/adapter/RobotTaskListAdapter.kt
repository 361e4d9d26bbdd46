/*
 * Binds robot task rows for a RecyclerView list whose contents are submitted to a ListAdapter and
 * compared by RobotTaskListDiffCallback. Each row shows a type icon, the name, the execute time, a
 * status badge taken from the first execution record, an enable switch, a horizontal strip of
 * execution objects and a collapsible nested list of execution records. User actions go out
 * through the constructor callbacks, and the adapter itself never changes a task's enable flag.
 * The expanded state lives on each TaskListModel's isExpand field: closeOrOpenChildTask flips it,
 * and the rebind reads it back.
 */
package com.teldatro.lib_robot.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ItemEditPathContentV3Binding
import com.teldatro.lib_robot.databinding.ItemRobotTaskChildBinding
import com.teldatro.lib_robot.databinding.ItemRobotTaskListV2Binding
import com.teldatro.model.robot.ChildTaskInfo
import com.teldatro.model.robot.ExecuteObjectInfo
import com.teldatro.model.robot.TaskListModel
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import java.util.ArrayList

/**
 * Every callback defaults to a no-op, so callers pass only the ones they handle; activity supplies
 * the colors, strings and layout manager context used while binding.
 */
class RobotTaskListAdapter(
    val activity: Activity,
    val context: HttpCycleContext,
    val changeEnableCallback: ((task: TaskListModel) -> Unit) = {},
    val callBackMoreAction: ((position: Int, task: TaskListModel, swipe: View) -> Unit) = {_,_,_ ->},
    val callBackEditTask: ((task: TaskListModel) -> Unit) = {}
) :
    ListAdapter<TaskListModel, RobotTaskListAdapter.RobotTaskListHolder>(RobotTaskListDiffCallback) {

    class RobotTaskListHolder(val viewBinding: ItemRobotTaskListV2Binding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RobotTaskListHolder {
        /**
         * The row is inflated against the parent for layout params but not attached, because
         * RecyclerView attaches it itself.
         */
        val binding = ItemRobotTaskListV2Binding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RobotTaskListHolder(binding)
    }

    override fun onBindViewHolder(holder: RobotTaskListHolder, position: Int) {
        // Every click lambda below captures this item, so callbacks receive the model exactly as
        // it was bound.
        val item = getItem(position)
        holder.viewBinding.root.setOnClickListener {
            callBackEditTask(item)
        }
        // Value 1 and any value not listed fall back to the path icon, 2 shows the shelf icon and
        // 3 the market icon.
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

        // Only the first execution record decides the badge; a missing or empty list makes
        // getOrNull return null and hides the badge. For example, records [status 3, status 2]
        // show the abnormal-exit badge in red.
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
        // A null enable counts as unchecked. A click listener is used instead of a checked-change
        // listener, so setting isChecked while binding does not fire changeEnableCallback.
        holder.viewBinding.switchTask.isChecked = item.enable == true
        holder.viewBinding.switchTask.setOnClickListener {
            changeEnableCallback(item)
        }
        // A fresh adapter is built on every bind and shows each execution object's name, with a
        // null name shown as empty text; a null list gives an empty horizontal strip.
        val pathOrShelfListAdapter =
            object : BaseBindingAdapter<ItemEditPathContentV3Binding, ExecuteObjectInfo>() {
                override fun convert(
                    holder: VBViewHolder<ItemEditPathContentV3Binding>,
                    item: ExecuteObjectInfo
                ) {
                    holder.vb.tvPathName.text = item.name?:""
                }

            }
        pathOrShelfListAdapter.setNewInstance(item.executeObjects?:ArrayList())
        holder.viewBinding.recPathOrShelfList.adapter = pathOrShelfListAdapter
        holder.viewBinding.recPathOrShelfList.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL,false)
        // The position passed out is the one from this bind, together with the tapped view.
        holder.viewBinding.imPathMenu.setOnClickListener {
            callBackMoreAction(position,item,it)
        }
        // The record area appears only when at least one record exists, and the inner list then
        // follows isExpand; a task with no records hides both, whatever isExpand holds.
        if(!item.taskExecuteRecordList.isNullOrEmpty()){
            holder.viewBinding.rl1.visibility = View.VISIBLE
            if(item.isExpand){
                holder.viewBinding.llChildTaskRvInfo.visibility = View.VISIBLE
            }else{
                holder.viewBinding.llChildTaskRvInfo.visibility = View.GONE
            }
        }else{
            holder.viewBinding.rl1.visibility = View.GONE
        }
        val childTaskAdapter = object : BaseBindingAdapter<ItemRobotTaskChildBinding, ChildTaskInfo>() {
            override fun convert(
                holder: VBViewHolder<ItemRobotTaskChildBinding>,
                item: ChildTaskInfo
            ) {
                // The shown number comes from the holder's layout position, not from any field of
                // the record.
                holder.vb.tvIndex.text = holder.layoutPosition.toString()
                holder.vb.tvTime.text = item.executeTime
                // Status 2 shows the completion icon without a badge, while 0, 1 and 3 hide the
                // icon and show the same badges as the parent row.
                when (item.status) {
                    0, 1 -> {
                        holder.vb.imTaskComplete.visibility = View.GONE
                        holder.vb.cardTvStateBg.visibility = View.VISIBLE
                        holder.vb.cardTvStateBg.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.color_0F208BEE))
                        holder.vb.tvTaskState.text = activity.getString(R.string.robot_check_record_detail_in_progress)
                        holder.vb.tvTaskState.setTextColor(ContextCompat.getColor(activity, R.color.color_208BEE))
                    }
                    2 -> {
                        holder.vb.imTaskComplete.visibility = View.VISIBLE
                        holder.vb.cardTvStateBg.visibility = View.GONE
                    }

                    3 -> {
                        holder.vb.imTaskComplete.visibility = View.GONE
                        holder.vb.cardTvStateBg.visibility = View.VISIBLE
                        holder.vb.cardTvStateBg.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.color_0FFF1111))
                        holder.vb.tvTaskState.text = activity.getString(R.string.robot_check_record_detail_abnormal_exit)
                        holder.vb.tvTaskState.setTextColor(ContextCompat.getColor(activity, R.color.color_FF1111))
                    }
                }
            }


        }
        childTaskAdapter.setNewInstance(item.taskExecuteRecordList ?: ArrayList())
        holder.viewBinding.recyclerView.adapter = childTaskAdapter
        holder.viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
    }

    // isExpand is flipped on the model object held by the current list, and notifyItemChanged
    // rebinds only that row. For example, a collapsed task at position 4 becomes expanded, and row
    // 4 is redrawn with its records visible. The position must be a valid index, or getItem
    // throws.
    fun closeOrOpenChildTask(position: Int){
        val item = getItem(position)
        item.isExpand = !item.isExpand
        notifyItemChanged(position)
    }
}
