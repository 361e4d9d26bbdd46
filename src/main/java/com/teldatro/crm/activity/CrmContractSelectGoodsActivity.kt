/*
 * Lets the user pick contract goods from a paged, searchable list filtered by category, and
 * returns the picks through an EventBus event when confirmed. The presenter sends pages and the
 * category tree back through getContractGoodsList and getContractGoodsCategoryList. Every pick,
 * whether made in the detail dialog or directly on a row, goes through updateGoodsInfo, which
 * keeps selectGoodsMap as the only record of what is chosen and then rebuilds category badges, the
 * total count and price, and the confirm button from it. Rows from each fetched page are overlaid
 * with the values kept in the map, so choices survive paging, searching and category switches.
 * pageNum, mFirstType and searchText are shared by the refresh, load-more and search paths.
 */
package com.teldatro.crm.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.api.data.AppDataAttach
import com.teldatro.crm.R
import com.teldatro.crm.adapter.ContractGoodsCategorySelectAdapter
import com.teldatro.crm.adapter.ContractGoodsDetailSelectAdapter
import com.teldatro.crm.databinding.ActivityCrmContractSelectGoodsBinding
import com.teldatro.crm.event.ContractSelectGoodsSuccessEvent
import com.teldatro.crm.iview.ICrmContractSelectGoodsView
import com.teldatro.crm.presenter.CrmContractSelectGoodsPresenter
import com.teldatro.crm.widgets.CrmContractGoodsDetailDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.video.WaterMarkUtils
import com.teldatro.model.crm.CrmContractGoodsCategoryInfo
import com.teldatro.model.crm.CrmContractGoodsCategoryListData
import com.teldatro.model.crm.CrmContractGoodsInfo
import com.teldatro.model.crm.CrmContractGoodsListData
import com.teldatro.ui.base.mvp.BaseMvpBindingActivity
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.LoginUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.WaterMarkBg
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus

