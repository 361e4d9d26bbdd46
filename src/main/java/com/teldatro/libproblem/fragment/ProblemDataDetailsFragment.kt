/*
 * Shows a paged table of problem rectification counts grouped by the dimension in status: 0
 * stores, 1 organization units, 2 users, 3 check items. getInstance packs the arguments, and
 * onCreate copies them into a ProblemDataDetailsViewModel through the delegating properties below.
 * initView builds the header columns once and starts loading. requestDataRefresh and loadMoreData
 * call the presenter method that matches status, getRectDetail appends the returned records,
 * initChart turns them into rows, and setDataChart binds rows, headers and click handling. Header
 * taps change sortIndex and sortOrder, title taps open a picker whose result is applied by
 * updateSelectedShop, getContact's callback or updateSelectedCheck, and organization rows drill
 * down through a breadcrumb in recyclerView.
 */
package com.teldatro.libproblem.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.teldatro.event.choose.MultipleStoreChooseEvent
import com.teldatro.lib_contacts.utils.ContactManager
import com.teldatro.lib_contacts.viewinterface.OnContactResultCallback
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.libproblem.R
import com.teldatro.libproblem.activity.CheckCategoryActivity
import com.teldatro.libproblem.activity.ProblemDataDetailsActivity
import com.teldatro.libproblem.adapter.ProblemDepNodeAdapter
import com.teldatro.libproblem.bean.DepNodeBean
import com.teldatro.libproblem.databinding.FragmentProblemDataDetailsBinding
import com.teldatro.libproblem.iview.IDataDetailsView
import com.teldatro.libproblem.presenter.DataDetailsPresenter
import com.teldatro.libproblem.viewmodel.ProblemDataDetailsViewModel
import com.teldatro.model.problem.ProblemCategoryDetailListObj
import com.teldatro.model.problem.ProblemFilterResult
import com.teldatro.model.problem.ProblemShopDimension
import com.teldatro.model.problem.ProblemShopDimensionBean
import com.teldatro.model.problem.UnfinishedDept
import com.teldatro.model.ungroup.User
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.tabview.TableGroupLayout
import com.teldatro.widget.tabview.adapter.TableGroupContentAdapter
import com.teldatro.widget.tabview.base.ITableContent
import com.teldatro.widget.tabview.base.ITableHeader
import com.teldatro.widget.tabview.entity.TableGroupContentEntity
import com.teldatro.widget.tabview.entity.TableGroupHeaderEntity
import java.io.Serializable

/**
 * 问题数据明细
 */
