/*
 * Shows the stores of a group so the user can pick one for a work order. The group comes from the
 * "id" intent extra. Each refresh or search submit calls requestDataRefresh, which empties the
 * adapter and asks StoresListPresenter for stores matching groupId and the current search text.
 * Results come back through getStores or onError, and picking a row hands the StoresBean to
 * WorkOrderManager.storesCallback and closes the screen.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.adapter.StoresAdapter
import com.teldatro.lib_crm_work_order.presenter.StoresListPresenter
import com.teldatro.lib_crm_work_order.view.IStoresListView
import com.teldatro.lib_crm_work_order.view.WorkOrderManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crmworkorder.StoresBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.StateView
import com.teldatro.widget.XEditText
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 门店列表
 */
class StoresListActivity : BaseRefreshMvpActivity<IStoresListView, StoresListPresenter>(), IStoresListView {

    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var recycle: RecyclerView
    private lateinit var searchEditText: XEditText
    private lateinit var adapter: StoresAdapter
    private lateinit var stateView: StateView
    private var groupId: Int = 0
    /**
     * Mirrors the search box on every keystroke but reaches the server only on the next refresh.
     */
    private var depName: String = ""

    override fun createPresenter(): StoresListPresenter {
        return StoresListPresenter()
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

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                depName = editable.toString()
            }
        })
        searchEditText.xEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                KeyboardUtils.hideSoftKeyBoard(this@StoresListActivity, v)
                refreshLayout.autoRefresh()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun initViews() {
        title = getString(R.string.tab_shop)
        // A missing extra leaves groupId at 0, which is still sent to the presenter.
        groupId = intent.getIntExtra("id", 0)

        setSomeOnClickListeners(searchEditText)
        adapter = StoresAdapter(this, object : StoresAdapter.StoresCallback {
            override fun onItemClick(bean: StoresBean?) {
                // The callback is nullable, so with none registered the pick is dropped but the
                // screen still finishes.
                WorkOrderManager.storesCallback?.onResult(bean!!)
                finish()
            }
        })
        recycle.layoutManager = LinearLayoutManager(this)
        recycle.adapter = adapter
        // Starts the first load immediately. Load-more is switched off, so refresh is the only
        // loading path.
        refreshLayout.autoRefresh()
        refreshLayout.setEnableLoadMore(false)
    }

    override fun requestDataRefresh() {
        adapter.clearList()
        presenter!!.getStoresList(this,groupId,depName)
    }

    override fun onRetry() {

    }



    override fun dealClickAction(v: View) {

    }

    override fun getStores(storesBeans: List<StoresBean>) {
        // Both finish calls are made so the indicator stops whichever gesture started the load,
        // each after 200 ms.
        refreshLayout.finishLoadMore(200)
        refreshLayout.finishRefresh(200)
        if(!ListUtils.isEmpty(storesBeans)) {
            stateView.showContent()
            adapter.setList(storesBeans)
            adapter.notifyDataSetChanged()
        }else{
            stateView.showEmpty()
        }
    }

    /**
     * Only stops the indicators and shows a toast; the state view and the cleared adapter are left
     * as they are.
     */
    override fun onError(msg: String) {
        refreshLayout.finishLoadMore(200)
        refreshLayout.finishRefresh(200)
        ToastUtil.showToast(this,msg)
    }
}
