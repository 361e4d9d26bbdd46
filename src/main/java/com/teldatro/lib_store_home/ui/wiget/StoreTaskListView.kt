/*
 * Wraps a RecyclerView of TaskVo items with a state view that switches between an empty state and
 * the list. The constructor list is shown at once by initialize, which runs from init. Later lists
 * come through setData. Taps on a task are filtered for fast repeats before they reach the
 * caller's TaskCallback.
 */
package com.teldatro.lib_store_home.ui.wiget

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_store_home.adapter.StoreTaskListAdapter
import com.teldatro.lib_store_home.databinding.ViewStoreTaskListBinding
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.calendar.TaskVo
import com.teldatro.ui.base.BaseCustomView
import com.teldatro.utils.CommonUtils

class StoreTaskListView(
    val context: Context,
    private val taskVoList: List<TaskVo> = ArrayList(),
    private val callback: StoreTaskListAdapter.TaskCallback
) : BaseCustomView<ViewStoreTaskListBinding>(context) {

    /**
     * Assigned in initialize, which init calls during construction, so setData can use it
     * afterwards.
     */
    private lateinit var taskListAdapter: StoreTaskListAdapter

    init {
        initialize()
    }

    override fun initialize() {
        binding.rcyTaskList.layoutManager = LinearLayoutManager(context)
        // The context is cast to Activity, so this view must be built with an Activity context or
        // construction throws a ClassCastException.
        taskListAdapter = StoreTaskListAdapter(context as Activity, object :
            StoreTaskListAdapter.TaskCallback {
            override fun onTaskClicked(taskVo: TaskVo) {
                // A tap for which CommonUtils.isFastRepeatClick(1000) reports a repeat is dropped
                // here and never reaches the outer callback.
                if (CommonUtils.isFastRepeatClick(1000)) return
                this@StoreTaskListView.callback.onTaskClicked(taskVo)
            }
        })

        binding.rcyTaskList.adapter = taskListAdapter
        setData(taskVoList)
    }

    fun setData(list: List<TaskVo>) {
        // For an empty list the adapter keeps its previous items and the RecyclerView is only
        // hidden. The items reappear if a later non-empty list is set.
        if (ListUtils.isEmpty(list)) {
            binding.rcyTaskList.visibility = View.GONE
            binding.stateView.showEmpty()
        } else {
            binding.rcyTaskList.visibility = View.VISIBLE
            binding.stateView.showContent()
            taskListAdapter.list = list
            taskListAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestory() {

    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun dealClickAction(v: View?) {

    }

    override fun getThisChildObject(): Any {
        return this
    }
}
