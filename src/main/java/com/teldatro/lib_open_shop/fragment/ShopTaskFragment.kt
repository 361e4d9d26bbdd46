package com.teldatro.lib_open_shop.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.gallery.toolsfinal.StringUtils
import com.teldatro.lib_open_shop.R
import com.teldatro.lib_open_shop.activity.OpenShopMainNewActivity
import com.teldatro.lib_open_shop.adapter.ReportAdapter
import com.teldatro.lib_open_shop.adapter.TaskScrollTabAdapter
import com.teldatro.lib_open_shop.bean.ExecuteUser
import com.teldatro.lib_open_shop.bean.ReportBean
import com.teldatro.lib_open_shop.databinding.FragmentReportLayoutBinding
import com.teldatro.lib_open_shop.presenter.TaskPresenter
import com.teldatro.lib_open_shop.view.TaskView
import com.teldatro.train.widgets.CenterLayoutManager
import com.teldatro.lib_open_shop.widget.WorkBenchOrderDialog
import com.teldatro.lib_store_choose.manager.StoreIntentManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.scwang.smart.refresh.header.MaterialHeader

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 任务列表
 */
class ShopTaskFragment : BaseRefreshMvpFragment<TaskView, TaskPresenter>(), TaskView {

    private lateinit var binding: FragmentReportLayoutBinding

    /**
     * 当前任务的状态
     */
    private var currentItem = 0
    private lateinit var mAdapter: ReportAdapter
    private lateinit var tabLayoutAdapter: TaskScrollTabAdapter
    private lateinit var categoryCenterLayoutManager: CenterLayoutManager
    private var lastPosition = 0

    // 任务类型
    private val tabs = ArrayList<String?>()

    //选择门店组织id
    private var selectOrgId = ""

    //任务排序弹窗
    private var bottomOrderDialog: WorkBenchOrderDialog? = null

    private var sortType = 0

    private var onContractExecuteListener: OpenShopTaskMainFragment.OnContractExecuteListener? = null

    fun setOnContractExecuteListener(onContractExecuteListener: OpenShopTaskMainFragment.OnContractExecuteListener?) {
        this.onContractExecuteListener = onContractExecuteListener
    }

