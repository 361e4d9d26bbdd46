/*
 * Shows a paged task list in one of two forms: a flat list when mPageType is 0, or an overview of
 * tasks with their executors when it is 1. Both forms share one RecyclerView, and each full
 * refresh attaches the matching adapter. Filter methods inherited from TaskBaseFragment store the
 * criteria, and most public find* entries then call refresh, which picks the presenter request by
 * page type. Results return through onGetTaskByCreateTime, onGetTaskOverviewByCreateTime or
 * onError. Pull-to-refresh and load-more share curPageNum, maxPageNum and loadMorePending, so a
 * failed page load rolls the page counter back.
 */
package com.teldatro.libtask.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.api.OnResponseCallback2
import com.teldatro.api.calendar.CalendarApi
import com.teldatro.api.calendar.CalendarParamsSet
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.activity.TaskDetailActivity
import com.teldatro.libtask.activity.TaskDetailedListActivity
import com.teldatro.libtask.activity.TaskListSimpleActivity
import com.teldatro.libtask.adapter.TaskLabelFilterAdapter
import com.teldatro.libtask.adapter.TaskListAdapter
import com.teldatro.libtask.adapter.TaskOverviewAdapter
import com.teldatro.libtask.databinding.FragmentTaskListBinding
import com.teldatro.libtask.event.CreateTaskEvent
import com.teldatro.libtask.iview.ITaskCommonView
import com.teldatro.libtask.iview.TaskCallback
import com.teldatro.libtask.presenter.TaskCommonPresenter
import com.teldatro.model.calendar.TaskConfiguration
import com.teldatro.model.calendar.TaskDetailVo
import com.teldatro.model.calendar.TaskLabelModel
import com.teldatro.model.calendar.TaskListByCreateTime
import com.teldatro.model.calendar.TaskOverviewListByCreateTime
import com.teldatro.model.calendar.TaskSideBarFilterModel
import com.teldatro.model.calendar.TaskTemplateModel
import com.teldatro.model.calendar.TaskUsersVo
import com.teldatro.model.calendar.TaskVo
import com.teldatro.model.ungroup.User
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.DeviceUtils
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.TimeUtil
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.HotFgItemDecoration
import com.teldatro.widget.StateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus

/**
 * Serves as the TaskCallback for both adapters, so row clicks, executor clicks and shrink requests
 * from list items all arrive at this fragment.
 */
class TaskSimpleFragment : TaskBaseFragment(), TaskCallback {

    /**
     * One-based page to request next. onLoadMore increments it before the request is sent, and
     * each successful response overwrites it with the server's pageNumber.
     */
    private var curPageNum = 1
    /**
     * Page count from the last successful response. Its starting value of 999 lets load-more
     * proceed before any response has arrived.
     */
    private var maxPageNum = 999
    /**
     * True while an append request is outstanding, so onError knows to undo the curPageNum
     * increment. A full refresh sets it to false.
     */
    private var loadMorePending = false
    private lateinit var binding: FragmentTaskListBinding
    /**
     * Shared by the list and overview adapters; the attached adapter is whichever one the last
     * successful full refresh installed.
     */
    lateinit var recyclerView: RecyclerView
    private var taskListAdapter: TaskListAdapter? = null

    private var taskOverviewAdapter: TaskOverviewAdapter? = null

    /**
     * Whether the sidebar entry list is expanded. findTaskByPageType reads it to restore the
     * sidebar when switching back to page type 0.
     */
    private var sideBarFilterShow = false
    /**
     * 0 (NONE) hides the sidebar, 1 filters by task template and 2 filters by label. Set through
     * updateSideBarFilter.
     */
    private var sidebarEffectClassification: Int = NONE

    /**
     * Empty list handed to the list adapter at start. The first refresh replaces it through
     * setList, and later appends go to the adapter's own list.
     */
    private val taskVoList = mutableListOf<TaskVo>()

