/*
 * Binds a list of TaskChild items into editable rows, each with a name, a remark, an executor
 * summary, start and deadline times and delete actions. Text typed into the name and remark fields
 * is written back to the list item only when that field loses focus. saveEditTextValue forces this
 * by clearing focus on the recorded fields, so the list holds current text only after it runs.
 * Time picking and row removal go through ITaskChildCallback with the row position. Executor
 * picking opens the contact picker, rewrites the item and refreshes every row. When isModify is
 * true, executor changes and row deletion are refused with a toast.
 */
package com.teldatro.libtask.adapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.iview.ITaskChildCallback
import com.teldatro.model.calendar.TaskChild
import com.teldatro.model.ungroup.User
import com.teldatro.ui.adapter.BaseRecyclerViewHolderAdapter
import com.teldatro.utils.ToastUtil

import java.text.SimpleDateFormat
import java.util.Date

@Deprecated("")
class TaskChildAdapter(
        activity: Activity,
        private val taskCallback: ITaskChildCallback,
        private val isModify: Boolean
) : BaseRecyclerViewHolderAdapter<TaskChild, TaskChildAdapter.TaskChildListHolder>(activity) {

    /**
     * Keyed by adapter position and overwritten on each bind, so each position keeps the EditText
     * it was last bound to; saveEditTextValue walks these maps.
     */
    private val nameMap = HashMap<Int, EditText>()
    private val contentMap = HashMap<Int, EditText>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskChildListHolder {

        val inflater = LayoutInflater.from(mActivity)
        val itemView = inflater.inflate(R.layout.item_task_child_list, parent, false)

        return TaskChildListHolder(itemView)
    }

    override fun onBindViewHolder(holder: TaskChildListHolder, position: Int) {
        val taskChild = mList[position] as TaskChild

        // Any exception while binding is only logged, which can leave the row partly bound.
        try {
            nameMap[position] = holder.mName
            holder.mName.setText(taskChild.taskName)
            // The size check stops a write when the list has shrunk below this position since the
            // bind.
            holder.mName.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {

                    if (mList.size > position) {
                        (mList[position] as TaskChild).taskName = holder.mName.text.toString()
                    }
                }
            }

            contentMap[position] = holder.etContent
            holder.etContent.setText(taskChild.remark)
            holder.etContent.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (mList.size > position) {
                        (mList[position] as TaskChild).remark = holder.etContent.text.toString()
                    }
                }
            }

            // A null isAtAll counts as not all, the same as 0.
            if (taskChild.isAtAll != null && taskChild.isAtAll == 1) {
                holder.tvExecutorName.text = mActivity.getText(R.string.lib_task_handover_all)
            } else {
                if (!ListUtils.isEmpty(taskChild.executorsUser)) {

                    // Show at most the first three executor names
                    val executorNames = StringBuilder()
                    // Example: with executors A, B, C and D the loop builds "A,B,C,", the trailing
                    // comma is cut to give "A,B,C", and the count 4 goes into the count string;
                    // with A and B only, the text is "A,B".
                    var i = 0
                    for (user in taskChild.executorsUser) {
                        val name = user.showName
                        executorNames.append(name).append(",")

                        if (++i == 3) {
                            break
                        }
                    }
                    if (taskChild.executorsUser.size > 3) {
                        holder.tvExecutorName.text = mActivity.getString(R.string.lib_task_task_user_count,
                                executorNames.substring(0, executorNames.length - 1), taskChild.executorsUser.size)
                    } else {
                        holder.tvExecutorName.text = executorNames.substring(0, executorNames.length - 1)
                    }
                } else {
                    holder.tvExecutorName.text = ""
                }
            }

            // startTime and endTime are read as epoch milliseconds and formatted in the device's
            // default time zone.
            holder.tvStartTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(taskChild.startTime.toLong()))
            holder.tvDeadlineTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(taskChild.endTime.toLong()))

            holder.llExecutor.setOnClickListener {
                if (isModify) {
                    ToastUtil.showToast(holder.llExecutor.context, R.string.lib_task_task_cant_modify_child_task_executor)
                    return@setOnClickListener
                }
                // The picker opens with the current executors and all flag preselected. Its result
                // rewrites the taskChild captured at bind time and then rebinds all rows.
                ContactManager.openContact(mActivity, "CONTACT_MUTI",
                        taskChild.isAtAll != null && taskChild.isAtAll == 1, true,
                        false, taskChild.executorsUser, object : OnContactResultCallback {
                    override fun onResult(type: String?, userList: List<User>?, isAll: Boolean, requestViewIndex: Int) {
                        if (isAll) {
                            taskChild.isAtAll = 1
                        } else {
                            taskChild.isAtAll = 0
                        }
                        taskChild.executorsUser = userList

                        notifyDataSetChanged()
                    }
                })

            }

            // Only the row position and current value go to the callback; this adapter does not
            // change startTime or endTime itself.
            holder.llStartTime.setOnClickListener {
                taskCallback.onSelectStartTime(position, taskChild.startTime)
            }

            holder.llDeadline.setOnClickListener {
                taskCallback.onSelectTime(position, taskChild.endTime)
            }

            // Clears only the name, in both the field and the list item; the row and its other
            // data stay.
            holder.ivDelete.setOnClickListener {
                holder.mName.text.clear()
                if (mList.size > position) {
                    (mList[position] as TaskChild).taskName = ""
                }
            }

            // Both fields are cleared here, but the item is removed only if the callback removes
            // it.
            holder.bottomDelete.setOnClickListener {
                if (isModify) {
                    ToastUtil.showToast(holder.llExecutor.context, R.string.lib_task_task_cant_delete_child_task)
                    return@setOnClickListener
                }

                holder.mName.text.clear()
                holder.etContent.text.clear()
                taskCallback.onDelete(position)
            }

        } catch (e: Exception) {
            Log.e("SHAWN", e.toString())
        }
    }

    /**
     * clearFocus makes a focused field fire its focus listener with hasFocus false, which commits
     * its text to the list; fields without focus already committed theirs when they lost it.
     */
    fun saveEditTextValue() {
        for (entry in nameMap) {
            entry.value.clearFocus()
        }

        for (entry in contentMap) {
            entry.value.clearFocus()
        }
    }

    /**
     * Every view is looked up once per holder, and the !! makes a missing id in the layout fail
     * when the holder is created.
     */
    inner class TaskChildListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mName = itemView.findViewById<EditText>(R.id.et_task_name)!!
        var ivDelete = itemView.findViewById<ImageView>(R.id.iv_delete)!!
        var etContent = itemView.findViewById<EditText>(R.id.et_task_content)!!

        var llExecutor = itemView.findViewById<LinearLayout>(R.id.ll_executor)!!
        var tvExecutorName = itemView.findViewById<TextView>(R.id.tv_executor_name)!!

        var llStartTime = itemView.findViewById<LinearLayout>(R.id.ll_start_time)!!
        var tvStartTime = itemView.findViewById<TextView>(R.id.tv_start_time)!!

        var llDeadline = itemView.findViewById<LinearLayout>(R.id.ll_deadline)!!
        var tvDeadlineTime = itemView.findViewById<TextView>(R.id.tv_deadline_time)!!

        var bottomDelete = itemView.findViewById<LinearLayout>(R.id.ll_delete)!!
    }

}