    override fun createPresenter(): TaskPresenter {
        return TaskPresenter()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root view is kept across view recreation, so the binding is inflated only once per
        // fragment instance.
        if (rootView == null) {
            binding = FragmentReportLayoutBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun provideLayoutResourceID(): Int {
        // The view comes from view binding in onCreateView, so no layout id is supplied.
        return -1
    }

    override fun onRetry() {

    }

    override fun initView() {
        binding.smartRefreshLayout.setRefreshHeader(
            MaterialHeader(mActivity).setShowBezierWave(
                false
            )
        )
        tabs.add(mActivity.getString(R.string.homepage_taskrank_execute))
        tabs.add(mActivity.getString(R.string.pass_not_approve))
        tabs.add(mActivity.getString(R.string.copy_to_me_task))
        tabs.add(mActivity.getString(R.string.other_inspect))
        tabs.add(mActivity.getString(R.string.other_execute))
        tabs.add(mActivity.getString(R.string.open_shop_report_tab_all))
        categoryCenterLayoutManager = CenterLayoutManager(mActivity, RecyclerView.HORIZONTAL, false)
        tabLayoutAdapter =
            TaskScrollTabAdapter(
                mActivity,
                object : TaskScrollTabAdapter.CategoryCallback {

                    override fun chooseTab(position: Int) {
                        // The tab strip scrolls only when the tab changes, but the data is
                        // reloaded even when the same tab is tapped again.
                        if (lastPosition != position) {
                            categoryCenterLayoutManager.smoothScrollToPosition(
                                binding.reportTabLayout,
                                RecyclerView.State(),
                                lastPosition,
                                position
                            )
                            lastPosition = position
                        }

                        // 标签位置对应的任务状态
                        currentItem = when (position) {
                            0 -> 0
                            1 -> 1
                            2 -> 3
                            3 -> 4
                            4 -> 5
                            // The tab order and the status codes differ: the last tab, which shows
                            // all tasks, sends status 2, so tabs 2 to 4 send statuses 3 to 5.
                            5 -> 2
                            else -> 0
                        }
                        requestDataRefresh()
                    }
                })
        binding.reportTabLayout.layoutManager = categoryCenterLayoutManager
        binding.reportTabLayout.adapter = tabLayoutAdapter
        tabLayoutAdapter.refreshList(tabs)
        tabLayoutAdapter.setCurrentPosition(0)
        mAdapter = ReportAdapter(
            mActivity,
            object : ReportAdapter.OnItemClickListener {
                override fun showContractExecuteList(executorList: List<ExecuteUser>) {
                    onContractExecuteListener?.onContractExecuteList(executorList)
                }
            })
        val manager = LinearLayoutManager(mActivity)
        binding.rvReport.layoutManager = manager
        binding.rvReport.adapter = mAdapter
        binding.tvFolderShop.setOnClickListener(View.OnClickListener {
            IntentUtils.Builder(mActivity)
                .setIntentType(100)
                .setClassName("OpenShopMainNewActivity")
                .setAllSelect(TextUtils.isEmpty(selectOrgId))
                .setShopList(getIdList())
                .build().goToStoreSelect()
        })

        bottomOrderDialog = WorkBenchOrderDialog(mActivity, object : WorkBenchOrderDialog.OnDialogClickListener {
            override fun onConfirmClick(position: Int) {
                // The dialog position is used directly as the sort type sent to the presenter.
                sortType = position
                requestDataRefresh()
            }
        })

        // Restores the sort type saved under the cached user id, with 0 as the default. The cast
        // throws if the stored value is not an Int.
        sortType = EasyDataStore.getData(mActivity, LoginUtils.getCachedUserId(), 0) as Int
    }


    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {

    }

    override fun loadMoreData() {
    }


    override fun dealClickAction(v: View?) {

    }

    override fun requestDataRefresh() {
        getPresenter().refreshData(currentItem, selectOrgId, sortType)
        // Tab counts are fetched with every list refresh so the badges match the current filters.
        getPresenter().getTaskCount()
    }

    override fun getTaskList(taskList: List<ReportBean>?) {
        setRefresh(false)
        // A null list and an empty list both show the no-data view.
        if (!ListUtils.isEmpty(taskList)) {
            binding.stateview.showContent()
            mAdapter.refreshList(taskList)
        } else {
            binding.stateview.setEmptyResource(R.layout.view_no_data)
            binding.stateview.showEmpty()
        }
    }

    override fun getTaskCount(taskCountMap: Map<String?, Int?>?) {
        tabLayoutAdapter.setTaskCount(taskCountMap)
    }

    override fun getCalendarTaskList(taskMap: Map<String?, List<ReportBean>?>?) {

    }

    override fun onResume() {
        super.onResume()
        setRefresh(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws when the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: MultipleStoreChooseEvent?) {
        try {
            // Store choice events are broadcast, so only a selection launched with this class name
            // (set in the click handler above) is handled here.
            if (StoreIntentManager.getInstance().className == "OpenShopMainNewActivity") {
                // The handler acts only while the activity shows tab 1 and the listener reports
                // parentIndex 0. The cast throws if the host is another activity, and the catch
                // below absorbs that.
                if ((mActivity as OpenShopMainNewActivity).currentTabIndex == 1 &&
                    onContractExecuteListener != null &&
                    onContractExecuteListener!!.parentIndex == 0
                ) {
                    if (event != null && event.isAllChecked) {
                        binding.tvFolderShop.text = mActivity.resources.getString(R.string.all_shops)
                        // An empty selectOrgId stands for all stores. The store picker is opened
                        // with select-all when it is empty.
                        selectOrgId = ""
                    } else {
                        // Strips the S_ prefix so that getIdList can later parse each
                        // comma-separated id as an integer.
                        selectOrgId = event?.ids.toString().replace("S_", "")
                        binding.tvFolderShop.text = event?.names
                    }
                    requestDataRefresh()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Returns null when nothing is selected. Otherwise each id maps to itself, e.g. "12,34" gives
     * {12=12, 34=34}. A non-numeric id makes toInt throw.
     */
    private fun getIdList(): Map<Int, Int>? {
        if (StringUtils.isBlank(selectOrgId)) {
            return null
        }
        val split = selectOrgId.split(",".toRegex())
        if (ListUtils.isEmpty(split)) {
            return null
        }

        val map: MutableMap<Int, Int> = HashMap()
        for (i in split.indices) {
            map[split[i].toInt()] = split[i].toInt()
        }
        return map
    }

    /**
     * 显示workbench 排序弹窗
     */
    fun showTaskSortDialog() {
        bottomOrderDialog?.showDialog()
    }

}
