/*
 * Shows a searchable list of stores, products or suppliers, chosen by the
 * "INTENT_KEY_STRING_FORM_TYPE" extra, and hands the tapped item to the matching static callback
 * on WorkOrderManager before closing. A search action, the clear menu item and the first screen
 * all start loading through refreshLayout.autoRefresh. requestDataRefresh and loadMoreData call
 * the presenter, and the presenter answers through the ISelectStoreByUserIdView methods below.
 * Those paths share pageNo, total, keyWord, id and needClear. initViews uses the refresh layout
 * and the list found in addEvents, so addEvents has to run first.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.adapter.DynamicProductAdapter
import com.teldatro.lib_crm_work_order.adapter.DynamicSelectStoresAdapter
import com.teldatro.lib_crm_work_order.adapter.DynamicSupplierAdapter
import com.teldatro.lib_crm_work_order.presenter.SelectStoreByUserIdPresenter
import com.teldatro.lib_crm_work_order.view.ISelectStoreByUserIdView
import com.teldatro.lib_crm_work_order.view.WorkOrderManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crmworkorder.DynamicDeptInfo
import com.teldatro.model.crmworkorder.DynamicProductInfo
import com.teldatro.model.crmworkorder.DynamicProductListData
import com.teldatro.model.crmworkorder.DynamicSupplierInfo
import com.teldatro.model.crmworkorder.DynamicSupplierListData
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.StateView
import com.teldatro.widget.XEditText
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Implements ISelectStoreByUserIdView so that the presenter's success and error results arrive in
 * this activity.
 */
class CrmSelectShopActivity : BaseRefreshMvpActivity<ISelectStoreByUserIdView, SelectStoreByUserIdPresenter>(), ISelectStoreByUserIdView {
    private lateinit var adapter: DynamicSelectStoresAdapter
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var recycle: RecyclerView
    private lateinit var productAdapter: DynamicProductAdapter
    private lateinit var supplierAdapter: DynamicSupplierAdapter
    private lateinit var searchEditText: XEditText
    private lateinit var stateView: StateView
    private var selectType = 0 //选择类型，0：全部，1：组织内
    private var groupId = 0
    /**
     * Holds the total count from the latest product or supplier response; loadMoreData compares
     * the adapter's size with it to decide when paging stops.
     */
    private var total = 0

