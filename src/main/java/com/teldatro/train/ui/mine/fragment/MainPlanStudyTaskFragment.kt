/*
 * Shows the user's study plan tasks as a paged main list plus a collapsible list of overdue tasks,
 * both loaded through the presenter and passed through the same filter before display. Each resume
 * or call to updateInfo restarts at page 1 and calls getMainTaskList. The presenter answers in
 * getPlanMainList, which on page 1 also requests the overdue list; that reply, in
 * getPLanOverTimeList, chooses between the empty view and the content by looking at both adapters.
 * Clicks in either list go to one callback that opens a screen by task type, and exam tasks first
 * make a round trip through the presenter to getExamCountStatus.
 */
package com.teldatro.train.ui.mine.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.train.ExamExtraParam
import com.teldatro.model.train.PlanTask
import com.teldatro.train.R
import com.teldatro.train.constant.TaskPlanFilter
import com.teldatro.train.databinding.FragmentMainPlanTaskBinding
import com.teldatro.train.ui.mine.adapter.MainStudyPlanAdapter
import com.teldatro.train.ui.mine.presenter.MainPlanStudyTaskPresenter
import com.teldatro.train.ui.mine.view.MainPlanStudyTaskView
import com.teldatro.train.ui.plan.activity.TrainPlanDetailActivity
import com.teldatro.train.ui.project.activity.StudyProjectDetailActivity
import com.teldatro.train.utils.UIUtils
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.utils.IntentUtils
import com.teldatro.webview.TrainWebIntentUtils
import com.scwang.smart.refresh.header.MaterialHeader

class MainPlanStudyTaskFragment : BaseRefreshMvpFragment<MainPlanStudyTaskView, MainPlanStudyTaskPresenter>(), MainPlanStudyTaskView {

    private val pageSize = 10

    /**
     * Current page, counted from 1. Refreshes and updateInfo set it back to 1, loadMoreData raises
     * it, and getPlanMainList lowers it again when a later page fails.
     */
    private var pageNumber = 1

    /**
     * Task type and status filters sent with every main list and overdue list request. updateInfo
     * replaces them.
     */
    private var taskTypeList: ArrayList<String> = arrayListOf()

    private var statusTypeList: ArrayList<String> = arrayListOf()

    private lateinit var binding: FragmentMainPlanTaskBinding

