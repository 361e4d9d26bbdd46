/*
 * Shows a shop's task reports under four tabs, with a shop picker and a sort dialog, and reloads
 * whenever a tab, the sort type or a refresh changes the query. Every request passes three values
 * to the presenter: the query type taken from the selected tab, a joined string of the chosen shop
 * ids and the sort type. The presenter replies through getTaskList, which replaces the whole list,
 * so there is no paging. Shop choices arrive as EventBus events with from equal to 2. The sort
 * type is first read from local storage keyed by the logged-in user's id.
 */
package com.teldatro.lib_new_product.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.teldatro.lib_new_product.R
import com.teldatro.lib_new_product.activity.NewProductSelectActivity
import com.teldatro.lib_new_product.adapter.NewProductReportAdapter
import com.teldatro.lib_new_product.bean.ExecuteUser
import com.teldatro.lib_new_product.bean.NewProductEvent
import com.teldatro.lib_new_product.bean.NewProductModel
import com.teldatro.lib_new_product.bean.ReportBean
import com.teldatro.lib_new_product.databinding.FragmentReportLayoutNewProductBinding
import com.teldatro.lib_new_product.presenter.TaskPresenter
import com.teldatro.lib_new_product.view.TaskView
import com.teldatro.lib_new_product.widget.ContractExecuteDialog
import com.teldatro.lib_new_product.widget.WorkBenchOrderDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.base.TabEntity
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.EasyDataStore
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.LoginUtils
import com.scwang.smart.refresh.header.MaterialHeader

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 门店任务列表
 */
class NewProductShopTaskFragment : BaseRefreshMvpFragment<TaskView, TaskPresenter>(), TaskView {
    /**
     * Shops currently chosen; also handed to the picker screen when it is opened.
     */
    private var templateIds: List<NewProductModel> = arrayListOf()
    /**
     * Ids of the chosen shops joined into one string, for example ids 5 and 8 give "5, 8"; empty
     * until an event arrives.
     */
    private var objectIds = ""
    private lateinit var binding: FragmentReportLayoutNewProductBinding
    private lateinit var mAdapter: NewProductReportAdapter
    private val tabs = ArrayList<CustomTabEntity>()
    /**
     * Query type sent to the presenter, which is not always the tab index (see onTabSelect).
     */
    private var currentItem = 0
    /**
     * Sort option chosen in the order dialog.
     */
    private var sortType = 0 //排序类型
    private var bottomOrderDialog: WorkBenchOrderDialog? = null
    private var executeDialog: ContractExecuteDialog? = null


    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun createPresenter(): TaskPresenter {
        return TaskPresenter()
    }

    override fun fetchData() {


    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun dealClickAction(v: View) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (null == rootView) {
            binding = FragmentReportLayoutNewProductBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView!!
    }

    override fun onRetry() {

    }

    override fun onResume() {
        super.onResume()
        // Every resume starts the refresh indicator.
        setRefresh(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check keeps the fragment from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        // Unregistering here releases the fragment from the event bus when it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }


    override fun initView() {
        binding.smartRefreshLayout.setRefreshHeader(MaterialHeader(mActivity).setShowBezierWave(false))
        tabs.add(TabEntity(resources.getString(R.string.homepage_taskrank_execute)))
        tabs.add(TabEntity(resources.getString(R.string.pass_not_approve)))
        tabs.add(TabEntity(resources.getString(R.string.copy_to_me_task)))
        tabs.add(TabEntity(resources.getString(R.string.open_shop_report_tab_all)))
        binding.reportTabLayout.setTabData(tabs)
        binding.reportTabLayout.currentTab = 0

        binding.reportTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The tab index is turned into a query type: tabs 0 and 1 keep their index, tab 2
                // sends 3, tab 3 sends 2, and any other index falls back to 0.
                var position = position
                // tabs 2 and 3 map to swapped query types
                when (position) {
                    0, 1 -> {}
                    2 -> position += 1
                    3 -> position -= 1
                    else -> position = 0
                }
                currentItem = position
                presenter.refreshData(currentItem, objectIds, sortType)
            }

            override fun onTabReselect(position: Int) {

            }
        })

        executeDialog = ContractExecuteDialog(mActivity)
        mAdapter = NewProductReportAdapter(mActivity, object : NewProductReportAdapter.OnItemClickListener {
            override fun showContractExecuteList(executorList: List<ExecuteUser>) {
                executeDialog?.showDialog(executorList)
            }
        })
        val manager = LinearLayoutManager(mActivity)
        binding.rvReport.layoutManager = manager
        binding.rvReport.adapter = mAdapter

        binding.tvFolderShop.setOnClickListener {
            var mBundle = Bundle()
            // fromType 2 matches the from value that onEventMainThread accepts.
            mBundle.putInt("fromType", 2)
            mBundle.putSerializable("TEMPLATE_ID", templateIds as ArrayList<NewProductModel>)
            IntentUtils.readyGo(mActivity,NewProductSelectActivity::class.java ,mBundle )
        }

        bottomOrderDialog = WorkBenchOrderDialog(mActivity, object : WorkBenchOrderDialog.OnDialogClickListener {
            override fun onConfirmClick(position: Int) {
                // The confirmed position becomes the sort type, and the list reloads with the
                // current tab and shops.
                sortType = position
                requestDataRefresh()
            }
        })
        // The stored sort type, defaulting to 0, is read after the dialog is built and overrides
        // the field's initial 0 before any request made from this screen.
        sortType =
            EasyDataStore.getData(mActivity, LoginUtils.getCachedUserId(), 0) as Int //获取本地存储的排序类型
    }

    override fun requestDataRefresh() {
        presenter.refreshData(currentItem, objectIds, sortType)
    }

    /**
     * Left empty because getTaskList always delivers the full list.
     */
    override fun loadMoreData() {

    }

    override fun getTaskList(taskList: List<ReportBean>) {
        setRefresh(false)
        // A non-empty reply replaces the adapter's list; an empty one only switches the state view
        // to its empty layout and leaves the adapter unchanged.
        val empty = ListUtils.isEmpty(taskList)
        if (!empty) {
            binding.stateview.showContent()
            mAdapter.refreshList(taskList)
        } else {
            binding.stateview.setEmptyResource(R.layout.view_no_data_new_product)
            binding.stateview.showEmpty()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(newProductEvent: NewProductEvent) {
        // Only events with from equal to 2 are handled; they replace the chosen shops, the joined
        // id string and the label showing the shop names.
        if (newProductEvent.from == 2) {
            templateIds = newProductEvent.selectList
            // The new ids are stored but no request is sent here; they take effect on the next tab
            // change, sort change or refresh.
            objectIds = templateIds.joinToString(transform = { it.id.toString() })
            binding.tvFolderShop.text = templateIds.joinToString(transform = {it.objectName })
        }
    }

    fun showTaskSortDialog() {
        // Does nothing if called before initView has created the dialog.
        bottomOrderDialog?.showDialog()
    }

}
