/*
 * Shows a list of task modification records, one row per TaskDetailVo. onCreateViewHolder inflates
 * a row binding, and onBindViewHolder hands the item to the holder, which fills in the title,
 * name, remark, time span, three user lists and an importance label. Time fields are strings
 * parsed as epoch milliseconds and formatted with one SimpleDateFormat shared in the companion
 * object. User lists are joined by getUsersStr and importance codes are mapped by getImportance,
 * both reading strings through the activity kept in mContext.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.databinding.ItemTaskModifyRecordBinding
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import java.text.SimpleDateFormat

class TaskModifyRecordAdapter(activity: Activity) : BaseRecyclerViewHolderAdapter<TaskDetailVo, TaskModifyRecordAdapter.ModifyRecordHolder>(activity) {
    private val mContext: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModifyRecordHolder {
        val binding: ItemTaskModifyRecordBinding
        binding = ItemTaskModifyRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
        return ModifyRecordHolder(binding)
    }

    override fun onBindViewHolder(holder: ModifyRecordHolder, position: Int) {
        // getItem is asserted non-null, so a null item at this position throws instead of binding
        // an empty row.
        holder.bindData(getItem(position)!!)
    }

    inner class ModifyRecordHolder(var binding: ItemTaskModifyRecordBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(taskDetailVo: TaskDetailVo) {
            // If any step throws, such as toLong on a non-numeric time, the rest of this row is
            // skipped. Those views stay blank because every view is cleared first.
            binding.tvTitle.text = ""
            binding.tvTaskName.text = ""
            binding.tvTaskContent.text = ""
            binding.tvTaskTime.text = ""
            binding.tvTaskChecker.text = ""
            binding.tvTaskExecutor.text = ""
            binding.tvTaskCcperson.text = ""
            binding.tvTaskImportance.text = ""
            try {
                // The title template takes the creator name and the formatted update time, and
                // toLong throws NumberFormatException when updateTaskTime is not a whole number.
                binding.tvTitle.text = mContext.getString(R.string.lib_task_task_old_task_modify_time_title,
                        taskDetailVo.creatorName, sdf.format(taskDetailVo.updateTaskTime.toLong()))
                binding.tvTaskName.text = taskDetailVo.taskName
                binding.tvTaskContent.text = taskDetailVo.remark
                binding.tvTaskTime.text = String.format(mContext.getString(R.string.lib_task_task_old_task_time_period,
                        sdf.format(taskDetailVo.startTime.toLong()),
                        sdf.format(taskDetailVo.endTime.toLong())))
                binding.tvTaskChecker.text = getUsersStr(taskDetailVo.inspectorList)
                binding.tvTaskExecutor.text = getUsersStr(taskDetailVo.taskUsersList)
                binding.tvTaskCcperson.setText(getUsersStr(taskDetailVo.ccpersonList))
                binding.tvTaskImportance.text = getImportance(taskDetailVo.importance)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getUsersStr(userList: List<TaskUsersVo>): String {
        val stringBuilder = StringBuilder()
        if (!ListUtils.isEmpty(userList)) {
            for (vo in userList) {
                stringBuilder.append(vo.userName).append(",")
            }
            // Every name is followed by a comma, so the last character is dropped: names A and B
            // build "A,B," and return "A,B".
            return stringBuilder.substring(0, stringBuilder.length - 1)
        }
        return ""
    }

    /**
     * Codes 0, 1 and 2 map to normal, middle and high, and any other code, such as -1 or 3, falls
     * back to normal.
     */
    private fun getImportance(type: Int): String {
        return when (type) {
            0 -> mContext.getString(R.string.lib_task_task_create_imporance_normal)
            1 -> mContext.getString(R.string.lib_task_task_create_imporance_middle)
            2 -> mContext.getString(R.string.lib_task_task_create_imporance_high)
            else -> mContext.getString(R.string.lib_task_task_create_imporance_normal)
        }
    }

    companion object {
        /**
         * Every adapter instance formats with this single formatter, in year/month/day and 24-hour
         * hour:minute form, using the default locale and time zone.
         */
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm")
    }

    init {
        mContext = activity
    }
}