    /**
     * Created on first use and applied to both the main list and the overdue list before the
     * adapters see them.
     */
    private val filter: TaskPlanFilter by lazy { TaskPlanFilter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // An existing rootView is returned as it is, so the binding is inflated only once. The
        // binding is lateinit, so reading it before the first onCreateView throws.
        if (rootView == null) {
            binding = FragmentMainPlanTaskBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    private lateinit var mMainPlanListAdapter : MainStudyPlanAdapter

    private lateinit var mOverTimeAdapter: MainStudyPlanAdapter

    override fun createPresenter(): MainPlanStudyTaskPresenter {
        return MainPlanStudyTaskPresenter()
    }

    override fun initView() {
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        // Expand or collapse the overdue task list
        binding.llOvertimeLayout.setOnClickListener {
            if(binding.rvOvertimePlan.visibility == View.GONE){
                binding.rvOvertimePlan.visibility = View.VISIBLE
                binding.ivOvertimeCount.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_arrow_up_new)
            }else{
                binding.rvOvertimePlan.visibility = View.GONE
                binding.ivOvertimeCount.background = ContextCompat.getDrawable(mActivity, R.drawable.ico_arrow_new)
            }
        }
        // Both adapters share the same click callback, so a task opens the same screen from either
        // list.
        mOverTimeAdapter = MainStudyPlanAdapter(mActivity, true, callback)
        mMainPlanListAdapter = MainStudyPlanAdapter(mActivity, false, callback)
        binding.rvOvertimePlan.layoutManager = LinearLayoutManager(mActivity)
        binding.rvStudyNewPlan.layoutManager = LinearLayoutManager(mActivity)

        // Adds a 12dp top offset to every item, in the main list only.
        binding.rvStudyNewPlan.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = DensityUtils.dp2px(mActivity, 12)
            }
        })
        binding.rvOvertimePlan.adapter = mOverTimeAdapter
        binding.rvStudyNewPlan.adapter = mMainPlanListAdapter
    }

    override fun dealClickAction(v: View) {
    }

    override fun fetchData() {
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 each time the fragment resumes, including after coming back from a
        // task's detail screen.
        requestDataRefresh()
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun requestDataRefresh() {
        pageNumber = 1
        presenter.getMainTaskList(this, pageNumber, pageSize,taskTypeList,statusTypeList)
    }

    override fun onRetry() {
    }

    override fun loadMoreData() {
        // The page number goes up before the request. getPlanMainList undoes this if that page
        // fails.
        pageNumber++
        presenter.getMainTaskList(this, pageNumber, pageSize,taskTypeList,statusTypeList)
    }


    /**
     * Swaps in new filters and restarts the list from the first page.
     */
    fun updateInfo(taskTypeList: ArrayList<String>, statusTypeList: ArrayList<String>) {
        pageNumber = 1
        this.taskTypeList = taskTypeList
        this.statusTypeList = statusTypeList
        requestDataRefresh()
    }
    /**
     * Gets one page of the main list. Page 1 replaces the adapter contents and decides whether the
     * list is visible. Later pages go through setList and a full notifyDataSetChanged.
     */
    override fun getPlanMainList(isSuccess: Boolean, mainList: MutableList<PlanTask>?) {
        setRefresh(false)
        var tempList : MutableList<PlanTask>? = null
        if(mainList!=null){
            // A null reply leaves tempList null, and the adapter receives that null unchanged.
            tempList = filter.handleFilterData(mainList).toMutableList()
        }
        if (pageNumber == 1) {
            // The overdue list is fetched only on page 1 loads, so loading more never refetches
            // it. The empty state is decided when its reply arrives.
            presenter.getExpireTaskList(this, taskTypeList, statusTypeList)
            mMainPlanListAdapter.refreshList(tempList)
            if (mMainPlanListAdapter.itemCount == 0) {
                binding.rvStudyNewPlan.visibility = View.GONE
                enableRefresh(true, false)
            } else {
                binding.rvStudyNewPlan.visibility = View.VISIBLE
                enableRefresh(true, true)
            }
        } else {
            // Stepping back on failure makes the next load more ask for the same page again. For
            // example, if page 3 fails, pageNumber returns to 2, and the next loadMoreData
            // requests page 3 again.
            if (!isSuccess) pageNumber--
            mMainPlanListAdapter.setList(tempList)
            mMainPlanListAdapter.notifyDataSetChanged()
            enableRefresh(true, true)
        }
    }

    override fun getPLanOverTimeList(
        isSuccess: Boolean,
        overTimeList: MutableList<PlanTask>?,
        total: Int,
    ) {
        var tempList : MutableList<PlanTask>? = null
        if(overTimeList!=null){
            tempList = filter.handleFilterData(overTimeList).toMutableList()
        }
        // The header appears only when the filtered list has items. The count shows the total from
        // the presenter, not the filtered size, so the two can differ.
        if(!ListUtils.isEmpty(tempList)){
            binding.llOvertimeLayout.visibility = View.VISIBLE
            binding.tvOvertimeCount.text = total.toString()
        }else{
            binding.llOvertimeLayout.visibility = View.GONE
        }
        mOverTimeAdapter.refreshList(tempList)

        // The empty view is shown only when both the overdue adapter and the main adapter are
        // empty, using the main adapter's count at the moment this callback runs.
        if (mOverTimeAdapter.itemCount == 0 && mMainPlanListAdapter.itemCount == 0) {
            mStateView.setEmptyResource(R.layout.view_plan_main_empty)
            mStateView.showEmpty()
            enableRefresh(true, false)
        }else{
            mStateView.showContent()
            enableRefresh(true, true)
        }
    }

    // Opens the matching screen for the clicked task's type
    private val callback = object : MainStudyPlanAdapter.OnItemClickCallBack{
        override fun onItemClick(task: PlanTask) {
            // A click within 600 ms of an earlier one is ignored, which guards against opening a
            // screen twice.
            if(CommonUtils.isFastRepeatClick(600)){
                return
            }
            // Each taskType code below opens its own screen. Any other code does nothing.
            when(task.taskType){
                4 -> {
                    val bundle = Bundle()
                    bundle.putInt("PLAN_ID", task.id)
                    IntentUtils.readyGo(mActivity, TrainPlanDetailActivity::class.java, bundle)
                }
                1 -> {
                    val bundle = Bundle()
                    // A null objectId is sent as 0.
                    bundle.putInt("MATERIAL_ID", task.objectId?:0)
                    // fileType 8 sets learn type 1 and bind type 2. Every other fileType sets
                    // learn type 0 and bind type 1.
                    if(task.fileType!=8){
                        bundle.putInt("MATERIAL_LEARN_TYPE",0)
                        bundle.putInt("MATERIAL_BIND_TYPE",1)
                    }else{
                        bundle.putInt("MATERIAL_LEARN_TYPE",1)
                        bundle.putInt("MATERIAL_BIND_TYPE",2)
                    }
                    OvoRouter.build("/train/MaterialInfoActivity").with(bundle).navigation()
                }
                2 -> {
                    // The exam is not opened here. The presenter first checks the count status,
                    // then calls getExamCountStatus on this fragment.
                    val param = ExamExtraParam(2, task.id, 0, 0)
                    presenter.getExamCountStatus(this@MainPlanStudyTaskFragment, task.id, param)
                }
                5 -> {
                    val bundle = Bundle()
                    bundle.putInt("PROJECT_SHIFT_ID", task.shiftId)
                    // PROJECT_ID is stored with putSerializable, while the other ids in this
                    // callback use putInt.
                    bundle.putSerializable("PROJECT_ID", task.id)
                    IntentUtils.readyGo(
                        mActivity,
                        StudyProjectDetailActivity::class.java,
                        bundle
                    )
                }
                7 -> {
                    val map = hashMapOf<String, Any>()
                    map["moduleId"] = task.id
                    map["source"] = 1
                    TrainWebIntentUtils.startTrainWebViewMap(
                        2040,
                        map
                    )
                }
                6 -> {
                    val bundle = Bundle()
                    bundle.putInt("POST_ID", task.id)
                    OvoRouter.build("/train/MapSchemeActivity").with(bundle).navigation()
                }
            }
        }
    }

    /**
     * Receives the presenter's exam status check and starts the exam. paperId is sent as a string
     * under both paperId and sourceProjectId, and sourceType is always 2.
     */
    override fun getExamCountStatus(status: Int?, examId: Int, paperId: Int) {
        val map = hashMapOf<String, Any>()
        map["paperId"] = paperId.toString()
        map["sourceType"] = 2
        map["sourceProjectId"] = paperId.toString()
        UIUtils.startExam(mActivity,status,examId,paperId,map)
    }
}
