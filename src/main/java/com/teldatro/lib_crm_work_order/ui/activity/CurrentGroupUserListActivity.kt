/*
 * A searchable, paged screen lists the users of the current group, and tapping one passes it to
 * WorkOrderManager.userCallback and closes the screen. addEvents finds the views and records the
 * search text, and initViews builds the adapter and starts the first refresh. Refresh and
 * load-more ask the presenter for a page using the shared name, pageNumber and pageSize, and the
 * presenter answers through getUserList or onError. initViews uses views that addEvents finds, so
 * addEvents has to run first.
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
import com.teldatro.lib_crm_work_order.adapter.CrmUserAdapter
import com.teldatro.lib_crm_work_order.presenter.CurrentGroupUserListPresenter
import com.teldatro.lib_crm_work_order.view.ICurrentGroupUserListView
import com.teldatro.lib_crm_work_order.view.WorkOrderManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crmworkorder.CrmCurrentGroupUserListData
import com.teldatro.model.crmworkorder.CrmCustomerInfo
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.StateView
import com.teldatro.widget.XEditText
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class CurrentGroupUserListActivity : BaseRefreshMvpActivity<ICurrentGroupUserListView?, CurrentGroupUserListPresenter?>(), ICurrentGroupUserListView {

    private var mAdapter: CrmUserAdapter? = null
    private lateinit var recycle: RecyclerView
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var searchEditText: XEditText
    private var stateView: StateView? = null
    /**
     * Holds the latest search text, updated on each edit. It is only sent with the next refresh or
     * load-more request, so typing alone does not search.
     */
    private var name  = ""
    /**
     * 1-based page index. Refresh resets it to 1, load-more increments it, and onError rolls it
     * back after a failed later page.
     */
    private var pageNumber:Int = 1
    private val pageSize:Int = 20

    override fun createPresenter(): CurrentGroupUserListPresenter {
        return CurrentGroupUserListPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_enterprise_list
    }

    override fun addEvents() {
        refreshLayout = findViewById(R.id.smart_refresh_layout)
        recycle = findViewById(R.id.recyclerview)
        searchEditText = findViewById(R.id.search_edittext)
        stateView = findViewById(R.id.stateview)
        searchEditText.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener {
            override fun afterTextChanged(s: Editable) {
                name = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        // Search on the send action or the enter key
        searchEditText.xEditText.setOnEditorActionListener { view, i, event ->
            if (i == EditorInfo.IME_ACTION_SEND || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                KeyboardUtils.hideSoftKeyBoard(this, view)
                // Starts a refresh rather than querying directly, so the search restarts from the
                // first page with the current name.
                refreshLayout.autoRefresh()
                return@setOnEditorActionListener true
            }
            false
        }
    }

    override fun initViews() {
        setTitle(getString(R.string.user))
        setSomeOnClickListeners(searchEditText)
        mAdapter = CrmUserAdapter(this, object : CrmUserAdapter.ItemCallback{
            override fun onItemClick(bean: CrmCustomerInfo) {
                // The safe call skips delivery when no callback is registered, and the screen
                // still closes.
                WorkOrderManager.userCallback?.onResult(bean)
                finish()
            }
        })
        recycle.layoutManager = LinearLayoutManager(this)
        recycle.adapter = mAdapter
        refreshLayout.autoRefresh()
    }

    override fun requestDataRefresh() {
        pageNumber = 1
        // The old rows are cleared before the request, so a new search never shows them under its
        // results.
        mAdapter!!.clearList()
        presenter!!.getCurrentGroupUserList(this, name, pageNumber, pageSize)
    }

    override fun loadMoreData() {
        pageNumber += 1
        presenter!!.getCurrentGroupUserList(this, name, pageNumber, pageSize)
    }

    override fun getUserList(data: CrmCurrentGroupUserListData) {
        // Both are finished because the same response may answer either a refresh or a load-more,
        // each with a 200 ms delay.
        refreshLayout.finishLoadMore(200)
        refreshLayout.finishRefresh(200)

        if (data != null) {
            if (!ListUtils.isEmpty(data.records)) {
                stateView!!.showContent()
                mAdapter!!.list = data.records
                mAdapter!!.notifyDataSetChanged()
            } else {
                // An empty later page keeps the rows already shown. Only an empty first page
                // switches to the empty state.
                if (pageNumber == 1) stateView!!.showEmpty()
            }
        }
    }

    override fun onError(msg: String) {
        refreshLayout.finishLoadMore(200)
        refreshLayout.finishRefresh(200)
        // Undoes the load-more increment so the failed page is requested again. For example, if
        // page 3 fails, pageNumber returns to 2 and the next load-more asks for 3 again.
        if (pageNumber > 1) pageNumber -= 1
        ToastUtil.showToast(this, msg)
    }

    override fun dealClickAction(v: View) {

    }

    override fun getIntentData(bundle: Bundle) {

    }

    override fun onRetry() {

    }
}
