/*
 * Shows a shift's project tasks in a pull-to-refresh list with sticky section headers, and opens
 * the matching screen when a task is tapped. The shift id comes from the fragment arguments.
 * requestDataRefresh asks the presenter for page 1, and the presenter answers through
 * getProjectTask, which drops tasks of types outside the filter before handing them to the
 * adapter. A tap goes to the presenter's projectTaskClickStatus, whose answer in projectTaskStatus
 * is routed by task type; exams take one more presenter round trip through getExamCountStatus
 * before they start.
 */
package com.teldatro.train.ui.project.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblaria.stickyrecyclerview.StickyRecyclerHeadersDecoration
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.train.ExamExtraParam
import com.teldatro.model.train.ProjectTask
import com.teldatro.train.R
import com.teldatro.train.constant.ProjectTaskFilter
import com.teldatro.train.databinding.FragmentStudyItemTypeBinding
import com.teldatro.train.dialog.SweetTextTipDialog
import com.teldatro.train.ui.offline.activity.OffLineDetailActivity
import com.teldatro.train.ui.project.adapter.ProjectDetailTaskChildListAdapter
import com.teldatro.train.ui.project.presenter.ProjectDetailTaskPresenter
import com.teldatro.train.ui.project.view.IProjectDetailTaskView
import com.teldatro.train.utils.UIUtils
import com.teldatro.ui.base.WFlutterBoostActivity
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.header.MaterialHeader

import io.flutter.embedding.android.FlutterActivityLaunchConfigs

