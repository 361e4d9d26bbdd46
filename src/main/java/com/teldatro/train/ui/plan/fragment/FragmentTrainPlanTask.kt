/*
 * Shows the task list of one training plan as expandable stage groups and routes taps on tasks to
 * video, material, exam or homework screens. Data flows from requestDataRefresh to
 * PlanTaskPresenter, back into getTaskList, then through handleData, which filters and wraps each
 * stage before expandLocationController sets expansion and locationScroll jumps to the task marked
 * as last viewed. A host supplies plan detail through injectDetailInfo, which decides whether
 * whole-plan or stage relearn prompts appear; relearn confirmations go back to the presenter and
 * trigger a reload. The continue-learning marker state (isLastViewShowEnable, haveLastViewItem and
 * the location indexes) is shared by the scroll listener, checkVisibility and the OnDataChange
 * host callback, and is switched off for good once an unlocked task is opened.
 */
package com.teldatro.train.ui.plan.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.teldatro.api.live.LiveApi
import com.teldatro.api.live.LiveParamSet
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.train.ExamExtraParam
import com.teldatro.model.train.PlanDetailBean
import com.teldatro.model.train.StudyAgainResetParam
import com.teldatro.model.train.TrainTask
import com.teldatro.model.train.TrainTaskDetail
import com.teldatro.model.train.TrainTaskGroup
import com.teldatro.model.train.TrainTaskGroupWrap
import com.teldatro.train.R
import com.teldatro.train.constant.TrainTaskFilter
import com.teldatro.train.databinding.FragmentTrainPlanTaskBinding
import com.teldatro.train.dialog.DialogStudyAgainFragment
import com.teldatro.train.dialog.NoticeStudyAgainDialog
import com.teldatro.train.ui.plan.adapter.TrainTaskAdapter
import com.teldatro.train.ui.plan.presenter.PlanTaskPresenter
import com.teldatro.train.ui.plan.view.TrainPlanTaskView
import com.teldatro.train.utils.UIUtils
import com.teldatro.ui.base.WFlutterBoostActivity
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.expandablerecyclerview.listeners.GroupExpandCollapseListener
import com.teldatro.widget.expandablerecyclerview.models.ExpandableGroup
import com.scwang.smart.refresh.header.MaterialHeader
import io.flutter.embedding.android.FlutterActivityLaunchConfigs

/**
 * Acts both as the view the presenter calls back (getTaskList, updateRelearnStatus,
 * getExamCountStatus) and as the owner of the adapter state those callbacks rebuild.
 */
