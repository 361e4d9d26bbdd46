/*
 * Shows a list of tasks handed in through the fragment arguments, or an empty view with a create
 * button when the list has no items. getInstance packs the list under the "data" key, and
 * addEvents reads it back and builds the adapter before checking for the empty state, so that
 * order must hold. Row events come back through the TaskCallback methods, and only onTaskClicked
 * acts on them by passing the tapped task to the detail screen.
 */
package com.teldatro.libtask.fragment

import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.teldatro.libtask.R
import com.teldatro.libtask.R2
import com.teldatro.libtask.activity.TaskCreateActivity
import com.teldatro.libtask.activity.TaskDetailActivity
import com.teldatro.libtask.adapter.TaskListAdapter
import com.teldatro.libtask.adapter.TaskOverviewAdapter
import com.teldatro.libtask.iview.TaskCallback
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.model.calendar.TaskVo
import com.teldatro.ui.base.BaseChangeFragment
import com.teldatro.utils.LoginUtils
import com.teldatro.widget.HotFgItemDecoration
import com.lorletia.core.utilscode.util.ToastUtils

import java.io.Serializable

class TaskListFragment : BaseChangeFragment(), TaskCallback {


    override fun getLayoutId(): Int = R.layout.fragment_calendar_list

    override fun initViews() {
    }


    override fun addEvents() {
        // Requires arguments set the way getInstance sets them; the "data" value is cast unchecked
        // to a task list.
        taskVoList = arguments!!.getSerializable("data") as List<TaskVo>
        initRecyclerView()
        // Must follow initRecyclerView, since it reads the adapter's item count and the adapter is
        // null until then.
        initStateView()
    }

    /**
     * 添加recycler
     */
    private fun initRecyclerView() {
        linearLayoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = linearLayoutManager
        // Passes this fragment as the TaskCallback, so row events reach the overrides below.
        taskListAdapter = TaskListAdapter(activity, this)
        //data
        taskListAdapter!!.setList(taskVoList)

        // ItemDecoration
        val itemDecoration = HotFgItemDecoration()
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.adapter = taskListAdapter
    }

    /**
     * 列表为空时显示
     */
    private fun initStateView() {
        // With one or more items nothing changes here: the list stays visible and the create
        // button gets no listener.
        if (taskListAdapter!!.itemCount == 0) {
            recyclerView.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
            mCreate.setOnClickListener {
                // Without the TASK_CREATE privilege a short toast is shown instead of opening the
                // create screen.
                if (LoginUtils.isPrivileges("TASK_CREATE")) {
                    readyGo(TaskCreateActivity::class.java)
                } else {
                    ToastUtils.showShort(getString(R.string.privileges_none))
                }
            }
        }
    }


    override fun onTaskClicked(position: Int) {
        val bundle = Bundle()
        // The position indexes the adapter's current list, and the task is passed on under the
        // same "data" key.
        bundle.putSerializable("data", taskListAdapter!!.getItem(position))
        readyGo(TaskDetailActivity::class.java, bundle)
    }

    override fun onDelete(position: Int) {

    }

    override fun onTaskExecutorClicked(taskUsersVo: TaskUsersVo) {

    }

    override fun onShowShrinkButton(holder: TaskOverviewAdapter.TaskOverviewHolder) {

    }

    override fun onRealResume() {

    }

    override fun onRealPause() {

    }

    override fun handlerMessage(message: Message) {

    }

    @BindView(R2.id.calendar_list_recyclerView)
    lateinit var recyclerView: RecyclerView


    @BindView(R2.id.empty_view)
    lateinit var emptyView: LinearLayout
    private var taskListAdapter: TaskListAdapter? = null

    private var linearLayoutManager: LinearLayoutManager? = null

    @BindView(R2.id.create_task)
    lateinit var mCreate: TextView

    private var taskVoList: List<TaskVo> = arrayListOf()



    companion object {
        @JvmStatic
        fun getInstance(selectType : Int?, taskVoList : List<TaskVo>?) : TaskListFragment{
            val fragment = TaskListFragment()
            val bundle = Bundle()
            // A null selectType throws here, and the list is cast, so it must be a Serializable
            // list implementation.
            bundle.putInt("id", selectType!!)
            bundle.putSerializable("data", taskVoList as Serializable?)
            fragment.arguments = bundle
            return fragment

        }
    }
}
