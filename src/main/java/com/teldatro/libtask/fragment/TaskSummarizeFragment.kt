/*
 * Shows a paged task summary list grouped either by personnel or by store, swapping two adapters
 * on one RecyclerView. Filter values set through setFilterData live in fields and are read both
 * when refresh builds a presenter request and when a tapped row opens its detail screen. refresh
 * picks the request from mPageType, and the presenter answers through the success or error
 * methods, which stop the indicators and then replace or extend the rows depending on pageNum.
 * Pull-to-refresh restarts at page 1, and load-more advances one page at a time until maxPageNum.
 */
package com.teldatro.libtask.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.libtask.R
import com.teldatro.libtask.activity.TaskSummarizeStoreDetailActivity
import com.teldatro.libtask.activity.TaskSummarizeSummarizePersonnelDetailActivity
import com.teldatro.libtask.adapter.TaskSummarizePersonnelListAdapter
import com.teldatro.libtask.adapter.TaskSummarizeStoreListAdapter
import com.teldatro.libtask.databinding.FragmentTaskSummarizeListBinding
import com.teldatro.libtask.iview.ITaskSummarizeView
import com.teldatro.libtask.presenter.TaskSummarizePresenter
import com.teldatro.model.calendar.TaskPersonnelModeSummaryListData
import com.teldatro.model.calendar.TaskPersonnelModeSummaryListDetailBean
import com.teldatro.model.calendar.TaskStoreModeSummaryListData
import com.teldatro.model.calendar.TaskStoreModeSummaryListDetailBean
import com.teldatro.ui.base.mvp.BaseMvpBindingFragment
import com.teldatro.utils.DateChangeUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TaskSummarizeFragment : BaseMvpBindingFragment<ITaskSummarizeView, TaskSummarizePresenter, FragmentTaskSummarizeListBinding>(), ITaskSummarizeView {

    /**
     * Starts at 0, which matches the personnel adapter installed in initialize, so a first
     * refresh(0) does not swap adapters.
     */
    private var mPageType = 0//0-人员分组，1-门店分组，2-部门+门店
    private var personnelListAdapter: TaskSummarizePersonnelListAdapter? = null
    private var storeListAdapter: TaskSummarizeStoreListAdapter? = null

    var pageNum = 1
    /**
     * Starts at 1, so a load-more before any response shows the no-more toast; each non-null
     * success response overwrites it with pageCount.
     */
    private var maxPageNum = 1
    private var pageSize = 10
    /**
     * Both dates stay empty until initialize fills a default range; the remaining filter strings
     * stay empty until setFilterData.
     */
    var startTime: String = ""
    var endTime: String = ""
    var createStartTime: String = ""
    var createEndTime: String = ""
    var userIds: String = ""
    var creatorIds: String = ""
    var depIds: String = ""

    /**
     * Date-only formatter in the default locale, used in initialize to build the default date
     * range.
     */
    private var sdfYMD = SimpleDateFormat(DateChangeUtils.DateStyle.YYYY_MM_DD.value, Locale.getDefault())


    override fun initialize() {
        // Fields are read at click time, so the detail screen gets whatever filters were last set,
        // not those from adapter creation.
        personnelListAdapter = TaskSummarizePersonnelListAdapter(requireActivity(), object : TaskSummarizePersonnelListAdapter.CallBack{
            override fun onItemClicked(bean: TaskPersonnelModeSummaryListDetailBean) {
                val bundle = Bundle()
                bundle.putSerializable("INTENT_KEY_OBJ_PERSONNEL_DETAIL", bean)
                bundle.putString("INTENT_KEY_STRING_START_TIME", startTime)
                bundle.putString("INTENT_KEY_STRING_END_TIME", endTime)
                bundle.putString("INTENT_KEY_STRING_CREATE_START_TIME", createStartTime)
                bundle.putString("INTENT_KEY_STRING_CREATE_END_TIME", createEndTime)
                bundle.putString("INTENT_KEY_STRING_CREATORIDS", creatorIds)
                val intent = Intent(requireActivity(), TaskSummarizeSummarizePersonnelDetailActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        })
        storeListAdapter = TaskSummarizeStoreListAdapter(requireActivity(), object : TaskSummarizeStoreListAdapter.CallBack{
            override fun onItemClicked(bean: TaskStoreModeSummaryListDetailBean) {
                val bundle = Bundle()
                bundle.putSerializable("INTENT_KEY_OBJ_STORE_DETAIL", bean)
                bundle.putString("INTENT_KEY_STRING_START_TIME", startTime)
                bundle.putString("INTENT_KEY_STRING_END_TIME", endTime)
                bundle.putString("INTENT_KEY_STRING_CREATE_START_TIME", createStartTime)
                bundle.putString("INTENT_KEY_STRING_CREATE_END_TIME", createEndTime)
                bundle.putString("INTENT_KEY_STRING_CREATORIDS", creatorIds)
                // Page type 1 sends 1 and any other store-side type sends 2, the same mapping
                // refresh uses for pt.
                bundle.putInt("INTENT_KEY_INT_IS_STORE_MODE", if (mPageType == 1) 1 else 2)
                val intent = Intent(requireActivity(), TaskSummarizeStoreDetailActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        })

        binding.rcySummarizeList.layoutManager = LinearLayoutManager(requireContext())

        binding.rcySummarizeList.adapter = personnelListAdapter
        // Default range runs from seven days before now through today, both formatted without a
        // time part.
        startTime = sdfYMD.format(DateChangeUtils.addDay(Date(),-7))
        endTime = sdfYMD.format(System.currentTimeMillis())
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                // With maxPageNum 3 and pageNum 3 no request is sent; finishLoadMore still has to
                // run or the footer keeps spinning.
                if(pageNum >= maxPageNum){
                    ToastUtil.showToast(requireContext(),getString(R.string.lib_task_no_more))
                    binding.smartRefreshLayout.finishLoadMore()
                    return
                }
                // Incremented before the request, and getListError steps it back if that page
                // fails.
                pageNum ++
                refresh(mPageType, false)
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                // Resetting to 1 makes the success handlers replace the rows instead of appending.
                pageNum = 1
                refresh(mPageType, false)
            }
        })
    }

    /**
     * Only stores filters and resets paging; no request is made, so the caller must follow with
     * refresh to see the new filters applied.
     */
    fun setFilterData(createTimeStart: String, createTimeEnd: String, startTime: String, endTime: String, userIds: String, creatorIds: String, depIds: String){
        this.createStartTime = createTimeStart
        this.createEndTime = createTimeEnd
        this.startTime = startTime
        this.endTime = endTime
        this.userIds = userIds
        this.creatorIds = creatorIds
        this.depIds = depIds
        pageNum = 1
    }


    fun refresh(pageType: Int, needWaitingDialog: Boolean){
        //当改变视图类型的时候，给RecyclerView设置对应的Adapter
        if(pageType != mPageType){
            if(pageType == 0){
                binding.rcySummarizeList.adapter = personnelListAdapter
            }else{
                binding.rcySummarizeList.adapter = storeListAdapter
            }
        }
        mPageType = pageType
        if(needWaitingDialog){
            // The dialog is closed in whichever success or error handler the presenter calls back.
            startDialog(getString(R.string.lib_task_waiting))
        }
        if(mPageType == 0) {
            presenter?.getPersonnelModeSummary(this, pageNum, pageSize, startTime, endTime, createStartTime, createEndTime, userIds, creatorIds)
        }else {
            // 1 for store mode, 2 for every other non-personnel mode
            val pt = if (mPageType != 1) 2 else 1
            presenter?.getStoreModeSummary(this, pageNum, pageSize, startTime, endTime, createStartTime, createEndTime, depIds, creatorIds, pt)
        }
    }

    override fun createPresenter(): TaskSummarizePresenter {
        return TaskSummarizePresenter()
    }

    override fun dealClickAction(v: View?) {
    }

    /**
     * fetchData below is empty, so loading here depends on calls to refresh.
     */
    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {
    }

    override fun getPersonnelSummaryListSuccess(personnelList: TaskPersonnelModeSummaryListData?) {
        // Both indicators are stopped whichever gesture started the request, since only one of
        // them is ever running.
        closeDialog()
        binding.smartRefreshLayout.finishLoadMore()
        binding.smartRefreshLayout.finishRefresh()
        // A null result leaves rows, maxPageNum and pageNum as they were.
        if(personnelList == null){
            return
        }
        maxPageNum = personnelList.pageCount
        // Page 1 replaces the rows and picks empty or content state; later pages only append and
        // leave the state view untouched.
        if (pageNum == 1){
            if (ListUtils.isEmpty(personnelList.content)) {
                binding.stateview.showEmpty()
                personnelListAdapter?.clearList()
            } else {
                binding.stateview.showContent()
                personnelListAdapter?.refreshList(personnelList.content)
            }
        }else {
            personnelListAdapter?.addList(personnelList.content)
            // Notified after addList so the appended rows are drawn.
            personnelListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Mirrors the personnel handler for storeListAdapter, serving both page types 1 and 2.
     */
    override fun getStoreSummaryListSuccess(storeList: TaskStoreModeSummaryListData?) {
        closeDialog()
        binding.smartRefreshLayout.finishLoadMore()
        binding.smartRefreshLayout.finishRefresh()
        if(storeList == null){
            return
        }
        maxPageNum = storeList.pageCount
        if (pageNum == 1){
            if (ListUtils.isEmpty(storeList.content)) {
                binding.stateview.showEmpty()
                storeListAdapter?.clearList()
            } else {
                binding.stateview.showContent()
                storeListAdapter?.refreshList(storeList.content)
            }
        }else {
            storeListAdapter?.addList(storeList.content)
            storeListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Stops the dialog and both indicators so a failed page does not leave a spinner running;
     * a failed later page steps pageNum back so the next load-more requests it again.
     */
    override fun getListError(msg: String?) {
        // Example: a failed load of page 3 sets pageNum back to 2, so the next load-more asks for
        // 3 again; a failed page 1 stays at 1.
        if (pageNum > 1) {
            pageNum--
        }
        closeDialog()
        binding.smartRefreshLayout.finishLoadMore()
        binding.smartRefreshLayout.finishRefresh()
        ToastUtil.showToast(requireContext(),msg)
    }

}
