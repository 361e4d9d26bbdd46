/*
 * A bottom-sheet picker for a count from 1 to 10000, titled for store or member mode by
 * isStoreModel. The selection lives in currentTimes: setCoinGetConfigLimits seeds it and the list
 * adapter overwrites it when an item is picked. The sure button passes it to callback, while
 * cancel only calls cancelCallback.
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

class TaskCoinGetConfigLimitsDialog(private val activity: Activity,
    val isStoreModel: Boolean,
    val cancelCallback: ()->Unit = {},
    val callback: (Int) -> Unit = {}) : TeldaTroBottomSheetDialogFragment() {
    lateinit var viewBinding: DialogTaskRejectTimesBinding
    // Starts at 1, so confirming without picking anything returns 1 unless a value was seeded.
    private var currentTimes: Int = 1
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
        return getString(if (isStoreModel) R.string.lib_task_task_coin_get_config_select_store else R.string.lib_task_task_coin_get_config_select_member)
    }

    override fun setSubTitle(): String {
        return ""
    }

    override fun initContentBindingView(){
        super.initContentBindingView()
        // Builds all 10000 items in one pass. Only the item whose index equals currentTimes is
        // flagged as selected, so setCoinGetConfigLimits must run before this for the seeded value
        // to show. For example, seeding 5 marks item 5 and leaves every other item unflagged.
        val list = mutableListOf<TaskRejectTimesModel>()
        for (i in 1..10000) {
            if (i == currentTimes) {
                list.add(TaskRejectTimesModel(i, true))
            } else {
                list.add(TaskRejectTimesModel(i))
            }
        }

        val layoutManager = LinearLayoutManager(activity)
        viewBinding.recyclerView.layoutManager = layoutManager
        val adapter = TaskRejectTimesAdapter(activity) {
            currentTimes = it.index
        }
        viewBinding.recyclerView.adapter = adapter
        adapter.submitList(list)

    }

    fun setCoinGetConfigLimits(times: Int){
        currentTimes = times
    }

    override fun getDialogContentResId(): Int {
        return -1
    }

    override fun initContentView(view: View) {
    }
}
