/*
 * Bottom sheet for picking a rejection count from 1 to 20 in a list, with the chosen count marked.
 * initContentBindingView builds the list from currentTimes. Each item click stores that item's
 * index into currentTimes. The sure button hands currentTimes to callback, and cancel calls
 * cancelCallback.
 */
package com.teldatro.libtask.widget

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskRejectTimesAdapter
import com.teldatro.libtask.databinding.DialogTaskRejectTimesBinding
import com.teldatro.model.calendar.TaskRejectTimesModel
import com.teldatro.widget.dialog.TeldaTroBottomSheetDialogFragment

class TaskRejectTimesDialog(
    val activity: Activity,
    val cancelCallback: () -> Unit = {},
    val callback: (Int) -> Unit = {},
) : TeldaTroBottomSheetDialogFragment() {

    // Defaults to 1; setRejectExecutionTimes changes which row starts marked only if it is called
    // before initContentBindingView builds the list.
    private var currentTimes: Int = 1

    lateinit var viewBinding:DialogTaskRejectTimesBinding


    override fun getDialogContentResId(): Int {
        return -1
    }

    override fun initContentView(view: View) {
    }

    override fun getDialogContentView(): View {
        viewBinding = DialogTaskRejectTimesBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onCancelClick() {
        cancelCallback.invoke()
    }

    override fun onSureClick() {
        callback.invoke(currentTimes)
    }

    override fun setTitle(): String {
        return getString(R.string.lib_task_str_reject_times)
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun initContentBindingView() {
        super.initContentBindingView()
        val dataList = ArrayList<TaskRejectTimesModel>()
        for (i in 1..20) {
            // A currentTimes outside 1..20 leaves no row marked, yet onSureClick still passes it
            // on unchanged until a row is clicked.
            if (i == currentTimes) {
                dataList.add(TaskRejectTimesModel(i, true))
            } else {
                dataList.add(TaskRejectTimesModel(i))
            }
        }
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        val adapter = TaskRejectTimesAdapter(activity) {
            currentTimes = it.index
        }
        viewBinding.recyclerView.adapter = adapter
        adapter.submitList(dataList)
    }

    fun setRejectExecutionTimes(times: Int) {
        currentTimes = times
    }

}
