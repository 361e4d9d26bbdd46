/*
 * Shows the people copied on a task in a vertical list. The task is looked up in TaskDataHolder by
 * the INTENT_TASK_ID extra, and its ccpersonList is copied into the adapter.
 */
package com.teldatro.libtask.activity

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskReadRecordUserAdapter
import com.teldatro.libtask.databinding.ActivityTaskCcpersionBinding
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.StatusBarUtils

class TaskCcpersionActivity : ToolbarActivity() {

    private lateinit var mBinding: ActivityTaskCcpersionBinding
    private val usersVoArrayList = ArrayList<TaskUsersVo>()
    private var adapter: TaskReadRecordUserAdapter? = null
    private var taskDetailVo: TaskDetailVo? = null

    override fun addContentView() {
        mBinding = ActivityTaskCcpersionBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
    }

    override fun addEvents() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorWhite))
        StatusBarUtils.setStatusBarLightMode(this, true)
        try {
            // A missing extra gives id 0; if no session is stored for the id, taskDetailVo stays
            // null and the list stays empty.
            val intExtra = intent.getIntExtra("INTENT_TASK_ID", 0)
            taskDetailVo = TaskDataHolder.get(intExtra)?.taskDetailVo
        } catch (e: Exception) {
            e.printStackTrace()
        }
        taskDetailVo?.let {
            // A null ccpersonList also leaves the list empty instead of failing.
            it.ccpersonList?.let { list ->
                usersVoArrayList.addAll(list)
            }

        }
        adapter = TaskReadRecordUserAdapter(this, TaskReadRecordUserAdapter.TYPE_READ_RECORD)
        // toList hands the adapter a separate copy, so later changes to usersVoArrayList do not
        // reach it.
        adapter?.setList(usersVoArrayList.toList())
        mBinding.rvCcpersionList.layoutManager = LinearLayoutManager(this)
        mBinding.rvCcpersionList.adapter = adapter
    }

    override fun initViews() {
        setTitle(resources.getString(R.string.lib_task_task_create_ccperson))
    }

    /**
     * Clicks are not handled on this screen.
     */
    override fun onClick(view: View) {

    }
}
