/*
 * Shows a paged brand list that can be filtered by sign status, industry and tag, and sorted by
 * one of two orders. The filter and sort choices live in fields. Each popup selection updates its
 * field and its header label, then calls refreshList, which requests page 1 again through the
 * presenter. Load-more raises pageNum before it asks for the next page. Results come back through
 * the view callbacks getList, getTagList and onError. Tag options are not built up front: the
 * first tap fetches them, and getTagList opens the popup once they arrive.
 */
package com.teldatro.crm.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.crm.R
import com.teldatro.crm.adapter.CrmBrandListAdapter
import com.teldatro.crm.databinding.ActivityCrmBrandManageListBinding
import com.teldatro.crm.iview.ICrmBrandManageListView
import com.teldatro.crm.presenter.CrmBrandManageListPresenter
import com.teldatro.crm.widgets.CrmBrandPopWindow
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmBrandListData
import com.teldatro.model.crm.CrmBrandListInfo
import com.teldatro.model.crm.CrmBrandSortDict
import com.teldatro.model.crm.CrmBrandTagListData
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.DictUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Implements ICrmBrandManageListView so the presenter can push list pages, tag options and errors
 * back into this screen.
 */
class CrmBrandManageListActivity: BaseMvpBindingActivity<ICrmBrandManageListView, CrmBrandManageListPresenter, ActivityCrmBrandManageListBinding>(), ICrmBrandManageListView {
    private lateinit var mAdapter: CrmBrandListAdapter

    /**
     * Each popup is built once on its first use and then reused, so it keeps its own reference to
     * the option list it was given.
     */
    private var popWindowSort: CrmBrandPopWindow? = null
    private var popWindowSign: CrmBrandPopWindow? = null
    private var popWindowIndustry: CrmBrandPopWindow? = null
    private var popWindowTag: CrmBrandPopWindow? = null

    /**
     * Total record count reported with the last page, compared against the adapter size to decide
     * whether load-more should ask for anything.
     */
    private var total: Int = 0
    /**
     * Industry filter; -1 is the id of the "all" entry added in initViews, so the default sends no
     * industry restriction.
     */
    private var trade: Int = -1
    private var brandName: String = ""
    /**
     * Sign filter: -1 for all, 0 for not signed, 1 for signed, matching the ids of the sign
     * options built in initViews.
     */
    private var isSign: Int = -1
    private var orderByType: Int = 1 // 默认部门数量排序
    private var orderByClause: Int = 0
    private var specificIndustrys: String = ""
    /**
     * Empty means no tag filter; otherwise it holds a single tag id as text.
     */
    private var tagIds: String = ""
    private var pageSize: Int = 10
    /**
     * One-based page index; the value 1 tells getList to replace the list instead of appending to
     * it.
     */
    private var pageNum: Int = 1

    /**
     * Option lists shown by the popups; the sign callback also edits the selected flags of
     * allSortDictList directly.
     */
    private val allSignStatusDictList = mutableListOf<CrmBrandSortDict>()
    private val allIndustryDictList = mutableListOf<CrmBrandSortDict>()
    private val allTagDictList = mutableListOf<CrmBrandSortDict>()
    private val allSortDictList = mutableListOf<CrmBrandSortDict>()

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun dealClickAction(v: View?) {

    }