class FragmentTrainPlanTask : BaseRefreshMvpFragment<TrainPlanTaskView, PlanTaskPresenter>(),
    TrainPlanTaskView {
    companion object {
        const val PLAN_ID = "PLAN_ID"
        /**
         * Stores planId in the arguments bundle; initView reads it back with a default of 0, so a
         * fragment created without this factory requests plan 0.
         */
        fun getInstance(planId: Int): FragmentTrainPlanTask {
            val fragment = FragmentTrainPlanTask()
            val bundle = Bundle()
            bundle.putInt(PLAN_ID, planId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mBinding: FragmentTrainPlanTaskBinding
    /**
     * Set from arguments in initView; sent as the plan or source project id in every relearn,
     * last-watch, exam and homework request.
     */
    private var planId = 0
    /**
     * Handed to TrainTaskAdapter by reference; handleData clears and refills it in place so the
     * adapter sees the new groups without a new list.
     */
    private val groupList = mutableListOf<TrainTaskGroupWrap>()
    /**
     * Passed to the material screen only when above 0.
     */
    private var cheatTime = 0 //作弊次数
    private lateinit var linearlayoutManager: LinearLayoutManager
    private lateinit var adapter: TrainTaskAdapter
    private var onDataChangeCallback: OnDataChange? = null
    /**
     * Latest plan detail from injectDetailInfo; while null, every status check in onItemClick is
     * false, so no toast blocks the tap.
     */
    private var bean: PlanDetailBean? = null
    /**
     * Assigned only in getTaskList on success; before that, injectDetailInfo does nothing beyond
     * storing the bean.
     */
    private lateinit var localDetail: TrainTaskDetail
    /**
     * An index into groupList; locationCoursePos indexes that group's filtered task list. Both
     * fall back to 0 when the group index no longer fits.
     */
    private var locationGroupPos: Int = 0 //目标项所在分组
    private var locationCoursePos = 0 //目标项所在课程
    private var haveLastViewItem = false //是否有“继续学习”目标项
    private lateinit var studyConfirmDialog: DialogStudyAgainFragment
    /**
     * Task types that handleData keeps; tasks of any other type are dropped from every group
     * before display.
     */
    private val filterEnum: List<Int> by lazy {
        TrainTaskFilter().filterList
    }

    /**
     * Used by NoticeStudyAgainDialog, which may cover several stages: one StudyAgainResetParam per
     * group id goes into a single array and a single presenter request.
     */
    private val reLearnDialogCallback = object : NoticeStudyAgainDialog.CallBack {
        override fun confirm(groupIds: List<Int>) {
            val jsArr = JSONArray()
            groupIds.forEach {
                jsArr.add(StudyAgainResetParam(it, planId))
            }
            presenter.updateRelearnStatus(this@FragmentTrainPlanTask, jsArr)
        }
    }
    /**
     * Turned off permanently by switchLastViewShowMode; while false, locationScroll and
     * checkVisibility do nothing.
     */
    private var isLastViewShowEnable = true //是否允许“继续学习”标识功能 前置：是否有“继续学习”目标项
    /**
     * Lets onResume tell the first resume apart from later returns to this fragment.
     */
    private var isFirstLoad = true
    fun setCallBack(callBack: OnDataChange?) {
        this.onDataChangeCallback = callBack
    }

    fun setCheatTime(cheatTime: Int) {
        this.cheatTime = cheatTime
    }

    /**
     * Stores the detail for the click guards, then, only once the task list has loaded, sets up
     * the relearn banner, dialogs and adapter status.
     */
    fun injectDetailInfo(detailBean: PlanDetailBean) {
        bean = detailBean
        var isAchieved = false
        if (::localDetail.isInitialized) {
            //计划整体或阶段是否轮次耗尽
            val relearnCount = detailBean.relearnCount
            // Rounds count as exhausted when turns is above relearnCount, e.g. relearnCount 2 with
            // turns 3 gives true and turns 2 gives false; a null relearnCount is never exhausted.
            if (relearnCount != null && detailBean.turns > relearnCount) {
                isAchieved = true
            }
            //整体重学
            if (bean!!.isRelearn == 2) {
                // isRelearn 2 selects the whole-plan path; the banner follows the loaded detail's
                // isPaperType: 0 hides it, 1 shows it with the reason, other values leave it as it
                // was.
                when (localDetail.isPaperType) {
                    0 -> {
                        mBinding.rlStudyAgain.visibility = View.GONE
                    }
                    1 -> {
                        mBinding.rlStudyAgain.visibility = View.VISIBLE
                        mBinding.tvRelearnReason.text = localDetail.showContent //重学原因
                        // Exhausted: the button keeps white text but loses its arrow and its click
                        // listener, so it only shows the no-rounds message.
                        if (isAchieved) {
                            mBinding.tvStudyAgainBtn.setTextColor(
                                ContextCompat.getColor(
                                    mActivity, R.color.white
                                )
                            )
                            mBinding.tvStudyAgainBtn.text =
                                mActivity.getString(R.string.train_no_rounds_to_learn)
                            mBinding.tvStudyAgainBtn.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                null,
                                null
                            )
                            mBinding.tvStudyAgainBtn.setOnClickListener(null)
                        } else {
                            //重学轮次没达到上限
                            val group = TrainTaskGroup(
                                localDetail.stageList[0].id,
                                "",
                                bean!!.relearnCount,
                                bean!!.turns,
                                localDetail.stageList[0].isPaperType,
                                "",
                                localDetail.showContent,
                                emptyList()
                            )
                            // The group built above takes its id and isPaperType from the first
                            // stage, so stageList must hold at least one stage on this path, and
                            // carries the plan-level counts and reason.
                            mBinding.tvStudyAgainBtn.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.white
                                )
                            )
                            mBinding.tvStudyAgainBtn.text =
                                mActivity.getString(R.string.train_click_study)

                            mBinding.tvStudyAgainBtn.setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                ContextCompat.getDrawable(
                                    mActivity,
                                    R.drawable.ico_arrow_again
                                ),
                                null
                            )
                            // Opens the confirm dialog with the flag true, unlike onReLearn which
                            // passes false; confirming reaches reLearnCallback with a single group
                            // id.
                            mBinding.tvStudyAgainBtn.setOnClickListener {
                                studyConfirmDialog =
                                    DialogStudyAgainFragment(group, true, reLearnCallback)
                                studyConfirmDialog.show(
                                    childFragmentManager,
                                    "DialogStudyAgainFragment"
                                )
                            }
                            // Shown immediately, in addition to the button, on every
                            // injectDetailInfo call that reaches this branch.
                            NoticeStudyAgainDialog(
                                mActivity,
                                listOf(group),
                                reLearnDialogCallback,
                                "TYPE_GLOBAL_DIALOG"
                            ).show()
                        }

                    }
                    else -> {}
                }
            } else {
                // Not whole-plan relearn: the banner is hidden and stages are checked one by one
                // for relearn prompts.
                mBinding.rlStudyAgain.visibility = View.GONE
                //阶段重学
                if (!ListUtils.isEmpty(localDetail.stageList)) {
                    val list = mutableListOf<TrainTaskGroup>()
                    localDetail.stageList.forEach {
                        var groupPart = false
                        val rounds = it.rounds
                        // A stage with null rounds is never exhausted; otherwise turns above
                        // rounds excludes it, e.g. rounds 1 with turns 2.
                        if (rounds != null) {
                            groupPart = it.turns > rounds
                        }
                        // Only stages with isPaperType 1 and rounds left are offered in the
                        // dialog.
                        if (it.isPaperType == 1 && !groupPart) {
                            list.add(it)
                        }
                    }
                    if (!ListUtils.isEmpty(list)) {
                        // The dialog style depends only on how many stages qualify: two or more
                        // gives the multiple-stage type, exactly one the single-stage type.
                        val type = if (list.size > 1) {
                            "TYPE_MULTIPLE_STAGE_DIALOG"
                        } else {
                            "TYPE_SINGLE_STAGE_DIALOG"
                        }
                        NoticeStudyAgainDialog(
                            mActivity,
                            list,
                            reLearnDialogCallback,
                            type
                        ).show()
                    }

                }
            }
            //刷新adapter
            if (::adapter.isInitialized) {
                // Runs only after initView has created the adapter; it receives the raw isRelearn
                // value.
                adapter.setRelearnStatus(detailBean.isRelearn)
            }
        }
    }

    private val callback: TrainTaskAdapter.OnItemClickCallBack =
        object : TrainTaskAdapter.OnItemClickCallBack {
            // Guards run in order: status 1 shows the learn-early message; then, for every type
            // except homework (6), status 3 or 4 without isOverdue 1 shows the overtime message;
            // only then is the lock checked.
            override fun onItemClick(task: TrainTask, groupIndex: Int) {
                if (bean?.status == 1) {
                    ToastUtil.showToast(mActivity, getString(R.string.train_learn_early))
                    return
                }
                //作业不受逾期限制
                if (task.taskType != 6) {
                    if (bean?.status == 3 || bean?.status == 4) {
                        if (bean?.isOverdue != 1) {
                            ToastUtil.showToast(
                                mActivity,
                                getString(R.string.train_overtime_learn)
                            )
                            return
                        }
                    }
                }
                if (task.isLock == 0) {
                    // Any tap on an unlocked task ends the continue-learning marker mode before
                    // navigating, even for a type with no branch below.
                    switchLastViewShowMode()
                    // Types 1, 5, 2 and 6 are handled; any other type does nothing after the mode
                    // switch.
                    when (task.taskType) {
                        //视频
                        1 -> {
                            val bundle = Bundle()
                            bundle.putInt("MATERIAL_ID", task.trainingId ?: 0)
                            bundle.putInt("MATERIAL_TASK_ID", task.id)
                            bundle.putInt("MATERIAL_LEARN_TYPE", 4)
                            bundle.putInt("MATERIAL_PROGRESS", task.isProgress)
                            bundle.putInt(
                                "MATERIAL_STUDY_TURNS",
                                groupList[groupIndex].group.turns
                            )
                            if (cheatTime > 0) {
                                bundle.putInt("MATERIAL_CHEAT_TIME", cheatTime)
                            }
                            // Videos send bind type 2 plus paper source fields; materials below
                            // use bind type 1 without them.
                            bundle.putInt("MATERIAL_BIND_TYPE", 2)
                            bundle.putInt("MATERIAL_PAPER_SOURCE_TYPE", 5)
                            bundle.putInt(
                                "MATERIAL_PAPER_SOURCE_PROJECT_ID",
                                planId
                            )
                            OvoRouter.build("/train/MaterialInfoActivity")
                                .with(bundle)
                                .navigation()
                            //视频上报上次观看
                            LoginUtils.getCachedUserId()?.toIntOrNull()?.let {
                                // The cached user id is parsed to Int and sent as sourceShiftId;
                                // if it is missing or not numeric, no last-watch report is made.
                                // The result is not observed (null callback).
                                LiveApi.getInstance().saveLastWatch(
                                    LiveParamSet.saveLastWatchParams(
                                        context = this@FragmentTrainPlanTask,
                                        sourceId = planId,
                                        sourceTaskId = task.id,
                                        sourceShiftId = it,
                                        sourceType = 4
                                    ), callback = null
                                )
                            }
                        }
                        //资料
                        5 -> {
                            // Materials open only when the task carries a trainingMaterialsVo; its
                            // id, not trainingId, becomes MATERIAL_ID. The local name shadows the
                            // plan bean field inside this branch.
                            val bean = task.trainingMaterialsVo
                            if (bean != null) {
                                val bundle = Bundle()
                                bundle.putInt("MATERIAL_ID", bean.id)
                                bundle.putInt("MATERIAL_TASK_ID", task.id)
                                bundle.putInt("MATERIAL_LEARN_TYPE", 4)
                                bundle.putInt(
                                    "MATERIAL_PROGRESS",
                                    task.isProgress
                                )
                                bundle.putInt(
                                    "MATERIAL_STUDY_TURNS",
                                    groupList[groupIndex].group.turns
                                )
                                if (cheatTime > 0) {
                                    bundle.putInt(
                                        "MATERIAL_CHEAT_TIME",
                                        cheatTime
                                    )
                                }
                                bundle.putInt("MATERIAL_BIND_TYPE", 1)
                                OvoRouter.build("/train/MaterialInfoActivity")
                                    .with(bundle)
                                    .navigation()
                                //资料上报上次观看
                                LoginUtils.getCachedUserId().toIntOrNull()?.let {
                                    // Same last-watch report as for videos: plan id, task id and
                                    // source type 4.
                                    LiveApi.getInstance().saveLastWatch(
                                        LiveParamSet.saveLastWatchParams(
                                            context = this@FragmentTrainPlanTask,
                                            sourceId = planId,
                                            sourceTaskId = task.id,
                                            sourceShiftId = it,
                                            sourceType = 4
                                        ), callback = null
                                    )
                                }
                            }
                        }
                        //考试
                        2 -> {
                            // Without a paperId the tap does nothing. The presenter's answer
                            // arrives in getExamCountStatus, which starts the exam.
                            val paperId = task.paperId
                            paperId?.let {
                                presenter.getExamCountStatus(
                                    this@FragmentTrainPlanTask,
                                    it, ExamExtraParam(
                                        5,
                                        planId,
                                        task.id,
                                        0
                                    )
                                )
                            }
                        }
                        //作业
                        6 -> {
                            // Flutter route params: workId and courseId are added only when
                            // present, converted with toInt; source type 5, task id and stage
                            // turns are always sent.
                            val param = mutableMapOf<String, Any?>()
                            task.workId?.let { param["WORK_ID"] = it.toInt() }
                            task.courseId?.let { param["CURRICULUM_SOURCE_PROJECT_ID"] = it.toInt() }
                            param["CURRICULUM_SOURCE_TYPE"] = 5
                            param["CURRICULUM_SOURCE_TASK_ID"] = task.id
                            param["CURRICULUM_SOURCE_JOB_TURNS"] = groupList[groupIndex].group.turns
                            // Opens the Flutter page in a WFlutterBoostActivity on the cached
                            // engine with an opaque background.
                            val intent =
                                FlutterBoostActivity.CachedEngineIntentBuilder(WFlutterBoostActivity::class.java)
                                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                                    .url("/jobWorkPage")
                                    .urlParams(param)
                                    .build(mActivity)
                            startActivity(intent)
                        }
                    }
                } else {
                    // Locked tasks only show a toast; the marker mode stays on.
                    ToastUtil.showToast(
                        mActivity,
                        getString(R.string.train_finish_unlock_content)
                    )
                }
            }

            // Reached from a group's relearn action in the adapter; the dialog flag is false here,
            // true for the whole-plan button.
            override fun onReLearn(group: TrainTaskGroup) {
                studyConfirmDialog = DialogStudyAgainFragment(group, false, reLearnCallback)
                studyConfirmDialog.show(childFragmentManager, "DialogStudyAgainFragment")
            }
        }

    override fun createPresenter(): PlanTaskPresenter {
        return PlanTaskPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated only when rootView is not set yet; otherwise the existing root
        // and binding are returned again.
        if (rootView == null) {
            mBinding = FragmentTrainPlanTaskBinding.inflate(inflater, container, false)
            rootView = mBinding.root
        }
        return rootView
    }

    /**
     * Returns -1; the layout comes from the view binding inflated in onCreateView.
     */
    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun initView() {
        // planId defaults to 0 when the arguments lack PLAN_ID.
        arguments?.run {
            planId = getInt(PLAN_ID, 0)
        }
        mBinding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        linearlayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mBinding.rvRankDec.layoutManager = linearlayoutManager
        // The adapter gets groupList by reference and the click callback; the scroll listener
        // added next is removed again by switchLastViewShowMode.
        adapter = TrainTaskAdapter(mActivity, groupList, callback)
        mBinding.rvRankDec.adapter = adapter
        mBinding.rvRankDec.addOnScrollListener(scrollCallback)
    }

    override fun dealClickAction(v: View?) {
        return
    }

    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun loadMoreData() {

    }

    /**
     * The result comes back through the view interface in getTaskList.
     */
    override fun requestDataRefresh() {
        presenter.getPlanTaskList(this, planId)
    }

    override fun onRetry() {
        setRefresh(true)
    }

    /**
     * The first resume calls setRefresh(true); later resumes, such as returning from a task
     * screen, reload after a one-second delay without calling setRefresh.
     */
    override fun onResume() {
        super.onResume()
        if (isFirstLoad) {
            isFirstLoad = false
            setRefresh(true)
        } else {
            mHandler.postDelayed({ this.requestDataRefresh() }, 1000)
        }
    }

    /**
     * The refresh state is stopped first in every case. On failure or null data the previous list
     * stays; an empty stageList updates localDetail but leaves the displayed list unchanged.
     */
    override fun getTaskList(data: TrainTaskDetail?, success: Boolean) {
        setRefresh(false)
        if (success && data != null) {
            localDetail = data
            if (!ListUtils.isEmpty(data.stageList)) {
                this.handleData(data.stageList)
            }
        }
    }

    /**
     * On success shows a toast and reloads the list; on failure nothing happens.
     */
    override fun updateRelearnStatus(isSuccess: Boolean) {
        if (isSuccess) {
            ToastUtil.showToast(mActivity, getString(R.string.train_reset_validate))
            requestDataRefresh()
        }
    }

    /**
     * 筛选指定课程展示。
     * */
    private fun handleData(data: List<TrainTaskGroup>) {
        groupList.clear()
        run iter@{
            // For each stage: filter tasks by type, look for the last-viewed task, decide whether
            // the stage is finished, then store the filtered list back into the stage.
            data.forEachIndexed { i, group ->
                var isAllFinished = true
                val dataList = group.taskList.filter {
                    filterEnum.contains(it.taskType)
                }
                run stop@{
                    // Only the first marked task within a stage is taken, but the outer loop
                    // continues, so a later stage with a mark overwrites the location. Example:
                    // marks at stage 0 task 2 and stage 3 task 0 give locationGroupPos 3,
                    // locationCoursePos 0.
                    dataList.forEachIndexed { j, task ->
                        if (task.isLastView == 1) {
                            locationGroupPos = i
                            locationCoursePos = j
                            haveLastViewItem = true
                            return@stop
                        }
                    }
                }
                //3、4 为已完成或已逾期
                dataList.forEach {
                    // Statuses 3 and 4 count as done; any other status makes the stage unfinished,
                    // and a stage with no remaining tasks counts as finished.
                    if (it.taskStatus != 3 && it.taskStatus != 4) {
                        isAllFinished = false
                        return@forEach
                    }
                }
                // Replaces the stage's own task list with the filtered one, so the stage objects
                // from the response are changed in place.
                group.taskList = dataList
                groupList.add(TrainTaskGroupWrap(group, isAllFinished))
            }
        }
        // Keeps the location inside the new list, e.g. a stored group 4 with only three groups
        // falls back to group 0, task 0.
        if (locationGroupPos >= groupList.size) {
            locationGroupPos = 0
            locationCoursePos = 0
        }
        // The adapter is rebuilt before the host gets the detail's isPaperType and before
        // expansion and scrolling run.
        adapter.setIsLastViewShowEnable(isLastViewShowEnable)
        adapter.initExpandHelper(groupList)
        adapter.notifyDataSetChanged()
        onDataChangeCallback?.change(localDetail.isPaperType)
        expandLocationController()
    }

    private fun expandLocationController() {
        // Unfinished stages are expanded; finished ones are collapsed except the one holding the
        // location, which stays open.
        if (!ListUtils.isEmpty(groupList))
            for (i in groupList.indices) {
                if (groupList[i].isFinish) {
                    if (i != locationGroupPos) {
                        adapter.collapseGroup(groupList[i])
                    } else {
                        adapter.expandGroup(groupList[i])
                    }
                } else {
                    adapter.expandGroup(groupList[i])
                }
            }
        // Each group click schedules a visibility check after 600 ms and returns the inverse of
        // that group's current expanded flag, found through its unflattened position.
        adapter.onGroupClickListener = { i ->
            mHandler.postDelayed({ this.checkVisibility() }, 600)
            val isExpanded =
                adapter.expandableList.expandedGroupIndexes[adapter.expandableList.getUnflattenedPosition(
                    i
                ).groupPos]
            !isExpanded
        }
        // Redraws only the group's header row when it opens or closes.
        adapter.onGroupExpandCollapseListener =
            object : GroupExpandCollapseListener {
                override fun onGroupExpanded(group: ExpandableGroup<*>) {
                    adapter.notifyItemChanged(adapter.expandableList.getFlattenedGroupIndex(group))
                }

                override fun onGroupCollapsed(group: ExpandableGroup<*>) {
                    adapter.notifyItemChanged(adapter.expandableList.getFlattenedGroupIndex(group))
                }
            }
        locationScroll()

    }

    /**
     * Does nothing once marker mode is off. Tells the host whether a marked task exists, makes
     * sure its group is open, scrolls its row to 10 dp below the top, and checks visibility 600 ms
     * later; with no marked task the location is group 0, task 0.
     */
    fun locationScroll() {
        if (isLastViewShowEnable) {
            onDataChangeCallback?.onAdjustParent(haveLastViewItem)
            if (!adapter.expandableList.expandedGroupIndexes[locationGroupPos])
                adapter.expandGroup(groupList[locationGroupPos])
            val current = adapter.expandableList.getFlattenedChildIndex(
                locationGroupPos,
                locationCoursePos
            )
            linearlayoutManager.scrollToPositionWithOffset(
                current,
                DensityUtils.dip2px(mActivity, 10F)
            )
            mHandler.postDelayed({ this.checkVisibility() }, 600)
        }
    }

    /**
     * Presenter callback for an exam tap; status and examId are forwarded as received, and the
     * paper, plan and task ids go into the extra params with source type 5.
     */
    override fun getExamCountStatus(status: Int?, examId: Int, paperId: Int, planTaskId: Int) {
        val params = HashMap<String, Any>()
        params["paperId"] = paperId.toString()
        params["sourceType"] = 5
        params["sourceProjectId"] = planId
        params["sourceTaskId"] = planTaskId
        UIUtils.startExam(mActivity, status, examId, paperId, params)
    }

    /**
     * Single-stage confirmation from DialogStudyAgainFragment; sends one reset param, and
     * updateRelearnStatus reloads the list on success.
     */
    private val reLearnCallback: DialogStudyAgainFragment.OnConfirmClickListener =
        object : DialogStudyAgainFragment.OnConfirmClickListener {
            override fun onConfirm(groupId: Int) {
                val arr = JSONArray()
                arr.add(StudyAgainResetParam(groupId, planId))
                presenter.updateRelearnStatus(this@FragmentTrainPlanTask, arr)
            }
        }


    /**
     * Reports to the host whether the last-viewed task's row is at least partly on screen; when
     * there is no such task it reports true, and when marker mode is off it reports nothing.
     */
    fun checkVisibility() {
        if (isLastViewShowEnable) {
            if (haveLastViewItem) {
                var visible = false
                //获取可视范围内的第一个位置
                var firstVisibleItem = linearlayoutManager.findFirstVisibleItemPosition()
                //获取可视范围内最后一个View条目
                val lastVisibleItem = linearlayoutManager.findLastVisibleItemPosition()
                // Walks the visible positions from first to last, matching rows by the TrainTask
                // in the view tag, and stops at the first marked row found visible.
                while (firstVisibleItem <= lastVisibleItem) {
                    val view = linearlayoutManager.findViewByPosition(firstVisibleItem)
                    if (view != null && (view.tag as TrainTask?)?.isLastView == 1) {
                        val rect = Rect()
                        //拿到view在父布局中的区域
                        view.getHitRect(rect)
                        //获取view的可见范围
                        if (view.getLocalVisibleRect(rect)) {
                            visible = true
                        }
                    }
                    if (visible) {
                        break
                    }
                    firstVisibleItem++
                }
                // false means the marked row is fully off screen.
                onDataChangeCallback?.onLayoutAdjust(visible)
            } else {
                onDataChangeCallback?.onLayoutAdjust(true)
            }
        }

    }

    /**
     * One-way switch: after the first unlocked task tap the scroll listener is detached, the
     * adapter redraws without the marker, and the host receives onLayoutAdjust(true) as if the row
     * were visible.
     */
    private fun switchLastViewShowMode() {
        if (isLastViewShowEnable) {
            isLastViewShowEnable = false
            mBinding.rvRankDec.removeOnScrollListener(scrollCallback)
            adapter.setIsLastViewShowEnable(isLastViewShowEnable)
            adapter.notifyDataSetChanged()
            onDataChangeCallback?.onLayoutAdjust(true)
        }
    }

    /**
     * Re-checks marker visibility only when scrolling stops, not on every scroll frame.
     */
    private var scrollCallback: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //newState代表滑动状态，为SCROLL_STATE_IDLE表示已经停止滑动
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    checkVisibility()
                }
            }
        }


    /**
     * Implemented by the host: change gets the loaded detail's isPaperType after each list build,
     * onLayoutAdjust whether the marked row is visible (true when there is none or the mode ends),
     * and onAdjustParent whether a marked task exists.
     */
    interface OnDataChange {
        fun change(dataType: Int)
        fun onLayoutAdjust(isUpResume: Boolean)
        fun onAdjustParent(haveLastViewItem: Boolean)
    }


}
