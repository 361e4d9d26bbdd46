/*
 * Lists messages in a RecyclerView, loading pages of 100 from IMessageMysteryShoppingPresenter and
 * routing taps by message type. A refresh resets pageNum to 1, and load-more increments it before
 * each request. The presenter answers through the view methods implemented here. Tapping an item
 * first marks it read, then opens a web view chosen by its type.
 */
package com.teldatro.mysteryshopping.ui

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_mysteryshopping.R
import com.teldatro.lib_mysteryshopping.databinding.ActivityMessageMysteryShoppingBinding
import com.teldatro.model.mysteryshopping.MysteryShoppingMsgModel
import com.teldatro.mysteryshopping.adapter.MysteryMessageShoppingReportAdapter
import com.teldatro.mysteryshopping.iview.IMysteryMessageShoppingView
import com.teldatro.mysteryshopping.presenter.IMessageMysteryShoppingPresenter
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.ToastUtil
import com.teldatro.webview.WebViewIntentUtils

class MysteryMessageShoppingActivity : BaseRefreshMvpActivity<IMysteryMessageShoppingView, IMessageMysteryShoppingPresenter>() ,
IMysteryMessageShoppingView {

    private var pageNum: Int = 1
    companion object{
        const val PAGE_SIZE = 100
    }

    private lateinit var viewBinding : ActivityMessageMysteryShoppingBinding
    private lateinit var adapter : MysteryMessageShoppingReportAdapter

    override fun createPresenter(): IMessageMysteryShoppingPresenter = IMessageMysteryShoppingPresenter()

    override fun provideContentViewId(): Int {
        // Returns -1 as the layout id, while the layout itself is inflated through view binding in
        // provideViewBindingView.
        return -1
    }

    override fun provideViewBindingView(): View? {
        // viewBinding is lateinit, so any use before this runs throws.
        viewBinding = ActivityMessageMysteryShoppingBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initViews() {
        super.initViews()
        setTitle(getString(R.string.str_mystery_shopping_report))

        adapter = MysteryMessageShoppingReportAdapter(this){id,obid,type,url->
            var msgId = id.toInt()
            // Checked reports open the url only when it is non-null, and pending approvals open by
            // obid, which must parse as an Int. Any other type opens obid as a string.
            if (type == "REPORT_CHECK_PASS_LIST") {
                //巡店报告查看
                presenter.updateMessage(this, msgId.toString())
                if(url != null){
                    WebViewIntentUtils.startWebView(this, 67,-1,0,"","",url,"")
                }
            }else if (type == "REPORT_WAIT_CHECK") {
                //巡店报告审批
                presenter.updateMessage(this, msgId.toString())
                if (obid != null) {
                    WebViewIntentUtils.startWebView(this, 113, -1,obid.toInt())
                }
            } else {
                //消息详情&&活动详情
                presenter.updateMessage(this, msgId.toString())
                if (obid != null) {
                    WebViewIntentUtils.startWebViewString(this, 67, -1,obid.toString())
                }
            }
        }

        val layoutManager = LinearLayoutManager(this)
        viewBinding.recycleview.layoutManager = layoutManager
        viewBinding.recycleview.adapter = adapter

        setRefresh(true)
        enableRefresh(true, false)
    }

    override fun requestDataRefresh() {
        pageNum = 1
        getReportList()
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View?) {
    }

    override fun getIntentData(bundle: Bundle?) {
    }

    /**
     * Advances to the next page before requesting, so after a refresh pageNum goes from 1 to 2.
     */
    override fun loadMoreData() {
        pageNum ++
        getReportList()
    }

    override fun onRetry() {

    }

    private fun getReportList(){
        presenter.getWDZTrialList(this,pageNum, PAGE_SIZE)
    }

    override fun getWDZTrialListSuccess(list: MysteryShoppingMsgModel) {
        setRefresh(false)
        // An empty page shows the empty state and leaves the adapter's list unchanged. Otherwise
        // submitList replaces the shown items with this page's items.
        if (list.data.data.isEmpty()) {
            viewBinding.stateview.showEmpty()
            return
        }

        viewBinding.stateview.showContent()
        adapter.submitList(list.data.data)
    }

    override fun getWDZTrialListError(errorMsg: String) {
        setRefresh(false)
        ToastUtil.showToast(this, errorMsg)
    }

    /**
     * Both outcomes of marking a message read set the refresh state back to true, the same call
     * initViews makes.
     */
    override fun updateMessageSuccess() {
        setRefresh(true)
    }

    override fun updateMessageError(errorMsg: String?) {
        setRefresh(true)
    }
}