    override fun addEvents() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivSearch.setOnClickListener {
            startActivity(Intent(this, CrmSearchBrandActivity::class.java))
        }
        binding.tvSignStatus.setOnClickListener {
            initSignPopWindow(true, binding.llSort)
        }
        binding.tvTag.setOnClickListener {
            // An empty tag list means the options were never loaded, so the tap requests up to 999
            // tags from page 1 and getTagList opens the popup later.
            if (allTagDictList.isEmpty()) {
                presenter?.getBrandTagList(this, 999, 1)
            } else {
                initTagPopWindow(true, binding.llSort)
            }
        }
        binding.tvIndustry.setOnClickListener {
            initIndustryPopWindow(true, binding.llSort)
        }
        binding.tvSort.setOnClickListener {
            initSortPopWindow(true, binding.llSort)
        }
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With pageSize 10 and total 25, three pages fill the list to 25 items, so the
                // next pull only shows the toast and does not ask for page 4.
                if (mAdapter.list.size >= total) {
                    ToastUtil.showToast(this@CrmBrandManageListActivity, getString(R.string.no_more))
                    binding.smartRefreshLayout.finishLoadMore()
                } else {
                    // Raised before the request; onError lowers it again if this load-more fails,
                    // so the same page is retried.
                    pageNum ++
                    presenter?.getBrandList(
                        this@CrmBrandManageListActivity, trade, brandName, isSign, orderByType,
                        orderByClause, pageSize, pageNum, specificIndustrys, tagIds
                    )
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshList()
            }
        })
    }

    /**
     * Every filter or sort change and every pull-to-refresh goes through here, and resetting to
     * page 1 makes getList replace the list.
     */
    private fun refreshList() {
        pageNum = 1
        presenter?.getBrandList(
            this@CrmBrandManageListActivity, trade, brandName, isSign, orderByType,
            orderByClause, pageSize, pageNum, specificIndustrys, tagIds
        )
    }

    override fun initViews() {
        // Each "all" entry uses id -1, the same value as the trade and isSign defaults, and is
        // marked selected as the initial choice.
        CrmBrandSortDict().apply {
            id = -1
            sortName = getString(R.string.crm_all)
            selected = true
            allSignStatusDictList.add(this)
        }
        CrmBrandSortDict().apply {
            id = 0
            sortName = getString(R.string.crm_not_sign2)
            allSignStatusDictList.add(this)
        }
        CrmBrandSortDict().apply {
            id = 1
            sortName = getString(R.string.crm_has_signed2)
            allSignStatusDictList.add(this)
        }
        CrmBrandSortDict().apply {
            id = -1
            sortName = getString(R.string.crm_all)
            selected = true
            allIndustryDictList.add(this)
        }
        // Industry option ids are taken from each dictionary entry's sort value, and that value is
        // what ends up in trade.
        DictUtils.getChildrenBean("customer_industry").forEach {
            CrmBrandSortDict().apply {
                id = it.sort
                sortName = it.dname
                allIndustryDictList.add(this)
            }
        }
        // Sort ids 1 and 2; the orderByType default of 1 matches the first entry, which the sign
        // callback relies on by index.
        CrmBrandSortDict().apply {
            id = 1
            sortName = getString(R.string.crm_dept_count_first)
            selected = true
            allSortDictList.add(this)
        }
        CrmBrandSortDict().apply {
            id = 2
            sortName = getString(R.string.crm_sign_amount_first)
            allSortDictList.add(this)
        }
        // Tapping a row opens the detail screen with the brand's id under the transit-id extra.
        mAdapter = CrmBrandListAdapter(this, object : CrmBrandListAdapter.IClickListener{
            override fun onItemClick(brandInfo: CrmBrandListInfo) {
                startActivity(Intent(this@CrmBrandManageListActivity, CrmBrandManageDetailActivity::class.java)
                    .putExtra("INTENT_KEY_INT_TRANSIT_ID", brandInfo.id))
            }
        })
        binding.rcyBrandList.layoutManager = LinearLayoutManager(this)
        binding.rcyBrandList.adapter = mAdapter
        // Triggers a refresh instead of calling refreshList here, so the first page is requested
        // through the refresh path.
        binding.smartRefreshLayout.autoRefresh()
    }

    override fun createPresenter(): CrmBrandManageListPresenter {
        return CrmBrandManageListPresenter()
    }

    /**
     * 签约状态筛选，选择未签约时排序固定为第一项且不可更改
     */
    private fun initSignPopWindow(isShow: Boolean, view: View) {
        // isShow lets a caller build the popup without showing it; all shown callers pass true.
        if (null == popWindowSign) {
            popWindowSign = CrmBrandPopWindow(this, allSignStatusDictList, object : CrmBrandPopWindow.IBrandSortCallBack {
                override fun onItemClick(item: CrmBrandSortDict) {
                    isSign = item.id
                    binding.tvSignStatus.text = item.sortName
                    popWindowSign?.dismiss()
                    // Choosing "not signed" (id 0) locks the sort to the first option: the sort
                    // header is disabled, its arrow removed, and orderByType set to 1. Indexes 0
                    // and 1 assume the two sort entries built in initViews.
                    if (item.id == 0) {
                        binding.tvSort.isEnabled = false
                        binding.tvSort.setCompoundDrawables(null, null, null, null)
                        binding.tvSort.text = allSortDictList[0].sortName
                        allSortDictList[0].selected = true
                        allSortDictList[1].selected = false
                        orderByType = allSortDictList[0].id
                    } else {
                        // Any other sign choice re-enables sorting and restores the arrow icon
                        // that the id 0 branch removed.
                        binding.tvSort.isEnabled = true
                        val drawable1 = ContextCompat.getDrawable(this@CrmBrandManageListActivity, R.drawable.icon_grey_arrow_open)
                        drawable1!!.setBounds(0, 0, resources.getDimensionPixelOffset(R.dimen.dp_13), resources.getDimensionPixelOffset(R.dimen.dp_13)) //必须设置图片大小，否则不显示
                        binding.tvSort.setCompoundDrawables(null, null, drawable1, null)
                    }

                    // Runs after isSign, and possibly orderByType, are updated, so the new request
                    // carries both values.
                    refreshList()
                }

                // The position is ignored; delete only closes the popup without changing any
                // filter.
                override fun onDelete(position: Int) {
                    popWindowSign?.dismiss()
                }
            })
        }
        if (isShow) {
            popWindowSign?.show(view)
        }
    }

    private fun initIndustryPopWindow(isShow: Boolean, view: View) {
        if (null == popWindowIndustry) {
            popWindowIndustry = CrmBrandPopWindow(this, allIndustryDictList, object : CrmBrandPopWindow.IBrandSortCallBack {
                override fun onItemClick(item: CrmBrandSortDict) {
                    trade = item.id
                    binding.tvIndustry.text = item.sortName
                    popWindowIndustry?.dismiss()
                    refreshList()
                }

                override fun onDelete(position: Int) {
                    popWindowIndustry?.dismiss()
                }
            })
        }
        if (isShow) {
            popWindowIndustry?.show(view)
        }
    }

    private fun initTagPopWindow(isShow: Boolean, view: View) {
        if (null == popWindowTag) {
            popWindowTag = CrmBrandPopWindow(this, allTagDictList, object : CrmBrandPopWindow.IBrandSortCallBack {
                override fun onItemClick(item: CrmBrandSortDict) {
                    // The "all" entry (id -1) maps to an empty string, meaning no tag filter; a
                    // tag with id 7 becomes "7".
                    tagIds = if (item.id > 0) item.id.toString() else ""
                    binding.tvTag.text = item.sortName
                    popWindowTag?.dismiss()
                    refreshList()
                }

                override fun onDelete(position: Int) {
                    popWindowTag?.dismiss()
                }
            })
        }
        if (isShow) {
            popWindowTag?.show(view)
        }
    }

    private fun initSortPopWindow(isShow: Boolean, view: View) {
        if (null == popWindowSort) {
            popWindowSort = CrmBrandPopWindow(this, allSortDictList, object : CrmBrandPopWindow.IBrandSortCallBack {
                override fun onItemClick(item: CrmBrandSortDict) {
                    orderByType = item.id
                    binding.tvSort.text = item.sortName
                    popWindowSort?.dismiss()
                    refreshList()
                }

                override fun onDelete(position: Int) {
                    popWindowSort?.dismiss()
                }
            })
        }
        if (isShow) {
            popWindowSort?.show(view)
        }
    }

    /**
     * Stops both the refresh and load-more indicators whichever one was running; null data leaves
     * the list and total unchanged.
     */
    override fun getList(crmBrandListData: CrmBrandListData?) {
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        if (null != crmBrandListData) {
            total = crmBrandListData.total
            // On page 1 the list is replaced, and an empty first page switches the state view to
            // its empty screen.
            if (pageNum == 1) {
                if (!ListUtils.isEmpty(crmBrandListData.records)) {
                    binding.stateview.showContent()
                    mAdapter.refreshList(crmBrandListData.records)
                } else {
                    binding.stateview.showEmpty()
                }
            } else {
                if (!ListUtils.isEmpty(crmBrandListData.records)) {
                    binding.stateview.showContent()
                    // After this assignment the insert notice uses the list size minus the new
                    // page size; 20 items with 10 new gives position 10. An empty later page
                    // changes nothing except total.
                    mAdapter.list = crmBrandListData.records
                    mAdapter.notifyItemInserted(mAdapter.list.size - crmBrandListData.records!!.size)
                }
            }
        }
    }

    /**
     * Builds the tag options only when data arrives, putting an "all" entry with id -1 in front,
     * then opens the popup. Empty data only shows a toast and leaves allTagDictList empty, so the
     * next tap requests the tags again.
     */
    override fun getTagList(crmBrandTagListData: CrmBrandTagListData?) {
        if (null != crmBrandTagListData) {
            if (!ListUtils.isEmpty(crmBrandTagListData.data)) {
                CrmBrandSortDict().apply {
                    id = -1
                    sortName = getString(R.string.crm_all)
                    selected = true
                    allTagDictList.add(this)
                }
                crmBrandTagListData.data!!.forEach {
                    CrmBrandSortDict().apply {
                        id = it.id
                        sortName = it.tagName
                        allTagDictList.add(this)
                    }
                }
                initTagPopWindow(true, binding.llSort)
            } else {
                ToastUtil.showToast(this, getString(R.string.no_data))
            }
        }
    }

    /**
     * pageNum is rolled back only while a load-more is in progress past page 1; if page 3 fails it
     * returns to 2, so the next pull asks for 3 again. A failed refresh keeps page 1.
     */
    override fun onError(msg: String?) {
        if (binding.smartRefreshLayout.isLoading && pageNum > 1) pageNum--
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
        ToastUtil.showToast(this, msg)
    }
}