class StudyProjectDetailTaskFragment :
    BaseRefreshMvpFragment<IProjectDetailTaskView, ProjectDetailTaskPresenter>(), IProjectDetailTaskView {
    /**
     * Set only by getInstance and not stored in the arguments, so an instance created any other
     * way has it null and getProjectTask skips the notification.
     */
    private var callback: OnTaskStatusChange? = null
    /**
     * Read from the arguments in initView, and stays 0 when the argument is missing.
     */
    private var shiftId = 0
    /**
     * Assigned only in onCreateView, so initView, which reads it, needs onCreateView to have run
     * first.
     */
    private lateinit var mBinding: FragmentStudyItemTypeBinding
    private var tipDialog: SweetTextTipDialog? = null
    private var projectName = ""
    /**
     * Lets onResume tell the first showing apart from later returns to this screen.
     */
    private var isFirstLoad = true
    fun setProjectName(name: String) {
        this.projectName = name
    }

    /**
     * Task types allowed into the list, built on the first call to handleFilterData.
     */
    private val filterEnum by lazy {
        ProjectTaskFilter().filterList
    }

    /**
     * Told after every successful list load, so the host can refresh its own state.
     */
    interface OnTaskStatusChange {
        fun onChangeRefresh()
    }

    companion object {
        const val SHIFT_ID = "SHIFT_ID"

        /**
         * The shift id goes into the arguments bundle, but the callback is held only as a field.
         */
        fun getInstance(shiftId: Int, callback: OnTaskStatusChange?): StudyProjectDetailTaskFragment {
            val fragment = StudyProjectDetailTaskFragment()
            val bundle = Bundle()
            bundle.putInt(SHIFT_ID, shiftId)
            fragment.arguments = bundle
            fragment.callback = callback
            return fragment
        }
    }

    public override fun createPresenter(): ProjectDetailTaskPresenter {
        return ProjectDetailTaskPresenter()
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuses the existing root view when the view is recreated, so the binding and the list it
        // holds are kept rather than inflated again.
        if (rootView == null) {
            mBinding = FragmentStudyItemTypeBinding.inflate(inflater, container, false)
            rootView = mBinding.getRoot()
        }
        return rootView
    }

    override fun initView() {
        val arguments = arguments
        if (null != arguments) {
            shiftId = arguments.getInt(SHIFT_ID, 0)
        }

        /******* 刷新Header */
        mBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        adapter = ProjectDetailTaskChildListAdapter(mActivity,
            object : ProjectDetailTaskChildListAdapter.OnItemClickCallBack {
                override fun onItemClick(task: ProjectTask) {
                    // Taps within 600 ms of the previous one are ignored, so a double tap cannot
                    // open the same task twice.
                    if (CommonUtils.isFastRepeatClick(600)) return
                    presenter.projectTaskClickStatus(this@StudyProjectDetailTaskFragment, task)
                }
            })
        // The decoration reads its headers from the same adapter, so it has to be invalidated
        // whenever that adapter's data changes.
        headerDecoration = StickyRecyclerHeadersDecoration(adapter)
        mBinding.rvTypeTaskItem.addItemDecoration(headerDecoration)
        mBinding.rvTypeTaskItem.layoutManager = LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)
        mBinding.rvTypeTaskItem.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // The first load shows the refresh indicator, later returns reload quietly after a short delay
        if (isFirstLoad) {
            isFirstLoad = false
            setRefresh(true)
            return
        }
        // Later returns wait 1000 ms before reloading, and the request goes straight to
        // requestDataRefresh without calling setRefresh.
        mHandler.postDelayed({ requestDataRefresh() }, 1000L)
    }

    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun loadMoreData() {
    }

    override fun onRetry() {
    }

    private lateinit var adapter: ProjectDetailTaskChildListAdapter
    private lateinit var headerDecoration: StickyRecyclerHeadersDecoration
    /**
     * Reset to 1 on each refresh and never advanced here, since loadMoreData is empty, so every
     * request asks for the first page.
     */
    private var pageNumber = 1
    override fun requestDataRefresh() {
        pageNumber = 1
        presenter.selectProjectTaskList(this, shiftId, pageNumber)
    }

    override fun provideLayoutResourceID(): Int {
        // No layout id is supplied because the view is inflated from the binding in onCreateView.
        return -1
    }

    override fun dealClickAction(v: View?) {
    }

    /**
     * Presenter answer for the list request, called after requestDataRefresh.
     */
    public override fun getProjectTask(wrapList: List<ProjectTask>?, isSuccess:  Boolean) {
        setRefresh (false);
        if (isSuccess) {
            // Drops cached header views before new data arrives, so stale sticky headers are not
            // drawn over the new list.
            headerDecoration.invalidateHeaders()
            // A null list is passed to the adapter as it is; a non-null list is filtered first,
            // keeping its order.
            adapter.refreshList(if (wrapList != null) handleFilterData(wrapList) else null)
            // The empty state is judged after filtering, so a response whose tasks all have types
            // outside the filter also shows the empty view.
            if (adapter.getItemCount() == 0) mStateView.showEmpty() else mStateView.showContent()
            enableRefresh(true, false)
            if (null != callback) {
                callback!!.onChangeRefresh()
            }
        } else {
            // On failure the current list and state view stay unchanged, and only a toast is
            // shown.
            ToastUtil.showToast(mActivity, getString(R.string.train_flow_none))
        }
    }

    /**
     * Presenter answer for a tapped task. On success it routes by taskType, and types without a
     * branch do nothing.
     */
    public override fun projectTaskStatus(isSuccess:  Boolean, msg: String?, task:  ProjectTask) {
        if (isSuccess) {
            when (task.taskType) {
                // Exam
                2 -> {
                    /**
                     * 获取考试状态
                     */
                    val projectId: Int = task.projectId
                    val scheduleId: Int = task.scheduleId
                    val shiftId: Int = task.shiftId
                    // The source type 3 matches the value the course, work and exam routes also
                    // send with the project, schedule and shift ids.
                    val param =
                        ExamExtraParam(3, projectId, scheduleId, shiftId)
                    // Only fetches the exam status; the exam itself starts in getExamCountStatus
                    // once the presenter replies.
                    presenter!!.getExamCountStatus(this, task, param)
                }

                // Course
                1 -> {
                    val material = task.trainingVo
                    if (material != null) {
                        val bd = Bundle()
                        bd.putInt("MATERIAL_ID", material!!.getId())
                        bd.putInt("MATERIAL_TASK_ID", task.scheduleId)
                        bd.putInt("MATERIAL_LEARN_TYPE", 2)
                        bd.putInt(
                            "MATERIAL_PROGRESS",
                            task.isSync ?: 1
                        )
                        // Course tasks pass bind type 2 and the paper-source fields, while
                        // material tasks pass bind type 1 without them.
                        bd.putInt("MATERIAL_BIND_TYPE", 2)
                        bd.putInt("MATERIAL_PAPER_SOURCE_TYPE", 3)
                        bd.putInt("MATERIAL_PAPER_SOURCE_PROJECT_ID", task.projectId)
                        bd.putInt("MATERIAL_PAPER_SOURCE_SHIFT_ID", task.shiftId)
                        OvoRouter.build("/train/MaterialInfoActivity").with(bd).navigation()
                    }
                }

                // Material
                5 -> {
                    val prtMaterialVo = task.material
                    if (prtMaterialVo != null) {
                        val bd = Bundle()
                        bd.putInt("MATERIAL_ID", prtMaterialVo!!.id)
                        bd.putInt("MATERIAL_TASK_ID", task.scheduleId)
                        bd.putInt("MATERIAL_LEARN_TYPE", 2)
                        bd.putInt(
                            "MATERIAL_PROGRESS",
                            task.isSync ?: 1
                        )
                        bd.putInt("MATERIAL_BIND_TYPE", 1)
                        OvoRouter.build("/train/MaterialInfoActivity").with(bd).navigation()
                    }
                }

                // Offline training
                3 -> {
                    // Opens the offline detail only when both a start and an end time are set;
                    // otherwise a toast says no time has been set yet.
                    if (null != task.startTime && null != task.endTime) {
                        val bundle = Bundle()
                        bundle.putInt("SIGN_CURRENT_PAGE", 0)
                        bundle.putInt("SCHEDULE_ID", task.scheduleId)
                        IntentUtils.readyGo(mActivity, OffLineDetailActivity::class.java, bundle)
                    } else {
                        ToastUtil.showToast(mActivity, getString(R.string.train_not_yet_have_offline_time))
                    }
                }

                // Practical work
                6 -> {
                    val trainingWork = task.trainingWork
                    if (trainingWork != null) {
                        // Keys and values for the Flutter job work page, sent through urlParams.
                        val params = mutableMapOf<String, Any?>()
                        params["WORK_ID"] = trainingWork.id
                        params["CURRICULUM_SOURCE_TYPE"] = 3
                        params["CURRICULUM_SOURCE_PROJECT_ID"] = task.projectId
                        params["CURRICULUM_SOURCE_SHIFT_ID"] = task.shiftId
                        params["CURRICULUM_SOURCE_TASK_ID"] = task.scheduleId
                        params["CURRICULUM_SOURCE_JOB_TURNS"] = 1
                        // Opens the Flutter route on a cached engine with an opaque background,
                        // hosted in WFlutterBoostActivity.
                        val intent: Intent = FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                            .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque).url("/jobWorkPage").urlParams(params)
                            .build(
                                mActivity
                            )
                        mActivity.startActivity(intent)
                    }
                }

                else -> {}
            }
        } else {
            // Covers both a null and an empty message, so msg is non-null and non-empty when the
            // dialog is built below.
            if (TextUtils.isEmpty(msg)) {
                ToastUtil.showToast(mActivity, mActivity.getString(R.string.train_error_please_again))
                return
            }
            // The dialog is kept in tipDialog, and each failure with a message replaces the
            // previous one.
            tipDialog = msg?.let { SweetTextTipDialog(mActivity, it) }
            tipDialog?.show()
        }
    }

    /**
     * Presenter answer for an exam task. status may be null and is passed to UIUtils.startExam
     * unchanged.
     */
    public override fun getExamCountStatus(status: Int?, examId: Int, task: ProjectTask) {
        val paperId: Int? = task.paperId
        // Without a paperId nothing happens and no message is shown.
        if (paperId != null) {
            val extraMap: HashMap<String, Any> = HashMap()
            // paperId is sent as a string, while the other ids stay numbers.
            extraMap["paperId"] = paperId.toString()
            extraMap["sourceType"] = 3
            extraMap["sourceProjectId"] = task.projectId
            extraMap["sourceTaskId"] = task.scheduleId
            extraMap["sourceShiftId"] = task.shiftId
            UIUtils.startExam(mActivity, status, examId, paperId, extraMap)
        }
    }

    /**
     * Keeps only tasks whose type is in filterEnum, in their original order; for example, if the
     * filter held 1 and 2, tasks typed 1, 4, 2 would become 1, 2.
     */
    private fun handleFilterData(dataList: List<ProjectTask>): List<ProjectTask> {
        val temp: MutableList<ProjectTask> = ArrayList()
        for (projectTask in dataList) {
            if (filterEnum.contains(projectTask.taskType)) {
                temp.add(projectTask)
            }
        }
        return temp
    }

}
