/*
 * Shows a paged, searchable product list filtered by a category picked from a side list, and keeps
 * the user's chosen quantities and prices across reloads. initialize wires the refresh layout,
 * both adapters, the detail dialog and the search controls, then asks the presenter for categories
 * and the first page; results come back through getContractGoodsList, getContractGoodsCategoryList
 * or onError. pageNum, mFirstType, searchText and topTypes are the request state shared by
 * refresh, load-more and search. Edits from the list or the dialog go through updateGoodsInfo into
 * selectGoodsMap, and getSelectedData copies those edits onto every newly loaded page so
 * selections survive paging and refreshing.
 */
package com.teldatro.crm.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.crm.R
import com.teldatro.crm.adapter.ContractGoodsCategorySelectAdapter
import com.teldatro.crm.adapter.ContractGoodsDetailSelectAdapter
import com.teldatro.crm.databinding.FragmentProductCenterBinding
import com.teldatro.crm.iview.IProductCenterView
import com.teldatro.crm.presenter.ProductCenterPresenter
import com.teldatro.crm.widgets.CrmContractGoodsDetailDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmContractGoodsCategoryInfo
import com.teldatro.model.crm.CrmContractGoodsCategoryListData
import com.teldatro.model.crm.CrmContractGoodsInfo
import com.teldatro.model.crm.CrmContractGoodsListData
import com.teldatro.ui.base.mvp.BaseMvpFragment
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * 产品中心
 */
