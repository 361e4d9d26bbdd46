package com.teldatro.libtask.activity

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.libtask.R
import com.teldatro.libtask.adapter.TaskDeptExecutorAdapter
import com.teldatro.libtask.adapter.TaskDeptExecutorNewAdapter
import com.teldatro.libtask.adapter.TaskExecutorAdapter
import com.teldatro.libtask.adapter.TaskExecutorNewAdapter
import com.teldatro.libtask.databinding.ActivityTaskDetailBinding
import com.teldatro.libtask.iview.ITaskDetailView
import com.teldatro.libtask.iview.TaskDeptExecutorInterface
import com.teldatro.libtask.iview.TaskExecutorInterface
import com.teldatro.libtask.presenter.TaskDetailPresenter
import com.teldatro.listener.OnTaskDetailCommentListener
import com.teldatro.listener.TimePeriodCallback
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskDeptInfo
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.widget.CommonPopupWindow

class TaskDetailActivity :
    BaseMvpBindingActivity<ITaskDetailView, TaskDetailPresenter, ActivityTaskDetailBinding>(),
    ITaskDetailView, TaskExecutorInterface, OnTaskDetailCommentListener, CommonPopupWindow.ViewInterface, TimePeriodCallback, TaskDeptExecutorInterface {

    private lateinit var executorAdapter : TaskExecutorAdapter
    private lateinit var executorNewAdapter : TaskExecutorNewAdapter
    private lateinit var deptExecutorAdapter: TaskDeptExecutorAdapter
    private lateinit var deptExecutorNewAdapter: TaskDeptExecutorNewAdapter
    private var isStoreMode = false
    private var executorFold : Boolean = true
    private var executorClickNum = 0
    private val sortUserList: MutableList<TaskUsersVo> = ArrayList()
    private val sortDeptList: MutableList<TaskDeptInfo> = ArrayList()
    private var taskConfig : TaskConfiguration = TaskConfiguration()

    // Long executor lists show only their first entries (5 in list layout, 15 in grid layout)
    // until expanded; the rest of the section is reset to its folded state.
    private fun setShowExecutorList() {
        // detailLayout 0 selects the one-column list; any other value selects the five-column
        // grid, where 15 entries fill exactly three rows.
        val showExecutorList = if (taskConfig.detailLayout == 0) {
            if (isStoreMode) sortDeptList.size > 5 else sortUserList.size > 5
        } else {
            if (isStoreMode) sortDeptList.size > 15 else sortUserList.size > 15
        }
        if (showExecutorList) {
            if (isStoreMode) {
                if (taskConfig.detailLayout == 0) {
                    // subList returns a view backed by sortDeptList, not a copy, so adding to or
                    // removing from sortDeptList afterwards invalidates what the adapter holds;
                    // the same applies to sortUserList below.
                    deptExecutorAdapter.list = sortDeptList.subList(0, 5)
                } else {
                    deptExecutorNewAdapter.list = sortDeptList.subList(0, 15)
                }
            } else {
                if (taskConfig.detailLayout == 0) {
                    executorAdapter.list = sortUserList.subList(0, 5)
                } else {
                    executorNewAdapter.list = sortUserList.subList(0, 15)
                }
            }

            binding.tvExecutorAll.visibility = View.VISIBLE
            binding.llExecutorMore.visibility = View.VISIBLE
            CommonUtils.setMargins(binding.rvDetailExecutor, 0, 0, 0, DensityUtils.dp2px(12f))
        } else {
            binding.tvExecutorAll.visibility = View.GONE
            binding.llExecutorMore.visibility = View.GONE
            if (isStoreMode) {
                if (taskConfig.detailLayout == 0) {
                    // The adapter receives the same list instance, so later changes to
                    // sortDeptList reach it without another assignment.
                    deptExecutorAdapter.list = sortDeptList
                } else {
                    deptExecutorNewAdapter.list = sortDeptList
                }
            } else {
                if (taskConfig.detailLayout == 0) {
                    executorAdapter.list = sortUserList
                } else {
                    executorNewAdapter.list = sortUserList
                }
            }
        }


        if (taskConfig.detailLayout == 0) {
            binding.rvDetailExecutor.layoutManager = LinearLayoutManager(this@TaskDetailActivity)
        } else{
            binding.rvDetailExecutor.layoutManager = GridLayoutManager(this@TaskDetailActivity, 5)
        }

        if (isStoreMode) {
            if (taskConfig.detailLayout == 0) {
                binding.rvDetailExecutor.adapter = deptExecutorAdapter
            } else{
                binding.rvDetailExecutor.adapter = deptExecutorNewAdapter
            }
        } else {
            if (taskConfig.detailLayout == 0) {
                binding.rvDetailExecutor.adapter = executorAdapter
            } else{
                binding.rvDetailExecutor.adapter = executorNewAdapter
            }
        }

        if (taskConfig.detailLayout == 0) {
            binding.llLegend.visibility = View.GONE
        } else{
            binding.llLegend.visibility = View.VISIBLE
        }

        // setOnClickListener replaces any earlier listener, so calling this method again does not
        // stack legend handlers.
        binding.ivShowLegend.setOnClickListener {
            binding.ivShowLegend.visibility = View.GONE
            binding.llLegendContent.visibility = View.VISIBLE
            binding.ivHideLegend.visibility = View.VISIBLE
        }

        binding.ivHideLegend.setOnClickListener {
            binding.ivShowLegend.visibility = View.VISIBLE
            binding.llLegendContent.visibility = View.GONE
            binding.ivHideLegend.visibility = View.GONE
        }

        if (isStoreMode) {
            // The counter compares members whose status equals 3 with the size of the full list,
            // not the folded subset the adapter shows.
            binding.tvExecutorUnit.text = getString(R.string.lib_task_str_space_compare_unit, sortDeptList.count { it.taskDepStatus == 3 }, sortDeptList.size)
        } else {
            binding.tvExecutorUnit.text = getString(R.string.lib_task_str_space_compare_unit, sortUserList.count { it.taskStatus == 3 }, sortUserList.size)
        }
        if (!TextUtils.isEmpty(binding.tvExecutorUnit.text)) {
            val ss = SpannableString(binding.tvExecutorUnit.text)
            // Only the part after the first "/" is bolded: for "3/10" that is "10". If the text
            // has no "/", indexOf gives -1, the span starts at 0 and the whole text turns bold.
            val startIndex =
                binding.tvExecutorUnit.getText().toString().indexOf("/")
            val endIndex = binding.tvExecutorUnit.getText().length
            ss.setSpan(StyleSpan(Typeface.BOLD), startIndex+1, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvExecutorUnit.text = ss
        }
        // Nested scrolling is disabled so this list does not pass its scroll gestures on to an
        // enclosing scrolling parent.
        binding.rvDetailExecutor.isNestedScrollingEnabled = false

        val overdueInspectionType: Int? = taskDetailVo.overdueInspectionType
        // The value is nullable and compared with 0, so null also shows the cutoff row; only an
        // explicit 0 hides it.
        if (overdueInspectionType != 0) {
            binding.llCheckCutoff.visibility = View.VISIBLE
            binding.tvCheckCutoff.text = TimeUtil.stampToDate("yyyy-MM-dd HH:mm:ss", taskDetailVo.timeLimitInspectionTime.toLong())
        } else {
            binding.llCheckCutoff.visibility = View.GONE
        }
        // This always runs after the lists are set, so every refresh leaves the "expand" label and
        // down arrow matching the folded list.
        executorFold = true
        executorClickNum = 0
        binding.tvExecutorMore.text = getString(R.string.lib_task_str_expand_more)
        binding.ivExecutorMore.setImageResource(R.drawable.ico_problem_downarrow)
    }

}
