/*
 * Shows a department's robot task execution records as a list, with a filter dialog that re-runs
 * the query. The department id comes from the launching bundle and is attached to every query,
 * both the initial unfiltered one in initViews and each filtered one from the dialog. The
 * presenter answers through getTaskRecordListSuccess, which flattens date-grouped records into one
 * list, or through getTaskRecordListError, which shows a toast. Each row shows the task's name,
 * time, type icon and status badge, and opens a detail screen chosen by task type.
 */
package com.teldatro.lib_robot.ui.activity.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.teldatro.lib_robot.R
import com.teldatro.lib_robot.databinding.ActivityTaskRecordBinding
import com.teldatro.lib_robot.databinding.EmptyRobotComBinding
import com.teldatro.lib_robot.databinding.ItemTaskRecordBinding
import com.teldatro.lib_robot.iview.ITaskRecordView
import com.teldatro.lib_robot.presenter.TaskRecordPresenter
import com.teldatro.lib_robot.utils.ServerResponseUtil
import com.teldatro.lib_robot.wiget.FiltrationRobotTaskRecordDialog
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.robot.TaskRecordContentInfo
import com.teldatro.model.robot.TaskRecordInfo
import com.teldatro.model.robot.TaskRecordListFilterInfo
import com.teldatro.ui.adapter.BaseBindingAdapter
import com.teldatro.ui.adapter.VBViewHolder
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.MaterialHeader

class TaskRecordActivity : BaseMvpBindingActivity<ITaskRecordView, TaskRecordPresenter, ActivityTaskRecordBinding>(), ITaskRecordView {

    private lateinit var filtrationRobotTaskRecordDialog: FiltrationRobotTaskRecordDialog
    /**
     * Holds -200 when the bundle carries no id, and that value is still sent with queries and
     * detail navigation.
     */
    private var depId: Int = -200

    private lateinit var taskRecordAdapter: BaseBindingAdapter<ItemTaskRecordBinding, TaskRecordContentInfo>

    override fun createPresenter(): TaskRecordPresenter {
        return TaskRecordPresenter()
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun getIntentData(data: Bundle?) {
        // A null bundle and a missing key both give -200.
        depId = data?.getInt("DEP_ID", -200) ?: -200
    }

    override fun initViews() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true).init()
        setTitle("")
        binding.inTitleBar.toolbarTitle1.text = getString(R.string.robot_check_record)
        binding.inTitleBar.toolbarTitle1.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        mToolbar?.setNavigationIcon(R.mipmap.ico_back_robot)
        setSupportActionBar(mToolbar)