class FragmentProductCenter : BaseMvpFragment<IProductCenterView, ProductCenterPresenter>(),
    IProductCenterView {
    //--------------------------------------------------ViewBinding--------------------------------------------------------//
    private lateinit var viewBinding: FragmentProductCenterBinding

    //--------------------------------------------------初始化变量--------------------------------------------------------//

    private var topTypes = "0"

    //--------------------------------------------------分页请求变量--------------------------------------------------------//
    var pageSize = 10

    /**
     * One-based page of the last request; load-more raises it before sending, and
     * getContractGoodsList lowers it again when a load-more reply is null or empty, so the next
     * attempt asks for the same page.
     */
    var pageNum = 1

    /**
     * Total record count from the last goods reply; onLoadMore compares it with the adapter's list
     * size, so with 20 items shown and a total of 20 it shows the no-more toast and sends nothing.
     */
    var mTotal = 0

    //--------------------------------------------------分类列表数据--------------------------------------------------------//
    var mFirstType = 0

    //--------------------------------------------------选择商品数据--------------------------------------------------------//
    private val selectGoodsMap: MutableMap<String, CrmContractGoodsInfo> = LinkedHashMap()

    /**
     * Created once in initialize and reused for every item click; setData is called before each
     * show so it displays the tapped item.
     */
    private lateinit var goodsDetailDialog: CrmContractGoodsDetailDialog

    //--------------------------------------------------搜索字段--------------------------------------------------------//
    var searchText = ""


    //--------------------------------------------------适配器--------------------------------------------------------//
    private lateinit var mCategoryAdapter: ContractGoodsCategorySelectAdapter

    /**
     * Assigned in initialize and read by the load-more guard and by updateGoodsInfo.
     */
    private lateinit var mGoodsDetailAdapter: ContractGoodsDetailSelectAdapter


    override fun createPresenter(): ProductCenterPresenter {
        return ProductCenterPresenter()
    }

    /**
     * viewBinding is lateinit and assigned only here, so every member that touches views depends
     * on this having run first.
     */
    override fun provideViewBindingView(): View {
        viewBinding = FragmentProductCenterBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * The loading dialog started here is closed by the goods reply or by onError, not by the
     * category reply.
     */
    override fun initialize() {
        //--------------------------------------------------传递参数--------------------------------------------------------//
        topTypes = arguments?.getString("TYPE") ?: "0"

        //--------------------------------------------------设置刷新加载监听--------------------------------------------------------//
        viewBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Stops paging once everything reported by mTotal is shown, ending both animations
                // so the layout does not stay in its loading state.
                if (mGoodsDetailAdapter.mList.size >= mTotal) {
                    ToastUtil.showToast(mActivity, getString(R.string.no_more))
                    viewBinding.smartRefreshLayout.finishLoadMore()
                    viewBinding.smartRefreshLayout.finishRefresh()
                    return
                }
                // Raised before the request; a null or empty reply undoes this in
                // getContractGoodsList.
                pageNum++
                presenter?.getCustomerBankList(
                    this@FragmentProductCenter,
                    pageNum,
                    pageSize,
                    topTypes,
                    mFirstType,
                    false,
                    -1,
                    searchText
                )
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resets to the first page and passes true, so the reply is handled as a refresh;
                // the current category and searchText are reused.
                pageNum = 1
                presenter?.getCustomerBankList(
                    this@FragmentProductCenter,
                    pageNum,
                    pageSize,
                    topTypes,
                    mFirstType,
                    true,
                    -1,
                    searchText
                )
            }
        })

        //--------------------------------------------------设置分类列表适配器--------------------------------------------------------//
        mCategoryAdapter =
            ContractGoodsCategorySelectAdapter(mActivity, object : ContractGoodsCategorySelectAdapter.IClickListener {
                // Stores the chosen category and starts an automatic refresh after 100 ms, which
                // runs onRefresh, so the new category loads from page 1; running load or refresh
                // animations are ended first.
                override fun onItemClick(firstType: Int) {
                    mFirstType = firstType
                    viewBinding.smartRefreshLayout.finishLoadMore()
                    viewBinding.smartRefreshLayout.finishRefresh()
                    viewBinding.smartRefreshLayout.autoRefresh(100)
                }

                override fun onItemSelect() {
                }
            })
        viewBinding.rcyCategory.adapter = mCategoryAdapter
        viewBinding.rcyCategory.layoutManager = LinearLayoutManager(mActivity)

        //--------------------------------------------------设置商品列表适配器--------------------------------------------------------//
        //商品详情弹窗
        goodsDetailDialog = CrmContractGoodsDetailDialog(mActivity, object : CrmContractGoodsDetailDialog.ICallBack {
            override fun onConfirm(goodsInfo: CrmContractGoodsInfo) {
                updateGoodsInfo(goodsInfo)
            }
        }, mHandler, true)

        //商品列表适配器
        mGoodsDetailAdapter =
            ContractGoodsDetailSelectAdapter(mActivity, object : ContractGoodsDetailSelectAdapter.IClickListener {
                // Tapping an item opens the detail dialog for it; a confirm there goes through
                // updateGoodsInfo, like in-list edits.
                override fun onItemClick(goodsInfo: CrmContractGoodsInfo) {
                    //弹窗展示
                    goodsDetailDialog.setData(goodsInfo)
                    goodsDetailDialog.show(parentFragmentManager, "dialog")
                }

                override fun onItemUpdate(goodsInfo: CrmContractGoodsInfo) {
                    updateGoodsInfo(goodsInfo)
                }
            }, true)
        viewBinding.rcyGoodsList.adapter = mGoodsDetailAdapter
        viewBinding.rcyGoodsList.layoutManager = LinearLayoutManager(mActivity)


        //--------------------------------------------------开启加载框,请求数据--------------------------------------------------------//
        startDialog(getString(R.string.edit_video_waiting))
        // Both requests go out together; the category list only fills the side list, while the
        // goods reply closes the loading dialog.
        presenter?.getGoodsCategoryList(this)
        presenter?.getCustomerBankList(
            this,
            pageNum,
            pageSize,
            topTypes,
            mFirstType,
            true,
            -1,
            searchText
        )

        //--------------------------------------------------监听输入框--------------------------------------------------------//
        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(text: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // searchText changes on every keystroke but no request is sent here; it still
                // feeds any later refresh, load-more or category tap even if search was never
                // pressed.
                searchText = editable?.toString()?.trim().toString()
                //当输入框里面内容发生变化的时候回调的方法
                if (searchText.isNotEmpty()) {
                    viewBinding.ivClear.visibility = View.VISIBLE
                } else {
                    viewBinding.ivClear.visibility = View.GONE
                }
            }
        })

        //--------------------------------------------------添加清空图标点击事件--------------------------------------------------------//
        viewBinding.ivClear.setOnClickListener { v: View? ->
            viewBinding.etSearch.setText("")
            // Clearing the text also runs afterTextChanged, which sets searchText to empty; no new
            // search is sent until search is pressed.
            viewBinding.ivClear.visibility = View.GONE
        }

        //--------------------------------------------------搜索按钮--------------------------------------------------------//
        viewBinding.tvSearch.setOnClickListener { v: View? ->
            if (KeyboardUtils.isSoftShowing(mActivity)) KeyboardUtils.toggleInputMethods(
                mActivity
            )
            // Hides the soft keyboard only if it is showing, then reloads from page 1 with the
            // current text.
            refreshData(searchText)
        }

        //--------------------------------------------------设置手机软件盘搜索--------------------------------------------------------//
        viewBinding.etSearch.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (KeyboardUtils.isSoftShowing(mActivity)) KeyboardUtils.toggleInputMethods(
                mActivity
            )
            refreshData(searchText)
            // Returning true consumes the editor action whatever its actionId.
            true
        }
    }

    //--------------------------------------------------更新商品数据--------------------------------------------------------//
    private fun updateGoodsInfo(goodsInfo: CrmContractGoodsInfo) {
        // Selections are keyed as productId, a dash, then parentId; product 12 under no parent
        // (parentId 0) gets the key "12-0".
        mGoodsDetailAdapter.notifyDataSetChanged()
        //存储数据
        if (goodsInfo.nums > 0) {
            // A positive quantity adds the item or replaces its stored copy with the latest one.
            selectGoodsMap[goodsInfo.productId.toString() + "-" + goodsInfo.parentId] = goodsInfo
        } else {
            if (selectGoodsMap.containsKey(goodsInfo.productId.toString() + "-" + goodsInfo.parentId)) {
                selectGoodsMap.remove(goodsInfo.productId.toString() + "-" + goodsInfo.parentId)
                // Removing a top-level item (parentId 0) also drops every stored child whose
                // parentId equals its productId, so removing "12-0" also removes "30-12" and
                // "31-12"; the iterator's remove avoids a ConcurrentModificationException.
                if (goodsInfo.parentId == 0) {
                    val it: MutableIterator<Map.Entry<String, CrmContractGoodsInfo>> = selectGoodsMap.entries.iterator()
                    while (it.hasNext()) {
                        if (it.next().value.parentId == goodsInfo.productId) {
                            it.remove()
                        }
                    }
                }
            }
        }
    }

    override fun getContractGoodsList(goodsData: CrmContractGoodsListData?, isRefresh: Boolean) {
        closeDialog()
        viewBinding.smartRefreshLayout.finishLoadMore()
        viewBinding.smartRefreshLayout.finishRefresh()
        // Undoes the page increment from onLoadMore when a load-more returns nothing, so pageNum
        // always points at the last page that had data.
        if (!isRefresh && pageNum > 1 && (goodsData == null || ListUtils.isEmpty(goodsData.records))) pageNum--
        if (goodsData != null) {
            // mTotal is updated on every non-null reply, whether it is a refresh or a load-more.
            mTotal = goodsData.total
            if (isRefresh) {
                // An empty refresh shows the empty state and hides the list; an empty load-more
                // leaves the current list as it is.
                if (ListUtils.isEmpty(goodsData.records)) {
                    viewBinding.stateview.showEmpty()
                    viewBinding.rcyGoodsList.visibility = View.GONE
                    return
                }
                viewBinding.stateview.showContent()
                viewBinding.rcyGoodsList.visibility = View.VISIBLE
                // Stored selections are copied onto the new records before they reach the adapter,
                // so items already chosen show their quantities.
                mGoodsDetailAdapter.refreshList(getSelectedData(goodsData.records))
            } else {
                viewBinding.stateview.showContent()
                viewBinding.rcyGoodsList.visibility = View.VISIBLE
                mGoodsDetailAdapter.setList(getSelectedData(goodsData.records))
                mGoodsDetailAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun getContractGoodsCategoryList(goodsCategoryData: List<CrmContractGoodsCategoryListData>?) {
        if (goodsCategoryData != null && !ListUtils.isEmpty(goodsCategoryData)) {
            var categoryList: List<CrmContractGoodsCategoryInfo> = ArrayList()
            for (data in goodsCategoryData) {
                // Picks the children of the top-level category whose id equals topTypes; if none
                // matches, categoryList stays empty and the side list is left unchanged.
                if (data.id == topTypes.toInt()) {
                    categoryList = data.children
                }
            }
            //设置数据源
            if (!ListUtils.isEmpty(categoryList)) {
                mCategoryAdapter.refreshList(categoryList)
            }
        }
    }

    /**
     * 加载新的分页数据时,将选择的数据加入其中
     *
     * @param sourceList 数据源
     * @return list
     */
    private fun getSelectedData(sourceList: List<CrmContractGoodsInfo>): List<CrmContractGoodsInfo> {
        // Changes the records in place and returns the same list object.
        for (sourceData in sourceList) {
            //判断是否含有
            if (selectGoodsMap.containsKey(sourceData.productId.toString() + "-" + sourceData.parentId)) {
                val selectInfo: CrmContractGoodsInfo? = selectGoodsMap[sourceData.productId.toString() + "-" + sourceData.parentId]
                // The value is present because containsKey just passed for the same key.
                sourceData.nums = selectInfo!!.nums
                sourceData.salePrice = selectInfo.salePrice
                sourceData.discount = selectInfo.discount
                sourceData.years = selectInfo.years
                if (!ListUtils.isEmpty(selectInfo.accessories)) {
                    // Accessories are matched by productId; only the first matching accessory in
                    // the new record takes the stored quantity and select flag.
                    for (selectAccessories in selectInfo.accessories) {
                        for (sourceAccessories in sourceData.accessories) {
                            if (sourceAccessories.productId == selectAccessories.productId) {
                                sourceAccessories.nums = selectAccessories.nums
                                sourceAccessories.select = selectAccessories.select
                                break
                            }
                        }
                    }
                }
            }
        }
        return sourceList
    }

    //--------------------------------------------------刷新数据--------------------------------------------------------//
    private fun refreshData(search: String) {
        // Results start again from page 1 and pass true, so the reply is handled as a refresh.
        searchText = search
        pageNum = 1
        mFirstType = 0
        // A search covers every category (0); mFirstType is reset to it, so a later
        // pull-to-refresh or load-more pages the same results.
        presenter?.getCustomerBankList(
            this,
            pageNum,
            pageSize,
            topTypes,
            0,
            true,
            -1,
            searchText
        )
    }

    //--------------------------------------------------网络请求异常--------------------------------------------------------//
    override fun onError(msg: String?) {
        // Ends the loading dialog and both refresh animations so the screen is usable again, then
        // shows the message as a toast.
        closeDialog()
        viewBinding.smartRefreshLayout.finishLoadMore()
        viewBinding.smartRefreshLayout.finishRefresh()
        ToastUtil.showToast(mActivity, msg)
    }

    override fun provideLayoutResourceID(): Int {
        // The layout comes from provideViewBindingView, so no resource id is supplied here.
        return -1
    }

    override fun dealClickAction(v: View?) {
    }

    /**
     * Empty: all loading starts in initialize and in the refresh and search handlers.
     */
    override fun fetchData() {
    }

    override fun forceFetchData(): Boolean {
        return false
    }
}