class CrmContractSelectGoodsActivity :
    BaseMvpBindingActivity<ICrmContractSelectGoodsView, CrmContractSelectGoodsPresenter, ActivityCrmContractSelectGoodsBinding>(),
    ICrmContractSelectGoodsView {

    /**
     * Read from the intent in initViews, 0 when absent, and sent with every goods page request.
     */
    var customerId: Int = 0
    private lateinit var mGoodsDetailAdapter: ContractGoodsDetailSelectAdapter
    private lateinit var goodsDetailDialog: CrmContractGoodsDetailDialog
    private lateinit var mCategoryAdapter: ContractGoodsCategorySelectAdapter
    /**
     * Category filter sent with each goods request; set by a category row click and reset to 0 by
     * a new search.
     */
    var mFirstType: Int = 0
    /**
     * Total record count from the last goods response; load-more stops once the adapter holds at
     * least this many rows.
     */
    var mTotal: Int = 0
    var pageSize: Int = 10
    /**
     * 1-based page index; raised before a load-more request and lowered again when that page fails
     * or comes back empty.
     */
    var pageNum: Int = 1
    /**
     * Comma-separated top type ids from the intent, defaulting to "1"; it picks which category
     * subtrees are shown and is returned with the confirmed selection.
     */
    var topTypes: String = ""
    /**
     * Trimmed search box text, updated on every edit but only sent when a search runs or the list
     * reloads.
     */
    private var searchText = ""
    /** key: "productId-parentId" */
    private val selectGoodsMap = mutableMapOf<String, CrmContractGoodsInfo>()

    override fun addEvents() {
        binding.ivBack.setOnClickListener { finish() }
        // Refresh reloads page 1 and replaces the list. Load-more asks for the next page only
        // while fewer rows than mTotal are shown. For example, 20 rows with a total of 20 shows
        // the no-more toast and stops the footer without sending a request.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (mGoodsDetailAdapter.mList.size >= mTotal) {
                    ToastUtil.showToast(this@CrmContractSelectGoodsActivity, getString(R.string.no_more))
                    setRefresh(false)
                    return
                }
                pageNum++
                presenter?.getCustomerBankList(this@CrmContractSelectGoodsActivity, pageNum, pageSize, topTypes, mFirstType, false, customerId, searchText)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                presenter?.getCustomerBankList(this@CrmContractSelectGoodsActivity, pageNum, pageSize, topTypes, mFirstType, true, customerId, searchText)
            }
        })
        // Hands back every entry in selectGoodsMap, including any seeded from the intent, together
        // with topTypes, then closes the screen.
        binding.tvConfirm.setOnClickListener {
            val list = mutableListOf<CrmContractGoodsInfo>()
            for (goods in selectGoodsMap.values) {
                list.add(goods)
            }
            EventBus.getDefault().post(ContractSelectGoodsSuccessEvent(list, topTypes))
            finish()
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Only tracks the text and the clear icon; no request is sent here, so typing alone
            // does not filter the list.
            override fun afterTextChanged(s: Editable?) {
                searchText = s?.toString()?.trim().toString()
                if (searchText.isNotEmpty()) {
                    binding.ivClear.visibility = android.view.View.VISIBLE
                } else {
                    binding.ivClear.visibility = android.view.View.GONE
                }
            }
        })
        binding.ivClear.setOnClickListener {
            // Emptying the box also clears searchText through the watcher, but the list keeps its
            // current results until the next search or refresh.
            binding.etSearch.setText("")
            binding.ivClear.visibility = android.view.View.GONE
        }
        binding.tvSearch.setOnClickListener {
            // Hides the soft keyboard first when it is showing, then reloads from page 1 with the
            // current text; the editor action below does the same.
            if (KeyboardUtils.isSoftShowing(this)) {
                KeyboardUtils.toggleInputMethods(this)
            }
            refreshData()
        }
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (KeyboardUtils.isSoftShowing(this)) {
                KeyboardUtils.toggleInputMethods(this)
            }
            refreshData()
            true
        }
    }

    /**
     * Starts a new search over all categories: page and category filter both go back to their
     * first values, and isRefresh true makes the result replace the list.
     */
    private fun refreshData() {
        pageNum = 1
        mFirstType = 0
        presenter?.getCustomerBankList(this, pageNum, pageSize, topTypes, 0, true, customerId, searchText)
    }

    override fun initViews() {
        customerId = intent.getIntExtra("INTENT_KEY_STRING_CRM_GOODS_CUSTOMER_ID", 0)
        // The watermark is drawn over the root only when watermark settings are cached. The
        // transparency percent becomes an alpha value: the default 6 gives 6 * 255 / 100 = 15, and
        // the text colour uses half of that, 7.
        val waterMarkCacheData = WaterMarkUtils.getChildrenBean(72, AppDataAttach.cacheWatermark)
        waterMarkCacheData?.let {
            val whiteTransparency = WaterMarkUtils.getChildrenBean(72, AppDataAttach.cacheWatermark)?.whiteTransparency ?: 6
            val alpha = whiteTransparency * 255 / 100
            val color = WaterMarkUtils.getChildrenBean(72, AppDataAttach.cacheWatermark)
            val defaultText = WaterMarkUtils.getMarkName(color,
                LoginUtils.getCachedUser()?.groupName,
                LoginUtils.getCachedUser()?.userName,
                LoginUtils.getCachedUser()?.showName,
                LoginUtils.getCachedUser()?.tel)
            binding.rlRoot.foreground = WaterMarkBg(this, defaultText,
                -15, 14, Color.argb(alpha / 2, 0, 0, 0),
                Typeface.DEFAULT_BOLD)
        }

        val listener = object : ContractGoodsCategorySelectAdapter.IClickListener {
            // Selecting a category stores its id and lets the layout's auto refresh run onRefresh,
            // so page 1 of that category is fetched with the current search text.
            override fun onItemClick(firstType: Int) {
                mFirstType = firstType
                binding.smartRefreshLayout.autoRefresh()
            }

            override fun onItemSelect() {}
        }
        mCategoryAdapter = ContractGoodsCategorySelectAdapter(this, listener)
        binding.rcyCategory.setAdapter(mCategoryAdapter)
        binding.rcyCategory.setLayoutManager(LinearLayoutManager(this))

        val back = object : CrmContractGoodsDetailDialog.ICallBack {
            override fun onConfirm(crmContractGoodsInfo: CrmContractGoodsInfo) {
                updateGoodsInfo(crmContractGoodsInfo)
            }
        }
        // One dialog instance is reused for every row; setData loads the tapped goods before each
        // show, and its confirm callback feeds updateGoodsInfo.
        goodsDetailDialog = CrmContractGoodsDetailDialog(this, back, mHandler, false)

        val detailListener = object : ContractGoodsDetailSelectAdapter.IClickListener {
            override fun onItemClick(crmContractGoodsInfo: CrmContractGoodsInfo) {
                // For topType 1, a product already chosen under a different strategyId blocks the
                // tap with a toast. The same product with the same strategy may be opened again to
                // edit it.
                if (crmContractGoodsInfo.topType == 1) {
                    // 同一商品只能勾选一个
                    val selectGoods = selectGoodsMap.values.find { it.productId == crmContractGoodsInfo.productId }
                    selectGoods?.let {
                        if (it.strategyId != crmContractGoodsInfo.strategyId) {
                            ToastUtil.showToast(this@CrmContractSelectGoodsActivity, getString(R.string.str_only_select_one_product))
                            return
                        }
                    }
                }
                goodsDetailDialog.setData(crmContractGoodsInfo)
                goodsDetailDialog.show(supportFragmentManager, "dialog")
            }

            // Row-level changes skip the dialog and go straight into the selection map.
            override fun onItemUpdate(crmContractGoodsInfo: CrmContractGoodsInfo) {
                updateGoodsInfo(crmContractGoodsInfo)
            }
        }
        mGoodsDetailAdapter = ContractGoodsDetailSelectAdapter(this, detailListener)
        binding.rcyGoodsList.setAdapter(mGoodsDetailAdapter)
        binding.rcyGoodsList.setLayoutManager(LinearLayoutManager(this))

        // The waiting dialog is closed by getContractGoodsList or onError; categories and the
        // first goods page are requested together.
        startDialog(getString(R.string.edit_video_waiting))
        presenter?.getGoodsCategoryList(this)
        presenter?.getCustomerBankList(this, pageNum, pageSize, topTypes, mFirstType, true, customerId, searchText)
    }

    /**
     * Stores one goods item in selectGoodsMap under the key productId-parentId, for example
     * "12-0", when its count is above zero, and removes it when the count is zero or less. topType
     * 5 is counted by includeNums and all other types by nums. Removing a top-level item (parentId
     * 0) also drops every entry whose parentId is that productId, so "7-12" goes together with
     * "12-0". Afterwards the badges, totals and confirm button are rebuilt from the map.
     */
    private fun updateGoodsInfo(crmContractGoodsInfo: CrmContractGoodsInfo) {
        mGoodsDetailAdapter.notifyDataSetChanged()
        if (crmContractGoodsInfo.topType == 5) {
            if (crmContractGoodsInfo.includeNums > 0) {
                selectGoodsMap["${crmContractGoodsInfo.productId}-${crmContractGoodsInfo.parentId}"] = crmContractGoodsInfo
            } else {
                // Removal only happens for keys already present, so a zero count on an unselected
                // item changes nothing but the redraw.
                if (selectGoodsMap.containsKey("${crmContractGoodsInfo.productId}-${crmContractGoodsInfo.parentId}")) {
                    selectGoodsMap.remove("${crmContractGoodsInfo.productId}-${crmContractGoodsInfo.parentId}")
                    if (crmContractGoodsInfo.parentId == 0) {
                        val iterator = selectGoodsMap.entries.iterator()
                        while (iterator.hasNext()) {
                            val entity = iterator.next()
                            if (entity.value.parentId == crmContractGoodsInfo.productId) {
                                iterator.remove()
                            }
                        }
                    }
                }
            }
        } else {
            if (crmContractGoodsInfo.nums > 0) {
                selectGoodsMap["${crmContractGoodsInfo.productId}-${crmContractGoodsInfo.parentId}"] = crmContractGoodsInfo
            } else {
                if (selectGoodsMap.containsKey("${crmContractGoodsInfo.productId}-${crmContractGoodsInfo.parentId}")) {
                    selectGoodsMap.remove("${crmContractGoodsInfo.productId}-${crmContractGoodsInfo.parentId}")
                    if (crmContractGoodsInfo.parentId == 0) {
                        val iterator = selectGoodsMap.entries.iterator()
                        while (iterator.hasNext()) {
                            val entity = iterator.next()
                            if (entity.value.parentId == crmContractGoodsInfo.productId) {
                                iterator.remove()
                            }
                        }
                    }
                }
            }
        }
        calculateCategoryNum()
        calculateTotalPrice()
        setConfirmBtn()
    }

    /**
     * Sums selected quantities per firstType, using includeNums for topType 5 and nums otherwise.
     * For example, two picks in category 3 with nums 2 and includeNums 4 give 6. Each sum is then
     * written into the matching category row, and rows with no picks are set to 0.
     */
    private fun calculateCategoryNum() {
        val categoryMap = mutableMapOf<Int, Int>()
        for (goods in selectGoodsMap.values) {
            if (categoryMap.containsKey(goods.firstType)) {
                if (goods.topType == 5) {
                    categoryMap[goods.firstType] = categoryMap[goods.firstType]!! + goods.includeNums
                } else {
                    categoryMap[goods.firstType] = categoryMap[goods.firstType]!! + goods.nums
                }
            } else {
                if (goods.topType == 5) {
                    categoryMap[goods.firstType] = goods.includeNums
                } else {
                    categoryMap[goods.firstType] = goods.nums
                }
            }
        }
        for (categoryInfo in mCategoryAdapter.mList) {
            if (categoryMap.containsKey(categoryInfo.id)) {
                categoryInfo.total = categoryMap[categoryInfo.id]!!
            } else {
                categoryInfo.total = 0
            }
        }
        mCategoryAdapter.notifyDataSetChanged()
    }

    /**
     * Only topType 1 and 5 items add to the total quantity, while every item adds to the amount. A
     * topType 1 item costs nums * salePrice * years, for example 2 * 100.0 * 3 = 600.0. Any type
     * other than 1 or 5 costs salePrice * nums.
     */
    private fun calculateTotalPrice() {
        var amount = 0.0
        var totalCount = 0
        for (goods in selectGoodsMap.values) {
            totalCount += when (goods.topType) {
                1 -> goods.nums
                5 -> goods.includeNums
                else -> 0
            }
            amount += when (goods.topType) {
                1 -> goods.nums * goods.salePrice * goods.years
                5 -> {
                    var discount = 1.0
                    // The first matching tier wins, so tier order matters. A bounded tier matches
                    // when minQuantity <= includeNums <= maxQuantity, and an unbounded tier
                    // matches at once whatever its minimum. With no match the discount stays 1.0.
                    // For example, includeNums 5 in a 1..9 tier at rate 90 gives 0.9.
                    for (crmContractGoodsPrice in goods.discountTiersList!!) {
                        if (crmContractGoodsPrice.maxQuantity != null) {
                            if (crmContractGoodsPrice.minQuantity <= goods.includeNums && goods.includeNums <= crmContractGoodsPrice.maxQuantity!!) {
                                discount = crmContractGoodsPrice.discountRate / 100
                                break
                            }
                        } else {
                            discount = crmContractGoodsPrice.discountRate / 100
                            break
                        }
                    }
                    // When packageOriginalPrice is set, it overwrites the item's unitPrice, so the
                    // stored item keeps that price afterwards.
                    if (goods.packageOriginalPrice != null) {
                        goods.unitPrice = goods.packageOriginalPrice!!
                    }
                    // For example, unitPrice 200.0, includeNums 5, tier 0.9, years 1 and discount
                    // 1.0 give 900.0.
                    goods.unitPrice * goods.includeNums * discount * goods.years * goods.discount
                }
                else -> goods.salePrice * goods.nums
            }
        }
        binding.tvTotalCount.text = totalCount.toString()
        // The amount is shown with two decimals through the crm_rmb string.
        binding.tvTotalPrice.text = getString(R.string.crm_rmb, String.format("%.2f", amount))
    }

    /**
     * The confirm button is enabled and highlighted only while at least one item is selected.
     */
    private fun setConfirmBtn() {
        if (selectGoodsMap.isNotEmpty()) {
            binding.tvConfirm.setBackgroundResource(R.drawable.bg_radius_6_ff9900)
            binding.tvConfirm.isEnabled = true
        } else {
            binding.tvConfirm.setBackgroundResource(R.drawable.bg_radius_6_orange_light)
            binding.tvConfirm.isEnabled = false
        }
    }

    override fun createPresenter(): CrmContractSelectGoodsPresenter {
        return CrmContractSelectGoodsPresenter()
    }

    override fun getIntentData(bundle: Bundle?) {
        // Without a top type extra the screen uses "1". Goods passed in are seeded into the
        // selection map under the same productId-parentId key, so they show as chosen and are
        // returned on confirm unless changed.
        topTypes = bundle?.getString("INTENT_KEY_STRING_CRM_GOODS_TOP_TYPE") ?: "1"
        val goodsList = bundle?.getSerializable("INTENT_KEY_OBJECT_CRM_GOODS_LIST") as? CrmContractGoodsListData
        goodsList?.let {
            if (!ListUtils.isEmpty(it.records)) {
                for (goodsInfo in it.records) {
                    selectGoodsMap["${goodsInfo.productId}-${goodsInfo.parentId}"] = goodsInfo
                }
            }
        }
    }

    override fun getContractGoodsList(goodsData: CrmContractGoodsListData?, isRefresh: Boolean) {
        closeDialog()
        setRefresh(false)
        // The spinner and refresh state are stopped before the null check, so a null result never
        // leaves them running. A failed or empty later page gives its page number back.
        if (!isRefresh && pageNum > 1 && (goodsData == null || ListUtils.isEmpty(goodsData.records))) pageNum--
        if (goodsData == null) return
        // mTotal is taken from every response, including load-more pages, for the next load-more
        // check.
        mTotal = goodsData.total
        // A refresh with no records shows the empty state, while a later page always shows
        // content. In both cases records pass through getSelectedData first, so earlier picks
        // appear on the rows.
        if (isRefresh) {
            if (ListUtils.isEmpty(goodsData.records)) {
                binding.stateview.showEmpty()
                binding.rcyGoodsList.visibility = android.view.View.GONE
            } else {
                binding.stateview.showContent()
                binding.rcyGoodsList.visibility = android.view.View.VISIBLE
                mGoodsDetailAdapter.refreshList(getSelectedData(goodsData.records))
            }
        } else {
            binding.stateview.showContent()
            binding.rcyGoodsList.visibility = android.view.View.VISIBLE
            mGoodsDetailAdapter.setList(getSelectedData(goodsData.records))
            mGoodsDetailAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Builds the category column from the subtrees of the top categories named in topTypes. For
     * "2,3" and "1,5", the children of both matching ids are joined in the order the response
     * lists them. Any other value is parsed as one integer id, and its children replace the list.
     * An empty response or empty result leaves the column unchanged; otherwise badges and totals
     * are recomputed so seeded picks show at once.
     */
    override fun getContractGoodsCategoryList(goodsCategoryData: MutableList<CrmContractGoodsCategoryListData>?) {
        if (goodsCategoryData == null || ListUtils.isEmpty(goodsCategoryData)) return
        var categoryList: List<CrmContractGoodsCategoryInfo> = mutableListOf()
        for (crmContractGoodsInfo in goodsCategoryData) {
            if (topTypes == "2,3") {
                for (type in topTypes.split(",")) {
                    if (crmContractGoodsInfo.id == type.toInt()) {
                        categoryList = (categoryList + crmContractGoodsInfo.children).toMutableList()
                    }
                }
            } else if (topTypes == "1,5") {
                for (type in topTypes.split(",")) {
                    if (crmContractGoodsInfo.id == type.toInt()) {
                        categoryList = (categoryList + crmContractGoodsInfo.children).toMutableList()
                    }
                }
            } else {
                if (crmContractGoodsInfo.id == topTypes.toInt()) {
                    categoryList = crmContractGoodsInfo.children
                }
            }
        }
        if (ListUtils.isEmpty(categoryList)) return
        mCategoryAdapter.refreshList(categoryList)
        calculateCategoryNum()
        calculateTotalPrice()
    }

    /**
     * Copies selected state from selectGoodsMap onto matching rows in place and returns the same
     * list. A row found in the map takes its count, salePrice, discount and years, plus the nums
     * and select flag of each accessory matched by productId. A topType 5 row not in the map has
     * includeNums reset to 0; other unmatched rows keep their own values.
     */
    private fun getSelectedData(sourceList: List<CrmContractGoodsInfo>): List<CrmContractGoodsInfo> {
        for (info in sourceList) {
            if (info.topType == 5) {
                if (selectGoodsMap.containsKey("${info.productId}-${info.parentId}")) {
                    val selectGoods = selectGoodsMap["${info.productId}-${info.parentId}"]
                    selectGoods?.let {
                        info.includeNums = it.includeNums
                        info.salePrice = it.salePrice
                        info.discount = it.discount
                        info.years = it.years
                        // 配件
                        if (!ListUtils.isEmpty(it.accessories)) {
                            for (accessoriesInfo in it.accessories) {
                                for (goodsAccessoriesInfo in info.accessories) {
                                    if (goodsAccessoriesInfo.productId == accessoriesInfo.productId) {
                                        goodsAccessoriesInfo.nums = accessoriesInfo.nums
                                        goodsAccessoriesInfo.select = accessoriesInfo.select
                                        break
                                    }
                                }
                            }
                        }
                    }
                } else {
                    info.includeNums = 0
                }
            } else {
                if (selectGoodsMap.containsKey("${info.productId}-${info.parentId}")) {
                    val selectGoods = selectGoodsMap["${info.productId}-${info.parentId}"]
                    selectGoods?.let {
                        info.nums = it.nums
                        info.salePrice = it.salePrice
                        info.discount = it.discount
                        info.years = it.years
                        // 配件
                        if (!ListUtils.isEmpty(it.accessories)) {
                            for (accessoriesInfo in it.accessories) {
                                for (goodsAccessoriesInfo in info.accessories) {
                                    if (goodsAccessoriesInfo.productId == accessoriesInfo.productId) {
                                        goodsAccessoriesInfo.nums = accessoriesInfo.nums
                                        goodsAccessoriesInfo.select = accessoriesInfo.select
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return sourceList
    }

    /**
     * Stops the waiting dialog and refresh state, and gives back a page number above 1 so the next
     * load-more asks for the same page again.
     */
    override fun onError(errorMsg: String?) {
        closeDialog()
        setRefresh(false)
        if (pageNum > 1) pageNum--
        ToastUtil.showToast(this, errorMsg)
    }

    /**
     * No view clicks are routed here; every listener is set in addEvents and initViews.
     */
    override fun dealClickAction(v: android.view.View) {}
}