        filtrationRobotTaskRecordDialog = FiltrationRobotTaskRecordDialog(this)
        filtrationRobotTaskRecordDialog.builder()
        // Whatever department the dialog's filter holds is overwritten, so filtered queries always
        // target the department this screen was opened for.
        filtrationRobotTaskRecordDialog.onResult = {
            it.depId = depId
            presenter.queryCheckRecords(this, it)
        }
        // Pull-to-refresh and load-more are both off, so the list changes only when a query result
        // replaces it.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setEnableLoadMore(false)
        //视差（Parallax）和缩放(Scale)，可以在列表刷新过程当中，背后背景跟随变化的效果
        binding.smartRefreshLayout.setEnableHeaderTranslationContent(false)
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(this))

        taskRecordAdapter = object : BaseBindingAdapter<ItemTaskRecordBinding, TaskRecordContentInfo>() {
            override fun convert(holder: VBViewHolder<ItemTaskRecordBinding>, item: TaskRecordContentInfo) {
                when (item.taskType) {
                    // Types 2, 5 and 9 open the shelf-space detail and every other type opens the
                    // general detail; a missing record id is passed as -200.
                    2, 5, 9 -> {
                        holder.vb.root.setOnClickListener {
                            OvoRouter.build("/lib_robot/ShelfSpaceRecordDetailActivity")
                                .withInt("DEP_ID", depId)
                                .withInt("ROBOT_TASK_ID", item.taskExecuteRecordId ?: -200)
                                .navigation()
                        }
                    }
                    else -> {
                        holder.vb.root.setOnClickListener {
                            OvoRouter.build("/lib_robot/TaskRecordDetailActivity")
                                .withInt("DEP_ID", depId)
                                .withInt("ROBOT_TASK_ID", item.taskExecuteRecordId ?: -200)
                                .navigation()
                        }
                    }
                }

                holder.vb.tvTaskName.text = item.taskName
                holder.vb.tvRobotTaskRecordTime.text = item.executeTime
                // The group's date is copied into appStartTime of only the first record of each
                // group, so this line normally marks the start of a date group.
                holder.vb.tvRecordTime.visibility =
                    if (item.appStartTime?.isNotBlank() == true) View.VISIBLE else View.GONE
                holder.vb.tvRecordTime.text = item.appStartTime
                // Only types 1, 2 and 3 are matched, so types 5 and 9 fall to the path icon, as
                // does type 1.
                holder.vb.imRobotTaskRecordType.setImageResource(when (item.taskType) {
                    2 -> {
                        R.mipmap.ico_robot_shelf_recod
                    }
                    1 -> {
                        R.mipmap.ico_robot_path_record
                    }
                    3 -> {
                        R.mipmap.ico_robot_market_record
                    }
                    else -> {
                        R.mipmap.ico_robot_path_record
                    }
                })

                // Statuses 0 and 1 show in progress, 3 shows abnormal exit and 2 shows finished.
                // Any other status sets nothing here, so the badge keeps whatever the recycled
                // holder last showed.
                when (item.status) {
                    0, 1 -> {
                        holder.vb.cardTvStateBg.setCardBackgroundColor(ContextCompat.getColor(this@TaskRecordActivity, R.color.color_0F208BEE))
                        holder.vb.tvTaskState.text = getString(R.string.robot_check_record_detail_in_progress)
                        holder.vb.tvTaskState.setTextColor(ContextCompat.getColor(this@TaskRecordActivity, R.color.color_208BEE))
                    }
                    3 -> {
                        holder.vb.cardTvStateBg.setCardBackgroundColor(ContextCompat.getColor(this@TaskRecordActivity, R.color.color_0FFF1111))
                        holder.vb.tvTaskState.text = getString(R.string.robot_check_record_detail_abnormal_exit)
                        holder.vb.tvTaskState.setTextColor(ContextCompat.getColor(this@TaskRecordActivity, R.color.color_FF1111))
                    }
                    2 -> {
                        holder.vb.cardTvStateBg.setCardBackgroundColor(ContextCompat.getColor(this@TaskRecordActivity, R.color.color_f7f7f7))
                        holder.vb.tvTaskState.text = getString(R.string.robot_check_record_detail_finish)
                        holder.vb.tvTaskState.setTextColor(ContextCompat.getColor(this@TaskRecordActivity, R.color.color_B2B2B2))
                    }
                }
            }
        }

        binding.recTaskRecordInfo.adapter = taskRecordAdapter
        binding.recTaskRecordInfo.layoutManager = LinearLayoutManager(this)

        // The adapter shows this view whenever its list is empty, including after a null or empty
        // response.
        val noInfo = EmptyRobotComBinding.inflate(LayoutInflater.from(this))
        noInfo.tvNoDataDesc.text = getString(R.string.flow_none)
        taskRecordAdapter.setEmptyView(noInfo.root)
        // The first load filters by department only.
        presenter.queryCheckRecords(this, TaskRecordListFilterInfo(depId))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        // The menu's commit item is reused as the filter button by swapping its icon.
        menu.findItem(R.id.action_commit)?.setIcon(R.drawable.ico_filter_black)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_commit -> {
                filtrationRobotTaskRecordDialog.show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Example: groups dated D1 holding [a, b] and D2 holding [c] become [a(D1), b, c(D2)]. A null
     * or empty response gives an empty list that clears the adapter.
     */
    override fun getTaskRecordListSuccess(data: MutableList<TaskRecordInfo>?) {
        val taskRecordList = ArrayList<TaskRecordContentInfo>()
        if (!data.isNullOrEmpty()) {
            data.forEach {
                if (it.taskExecuteRecordResponseList?.isNotEmpty() == true) {
                    // This changes the record objects the presenter passed in, not copies of them.
                    it.taskExecuteRecordResponseList!![0].appStartTime = it.executeDate
                }
                // A group with a null record list adds nothing, but it still counts as processed.
                taskRecordList.addAll(it.taskExecuteRecordResponseList ?: ArrayList())
            }
        }
        taskRecordAdapter.setNewInstance(taskRecordList)
    }

    override fun getTaskRecordListError(errorMessage: String?) {
        // A null message shows no toast. Any other message goes through ServerResponseUtil before
        // it is displayed.
        errorMessage?.let { ToastUtil.showToast(this, ServerResponseUtil.getRobotServerMsg(this, it)) }
    }
}
