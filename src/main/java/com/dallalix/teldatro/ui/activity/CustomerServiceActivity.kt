/*
 * Shows a paged list of customer service messages and lets the user open common questions or start
 * a chat. Paging goes through the base refresh activity: doRequestMethod asks the presenter for
 * one page, and the presenter's answer comes back through doGetMessageListResult into the base
 * handling. doSthWhenGetRequestResultSuccess then stores paging state, marks unread messages as
 * read in one batch request and appends the items. The chat button depends on cutomerServiceID,
 * which only a successful page with at least one item fills in.
 */
package com.dallalix.teldatro.ui.activity

import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import com.oblaria.okhttplib.okhttp.HttpCycleContext
import com.dallalix.teldatro.BaseApplication
import com.dallalix.teldatro.R
import com.dallalix.teldatro.databinding.ActivityCustomerServiceBinding
import com.dallalix.teldatro.ui.activity.iview.ICustomerServiceView
import com.dallalix.teldatro.ui.activity.presenter.CustomerServicePresenter
import com.dallalix.teldatro.ui.adapter.CustomerServiceAdapter
import com.teldatro.api.customerservice.CustomerServiceParamsSet
import com.teldatro.framework.network.NetUtils
import com.teldatro.lib_sign.activity.QAndAActivity
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.ungroup.CustomerServiceEntity
import com.teldatro.ui.base.BaseFootHeadRecyclerViewAdapter
import com.teldatro.ui.base.mvp.BaseRefreshMvpV2Activity
import com.teldatro.utils.CommonUtils
import com.teldatro.utils.StringUtils

/**
 * @desc  小秘书
 */
class CustomerServiceActivity() :
    BaseRefreshMvpV2Activity<ICustomerServiceView, CustomerServicePresenter>(), ICustomerServiceView {
    /**
     * 分页条数
     */
    private val PAGE_SIZE = 30

    private lateinit var mBinding: ActivityCustomerServiceBinding
    /**
     * Stays empty until a loaded page has at least one item. After that it holds the objectIds of
     * that page's first item, so each later non-empty page overwrites it.
     */
    private var cutomerServiceID = ""
    override fun initViews() {
        super.initViews()
        mBinding = ActivityCustomerServiceBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        val back =
            ResourcesCompat.getDrawable(resources, R.drawable.back_selector, null)
        mBinding.customerToolbar.navigationIcon = back
        mBinding.customerToolbar.setNavigationOnClickListener { finish() }
        mBinding.customerToolbarTitle.text = resources.getString(R.string.small_secretary)
        mBinding.llCommonQuestions.setOnClickListener {
            readyGo(QAndAActivity::class.java)
        }

        mBinding.llOnlineConsultation.setOnClickListener {
            // Stops the chat before any messages have loaded, because the ID comes only from
            // loaded content.
            if (StringUtils.isBlank(cutomerServiceID)) {
                CommonUtils.showToast(
                    mContext,
                    BaseApplication.getApplicationString(R.string.no_customer_service_id)
                )
                return@setOnClickListener
            }
            //与客服开始聊天
            presenter?.checkFriendShip(
                this,
                this,
                cutomerServiceID,
                BaseApplication.getApplicationString(
                    R.string.customer_service
                ) + cutomerServiceID
            )
        }
    }


    override fun createPresenter(): CustomerServicePresenter {
        return CustomerServicePresenter()
    }

    override fun addEvents() {
    }

    override fun getIntentData(bundle: Bundle) {}


    override fun getTitleBarTitle(): Int {
        return R.string.small_secretary
    }

    /**
     * Reports PAGE_SIZE (30) to the base class as the number of items per page.
     */
    override fun getPageSize(): Int {
        return PAGE_SIZE
    }

    override fun createAdapter(): BaseFootHeadRecyclerViewAdapter<*> {
        return CustomerServiceAdapter(this)
    }

    override fun doGetMessageListResult(states: Int, result: Any?) {
        // Passes the presenter's list outcome, unchanged, to the base class handling in
        // doGetRequestResult.
        doGetRequestResult(states, result)
    }

    /**
     * Builds the query from the page number and size chosen by the base class. The response
     * arrives later through the presenter, not as a return value.
     */
    override fun doRequestMethod(httpCycleContext: HttpCycleContext, nowPage: Int, pageSize: Int) {
        presenter?.doGetMessageListRequest(
            CustomerServiceParamsSet.getQueryMsgListParams(
                this,
                nowPage,
                pageSize
            )
        )
    }

    override fun doSthWhenGetRequestResultSuccess(data: Any) {
        refreshFinish()
        // The cast expects the presenter to deliver a CustomerServiceEntity; any other type throws
        // ClassCastException.
        val customerServiceEntity: CustomerServiceEntity = data as CustomerServiceEntity
        // Paging state is taken from the server response instead of being counted locally, so the
        // base class works with the server's page count and current page.
        totalPage = customerServiceEntity.pageCount
        nowPage = customerServiceEntity.pageNumber
        if (!ListUtils.isEmpty(customerServiceEntity.content)) {
            // Only the first item's objectIds is kept as the chat partner for the online
            // consultation button.
            cutomerServiceID = customerServiceEntity.content[0].objectIds
            //更新已读
            val updateMessageIds = StringBuilder()
            for (`object` in customerServiceEntity.content) {
                // Status 0 means unread. Each such id is added with a trailing comma, so ids 5 and
                // 8 give "5,8,".
                if (`object`.status == 0) {
                    //处于未读状态
                    updateMessageIds.append("${`object`.id},")
                }
            }
            // Skipped when nothing is unread, so no empty batch request is sent. Otherwise the
            // last comma is dropped first, turning "5,8," into "5,8".
            if (updateMessageIds.isNotEmpty()) {
                updateMessageIds.deleteCharAt(updateMessageIds.length - 1)
                presenter?.doUpdateMsgBatchRequest(
                    CustomerServiceParamsSet.getUpdateMessageBatchParams(
                        this,
                        updateMessageIds.toString()
                    )
                )
            }

        }
        // Appends instead of replacing, so items from each page collect in mList.
        mList.addAll(customerServiceEntity.content)
    }

    /**
     * Empty body: this view does nothing when it is asked to go to a chat.
     */
    override fun go2Chat(identify: String, name: String) {
    }

    override fun onNetConnected(type: NetUtils.NetType?) {
    }

    override fun onNetDisconnected() {
    }
}