class ProblemDataDetailsFragment : BaseRefreshMvpFragment<IDataDetailsView, DataDetailsPresenter>(),
    IDataDetailsView {

    /**
     * Holds the query and table state so it outlives the view. It is null until onCreate; while
     * null, each delegating property below reads its fallback value and drops every write.
     */
    private var viewModel: ProblemDataDetailsViewModel? = null

    lateinit var binding: FragmentProblemDataDetailsBinding

    lateinit var mAdapter: ProblemDepNodeAdapter

    /**
     * Breadcrumb path for organization drill-down: index 0 is the root added by
     * onGetOrganizesTree, and later entries are rows tapped in onTitleClick.
     */
    var nodes: MutableList<ProblemShopDimensionBean> = arrayListOf()
    /**
     * Records received since the last first-page response; table row positions index into this
     * list in the click handlers.
     */
    var recordList: MutableList<ProblemShopDimensionBean> = arrayListOf()
    var selecCheckList: MutableList<ProblemCategoryDetailListObj> = arrayListOf()
    /**
     * Comma-joined ids of the checked items from getCategoryIds, sent only by the status 3
     * request.
     */
    var itemIds: String? = ""
    /**
     * Names from the depNodes argument joined by commas; used as the store-view title on first
     * load.
     */
    var defaultStores: String? = ""
    /**
     * Set by loadMoreData and never cleared in this class, so once any page has been appended,
     * every later setDataChart restores the saved scroll.
     */
    var isLoadMore: Boolean = false

    /**
     * Falls back to 1 only while viewModel is null; onCreate writes the argument value, which
     * defaults to 0.
     */
    private var status: Int
        get() = viewModel?.status ?: 1
        set(value) { viewModel?.status = value }

    private var mStartTime: String?
        get() = viewModel?.mStartTime
        set(value) { viewModel?.mStartTime = value }

    private var mEndTime: String?
        get() = viewModel?.mEndTime
        set(value) { viewModel?.mEndTime = value }

    /**
     * Page numbers start at 1; requestDataRefresh and updateDepartShop reset it, and loadMoreData
     * increments it.
     */
    private var pageNumber: Int
        get() = viewModel?.pageNumber ?: 1
        set(value) { viewModel?.pageNumber = value }

    /**
     * Also the threshold in getRectDetail: a page shorter than this turns load-more off.
     */
    private var pageSize: Int
        get() = viewModel?.pageSize ?: 100
        set(value) { viewModel?.pageSize = value }

    private var sortIndex: Int
        get() = viewModel?.sortIndex ?: 0
        set(value) { viewModel?.sortIndex = value }

    private var sortOrder: Int
        get() = viewModel?.sortOrder ?: 0
        set(value) { viewModel?.sortOrder = value }

    /**
     * Entries are "S_" plus a store id or "O_" plus an organization id. While viewModel is null,
     * the getter returns a new list each time, so add() or clear() on it is lost.
     */
    var depNodes: MutableList<String>
        get() = viewModel?.depNodes ?: arrayListOf()
        set(value) { viewModel?.depNodes = value }

    var filterList: List<ProblemFilterResult>
        get() = viewModel?.filterList ?: arrayListOf()
        set(value) { viewModel?.filterList = value }

    var userIds: MutableList<Int>
        get() = viewModel?.userIds ?: arrayListOf()
        set(value) { viewModel?.userIds = value }

    /**
     * One entry per table row, appended by initChart and cleared by requestDataRefresh and
     * updateDepartShop.
     */
    private var tableContentList: MutableList<ITableContent>?
        get() = viewModel?.tableContentList
        set(value) { viewModel?.tableContentList = value }

    /**
     * Header entities built once in initView from orderArray; onHeaderItemClick rewrites their
     * sort markers.
     */
    private var tableGroupHeaderEntityList: MutableList<ITableHeader>?
        get() = viewModel?.tableGroupHeaderEntityList
        set(value) { viewModel?.tableGroupHeaderEntityList = value }

    /**
     * Column titles for the header. In status 1, getInstance puts the shopName at index 0, which
     * shifts every column index by one.
     */
    var orderArray: Array<String>?
        get() = viewModel?.orderArray
        set(value) { viewModel?.orderArray = value }

    var savedScrollPosition: Int
        get() = viewModel?.savedScrollPosition ?: 0
        set(value) { viewModel?.savedScrollPosition = value }

    var savedScrollOffset: Int
        get() = viewModel?.savedScrollOffset ?: 0
        set(value) { viewModel?.savedScrollOffset = value }

    /**
     * Row data read by the cell click handler to get the depNode, userId or itemId of a row.
     */
    private var problemShopList: MutableList<ProblemShopDimensionBean>?
        get() = viewModel?.list
        set(value) { viewModel?.list = value }

    /**
     * Set to true after drilling into an organization row and passed to the store and organization
     * requests. It is reset by the breadcrumb root click and by updateSelectedShop.
     */
    var showTheNextLevel: Boolean
        get() = viewModel?.showTheNextLevel ?: false
        set(value) { viewModel?.showTheNextLevel = value }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates only once. Later calls return the same rootView, so binding keeps pointing at
        // the views already set up.
        if (rootView == null) {
            binding = FragmentProblemDataDetailsBinding.inflate(inflater, container, false)
            rootView = binding.root
        }
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the argument reads below; otherwise the delegating setters would drop
        // every value.
        viewModel = ViewModelProvider(this).get(ProblemDataDetailsViewModel::class.java)
        arguments?.let {
            status = it.getInt("status", 0)
            orderArray = it.getStringArray("orderArray")
            mStartTime = it.getString("startTime")
            mEndTime = it.getString("endTime")
            // Unchecked cast: a missing value or a value of another type gives null, and
            // filterList keeps its current value.
            val filterResult = it.getSerializable("filterList") as? MutableList<ProblemFilterResult>
            filterResult?.let {
                filterList = it
            }
            val depNode = it.getSerializable("depNodes") as? MutableList<UnfinishedDept>
            depNode?.let {
                // Each dept becomes "S_" plus its id whatever the status. For example, ids 12 and
                // 40 append "S_12" and "S_40" to the depNodes already held.
                it.forEach { dept ->
                    depNodes.add("S_" + dept.id)
                }
                defaultStores = it.joinToString(",") { it.name }
            }
        }
    }

    override fun createPresenter(): DataDetailsPresenter {
        return DataDetailsPresenter()
    }

    override fun dealClickAction(v: View?) {

    }

    override fun initView() {
        // Without a view model, nothing can be drawn or restored.
        if (viewModel == null) return
        //门店/部门(组织结构->部门->门店)/用户/检查事项(事项评判项)
        binding.recyclerView.layoutManager = LinearLayoutManager(mActivity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        // Breadcrumb tap: everything after the tapped node is cut. For example, with nodes [root,
        // A, B], tapping 1 leaves [root, A] and queries A's depNode. Tapping 0 clears depNodes and
        // hides the bar.
        mAdapter = ProblemDepNodeAdapter(mActivity) { position ->
            nodes.removeAll(nodes.subList(position + 1, nodes.size))
            mAdapter.refreshList(nodes)
            depNodes.clear()
            if (position == 0) {
                showTheNextLevel = false
                binding.recyclerView.visibility = View.GONE
            } else {
                // Replaces the node list with just the tapped node's depNode; the unchecked cast
                // turns the list into a MutableList<String>.
                depNodes = mutableListOf(nodes[position].depNode) as MutableList<String>
            }
            setRefresh(true)
        }
        binding.recyclerView.adapter = mAdapter
        // isInitialLoad lives in the view model, so headers are added and loading starts only for
        // the first view. A recreated view redraws cached rows through setDataChart instead of
        // adding the headers again.
        if (viewModel!!.isInitialLoad) {
            when (status) {
                0 -> {
                    binding.tvTitle.text = if (!defaultStores.isNullOrEmpty()){
                        defaultStores
                    }else{
                        getString(R.string.all_shops)
                    }
                    binding.recyclerView.visibility = View.GONE
                }
    
                1 -> {
                    binding.tvTitle.text = getString(R.string.organize_name)
                    binding.recyclerView.visibility = View.GONE
                    // Fetches the organization tree so onGetOrganizesTree can add the root
                    // breadcrumb node.
                    presenter.getOrganizesTree(0, 5, true)
                }
    
                2 -> {
                    binding.tvTitle.text = getString(R.string.user)
                    binding.recyclerView.visibility = View.GONE
                }
    
                3 -> {
                    binding.tvTitle.text = getString(R.string.problem_operate_check_items)
                    binding.recyclerView.visibility = View.GONE
                }
            }
            setRefresh(true)
            viewModel!!.isInitialLoad = false
            // Creates one header per column. The second argument is false only for columns titled
            // with the problem_shop_count or pending_rectification_rate string. The initial sort
            // marker comes from getSortType.
            orderArray?.forEachIndexed { index, column ->
                tableGroupHeaderEntityList?.add(
                    TableGroupHeaderEntity(
                        column,
                        column != mActivity.getString(R.string.problem_shop_count) && column != mActivity.getString(
                            R.string.problem_shop_count
                        ) && column != mActivity.getString(R.string.pending_rectification_rate),
                        getSortType(index)
                    )
                )
            }
        } else {
            setDataChart()
        }
        addEvents()
    }

    fun addEvents() {
        // Both handlers cast mActivity to ProblemDataDetailsActivity, so the host must be that
        // activity.
        binding.run {
            // 侧滑
            problemSelectBtn.setOnClickListener {
                (mActivity as ProblemDataDetailsActivity).toggleRightSliding()
            }
            // 门店选择/部门(组织架构)/用户选择/
            tvTitle.setOnClickListener {
                when (status) {
                    0 -> {
                        // Opens the store picker with the current "S_" nodes preselected through
                        // getFilterShopMap.
                        IntentUtils.Builder(mActivity).setIntentType(100)
                            .setClassName("ProblemDataDetailsActivity")
                            .setShopList(getFilterShopMap())
                            .build().goToStoreSelect()
                    }

                    1 -> {
                        // Routes to the organization chooser; the class name of the host activity
                        // goes into the bundle.
                        val bundle = Bundle()
                        bundle.putInt("INTENT_MODEL_TYPE", 106)
                        bundle.putString("CLASS_NAME", mActivity.javaClass.simpleName)
                        bundle.putInt("INTENT_TYPE", 100)
                        OvoRouter.build("/lib_store_choose/StoreOrgActivity").with(bundle).navigation()
                    }

                    2 -> {
                        // Opens the contact picker in multi-select mode with the current userIds
                        // preselected.
                        getContact("CONTACT_MUTI", getFilterUserMap())
                    }

                    3 -> {
                        val bundles = Bundle()
                        // Sends the current check-item selection so the category screen can show
                        // it as checked.
                        bundles.putSerializable("data", selecCheckList as Serializable)
                        bundles.putBoolean("boolean", true)
                        bundles.putBoolean("template_search_by_user", true)
                        IntentUtils.readyGo(mActivity, CheckCategoryActivity::class.java, bundles)
                    }
                }
            }
        }
    }

    /**
     * Opens the contact picker with selectList preselected. The callback is where the user filter
     * and title are actually updated.
     */
    private fun getContact(type: String, selectList: List<User>) {
        ContactManager.openContact(
            activity,
            type,
            false,
            false,
            false,
            selectList,
            object : OnContactResultCallback {
                override fun onResult(
                    selectType: String?,
                    userList: List<User>?,
                    isAtAll: Boolean,
                    requestViewIndex: Int
                ) {
                    // Replaces the selection instead of merging, so an empty result drops the user
                    // filter and restores the default title.
                    userIds.clear()
                    if (!userList.isNullOrEmpty()) {
                        for (user in userList) {
                            user.id?.let {
                                // Users whose id is null are skipped and are not kept as selected.
                                userIds.add(it.toInt())
                            }
                        }
                        binding.tvTitle.text = userList.joinToString(",") { "${it.showName}" }
                    } else {
                        binding.tvTitle.text = getString(R.string.user)
                    }
                    setRefresh(true)
                }
            }
        )
    }

    override fun forceFetchData(): Boolean {
        return false
    }

    override fun fetchData() {
        
    }

    override fun onRetry() {

    }
    
    override fun requestDataRefresh() {
        // A refresh starts from the top of page 1 and drops both the rendered rows and the row
        // data before requesting.
        savedScrollPosition = 0
        enableRefresh(true, true)
        tableContentList?.clear()
        problemShopList?.clear()
        pageNumber = 1
        when (status) {
            0 -> {
                // Store and organization requests filter by depNodes and showTheNextLevel, user
                // requests by userIds, and check-item requests by itemIds. All four share the date
                // range, paging, sort and filterList.
                presenter.getDeptRectDetail(this, mStartTime, mEndTime, pageNumber, pageSize, sortOrder, sortIndex, depNodes, filterList, showTheNextLevel)
            }

            1 -> {
                presenter.getOrgRectDetail(this, mStartTime, mEndTime, pageNumber, pageSize, sortOrder, sortIndex, depNodes, filterList, showTheNextLevel)
            }

            2 -> {
                presenter.getUserRectDetail(this, mStartTime, mEndTime, pageNumber, pageSize, sortOrder, sortIndex, userIds, filterList)
            }

            3 -> {
                presenter.getItemRectDetail(this, mStartTime, mEndTime, pageNumber, pageSize, sortOrder, sortIndex, itemIds, filterList)
            }
        }
    }

    override fun loadMoreData() {
        isLoadMore = true
        // Records where the table is now, before the next page is requested, so setDataChart can
        // scroll back there after redrawing.
        savedScrollPosition = binding.tabGroupLayout.scrollPosition
        savedScrollOffset = binding.tabGroupLayout.scrollOffset
        pageNumber++
        when (status) {
            0 -> presenter.getDeptRectDetail(this, mStartTime, mEndTime, pageNumber, pageSize, sortOrder, sortIndex, depNodes, filterList, showTheNextLevel)
            1 -> presenter.getOrgRectDetail(this, mStartTime, mEndTime, pageNumber, pageSize, sortOrder, sortIndex, depNodes, filterList, showTheNextLevel)
            2 -> presenter.getUserRectDetail(this, mStartTime, mEndTime, pageNumber, pageSize, sortOrder, sortIndex, userIds, filterList)
            3 -> presenter.getItemRectDetail(this, mStartTime, mEndTime, pageNumber, pageSize, sortOrder, sortIndex, itemIds, filterList)
        }
    }

    // 更新选中的部门/门店
    fun updateDepartShop(depNodes: List<String>) {
        // The depNodes parameter hides the property here, so only this request uses it. The stored
        // depNodes stays as it was for later refreshes and page loads.
        savedScrollPosition = 0
        enableRefresh(true, true)
        tableContentList?.clear()
        problemShopList?.clear()
        pageNumber = 1
        presenter.getOrgRectDetail(this, mStartTime, mEndTime, pageNumber, pageSize, sortOrder, sortIndex, depNodes, filterList, showTheNextLevel)
    }

    /**
     * 门店选中
     */
    fun getFilterShopMap(): MutableMap<Int, Int> {
        // Maps each store id to itself. Every depNodes entry must be "S_" followed by an integer,
        // because the remainder is passed to toInt. For example, "S_12" becomes 12 → 12.
        val shopList = HashMap<Int, Int>()
        depNodes.forEach {
            shopList[it.replace("S_", "").toInt()] = it.replace("S_", "").toInt()
        }
        return shopList
    }

    // 用户选择转换
    fun getFilterUserMap(): List<User> {
        // Builds User objects that carry only ids, enough for the picker to mark them as selected.
        val userList = ArrayList<User>()
        userIds.forEach {
            val user = User()
            user.id = it
            userList.add(user)
        }
        return userList
    }

    /**
     * 子项列表
     */
    fun initChart(list: MutableList<ProblemShopDimensionBean>) {
        // Builds one row per record from all of list, in a fixed column order, and appends it to
        // tableContentList.
        for (bean in list) {
            val tableGroupContentEntities: MutableList<TableGroupContentEntity> = arrayListOf()
            val entity = TableGroupContentEntity()
            if (status == 1) {
                // Only the organization view has this leading department-count column, so its cell
                // indices run one ahead of the other views.
                tableGroupContentEntities.add(TableGroupContentEntity(bean!!.name, bean!!.deptNum.toString() + ""))
            }
            tableGroupContentEntities.add(TableGroupContentEntity(bean!!.name, bean!!.totalNum.toString() + ""))
            tableGroupContentEntities.add(
                TableGroupContentEntity(bean!!.name, bean!!.toRectificationNum.toString() + "")
            )
            tableGroupContentEntities.add(
                TableGroupContentEntity(bean!!.name, bean!!.toRectificationRate.toString() + "%")
            )
            tableGroupContentEntities.add(TableGroupContentEntity(bean!!.name, bean!!.toRecheckNum.toString() + ""))
            tableGroupContentEntities.add(TableGroupContentEntity(bean!!.name, bean!!.toAppealNum.toString() + ""))
            tableGroupContentEntities.add(TableGroupContentEntity(bean!!.name, bean!!.toApprovalNum.toString() + ""))
    
            // 申诉通过/申诉驳回/完成整改/整改逾期/判定不合格/判定撤销
            tableGroupContentEntities.add(TableGroupContentEntity(bean!!.name, bean!!.appealPassedNum.toString() + ""))
            tableGroupContentEntities.add(TableGroupContentEntity(bean!!.name, bean!!.appealRejectedNum.toString() + ""))
            tableGroupContentEntities.add(TableGroupContentEntity(bean!!.name, bean!!.completedNum.toString() + ""))
            tableGroupContentEntities.add(TableGroupContentEntity(bean!!.name, bean!!.expiredNum.toString() + ""))
            tableGroupContentEntities.add(TableGroupContentEntity(bean!!.name, bean!!.unqualifiedNum.toString() + ""))
            tableGroupContentEntities.add(TableGroupContentEntity(bean!!.name, bean!!.stopNum.toString() + ""))
            // Flags the row as organization or check-item type and passes the row type from
            // getTableType; the name doubles as the row title.
            entity.setRowDataList((tableGroupContentEntities as List<ITableContent>), bean!!.name, status == 1, status == 3, getTableType(bean!!))
            tableContentList?.add(entity)
        }
        // Redraws the whole table after every batch, not just the new rows.
        setDataChart()
    }

    fun setDataChart(){
        // Rebinds everything on each call: headers, a new content adapter and both click
        // listeners. This is why it also serves to restore the table after the view is recreated.
        binding.tabGroupLayout.setHeaderData(tableGroupHeaderEntityList, activity)
        when (status) {
            0 -> binding.tabGroupLayout.headerTitle = getString(R.string.store_name)
            1 -> binding.tabGroupLayout.headerTitle = getString(R.string.organize_name)
            2 -> binding.tabGroupLayout.headerTitle = getString(R.string.user)
            3 -> binding.tabGroupLayout.headerTitle = getString(R.string.problem_operate_check_items)
        }
        binding.tabGroupLayout.headerTitleTextSize = 14
        //刷新数据
        val tableGroupContentAdapter = TableGroupContentAdapter()
        binding.tabGroupLayout.setContentAdapter(tableGroupContentAdapter)
        // Turns on the serial-number column before the row data is pushed.
        binding.tabGroupLayout.isShowSerialNumber = true //是否显示序号
        binding.tabGroupLayout.refreshContentData(tableContentList)
        tableGroupContentAdapter.setOnTableClickListener(object :
            TableGroupContentAdapter.OnTableClickListener {
            override fun onTitleClick(parentPosition: Int) {
                // Ignores taps on rows that have no matching record.
                if (parentPosition > recordList.size - 1) return
                if (status == 1) {
                    val depNode: String? = recordList[parentPosition].depNode
                    // Only organization nodes ("O_") can be drilled into. Store rows ("S_") or
                    // rows without a node stop here.
                    if (depNode == null || !depNode.contains("O_")) {
                        return
                    }
                    binding.tvTitle.text = getString(R.string.organize_name)
                    binding.recyclerView.visibility = View.VISIBLE
                    nodes.add(recordList[parentPosition])
                    depNodes = mutableListOf(recordList[parentPosition].depNode) as MutableList<String>
                    mAdapter.refreshList(nodes)
                    // Posted so the scroll runs after the adapter has laid out the new breadcrumb
                    // item.
                    binding.recyclerView.post {
                        val lastPosition = mAdapter.itemCount-1
                        if (lastPosition >= 0) {
                            binding.recyclerView.smoothScrollToPosition(lastPosition)
                        }
                    }
                    showTheNextLevel = true
                    setRefresh(true)
                }
            }

            override fun onItemClick(index: Int, parentPosition: Int) {
                when (status) {
                    1-> {
                        // Organization view: index 0 is the department count and is handed to the
                        // activity's shop auto-click. Index 3 is the rate and does nothing. The
                        // other indices open the detail list.
                        when (index) {
                            0 -> {
                                (mActivity as ProblemDataDetailsActivity).autoClickShop(recordList[parentPosition].depNodes)
                            }
                            3 -> {
                            }
                            else -> {
                                val count = tableContentList?.get(parentPosition)?.rowList?.get(index)?.value
                                // Cells showing "0" do not navigate, since there is nothing to
                                // list.
                                if (count == "0") return
                                val bundles = Bundle()
                                val RedemptionArt = tableContentList?.get(parentPosition)?.rowList?.get(index)?.value ?: ""
                                bundles.putString("pic_num", RedemptionArt)
                                bundles.putString("id", mStartTime)
                                bundles.putString("extra_id", mEndTime)
                                // Shifted by one to skip the department-count column. For example,
                                // tapping index 4 (recheck count) uses getProblemStatuses(3),
                                // which gives "3".
                                bundles.putString("data", getProblemStatuses(index - 1))
                                bundles.putString("picture", problemShopList?.get(parentPosition)?.depNode)
                                // Requires filterList to have at least two entries; the check-item
                                // id is read from the second one.
                                bundles.putString("jsonstr", filterList[1].checkItem?.id)
                                bundles.putString("cruise_detail_items", getSourceType())
                                OvoRouter.build("/libproblem/DataDetailListActivity").with(bundles).navigation()
                            }
                        }
                    }
                    
                    else -> {
                        // Other views: index 2 is the rate column and does nothing, and the other
                        // indices map straight to getProblemStatuses(index).
                        when (index) {
                            2 -> {
                                return
                            }
                            
                            else -> {
                                val count = tableContentList?.get(parentPosition)?.rowList?.get(index)?.value
                                if (count == "0") return
                                val bundles = Bundle()
                                val RedemptionArt = tableContentList?.get(parentPosition)?.rowList?.get(index)?.value ?: ""
                                bundles.putString("pic_num", RedemptionArt)
                                bundles.putString("id", mStartTime)
                                bundles.putString("extra_id", mEndTime)
                                bundles.putString("data", getProblemStatuses(index))
                                // The row key depends on the view: userId under "tab_message" for
                                // users, itemId under "jsonstr" for check items, and depNode under
                                // "picture" otherwise.
                                if (status == 2) {
                                    bundles.putString("tab_message", problemShopList?.get(parentPosition)?.userId)
                                    bundles.putString("jsonstr", filterList[1].checkItem?.id)
                                } else if (status == 3) {
                                    bundles.putString("jsonstr", "${problemShopList?.get(parentPosition)?.itemId}")
                                } else {
                                    bundles.putString("picture", problemShopList?.get(parentPosition)?.depNode)
                                    bundles.putString("jsonstr", filterList[1].checkItem?.id)
                                }
                                bundles.putString("cruise_detail_items", getSourceType())
                                OvoRouter.build("/libproblem/DataDetailListActivity").with(bundles).navigation()
                            }
                        }
                    }
                }
            }
        })
        // Restores the position captured in loadMoreData so the redraw does not jump the table
        // back to the top.
        if (isLoadMore) {
            binding.tabGroupLayout.scrollToPosition(
                savedScrollPosition,
                savedScrollOffset
            )
        }
        binding.tabGroupLayout.setOnTableClickListener(object : TableGroupLayout.OnTableClickListener {
            override fun onHeaderTitleClick() {
            }

            override fun onHeaderItemClick(index: Int, sortTypeText: Int) {
                // Columns that map to -1 cannot be sorted and ignore header taps.
                if (getRealSortType(index) == -1) {
                    return
                }
                sortIndex = getRealSortType(index)
                // Any non-zero sort state from the header counts as 1, so sortOrder is only ever 0
                // or 1.
                sortOrder = if (sortTypeText == 0) 0 else 1
                // Only the tapped column keeps a sort marker; every other header is set to -1.
                tableGroupHeaderEntityList?.forEachIndexed { i, iTableHeader ->
                    if (index == i) {
                        (iTableHeader as? TableGroupHeaderEntity)?.setSortType(sortOrder)
                    } else {
                        (iTableHeader as? TableGroupHeaderEntity)?.setSortType(-1)
                    }
                }
                setRefresh(true)
            }
        })
    }

    override fun onFailure(msg: String?) {
        ToastUtil.showToast(mActivity, msg)
    }

    /**
     * Handles a page of results. The empty or content state is decided only from page 1, so a
     * short later page never hides the rows already shown.
     */
    override fun getRectDetail(bean: ProblemShopDimension) {
        //将菊花停止
        setRefresh(false)
        if (pageNumber == 1) {
            if (bean.records == null || bean.records.isEmpty()) {
                binding.stateview.showEmpty()
            } else {
                binding.stateview.showContent()
            }
        }
        // For example, with pageSize 100, a page of 37 records turns load-more off.
        if (bean.records.size < pageSize) binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.tvTotal.text =
            when (status) {
                // The total line names the unit of the current dimension and is copied to the
                // activity's own total view.
                0 -> getString(R.string.problem_data_total," " + bean.total + " " + getString(R.string.tab_shop))
                1 -> getString(R.string.problem_data_total,  " " + bean.total + " " + getString(R.string.organize_name))
                2 -> getString(R.string.problem_data_total,  " " + bean.total + " " + getString(R.string.user))
                3 -> getString(R.string.problem_data_total,  " " + bean.total + " " + getString(R.string.problem_operate_check_items))
                else -> ""
            }
        (mActivity as ProblemDataDetailsActivity).binding.tvTotal.text = binding.tvTotal.text
        // A first page replaces the accumulated records; later pages append to them.
        if (pageNumber == 1) recordList.clear()
        recordList.addAll(bean.records)
        // Passes every accumulated record to initChart, then appends the same records to
        // problemShopList.
        initChart(recordList)
        problemShopList?.addAll(recordList)
    }

    /**
     * Hides or shows the top area. In the organization view, the statistics row stays visible even
     * when the rest is hidden.
     */
    fun showOrHideShop(isShow: Boolean) {
        if (isShow) {
            binding.cslTop.visibility = View.VISIBLE
            binding.llStatistics.visibility = View.VISIBLE
            binding.tvTotal.visibility = View.VISIBLE
        } else {
            binding.cslTop.visibility = View.GONE
            if (status != 1) {
                binding.llStatistics.visibility = View.GONE
            }
            binding.tvTotal.visibility = View.GONE
        }
    }

    fun getSelectTitle(): String {
        return binding.tvTitle.text.toString()
    }

    fun getTotalNum(): String {
        return binding.tvTotal.text.toString()
    }

    fun selectShopAutoClick() {
        // Reuses the title click handler so the caller gets the picker that matches the current
        // status.
        binding.tvTitle.performClick()
    }

    fun updateSelectedShop(event: MultipleStoreChooseEvent) {
        // Cleared first, so in the user and check-item views this call only drops any node filter.
        depNodes.clear()
        when (status) {
            0 -> {
                // Selecting all stores leaves depNodes empty; only the title changes.
                if (event.isAllChecked) {
                    binding.tvTitle.text = getString(R.string.all_shops)
                } else {
                    for (info in event.selectShopInfoList) {
                        depNodes.add("S_" + info.id)
                    }
                    if (event.selectShopInfoList.isEmpty()) {
                        binding.tvTitle.text = getString(R.string.all_shops)
                    } else{
                        binding.tvTitle.text = event.selectShopInfoList.joinToString(",") { it.name }
                    }
                }
            }
            
            // A new organization selection discards the drill-down path and hides the breadcrumb
            // before the nodes are rebuilt as "O_" ids.
            1 -> {
                showTheNextLevel = false
                binding.recyclerView.visibility = View.GONE
                nodes.clear()
                for (info in event.selectShopInfoList) {
                    depNodes.add("O_" + info.id)
                }
                if (event.selectShopInfoList.isEmpty()) {
                    binding.tvTitle.text = getString(R.string.organize_name)
                } else{
                    binding.tvTitle.text = event.selectShopInfoList.joinToString(",") { it.name }
                }
            }
        }
        (mActivity as ProblemDataDetailsActivity).binding.tvShop.text = binding.tvTitle.text
        showTheNextLevel = false
        setRefresh(true)
    }

    /*
    *   事项选中
    * */
    fun updateSelectedCheck(selecCheckList: MutableList<ProblemCategoryDetailListObj>) {
        // Replaces the held selection with the argument, then derives the title and the ids sent
        // by the check-item request.
        this.selecCheckList.clear()
        this.selecCheckList = selecCheckList
        binding.tvTitle.text = getCategoryStr()
        itemIds = getCategoryIds()
        setRefresh(true)
    }

    /*
    *   检查事项名称
    * */
    fun getCategoryStr(): String {
        // Joins the names of the checked items and drops the trailing comma. For example, checked
        // A and B give "A,B"; with none checked, the default check-item label is returned.
        val sb = StringBuilder()
        for (mRootItem in selecCheckList) {
            if (mRootItem.hasChecked) {
                sb.append(mRootItem.name).append(",")
            }
        }
        if (sb.isNotEmpty()) {
            return sb.toString().substring(0, sb.length - 1)
        }
        return mActivity.getString(R.string.problem_operate_check_items)
    }

    /*
    *   检查事项id
    * */
    fun getCategoryIds(): String {
        // Same join as getCategoryStr but over ids. For example, checked ids 5 and 9 give "5,9";
        // with none checked, the result is an empty string.
        val sb = StringBuilder()
        for (mRootItem in selecCheckList) {
            if (mRootItem.hasChecked) {
                sb.append(mRootItem.id).append(",")
            }
        }
        if (sb.isNotEmpty()) {
            return sb.toString().substring(0, sb.length - 1)
        }
        return ""
    }

    override fun onGetOrganizesTree(result: String?, isSuccess: Boolean, errorMsg: String?) {
        // Needs a JSON result whose "data" array has at least one node; isSuccess and errorMsg are
        // not read. Only the first node's name becomes the root breadcrumb entry.
        val obj = JSONObject.parseObject(result)
        val dataArray = obj.getJSONArray("data")
        val list = JSONObject.parseArray(dataArray.toJSONString(), DepNodeBean::class.java)
        val bean = ProblemShopDimensionBean()
        bean.name = list[0].name
        nodes.add(bean)
    }

    /**
     * Maps a column index (already shifted for the organization view) to a fixed comma-separated
     * status string for the detail list. Index 2, the rate column, and unknown indices give an
     * empty string.
     */
    fun getProblemStatuses(index: Int): String {
        return when (index) {
            0 -> "5,3,4,-3,-4,-5,-6,2,9,7"
            1 -> "5"
            2 -> ""
            3 -> "3"
            4 -> "-5"
            5 -> "-3"
            6 -> "-4"
            7 -> "-6"
            8 -> "4"
            9 -> "7"
            10 -> "2"
            11 -> "9"
            else -> ""
        }
    }

    fun filterData(allList: List<ProblemFilterResult>) {
        // Stores the new filter set for every later request, then reloads.
        filterList = allList
        setRefresh(true)
    }

    /**
     * 将表头列下标转为接口中对应的排序字段，-1 表示该列不排序
     */
    fun getRealSortType(index: Int): Int {
        // Turns a header column index into the sort field the request expects. The organization
        // view is offset by one because of its extra leading column. For example, index 5 there
        // and index 4 elsewhere both give 2, and the rate column gives -1.
        return when (status) {
            1 -> {
                when (index) {
                    1 -> 0
                    2 -> 1
                    4 -> 3
                    5 -> 2
                    6 -> 4
                    7 -> 6
                    8 -> 7
                    9 -> 5
                    10 -> 8
                    11 -> 9
                    12 -> 10
                    else -> -1
                }
            }

            else -> {
                when (index) {
                    0 -> 0
                    1 -> 1
                    3 -> 3
                    4 -> 2
                    5 -> 4
                    6 -> 6
                    7 -> 7
                    8 -> 5
                    9 -> 8
                    10 -> 9
                    11 -> 10
                    else -> -1
                }
            }
        }
    }

    fun getSortType(index: Int): Int {
        // Initial sort marker: 0 for the first column (and also the second in the organization
        // view), -1 for every other column.
        return when {
            status == 1 && index == 1 -> 0
            index == 0 -> 0
            else -> -1 // 其他都不排序
        }
    }

    /*
    *   子项类型
    * */
    fun getTableType(bean: ProblemShopDimensionBean):Int{
        // Row type: 1 for store rows inside the organization view, the item priority (0 when null)
        // in the check-item view, and 0 otherwise.
        var type = 0
        if (status == 1 && bean.depNode?.contains("S_") == true) {
            type =  1
        }
        if (status == 3) {
            type = bean.priority ?: 0
        }
        return type
    }
    
    /*
    *   数据来源
    * */
    fun getSourceType():String{
        // Collects source codes for each checked option in filterList[0].list in list order, so
        // filterList must not be empty. For example, options 2 and 6 checked give "8,14,15,1";
        // with none checked, the result is an empty string.
        val sourceList = arrayListOf<Int>()
        filterList[0].list.forEachIndexed { index, filter ->
            when(index) {
                6 -> if (filter.isChecked) sourceList.add(1)
                7 -> if (filter.isChecked) sourceList.add(2)
                4 -> if (filter.isChecked) sourceList.add(3)
                8 -> if (filter.isChecked) sourceList.add(4)
                5 -> if (filter.isChecked) sourceList.addAll(listOf(10,11))
                9 -> if (filter.isChecked) sourceList.add(7)
                12 -> if (filter.isChecked) sourceList.add(6)
                2 -> if (filter.isChecked) sourceList.addAll(listOf(8,14,15))
                3 -> if (filter.isChecked) sourceList.addAll(listOf(9,13,21))
                10 -> if (filter.isChecked) sourceList.addAll(listOf(12,17))
                11 -> if (filter.isChecked) sourceList.add(16)
                
                else -> {}
            }
        }
        if (sourceList.isNotEmpty()) {
            return sourceList.joinToString (",")
        }
        return ""
    }

    /**
     * @param status         状态 0 -- 门店; 1 -- 部门; 2 -- 用户; 3 -- 检查事项
     * @param orderArray     排序字段
     * @param startTime      开始时间
     * @param endTime        结束时间
     * @return 问题数据详情fragment
     */
    fun getInstance(
        status: Int,
        orderArray: Array<String>,
        startTime: String?,
        endTime: String?,
        allList: List<ProblemFilterResult>,
        depNodes: List<UnfinishedDept>? = null,
        shopName: String = ""
    ): ProblemDataDetailsFragment {
        // Builds a new fragment whose arguments are the keys onCreate reads back.
        val fragment = ProblemDataDetailsFragment()
        val bundle = Bundle()
        bundle.putInt("status", status)
        // In the organization view, shopName is put before the given columns so it heads the first
        // column.
        bundle.putStringArray(
            "orderArray",
            if (status == 1) (arrayOf(shopName) + orderArray) else orderArray
        )
        bundle.putString("startTime", startTime)
        bundle.putString("endTime", endTime)
        // Copied into ArrayList so the list can be stored as Serializable.
        bundle.putSerializable("filterList", ArrayList(allList))
        // Skipped when null or empty, so onCreate then leaves depNodes and defaultStores as they
        // are.
        if (!depNodes.isNullOrEmpty()) {
            bundle.putSerializable("depNodes", ArrayList(depNodes))
        }
        fragment.arguments = bundle
        return fragment
    }
}
