/*
 * Shows a paged, pull-to-refresh list of messages and lets the user act on single items through a
 * presenter. Refresh and load-more both go through loadMoreInfo, which sets pageNum and asks the
 * presenter for that page. The presenter answers in querySmartInfo, which fills the adapter. An
 * item action from the adapter stores the message id, status and row position in fields and calls
 * handleInfo. The presenter's reply arrives in processedSmartInfo, which reads those same fields,
 * so they must be set before handleInfo runs.
 */
package com.dallalix.teldatro.ui.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallalix.teldatro.R
import com.dallalix.teldatro.event.SmartWorkShopEvent
import com.dallalix.teldatro.ui.activity.iview.ISmartWorkShopView
import com.dallalix.teldatro.ui.activity.presenter.SmartWorkShopPresenter
import com.dallalix.teldatro.ui.adapter.SmartWorkShopAdapter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.smartworkshop.SmartWorkShop
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.IntentUtils
import com.teldatro.utils.ToastUtil
import org.greenrobot.eventbus.EventBus

/**
 * 智能作坊消息
 */

class SmartWorkShopActivity : BaseRefreshMvpActivity<ISmartWorkShopView, SmartWorkShopPresenter>(), ISmartWorkShopView {

    private var mSmartRecyclerView:RecyclerView ?= null
    private var mSmartWorkShopAdapter:SmartWorkShopAdapter?= null
    /**
     * Page last requested; querySmartInfo compares it with 1 to pick how the returned items reach
     * the adapter.
     */
    private var pageNum = 1
    private var mStatus = 0
    private var mMessageId = 0
    private var mPosition = 0
    /**
     * Set after a successful action so the next page-1 result can show its toast once.
     */
    private var mIsHandled = false
    private var mUserId = 0
    private var mObjectType: String? = null

    override fun getIntentData(bundle: Bundle) {
    }

    override fun createPresenter(): SmartWorkShopPresenter {
        return SmartWorkShopPresenter()
    }

    override fun provideContentViewId(): Int {
        return R.layout.activity_smart_work_shop
    }

    override fun initViews() {
        super.initViews()
        setTitle(R.string.manage_smart_work_shop)
        mSmartRecyclerView = findViewById(R.id.recycleview)
        initAdapter()
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View) {
    }

    override fun onRetry() {
        mStateView.showContent()
        loadMoreInfo(true)
    }

    override fun requestDataRefresh() {
        super.requestDataRefresh()
        mStateView.showContent()
        loadMoreInfo(true)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        mStateView.showContent()
        loadMoreInfo(false)
    }

    private fun initAdapter() {
        // The callback copies its arguments into fields because handleInfo and processedSmartInfo
        // take no parameters and read these fields instead.
        mSmartWorkShopAdapter = SmartWorkShopAdapter(this,object :SmartWorkShopAdapter.OnItemCallback{
            override fun onProcessed(messageId: Int, status: Int, position: Int) {
                this@SmartWorkShopActivity.mPosition = position
                this@SmartWorkShopActivity.mMessageId = messageId
                this@SmartWorkShopActivity.mStatus = status
                handleInfo()
            }

            override fun lookImageUrl(imageUrl: String) {
                IntentUtils.goToViewImage(this@SmartWorkShopActivity, null, imageUrl, false)
            }

        })

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mSmartRecyclerView!!.layoutManager = layoutManager
        mSmartRecyclerView!!.adapter = mSmartWorkShopAdapter
        enableRefresh(true, true)
        initRefresh()
    }

    fun loadMoreInfo(isRefresh:Boolean) {
        // A refresh always restarts at page 1; load-more advances the page, for example from 3 to
        // 4.
        pageNum = if (isRefresh) 1 else pageNum+1
        presenter!!.getSmartInfo(this, mUserId,mObjectType,pageNum, PAGE_SIZE)
    }

    fun handleInfo() {
        presenter!!.getProcessedInfo(this,mMessageId,mStatus)
    }

    override fun querySmartInfo(smartWorkShop: List<SmartWorkShop>) {
        // An empty later page matches none of these branches, so only the refresh indicator is
        // stopped and the adapter is notified.
        if (ListUtils.isEmpty(smartWorkShop) && pageNum==1) {
            mStateView.showEmptyWithMsg(getString(R.string.hand_over_no_message))
        } else if (!ListUtils.isEmpty(smartWorkShop) && pageNum!=1) {
            mSmartWorkShopAdapter!!.list = smartWorkShop
        } else if (!ListUtils.isEmpty(smartWorkShop) && pageNum==1) {
            // The flag is cleared here so the toast shows only once. The toast shows only for
            // status 2, because that status reloads page 1 after a successful action.
            if (mIsHandled) {
                mIsHandled  = false
                if (mStatus==2) {
                    ToastUtil.showToast(this,getString(R.string.handle_info))
                }
            }
            mSmartWorkShopAdapter!!.refreshList(smartWorkShop)
        }
        setRefresh(false)
        mSmartWorkShopAdapter!!.notifyDataSetChanged()
    }

    override fun processedSmartInfo(isError: Boolean) {
        if (!isError) {
            mIsHandled = true
            mSmartWorkShopAdapter!!.notifyDataSetChanged()
            // Status 2 reloads the first page and its toast comes later from querySmartInfo.
            // Status 3 drops the row at the stored position without a reload. Other statuses only
            // notify the adapter.
            when(mStatus) {
                2 -> {
                    loadMoreInfo(true)
                }
                3 -> {
                    mSmartWorkShopAdapter!!.removeList(mPosition)
                    ToastUtil.showToast(this,getString(R.string.delete_info))
                }
            }
            // The event is posted after any successful action, whatever the status.
            EventBus.getDefault().post(SmartWorkShopEvent())
        }
    }

    companion object
    {
        // Sent as the page size with every list request.
        private const val PAGE_SIZE:Int = 20
    }
}