    //-----搜索关键词-----
    private var keyWord = ""
    /**
     * 已选商品id或供应商id
     */
    private var id = -1
    /**
     * Read from the "extra_id" extra and passed unchanged to every presenter request and to every
     * selection callback.
     */
    private var tag = ""
    private var formType = ""    // store-门店列表 product-商品列表 supplier-供应商列表
    //分页
    private var pageSize = 50
    private var pageNo = 1
    /**
     * Only the clear menu item sets this to true, and nothing here sets it back; it goes out with
     * a product or supplier pick.
     */
    private var needClear = false
    override fun onRetry() {
    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun createPresenter(): SelectStoreByUserIdPresenter {
        return SelectStoreByUserIdPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_stores_list
    }

    override fun addEvents() {
        refreshLayout = findViewById(R.id.smart_refresh_layout)
        recycle = findViewById(R.id.recyclerview)
        searchEditText = findViewById(R.id.search_edittext)
        stateView = findViewById(R.id.stateview)
        searchEditText.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // This only stores the text; a query picks up keyWord the next time loading
                // starts.
                keyWord = s.toString()
            }
        })

        searchEditText.xEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Either the IME send action or an Enter key event starts the search; event can be
                // null for IME actions, hence the ?. on it.
                if (actionId == EditorInfo.IME_ACTION_SEND || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    KeyboardUtils.hideSoftKeyBoard(this@CrmSelectShopActivity, v)
                    refreshLayout.autoRefresh()
                    return true
                }
                return false
            }
        })
    }

    override fun initViews() {
        //确定类型，全部 or 组织内，选择组织时，需要传自身组织id
        tag = intent.extras?.getString("extra_id", "") ?: ""
        selectType = intent.getIntExtra("type", 0)

        formType = intent.extras?.getString("INTENT_KEY_STRING_FORM_TYPE", "") ?: ""

        // groupId matters only for the store list when selectType is not 0.
        groupId = intent.getIntExtra("id", 0)

        // A value of -1 means nothing has been chosen yet; it is passed as the filter id to the
        // product and supplier queries.
        id = intent.getIntExtra("INTENT_KEY_INT_TRANSIT_ID", -1)
        setSomeOnClickListeners(searchEditText)
        recycle.setLayoutManager(LinearLayoutManager(this))
        // Only the adapter matching formType gets initialized; each later formType branch touches
        // only its own adapter.
        when(formType){
            "store"->{
                setTitle(getString(R.string.tab_shop))
                adapter = DynamicSelectStoresAdapter(this,object : DynamicSelectStoresAdapter.StoresClickCallback{
                    override fun onItemClick(bean: DynamicDeptInfo?) {
                        WorkOrderManager.selectStoreCallback?.onResult(bean!!,tag)
                        // The activity closes after a tap whether or not a callback is registered.
                        finish()
                    }
                })
                recycle.adapter = adapter
            }
            "product"->{
                setTitle(getString(R.string.crm_select_goods))
                productAdapter = DynamicProductAdapter(this,object : DynamicProductAdapter.ItemClickCallback{
                    override fun onItemClick(bean: DynamicProductInfo?) {
                        WorkOrderManager.selectProductCallback?.onResult(bean!!,tag,needClear)
                        finish()
                    }
                })
                recycle.adapter = productAdapter
            }
            "supplier"->{
                setTitle(getString(R.string.crm_order_select_supplier))
                supplierAdapter = DynamicSupplierAdapter(this,object : DynamicSupplierAdapter.ItemClickCallback{
                    override fun onItemClick(bean: DynamicSupplierInfo?) {
                        WorkOrderManager.selectSupplierCallback?.onResult(bean!!,tag,needClear)
                        finish()
                    }
                })
                recycle.adapter = supplierAdapter
            }
        }

        // Loads the first page as soon as the views are ready.
        refreshLayout.autoRefresh()
    }

    override fun dealClickAction(v: View) {

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        val menuItem=menu.findItem(R.id.action_commit)
        menuItem.setTitle(R.string.clear)
        // Hidden for stores, since the store callback takes no clear flag.
        if(formType=="store") menuItem.setVisible(false)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_commit -> {
                // Clearing sets needClear, drops the id filter and empties the search box, which
                // sets keyWord to "" through afterTextChanged, then reloads page 1 without any
                // filter.
                needClear = true
                id = -1
                searchEditText.xEditText.setText("")
                refreshLayout.autoRefresh()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun requestDataRefresh() {
        // Every refresh restarts at page 1; the success handlers use pageNo == 1 to replace the
        // list instead of adding to it.
        pageNo = 1
        when(formType){
            "store" ->{
                // selectType 0 asks for every department of the user; any other value limits the
                // query to groupId.
                if (selectType == 0) {
                    presenter?.getDeptByUserId(this, tag, keyWord);
                } else {
                    presenter?.getDeptByGroupId(this, tag, groupId, keyWord);
                }
            }
            "product" ->{
                presenter?.getProductBySupplier(this, tag, pageNo, pageSize, keyWord, id)
            }
            "supplier" ->{
                presenter?.getSupplierByProduct(this, tag, pageNo, pageSize, keyWord, id)
            }
        }
    }

    override fun loadMoreData() {
        super.loadMoreData()
        when(formType){
            "store" ->{

                // Stores are not paged, so a load-more on that list only shows the no-more toast.
                ToastUtil.showToast(this, getString(R.string.no_more))
                refreshLayout.finishLoadMore(200)
            }
            "product" ->{

                // Example with total 120 and pageSize 50: after page 1 the size is 50, so page 2
                // loads; after page 2 it is 100, so page 3 loads; at 120 paging stops.
                if (productAdapter.list.size >= total) {
                    ToastUtil.showToast(this, getString(R.string.no_more))
                    refreshLayout.finishLoadMore(200)
                } else {
                    // pageNo goes up before the request; onError rolls it back if the request
                    // fails.
                    pageNo++
                    presenter?.getProductBySupplier(this, tag, pageNo, pageSize, keyWord, id)
                }
            }
            "supplier" ->{
                if (supplierAdapter.list.size >= total) {
                    ToastUtil.showToast(this, getString(R.string.no_more))
                    refreshLayout.finishLoadMore(200)
                } else {
                    pageNo++
                    presenter?.getSupplierByProduct(this, tag, pageNo, pageSize, keyWord, id)
                }
            }
        }
    }

    override fun getDeptListSuccess(data: List<DynamicDeptInfo>, tag: String?) {
        refreshLayout.finishLoadMore(200)
        refreshLayout.finishRefresh(200)
        // An empty department list switches the state view to empty and leaves the adapter as it
        // was.
        if (!ListUtils.isEmpty(data)) {
            stateView.showContent()
            adapter.refreshList(data)
            adapter.notifyDataSetChanged()
        } else {
            stateView.showEmpty()
        }
    }

    override fun getProductListSuccess(data: DynamicProductListData, tag: String?) {
        // Updated on every page, so the paging limit follows the most recent server count.
        total = data.total
        refreshLayout.finishLoadMore(200)
        refreshLayout.finishRefresh(200)
        // Only page 1 decides between content and empty states; later pages go to setList and
        // leave the state view unchanged.
        if (pageNo == 1) {
            if (!ListUtils.isEmpty(data.records)) {
                stateView.showContent();
                productAdapter.refreshList(data.records as MutableList<DynamicProductInfo?>)
                productAdapter.notifyDataSetChanged()
            } else {
                stateView.showEmpty();
            }
        } else {
            productAdapter.setList(data.records as MutableList<DynamicProductInfo?>)
            productAdapter.notifyDataSetChanged()
        }
    }

    override fun getSupplierListSuccess(data: DynamicSupplierListData, tag: String?) {
        total = data.total
        refreshLayout.finishLoadMore(200)
        refreshLayout.finishRefresh(200)
        // Same page handling as the product list, applied to the supplier adapter.
        if (pageNo == 1) {
            if (!ListUtils.isEmpty(data.records)) {
                stateView.showContent();
                supplierAdapter.refreshList(data.records as MutableList<DynamicSupplierInfo?>)
                supplierAdapter.notifyDataSetChanged()
            } else {
                stateView.showEmpty();
            }
        } else {
            supplierAdapter.setList(data.records as MutableList<DynamicSupplierInfo?>)
            supplierAdapter.notifyDataSetChanged()
        }
    }

    override fun onError(msg: String) {
        // Steps back a failed load-more page so the next attempt asks for the same page again; a
        // failed first page stays at 1.
        if (pageNo > 1) pageNo--
        refreshLayout.finishLoadMore(200)
        refreshLayout.finishRefresh(200)
        ToastUtil.showToast(this, msg)
    }

}
