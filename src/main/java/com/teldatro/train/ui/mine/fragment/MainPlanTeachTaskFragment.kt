/*
 * Shows a paged, pull-to-refresh list of plan tasks and turns list clicks into a web page launch.
 * The fragment keeps the paging and filter state (pageNumber, reviewTypeList, sortStatus,
 * isLimitTime) and passes all of it to the presenter on every request. requestDataRefresh,
 * loadMoreData and updateInfo send requests, and getPlanMainList receives each page.
 * getPlanMainList uses the shared pageNumber to decide whether a page replaces the list or is
 * handed on as a later page. A refresh runs on every resume, so returning to the screen always
 * reloads from page 1.
 */
package com.teldatro.train.ui.mine.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.model.train.MainPlanNewTask
import com.teldatro.train.R
import com.teldatro.train.constant.TeachTaskPlanFilter
import com.teldatro.train.databinding.FragmentMainTeachPlanTaskBinding
import com.teldatro.train.ui.mine.adapter.MainTeachPlanAdapter
import com.teldatro.train.ui.mine.presenter.NewPlanTeachTaskPresenter
import com.teldatro.train.ui.mine.view.NewPlanTeachTaskView
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.DensityUtils
import com.teldatro.webview.TrainWebIntentUtils
import com.scwang.smart.refresh.header.MaterialHeader

class MainPlanTeachTaskFragment :
    BaseRefreshMvpFragment<NewPlanTeachTaskView, NewPlanTeachTaskPresenter>(), NewPlanTeachTaskView {
    /**
     * Page size sent with every request, whether it is a refresh or a load-more.
     */
    private val pageSize = 10

    /**
     * The page is 1-based. It is set back to 1 by a refresh and by updateInfo, and getPlanMainList
     * reads it to choose between replacing the list and handing on a later page.
     */
    private var pageNumber = 1

    private lateinit var mMainPlanListAdapter: MainTeachPlanAdapter

    private var reviewTypeList = ArrayList<String>()

    private var sortStatus = 1

    /**
     * Sent as -1 until updateInfo supplies a value.
     */
    private var isLimitTime = -1
    /**
     * Created on first use and then applied to every received list before it reaches the adapter.
     */
    private val filter by lazy {
        TeachTaskPlanFilter()
    }
    private lateinit var binding: FragmentMainTeachPlanTaskBinding

    private val callback = object : MainTeachPlanAdapter.OnItemClickCallBack {
        override fun onItemClick(task: MainPlanNewTask) {
            // Clicks that come within 600 ms of the previous one are ignored.
            if (CommonUtils.isFastRepeatClick(600)) {
                return
            }
            // Only tasks with reviewType 1 open a page, and clicks on any other type do nothing.
            if (task.reviewType == 1) {
                val map: HashMap<String, Any> = HashMap()
                map["id"] = task.sourceProjectId
                map["type"] = task.sourceType
                TrainWebIntentUtils.startTrainWebViewMap(2043, map)
            }

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root view is inflated only once and then returned again whenever the view is
        // recreated, so binding keeps pointing at that first inflation.
        if (rootView == null) {
            binding = FragmentMainTeachPlanTaskBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun createPresenter(): NewPlanTeachTaskPresenter {
        return NewPlanTeachTaskPresenter()
    }


    override fun fetchData() {

    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun initView() {
        binding.smartRefreshLayout.setRefreshHeader(
            MaterialHeader(mActivity).setShowBezierWave(false)
        )
        mMainPlanListAdapter = MainTeachPlanAdapter(mActivity, callback)
        binding.rvStudyNewPlan.layoutManager = LinearLayoutManager(mActivity)
        //设置item间隔
        binding.rvStudyNewPlan.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View, parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every row, the first one included, gets a 12 dp top gap, converted to pixels for
                // the screen density.
                outRect.top = DensityUtils.dp2px(mActivity, 12)
            }
        })
        binding.rvStudyNewPlan.adapter = mMainPlanListAdapter

    }

    override fun onResume() {
        super.onResume()
        // Reloads page 1 on every resume, so changes made on other screens show up when the user
        // comes back.
        requestDataRefresh()
    }

    override fun requestDataRefresh() {
        pageNumber = 1
        getPresenter()
            .getMainInspectTaskList(
                this,
                pageNumber,
                pageSize,
                reviewTypeList,
                sortStatus,
                isLimitTime
            )
    }

    override fun loadMoreData() {
        // The page number is raised before the request, so getPlanMainList sees a value above 1
        // and takes the later-page branch.
        pageNumber++
        getPresenter()
            .getMainInspectTaskList(
                this,
                pageNumber,
                pageSize,
                reviewTypeList,
                sortStatus,
                isLimitTime
            )
    }

    /**
     * Replaces the whole filter state at once and reloads from page 1 with the new values.
     */
    fun updateInfo(reviewTypeList: ArrayList<String>, sortStatus: Int, isLimitTime: Int) {
        pageNumber = 1
        this.reviewTypeList = reviewTypeList
        this.sortStatus = sortStatus
        this.isLimitTime = isLimitTime
        requestDataRefresh()
    }


    override fun getPlanMainList(isSuccess: Boolean, mainList: MutableList<MainPlanNewTask>) {
        // Stops the refresh indicator before the data is handled.
        setRefresh(false)
        val list = mainList?.let {
            filter.handleFilterData(it)
        }
        // On page 1 the filtered list replaces the adapter's contents. If no rows remain, the
        // empty layout is shown and enableRefresh gets false as its second argument; otherwise it
        // gets true.
        if (pageNumber == 1) {
            mMainPlanListAdapter.refreshList(list)
            //没有数据展示空布局
            if (mMainPlanListAdapter.itemCount == 0) {
                binding.stateview.setEmptyResource(R.layout.view_no_data)
                binding.stateview.showEmpty()
                enableRefresh(true, false)
            } else {
                binding.stateview.showContent()
                enableRefresh(true, true)
            }
        } else {
            // A later page is given to the adapter's list property, and then all rows are redrawn.
            mMainPlanListAdapter.list = list
            mMainPlanListAdapter.notifyDataSetChanged()
            enableRefresh(true, true)
        }
    }

    override fun dealClickAction(v: View?) {

    }

    override fun onRetry() {

    }


}
