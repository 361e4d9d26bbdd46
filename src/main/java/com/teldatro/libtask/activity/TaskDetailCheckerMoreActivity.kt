/*
 * Shows all of a task's inspectors in a vertical list. The task detail is looked up in
 * TaskDataHolder by the task id passed in the intent. The screen title comes from the TASK_NAME
 * extra.
 */
package com.teldatro.libtask.activity

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskInspectorAdapter
import com.teldatro.libtask.databinding.ActivityTaskDetatilCheckerMoreBinding
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.ui.base.ToolbarActivity
import com.teldatro.utils.StatusBarUtils

class TaskDetailCheckerMoreActivity : ToolbarActivity() {

    private lateinit var taskDetailVo: TaskDetailVo
    /**
     * Assigned in provideViewBindingView. initViews reads it, so it relies on that method having
     * run first.
     */
    lateinit var viewBinding: ActivityTaskDetatilCheckerMoreBinding

    override fun provideViewBindingView(): View {
        viewBinding = ActivityTaskDetatilCheckerMoreBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        StatusBarUtils.setStatusBarColor(
            this,
            ContextCompat.getColor(this, R.color.colorWhite)
        )
        StatusBarUtils.setStatusBarLightMode(this, true)
        val bundle = intent.extras
        title = bundle?.getString("TASK_NAME")
        // A missing id defaults to 0. If the holder has no entry for the id, an empty TaskDetailVo
        // is used instead, so taskDetailVo is always initialized before it is read.
        val taskId = intent.getIntExtra("INTENT_TASK_ID", 0)
        val taskDataHolder = TaskDataHolder.get(taskId)
        taskDetailVo = taskDataHolder?.taskDetailVo ?: TaskDetailVo()

        val linearLayoutManager = LinearLayoutManager(this)
        viewBinding.recyclerview.layoutManager = linearLayoutManager
        val taskInspectorAdapter = TaskInspectorAdapter(this)
        viewBinding.recyclerview.adapter = taskInspectorAdapter
        // Entries whose inspectorType is -1 are dropped before display.
        taskInspectorAdapter.setList(taskDetailVo.inspectorList.filter { it.inspectorType != -1 })
    }

    override fun addEvents() {
    }

    override fun onClick(v: View?) {
    }
}
