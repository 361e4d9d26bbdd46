/*
 * Shows the user's CRM messages as a paged list with pull-to-refresh and load-more. The presenter
 * answers through onGetUserMessageList, onGetMessageDetail and onRefreshData. Paging state lives
 * in pageNub, pageSize and totalSize. Opening a message, or pressing "read all", sends
 * changeMessageStatus. onRefreshData then marks one row as read or reloads the list. Afterwards it
 * asks the hosting CrmNewActivity for a new unread count.
 */
package com.teldatro.crm.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.crm.CrmNewActivity
import com.teldatro.crm.R
import com.teldatro.crm.adapter.CrmMessageListAdapter
import com.teldatro.crm.databinding.FragmentCrmMessageBinding
import com.teldatro.crm.iview.ICrmMessageView
import com.teldatro.crm.listener.ICrmMessageClickListener
import com.teldatro.crm.presenter.CrmMessagePresenter
import com.teldatro.crm.widgets.CrmMessageDetailDialog
import com.teldatro.lib_utils.ListUtils
import com.teldatro.model.crm.CrmUserMessage
import com.teldatro.model.crm.CrmUserMessageData
import com.teldatro.ui.base.mvp.BaseRefreshMvpFragment
import com.teldatro.utils.StringUtils
import com.teldatro.utils.ToastUtil

/**
 * @Description CRM消息模块
 */
class CrmMessageFragment : BaseRefreshMvpFragment<ICrmMessageView, CrmMessagePresenter>(),
    ICrmMessageView {

    private lateinit var mListAdapter: CrmMessageListAdapter
    /**
     * The page number starts at 1. requestDataRefresh resets it to 1 and loadMoreData increments
     * it.
     */
    private var pageNub = 1
    private var pageSize = 10
    /**
     * Holds the total taken from the last response. loadMoreData compares the adapter size against
     * it.
     */
    private var totalSize = 0

    private lateinit var viewBinding : FragmentCrmMessageBinding

    override fun dealClickAction(view: View) {

    }

    override fun onRetry() {

    }

    override fun fetchData() {

    }

    override fun provideViewBindingView(): View {
        viewBinding = FragmentCrmMessageBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun provideLayoutResourceID(): Int {
        return -1
    }

    override fun createPresenter(): CrmMessagePresenter {
        return CrmMessagePresenter()
    }

    override fun initView() {
        viewBinding.ivBack.setOnClickListener {
            mActivity.finish()
        }

        viewBinding.tvReadAll.setOnClickListener {
            // Builds a comma-separated id string from the unread messages. For example, unread ids
            // 3 and 7 give "3,7,", with a trailing comma. The request is sent only when at least
            // one message is unread.
            val idList = StringBuilder()

            if (!ListUtils.isEmpty(mListAdapter.list)) {
                for (message in mListAdapter.list) {
                    if(!message.read) {
                        idList.append(message.id.toString() + ",")
                    }
                }
            }

            if (!StringUtils.isEmpty(idList.toString())) {
                presenter?.changeMessageStatus(
                    this, idList.toString()
                )
            }
        }

        // The adapter is only created here. It is attached to the RecyclerView later, in the
        // refresh branch of onGetUserMessageList.
        mListAdapter = CrmMessageListAdapter(mActivity, object : ICrmMessageClickListener {
            override fun onItemClick(messageId: Int) {
                presenter?.getMessageDetail(this@CrmMessageFragment, messageId)
            }
        })
        presenter?.getUserMessageList(this, pageNub, pageSize, true)
    }

    override fun requestDataRefresh() {
        pageNub = 1
        presenter?.getUserMessageList(this, pageNub, pageSize, true)
    }

    override fun loadMoreData() {
        // Example: total 25, page size 10. After pages 1 to 3 the list holds 25 items, so a fourth
        // load only shows the "no more" toast and stops the spinner.
        if(mListAdapter.list.size >= totalSize) {
            ToastUtil.showToast(mActivity, getString(R.string.no_more))
            mSmartRefreshLayout.finishLoadMore()
            return
        }

        pageNub ++
        presenter?.getUserMessageList(this, pageNub, pageSize, false)
    }

    override fun onGetUserMessageList(messageListData: CrmUserMessageData?, isRefresh : Boolean) {
        // Both spinners are stopped whichever kind of request this answers. A null result changes
        // nothing else.
        mSmartRefreshLayout.finishRefresh()
        mSmartRefreshLayout.finishLoadMore()

        messageListData?.let {
            totalSize = it.total
            // An empty page switches to the empty state, even when it comes from load-more.
            if(!ListUtils.isEmpty(it.data)) {
                viewBinding.stateview.showContent()

                // A refresh reattaches the layout manager and adapter and replaces the list;
                // load-more appends to the existing list.
                if(isRefresh) {
                    viewBinding.rcyMessageList.layoutManager = LinearLayoutManager(mActivity)
                    viewBinding.rcyMessageList.adapter = mListAdapter
                    mListAdapter.refreshList(it.data)
                } else {
                    mListAdapter.list?.addAll(it.data!!.toList())
                    mListAdapter.notifyDataSetChanged()
                }
            } else {
                viewBinding.stateview.showEmpty()
            }
        }
    }

    override fun onGetMessageDetail(detail: CrmUserMessage?) {
        detail?.let {
            // The detail dialog is shown first. The message is then reported as read with its
            // single id.
            CrmMessageDetailDialog(mActivity,it).show()

            //阅读
            presenter?.changeMessageStatus(this, it.id.toString())
        }
    }

    override fun onRefreshData(messageId: Int) {
        // An id of 0 or more marks only that row as read locally. Any negative id, such as -1,
        // triggers a full auto-refresh instead.
        if(messageId > -1 ) {
            for (message in mListAdapter.list) {
                if(message.id == messageId) {
                    message.read = true
                    break
                }
            }
            mListAdapter.notifyDataSetChanged()
        } else {
            mSmartRefreshLayout.autoRefresh()
        }

        (mActivity as CrmNewActivity).presenter?.getUnreadMessageCount(this)

    }

    override fun forceFetchData(): Boolean {
        return false
    }
}
