/*
 * Shows the modification history of one task. The task id comes from the incoming bundle, and
 * initViews sets the title and asks TaskModifyRecordPresenter to load the records for that id. The
 * presenter answers through onGetTaskModify, which binds the records to a new
 * TaskModifyRecordAdapter. An empty result leaves the list without an adapter, and onResultError
 * does nothing.
 */
package com.teldatro.libtask.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskModifyRecordAdapter
import com.teldatro.libtask.iview.ITaskModifyRecordView
import com.teldatro.libtask.presenter.TaskModifyRecordPresenter
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.ui.base.mvp.BaseMvpActivity
import androidx.recyclerview.widget.RecyclerView

class TaskModifyRecordActivity : BaseMvpActivity<ITaskModifyRecordView, TaskModifyRecordPresenter>(), ITaskModifyRecordView {

    private var currentTaskId = 0

    override fun provideContentViewId(): Int {
        return R.layout.activity_task_modify_record
    }

    override fun createPresenter(): TaskModifyRecordPresenter {
        return TaskModifyRecordPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        // The !! means a bundle must be present; Bundle.getInt returns 0 when the key is missing.
        currentTaskId = bundle?.getInt("INTENT_TASK_ID")!!
    }

    override fun addEvents() {

    }

    override fun initViews() {

        title = getString(R.string.str_reception_desk_modify_history_change)
        presenter.getTaskModifyRecord(this, currentTaskId)
    }

    override fun dealClickAction(v: View?) {

    }

    /**
     * Each call sets up a fresh layout manager and adapter.
     */
    override fun onGetTaskModify(taskDetailVo: List<TaskDetailVo>) {
        if (taskDetailVo.isNotEmpty()) {
            val rv_modify_list = findViewById<RecyclerView>(R.id.rv_modify_list)
            rv_modify_list.layoutManager = LinearLayoutManager(this)
            val mAdapter = TaskModifyRecordAdapter(this)
            mAdapter.setList(taskDetailVo)
            rv_modify_list.adapter = mAdapter
        }
    }

    override fun onResultError(msg: String?) {

    }


}