    /**
     * Overview rows currently expanded beyond their default height, collected through
     * onShowShrinkButton so that one tap on tvShrink collapses all of them.
     */
    private var holderList: MutableList<TaskOverviewAdapter.TaskOverviewHolder> = ArrayList()
    lateinit var smartRefreshLayout: SmartRefreshLayout
    lateinit var stateView: StateView
    private lateinit var tvShrink: TextView


    private val dateSdfYMD = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD.value, Locale.getDefault())
    private var taskLabelListAdapter: TaskLabelFilterAdapter? = null
    /**
     * Selection list shared with TaskLabelFilterAdapter. Only its first entry is read when the
     * filter is applied, so at most one template or label takes effect.
     */
    private val selectLabelList: MutableList<TaskSideBarFilterModel> = mutableListOf()
    /**
     * Label filter sent with every request; -1 means no label is chosen.
     */
    private var labelId = -1
    /**
     * Template filter sent with every request. An empty string means none is chosen, while the
     * sidebar's common-task entry carries "0".
     */
    private var templateNo: String = ""

    override fun provideLayoutResourceID(): Int {
        return R.layout.fragment_task_list
    }

    override fun dealClickAction(v: View) {}


    /**
     * Binds views, adapters and listeners, and scopes requests to the cached login user id until
     * findTaskByUsers changes mUserIds. No request is issued here, and fetchData is empty, so
     * loading begins only when a refresh-triggering method is called.
     */
    override fun initialize() {
        binding = FragmentTaskListBinding.bind(rootView)
        recyclerView = rootView.findViewById(R.id.calendar_list_recyclerView)
        stateView = rootView.findViewById(R.id.day_week_calendar_list_stateview)
        smartRefreshLayout = rootView.findViewById(R.id.smart_refresh_layout)
        tvShrink = rootView.findViewById(R.id.tv_shrink)
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        taskListAdapter = TaskListAdapter(activity, this)
        taskListAdapter!!.setList(taskVoList)


        binding.rcyTag.layoutManager = LinearLayoutManager(mActivity)
        // Reads the choice from selectLabelList rather than from the clicked item, so the filter
        // follows whatever the adapter holds there. An empty selection clears the filter, setting
        // templateNo to "" or labelId to -1. Either way the list reloads from page 1 with the
        // loading state shown.
        taskLabelListAdapter = TaskLabelFilterAdapter(mActivity, selectLabelList, object : TaskLabelFilterAdapter.OnItemClickListener { override fun onItemClick(item: TaskSideBarFilterModel, position: Int) {
            if (sidebarEffectClassification == 1) {
                //任务模板
                templateNo = if (!ListUtils.isEmpty(selectLabelList)) {
                    selectLabelList[0].templateNo
                } else ""
            } else if (sidebarEffectClassification == 2) {
                labelId = if (!ListUtils.isEmpty(selectLabelList)) {
                    selectLabelList[0].id
                } else -1
            }
            refresh(true, true)
        } })
        binding.rcyTag.setAdapter(taskLabelListAdapter)

        taskOverviewAdapter = TaskOverviewAdapter(activity, this)

        val itemDecoration = HotFgItemDecoration()
        recyclerView.addItemDecoration(itemDecoration)

        recyclerView.adapter = taskListAdapter
        mUserIds = LoginUtils.getCachedUserId()

        // A retry tap is ignored while a pull-refresh is running, so a second full request is not
        // started on top of it.
        stateView.setOnRetryClickListener {
            if (smartRefreshLayout.isRefreshing) {
                return@setOnRetryClickListener
            }
            refresh(true, true)
        }
        stateView.setOnCreateClickListener { EventBus.getDefault().post(CreateTaskEvent()) }
        // Both gestures are dropped while the full-screen loading state is visible, because a full
        // refresh is already in flight. The finish calls stop the spinner in that case.
        smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                if (stateView.isShowLoading) {
                    smartRefreshLayout.finishLoadMore()
                    return
                }
                // For example, with pageCount 3 and curPageNum 3, only a "no more" toast appears
                // and nothing is requested. On page 2 the counter moves to 3 and that page is
                // requested for appending.
                if (curPageNum >= maxPageNum) {
                    ToastUtil.showToast(requireContext(), getString(R.string.lib_task_no_more))
                    smartRefreshLayout.finishLoadMore()
                    return
                } else {
                    curPageNum++
                }
                refresh(false, false)
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                if (stateView.isShowLoading) {
                    smartRefreshLayout.finishRefresh()
                    return
                }
                refresh(true, false)
            }

        })
        // Adds up dy within one gesture; the sum resets when a drag starts and when scrolling
        // stops. A net scroll of more than 30 px down hides the host's rgTaskExecuteType, and more
        // than 30 px up shows it again. Changes are spaced at least 100 ms apart. This runs only
        // when mTaskStatus is 1 and mPageType is 0, and it casts the host to
        // TaskListSimpleActivity. Example: three events of 12 px give currentDy 36, so the group
        // is hidden.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var currentDy: Int = 0
            var lastChangeTime: Long = 0
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_IDLE -> {
                        currentDy = 0
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                currentDy += dy
                if (System.currentTimeMillis() - lastChangeTime > 100) {
                    if (mTaskStatus == 1) {
                        if (mPageType == 0) {
                            if (currentDy > 30) {
                                val activity = activity as TaskListSimpleActivity
                                if (activity.rgTaskExecuteType.isShown) {
                                    activity.rgTaskExecuteType.visibility = View.GONE
                                    lastChangeTime = System.currentTimeMillis()
                                }
                            } else if (currentDy < -30) {
                                val activity = activity as TaskListSimpleActivity
                                if (!activity.rgTaskExecuteType.isShown) {
                                    activity.rgTaskExecuteType.visibility = View.VISIBLE
                                    lastChangeTime = System.currentTimeMillis()
                                }
                            }
                        }
                    }
                }
            }
        })

        // Returns every expanded overview row to four rows of 40 dp (160 dp converted to pixels),
        // shows its more link again and resets showIndex to 0. It then forgets those holders and
        // hides the button.
        tvShrink.setOnClickListener {
            for (holder in holderList) {
                holder.showIndex = 0
                val layoutParams = holder.recyclerView.layoutParams
                layoutParams.height = DeviceUtils.dp2px(mActivity, 40) * 4
                holder.rlMore.visibility = View.VISIBLE
                holder.recyclerView.layoutParams = layoutParams
            }

            holderList.clear()
            tvShrink.visibility = View.GONE
        }

        // Collapsing the sidebar restores the list's 16 dp left padding. Expanding it in the next
        // listener narrows the left padding to 8 dp to make room for the entry list.
        binding.ivTagArrowLeft.setOnClickListener {
            binding.llTagArrowRight.visibility = View.VISIBLE
            binding.llTagList.visibility = View.GONE
            sideBarFilterShow = false
            binding.calendarListRecyclerView.setPadding(
                DensityUtils.dp2px(16f),
                DensityUtils.dp2px(8f),
                DensityUtils.dp2px(16f),
                DensityUtils.dp2px(8f)
            )
        }
        binding.llTagArrowRight.setOnClickListener {
            binding.llTagArrowRight.visibility = View.GONE
            binding.llTagList.visibility = View.VISIBLE
            binding.llTagList.animation = AnimationUtils.loadAnimation(mActivity, R.anim.slide_in_from_left_200ms)
            sideBarFilterShow = true
            binding.calendarListRecyclerView.setPadding(
                DensityUtils.dp2px(8f),
                DensityUtils.dp2px(8f),
                DensityUtils.dp2px(16f),
                DensityUtils.dp2px(8f)
            )
        }
    }

    /**
     * Stores the classification and loads the sidebar entries. Value 1 fetches templates for the
     * current date range, and 2 fetches labels for the cached user's enterprise, using 0 when no
     * user is cached. Any other positive value shows the arrow but loads nothing. The task list
     * itself is not refreshed here.
     */
    fun updateSideBarFilter(sidebarEffectClassification: Int) {
        this.sidebarEffectClassification = sidebarEffectClassification
        if (this.sidebarEffectClassification > NONE) {
            binding.llTagArrowRight.visibility = View.VISIBLE
            when (sidebarEffectClassification) {
                1 -> {
                    binding.tvSidebarFilterName.text = getString(R.string.lib_task_handover_module)
                    getTaskTemplate(this, startData, endData)
                }

                2 -> {
                    binding.tvSidebarFilterName.text = getString(R.string.lib_task_label)
                    getTaskLabel(
                        this,
                        (LoginUtils.getCachedUser()?.enterpriseId)  ?: 0
                    )
                }
            }
        } else {
            binding.llTagArrowRight.visibility = View.GONE
        }
    }

    /**
     * Saves both day counts to EasyDataStore. It then sets the range from today minus
     * queryTimeBeforeDays to today plus queryTimeAfterDays before reloading. For example, 7 and 30
     * give a range from seven days ago to thirty days ahead.
     */
    fun setStartAndEndTime(config: TaskConfiguration) {
        EasyDataStore.putData(
            mActivity,
            "TASK_FILTER_QUERY_TIME_BEFORE_DAYS",
            config.queryTimeBeforeDays
        )
        EasyDataStore.putData(
            mActivity,
            "TASK_FILTER_QUERY_TIME_AFTER_DAYS",
            config.queryTimeAfterDays
        )
        setTime(
            DateChangeUtils.addDay(TimeUtil.getYMD(), -config.queryTimeBeforeDays.toInt()),
            DateChangeUtils.addDay(TimeUtil.getYMD(), config.queryTimeAfterDays.toInt())
        )
        refresh(true, true)
    }

    /**
     * Intentionally empty: data is loaded only through refresh.
     */
    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    /**
     * With allRefresh, the request starts again at page 1 behind a blocking dialog; otherwise the
     * page already stored in curPageNum is fetched and appended. With needShowLoading, the list is
     * replaced by the loading state and both gestures are disabled until a response or error
     * enables them again. When offline, a pending load-more increment is undone and the retry
     * state is shown.
     */
    private fun refresh(allRefresh: Boolean, needShowLoading: Boolean) {
        if (!NetUtils.isNetworkAvailable(activity)) {
            if (!allRefresh) curPageNum--
            stateView.showRetryStatus()
            smartRefreshLayout.finishRefresh()
            smartRefreshLayout.finishLoadMore()
            return
        }
        // Must be set before the request so that onError can tell an append failure from a
        // full-refresh failure.
        loadMorePending = !allRefresh
        if (needShowLoading) {
            stateView.showLoadingStatus()
            recyclerView.visibility = View.GONE
            smartRefreshLayout.setEnableRefresh(false)
            smartRefreshLayout.setEnableLoadMore(false)
            smartRefreshLayout.finishRefresh()
            smartRefreshLayout.finishLoadMore()
        }
        if (allRefresh) {
            startDialog(getString(R.string.lib_task_waitting_tips))
            curPageNum = 1
        }

        // Only page types 0 and 1 send a request. The task role type is passed to the list request
        // but not to the overview request.
        if (mPageType == 0) {
            (presenter as TaskCommonPresenter<ITaskCommonView>?)?.getTaskListByCreateTime(
                this,
                startData,
                endData,
                mUserIds,
                allRefresh,
                mTaskObj,
                mTaskStatus,
                taskName,
                CUR_PAGE_SIZE,
                curPageNum,
                mTaskPeriodType,
                mTaskOverdueType,
                mTaskRoleType,
                mTaskCloseStatus,
                mOrderByType,
                mTaskType,
                labelId,
                templateNo
            )
        } else if (mPageType == 1) {
            (presenter as TaskCommonPresenter<ITaskCommonView>?)?.getTaskOverviewListByCreateTime(
                this,
                startData,
                endData,
                mUserIds,
                allRefresh,
                mTaskObj,
                mTaskStatus,
                taskName,
                CUR_PAGE_SIZE,
                curPageNum,
                mTaskPeriodType,
                mTaskOverdueType,
                mTaskCloseStatus,
                mOrderByType,
                mTaskType,
                labelId,
                templateNo
            )
        }
    }

    /**
     * Like the other find* overrides below, this stores the criterion in the base class and then
     * reloads from page 1 with the loading state.
     */
    public override fun findTaskByFilter(
        taskObject: Int,
        taskStatus: Int,
        taskPeriodType: Int,
        taskOverdue: Int,
        taskCloseStatus: Int,
        orderByType: Int,
        taskType: Int
    ) {
        super.findTaskByFilter(
            taskObject,
            taskStatus,
            taskPeriodType,
            taskOverdue,
            taskCloseStatus,
            orderByType,
            taskType
        )
        refresh(true, true)
    }

    override fun findTaskByTaskType(taskType: Int) {
        super.findTaskByTaskType(taskType)
        refresh(true, true)
    }

    public override fun findTaskByTaskStatus(taskStatus: Int) {
        super.findTaskByTaskStatus(taskStatus)
        refresh(true, true)
    }

    public override fun findTaskByTaskRoleType(taskRoleType: Int) {
        super.findTaskByTaskRoleType(taskRoleType)
        refresh(true, true)
    }

    /**
     * The set* methods store a criterion without refreshing, so a caller can apply several and
     * then trigger one reload through reloadTask or a find* call.
     */
    fun setTaskRoleType(taskRoleType: Int) {
        super.findTaskByTaskRoleType(taskRoleType)
    }

    fun setTaskObject(objType: Int) {
        super.findTaskByTaskType(objType)
    }

    fun setTaskOverdueType(taskOverdueType: Int) {
        super.findTaskByTaskOverdue(taskOverdueType)
    }

    fun setTaskStopStatus(taskStopStatus: Int) {
        super.findTaskByTaskStopStatus(taskStopStatus)
    }

    fun setTaskOrderByType(orderByType: Int) {
        super.findTaskOrderByType(orderByType)
    }

    fun setTaskType(taskType: Int) {
        super.findTaskByTaskObjType(taskType)
    }

    /**
     * The sidebar applies only to page type 0. Switching there restores the expanded or collapsed
     * state recorded in sideBarFilterShow, while the overview hides both the arrow and the entry
     * list. The page counter resets before the reload.
     */
    public override fun findTaskByPageType(pageType: Int) {
        super.findTaskByPageType(pageType)
        curPageNum = 1
        when (pageType) {
            0 -> {
                if (sidebarEffectClassification == NONE) {
                    binding.llTagArrowRight.visibility = View.GONE
                    binding.llTagList.visibility = View.GONE
                } else {
                    if (sideBarFilterShow) {
                        binding.llTagArrowRight.visibility = View.GONE
                        binding.llTagList.visibility = View.VISIBLE
                    } else {
                        binding.llTagArrowRight.visibility = View.VISIBLE
                        binding.llTagList.visibility = View.GONE
                    }
                }
            }

            1 -> {
                binding.llTagArrowRight.visibility = View.GONE
                binding.llTagList.visibility = View.GONE
            }
        }
        refresh(true, true)
    }

    override fun findTaskByUsers(userIds: String?) {
        super.findTaskByUsers(userIds)
        refresh(true, true)
    }

    /**
     * Templates are fetched per date range. So while the template filter is active and the range
     * changes, the chosen template is cleared and the template list is reloaded for the new range.
     * The comparison joins start and end strings and runs before super stores the new values. The
     * task list is not refreshed here.
     */
    public override fun setTaskDate(startData: String?, endData: String?) {
        if (sidebarEffectClassification == 1) {
            if ("$startData$endData" != "${this.startData}${this.endData}") {
                templateNo = ""
                getTaskTemplate(this, startData, endData)
            }
        }
        super.setTaskDate(startData, endData)
    }

    public override fun findTaskByName(name: String?) {
        super.findTaskByName(name)
        refresh(true, true)
    }

    fun reloadTask() {
        refresh(true, true)
    }

    /**
     * Re-enables the gestures first so that any outcome leaves them usable. Paging state comes
     * from the server's response, and a null result is treated as an empty page.
     */
    override fun onGetTaskByCreateTime(taskData: TaskListByCreateTime?, refresh: Boolean) {
        closeDialog()
        smartRefreshLayout.setEnableRefresh(true)
        smartRefreshLayout.setEnableLoadMore(true)
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
        if (null != taskData) {
            maxPageNum = taskData.pageCount
            curPageNum = taskData.pageNumber
            setAdapterListData(taskData.content, refresh)
        } else setAdapterListData(null, refresh)
    }

    /**
     * Same as the list handler, but the paging fields are read before the gestures are re-enabled,
     * and a non-null result is assumed.
     */
    override fun onGetTaskOverviewByCreateTime(taskData: TaskOverviewListByCreateTime?, refresh: Boolean) {
        closeDialog()
        maxPageNum = taskData!!.pageCount
        curPageNum = taskData.pageNumber
        smartRefreshLayout.setEnableRefresh(true)
        smartRefreshLayout.setEnableLoadMore(true)
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
        setAdapterOverviewData(taskData.content, refresh)
    }

    /**
     * Only a failed append rolls the counter back, keeping it on the last page that loaded.
     * Example: page 2 is loaded, load-more moves to 3, the request fails, and the counter returns
     * to 2 so the next load-more asks for page 3 again.
     */
    override fun onError(msg: String?) {
        closeDialog()
        if (loadMorePending) {
            curPageNum--
            loadMorePending = false
        }
        stateView.showRetryStatus()
        smartRefreshLayout.setEnableRefresh(true)
        smartRefreshLayout.setEnableLoadMore(true)
        smartRefreshLayout.finishRefresh()
        smartRefreshLayout.finishLoadMore()
    }

    /**
     * An empty first page shows the empty state, while an empty appended page keeps the current
     * rows and shows a "no more" toast. A refresh re-attaches the list adapter because the
     * overview adapter may be the one attached.
     */
    fun setAdapterListData(listData: List<TaskVo>?, isRefresh: Boolean) {
        if (listData == null || listData.isEmpty()) {
            if (isRefresh) {
                stateView.showEmptyStatus()
                recyclerView.visibility = View.GONE
            } else {
                ToastUtil.showToast(
                    requireContext(),
                    getString(R.string.lib_task_no_more)
                )
            }
        } else {
            if (isRefresh) {
                recyclerView.adapter = taskListAdapter
                taskListAdapter!!.setList(listData)
            } else {
                taskListAdapter!!.list.addAll(listData)
            }
            taskListAdapter!!.notifyDataSetChanged()
            stateView.showContent()
            recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Unlike the list view, an empty result shows the empty state and hides the list for both
     * refresh and append.
     */
    fun setAdapterOverviewData(listData: List<TaskDetailVo>?, isRefresh: Boolean) {
        if (listData == null || listData.isEmpty()) {
            stateView.showEmptyStatus()
            recyclerView.visibility = View.GONE
        } else {
            //把子任务的用户合并到主任务里面去
            for (task in listData) {
                if (!ListUtils.isEmpty(task.subTasks)) {
                    for (childTask in task.subTasks) {
                        if (!ListUtils.isEmpty(childTask.taskUsersList)) {
                            for (userVo in childTask.taskUsersList) {
                                userVo.isChild = true
                            }
                            if (task.taskUsersList == null) {
                                task.taskUsersList = ArrayList()
                            }
                            task.taskUsersList.addAll(childTask.taskUsersList)
                        }
                    }
                }
                //处理任务对象是部门的情况
                if(task.isStoreMode == 1 || task.isStoreMode == 2) {
                    if (!ListUtils.isEmpty(task.taskDepVos)) {
                        if (task.taskUsersList == null) {
                            task.taskUsersList = ArrayList()
                        }
                        for (taskDepartment in task.taskDepVos) {
                            val vo = TaskUsersVo()
                            vo.userName = taskDepartment.depName
                            vo.taskStatus = taskDepartment.taskDepStatus
                            //部门的结束时间取自主任务
                            vo.endTime = Date(task.endTime.toLong())
                            task.taskUsersList.add(vo)
                        }
                    }
                }
            }
            if (isRefresh) {
                recyclerView.adapter = taskOverviewAdapter
                // The response list itself becomes the adapter's backing list, so later appends
                // add to that same list.
                taskOverviewAdapter!!.list = listData as MutableList<TaskDetailVo?>?
            } else {
                taskOverviewAdapter!!.list.addAll(listData)
            }
            taskOverviewAdapter!!.notifyDataSetChanged()
            stateView.showContent()
            recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Looks up the row in the adapter that matches mPageType. The id falls back from taskId to id
     * to 0, and missing times become "", before TaskDetailActivity is opened with these three
     * extras.
     */
    override fun onTaskClicked(position: Int) {
        when (mPageType) {
            0 -> {
                var taskVo: TaskVo? = null
                if (taskListAdapter != null) {
                    taskVo = taskListAdapter!!.getItem(position)
                }
                val bundle = Bundle()
                bundle.putInt("INTENT_TASK_ID", if (taskVo == null) 0 else (taskVo.getTaskId()
                    ?: taskVo.id ?: 0))
                bundle.putString(
                    "INTENT_TASK_START_TIME",
                    if (taskVo == null) "" else (taskVo.startTime ?: "")
                )
                bundle.putString(
                    "INTENT_TASK_END_TIME",
                    if (taskVo == null) "" else (taskVo.endTime ?: "")
                )

                IntentUtils.readyGo(mActivity, TaskDetailActivity::class.java, bundle)
            }

            1 -> {
                var taskVo: TaskDetailVo? = null
                if (taskOverviewAdapter != null) {
                    taskVo = taskOverviewAdapter!!.getItem(position)
                }
                val bundle = Bundle()
                bundle.putInt(
                    "INTENT_TASK_ID", if (taskVo == null) 0 else (taskVo.taskId
                        ?: taskVo.id ?: 0)
                )
                bundle.putString(
                    "INTENT_TASK_START_TIME",
                    if (taskVo == null) "" else (taskVo.startTime ?: "")
                )
                bundle.putString(
                    "INTENT_TASK_END_TIME",
                    if (taskVo == null) "" else (taskVo.endTime ?: "")
                )
                IntentUtils.readyGo(mActivity, TaskDetailActivity::class.java, bundle)
            }

            else -> {}
        }
    }

    /**
     * The overview adapter reports each row it expands. Remembering the holder lets tvShrink
     * collapse it later.
     */
    override fun onShowShrinkButton(holder: TaskOverviewAdapter.TaskOverviewHolder) {
        tvShrink.visibility = View.VISIBLE
        holderList.add(holder)
    }

    /**
     * Wraps the executor's userId and userName in a User and opens TaskDetailedListActivity with
     * it under the "user" key.
     */
    override fun onTaskExecutorClicked(taskUsersVo: TaskUsersVo) {
        // 跳转到该用户的任务列表
        val pushAssistant = mutableListOf<User>()
        var user = User()
        user.id = taskUsersVo.userId
        user.showName = taskUsersVo.userName
        pushAssistant.add(user)
        val bundle = Bundle()
        bundle.putSerializable("user", pushAssistant[0])
        val intent = Intent(activity, TaskDetailedListActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onDelete(position: Int) {
    }

    /**
     * Forgets the tracked rows without resizing them, unlike the tvShrink click, which also
     * collapses them.
     */
    fun hideShrinkButton() {
        holderList.clear()
        tvShrink.visibility = View.GONE
    }

    fun setTaskStatus(taskStatus: Int) {
        super.findTaskByTaskStatus(taskStatus)
    }

    /**
     * Builds sidebar entries from the enterprise's labels. A "no label group" entry with id 0 is
     * always added last, even when the request returns no labels. The tag state view switches to
     * content only when labels exist, and errors only show a toast, leaving the current entries
     * unchanged.
     */
    private fun getTaskLabel(httpCycleContext: HttpCycleContext, enterpriseId: Int) {
        CalendarApi.getInstance().getTaskLabel(CalendarParamsSet.getTaskLabel(httpCycleContext, enterpriseId), object : OnResponseCallback2<List<TaskLabelModel>?>() {
            override fun onSuccess(data: List<TaskLabelModel>?) {
                super.onSuccess(data)
                val list: MutableList<TaskSideBarFilterModel> = ArrayList<TaskSideBarFilterModel>()
                if (!ListUtils.isEmpty(data)) {
                    binding.stateviewTag.showContent()
                    for (taskLabelModel in data!!) {
                        val filterModel = TaskSideBarFilterModel()
                        filterModel.id = taskLabelModel.id
                        filterModel.name = taskLabelModel.labelName
                        list.add(filterModel)
                    }
                }
                val filterModel = TaskSideBarFilterModel()
                filterModel.id = 0
                filterModel.name = getString(R.string.lib_task_task_no_label_group)
                list.add(filterModel)
                taskLabelListAdapter?.refreshList(list)
                taskLabelListAdapter?.notifyDataSetChanged()
            }

            override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                super.onSuccessError(resultCode, errorMessage)
                ToastUtil.showToast(requireContext(), errorMessage ?: "")
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                super.onFailure(errorCode, msg)
                ToastUtil.showToast(requireContext(), msg ?: "")
            }
        })
    }

    /**
     * Builds sidebar entries from the templates in the given range. A common-task entry with
     * templateNo "0" is always added last, so the list is never empty after a successful response.
     * Errors only show a toast.
     */
    private fun getTaskTemplate(httpCycleContext: HttpCycleContext?, startTime: String?, endTime: String?) {
        CalendarApi.getInstance().getTaskTemplate(
            CalendarParamsSet.getTaskTemplate(httpCycleContext, startTime, endTime),
            object : OnResponseCallback2<List<TaskTemplateModel>?>() {
                override fun onSuccess(data: List<TaskTemplateModel>?) {
                    super.onSuccess(data)
                    val list: MutableList<TaskSideBarFilterModel> = ArrayList<TaskSideBarFilterModel>()
                    if (!ListUtils.isEmpty(data)) {
                        binding.stateviewTag.showContent()
                        for (taskTemplateModel in data!!) {
                            val filterModel = TaskSideBarFilterModel()
                            filterModel.name = taskTemplateModel.taskName
                            filterModel.templateNo = taskTemplateModel.templateNo
                            list.add(filterModel)
                        }
                    }
                    val filterModel = TaskSideBarFilterModel()
                    filterModel.name = getString(R.string.lib_task_common_task)
                    filterModel.templateNo = "0"
                    list.add(filterModel)
                    taskLabelListAdapter?.refreshList(list)
                    taskLabelListAdapter?.notifyDataSetChanged()
                }

                override fun onSuccessError(resultCode: String?, errorMessage: String?) {
                    super.onSuccessError(resultCode, errorMessage)
                    ToastUtil.showToast(requireContext(), errorMessage ?: "")
                }

                override fun onFailure(errorCode: Int, msg: String?) {
                    super.onFailure(errorCode, msg)
                    ToastUtil.showToast(requireContext(), msg ?: "")
                }
            })
    }

    companion object {
        const val NONE = 0

        /**
         * Each access constructs a new fragment, never a shared one.
         */
        val instance: TaskSimpleFragment
            get() = TaskSimpleFragment()

        /**
         * Rows requested per page for both the list and overview requests.
         */
        private const val CUR_PAGE_SIZE = 10
    }
}
