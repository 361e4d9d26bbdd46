/*
 * Shows a paged, searchable list of enterprises and returns the one the user taps.
 * requestDataRefresh starts again at page 1 and clears the adapter, and loadMoreData asks for the
 * next page. Both go through the presenter, which answers on getEnterprise or onError. The search
 * text is stored in name as it is typed and sent only with the next request, which the keyboard's
 * send or Enter action starts. A tapped item is passed to WorkOrderManager.enterpriseCallback and
 * the screen closes.
 */
package com.teldatro.lib_crm_work_order.ui.activity

import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldatro.lib_crm_work_order.R
import com.teldatro.lib_crm_work_order.adapter.EnterpriseAdapter
import com.teldatro.lib_crm_work_order.presenter.EnterpriseListPresenter
import com.teldatro.lib_crm_work_order.view.IEnterpriseListView
import com.teldatro.lib_crm_work_order.view.WorkOrderManager
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crmworkorder.EnterpriseBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.KeyboardUtils
import com.teldatro.utils.ToastUtil
import com.teldatro.widget.StateView
import com.teldatro.widget.XEditText
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class EnterpriseListActivity : BaseRefreshMvpActivity<IEnterpriseListView, EnterpriseListPresenter?>(), IEnterpriseListView {
    private var adapter: EnterpriseAdapter? = null
    private lateinit var recycle: RecyclerView
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var searchEditText: XEditText
    private var stateView: StateView? = null

    private var type = 0
    private var name = ""
    /**
     * Page index that starts at 1 and is sent with each request. getEnterprise reads it to tell a
     * first page from a later one, so it must match the page the last request asked for.
     */
    private var pageNumber = 1
    private val pageSize = 20

    override fun createPresenter(): EnterpriseListPresenter {
        return EnterpriseListPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_enterprise_list
    }

    /**
     * Binds the lateinit views, so initViews only works once this has run.
     */
    override fun addEvents() {
        refreshLayout = findViewById(R.id.smart_refresh_layout)
        recycle = findViewById(R.id.recyclerview)
        searchEditText = findViewById(R.id.search_edittext)
        stateView = findViewById(R.id.stateview)
        searchEditText.setOnXEditTextChangedListener(object : XEditText.onXEditTextChangedListener{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Only records the text; the list is not reloaded until a refresh is started.
                name = s.toString()
            }
        })
        searchEditText.xEditText.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Handles both the IME send action and a hardware Enter key. Returning true
                // consumes the event, and false leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    KeyboardUtils.hideSoftKeyBoard(this@EnterpriseListActivity, v)
                    refreshLayout.autoRefresh()
                    return true
                }
                return false
            }
        })
    }

    override fun initViews() {
        setTitle(getString(R.string.handover_group))

        val onViewArr = arrayOf<View>(searchEditText)
        setSomeOnClickListeners(*onViewArr)

        adapter = EnterpriseAdapter(this, object : EnterpriseAdapter.EnterpriseCallback {
            override fun onItemClick(bean: EnterpriseBean) {
                // If the callback is null the selection is dropped, but the screen still closes.
                WorkOrderManager.enterpriseCallback?.onResult(bean)
                finish()
            }
        })
        recycle.layoutManager = LinearLayoutManager(this)
        recycle.adapter = adapter

        refreshLayout.autoRefresh()
    }

    override fun requestDataRefresh() {
        pageNumber = 1
        adapter!!.clearList()
        presenter!!.getEnterpriseList(this, type, name, pageNumber, pageSize)
    }

    override fun loadMoreData() {
        pageNumber++
        presenter!!.getEnterpriseList(this, type, name, pageNumber, pageSize)
    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun onRetry() {
    }

    override fun getEnterprise(enterpriseBeans: List<EnterpriseBean>) {
        refreshLayout.finishLoadMore(200)
        refreshLayout.finishRefresh(200)
        // An empty page after page 1 only ends the load-more spinner and keeps the rows already
        // shown. The empty state appears only when page 1 returns nothing.
        if (!ListUtils.isEmpty(enterpriseBeans)) {
            stateView!!.showContent()
            adapter!!.list = enterpriseBeans
            adapter!!.notifyDataSetChanged()
        } else if (pageNumber == 1) {
            stateView!!.showEmpty()
        }
    }

    override fun onError(msg: String) {
        // Steps back from the page that failed so the next load-more asks for it again. If page 3
        // fails, pageNumber returns to 2 and the next loadMoreData requests 3 again; page 1 stays
        // at 1.
        if (pageNumber > 1) pageNumber--
        refreshLayout.finishLoadMore(200)
        refreshLayout.finishRefresh(200)
        ToastUtil.showToast(this, msg)
    }

    override fun dealClickAction(v: View) {
    }
}
