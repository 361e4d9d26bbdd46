package com.teldatro.abnormal.ui.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.abnormal.R
import com.teldatro.abnormal.adapter.AbnormalPushAdapter
import com.teldatro.abnormal.common.AbnormalConstants
import com.teldatro.abnormal.databinding.ActivityAbnormalPushListBinding
import com.teldatro.abnormal.iView.IAbnormalOrderPushListView
import com.teldatro.abnormal.presenter.AbnormalOrderPushListPresenter
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.ungroup.Abnormal
import com.teldatro.model.ungroup.AbnormalUnreadMsg
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.IntentUtils

class AbnormalPushListActivity : BaseRefreshMvpActivity<IAbnormalOrderPushListView, AbnormalOrderPushListPresenter>(), IAbnormalOrderPushListView {

    private lateinit var binding: ActivityAbnormalPushListBinding
    private lateinit var pullBinding: PulltorefreshRecycleviewBinding
    private lateinit var mAdapter: AbnormalPushAdapter

    private val pageSize = 10
    private var pageNum = 1

    /**
     * abnormalList pairs with msgIdList, and checkAbnormalList pairs with checkMsgIdList, by
     * index. getUnReadList always adds to both lists of a pair together, which keeps the pairs in
     * step.
     */
    private val abnormalList = ArrayList<Abnormal>()
    private val checkAbnormalList = ArrayList<Abnormal>()

    private val msgIdList = ArrayList<Int>()
    private val checkMsgIdList = ArrayList<Int>()

    override fun provideViewBindingView(): View {
        binding = ActivityAbnormalPushListBinding.inflate(layoutInflater)
        // Binds the pull-to-refresh views from the same root as the activity layout.
        pullBinding = PulltorefreshRecycleviewBinding.bind(binding.root);
        return binding.root
    }

    override fun addEvents() {
    }

    override fun dealClickAction(v: View) {
    }

    override fun initViews() {
        super.initViews()
        setTitle(R.string.abnormal_order_title)

        pullBinding.recycleview.layoutManager = LinearLayoutManager(this)
        mAdapter = AbnormalPushAdapter(this, object : AbnormalPushAdapter.IOnItemClickCallBack {
            override fun onItemClick(messageId: Int, type: Int) {

                val bundle = Bundle()

                // Type 0 sends the first pair and type 1 sends the check pair. The message ids go
                // along so the detail screen's position matches its list. Any other type opens the
                // detail screen with an empty bundle.
                if (type == 0) {
                    bundle.putSerializable(AbnormalConstants.AbnormalData.ABNORMAL_LIST_DATA, abnormalList)
                    bundle.putInt(AbnormalConstants.CURRENT_POSITION, findTypeListPosition(messageId, msgIdList))
                    bundle.putInt(AbnormalConstants.AbnormalType.DATA_TYPE, 0)
                    bundle.putIntegerArrayList(AbnormalConstants.ABNORMAL_MSGID, msgIdList)
                } else if (type == 1) {
                    bundle.putSerializable(AbnormalConstants.AbnormalData.ABNORMAL_LIST_DATA, checkAbnormalList)
                    bundle.putInt(AbnormalConstants.CURRENT_POSITION, findTypeListPosition(messageId, checkMsgIdList))
                    bundle.putInt(AbnormalConstants.AbnormalType.DATA_TYPE, 1)
                    bundle.putIntegerArrayList(AbnormalConstants.ABNORMAL_MSGID, checkMsgIdList)
                }

                IntentUtils.readyGo(this@AbnormalPushListActivity, AbnormalOrderDetailActivity::class.java, bundle);
            }

        })
        pullBinding.recycleview.adapter = mAdapter

    }

    /**
     * Reloads from page 1 every time the screen comes back into view, for example on return from
     * the detail screen.
     */
    override fun onResume() {
        super.onResume()
        setRefresh(true, REFRESH_DELAY)
    }

    override fun requestDataRefresh() {
        pageNum = 1
        presenter.getPushList(this, pageNum, pageSize)
    }

    override fun loadMoreData() {
        super.loadMoreData()
        pageNum++
        presenter.getPushList(this, pageNum, pageSize)
    }

    override fun getIntentData(bundle: Bundle) {
    }

    override fun onRetry() {
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menu.findItem(R.id.action_commit).setTitle(R.string.enter)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            //异常单创建
            R.id.action_commit -> {
                OvoRouter.build("/lib_abnormal/AbnormalOrderNewActivity").navigation()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getUnReadList(unReadMsgList: List<AbnormalUnreadMsg>?) {
        setRefresh(false)
        // Page 1 starts all four lists afresh, and later pages append to them. The adapter follows
        // the same rule below.
        if (pageNum == 1) {
            abnormalList.clear()
            msgIdList.clear()
            checkAbnormalList.clear()
            checkMsgIdList.clear()
        }
        if (!unReadMsgList.isNullOrEmpty()) {
            for (unreadMsg in unReadMsgList) {
                // Type 0 goes to the first pair, and every other type goes to the check pair.
                if (unreadMsg.type == 0) {
                    abnormalList.add(unreadMsg.ticketVo)
                    msgIdList.add(unreadMsg.messageId)
                } else {
                    checkAbnormalList.add(unreadMsg.ticketVo)
                    checkMsgIdList.add(unreadMsg.messageId)
                }
            }
        }

        if (pageNum == 1) {
            mAdapter.refreshList(unReadMsgList)
            if (mAdapter.itemCount == 0) {
                mStateView.showEmpty()
                enableRefresh(true, false);
            } else {
                mStateView.showContent()
                enableRefresh(true, true);
            }

        } else {
            mAdapter.setList(unReadMsgList)
            mAdapter.notifyDataSetChanged()
            // Later pages keep load-more on even when they return no messages.
            enableRefresh(true, true);
        }
    }

    override fun getOrderListError(msg: String?) {
        setRefresh(false)
    }


    /**
     * Returns the index of messageId in messageIds. For example, 42 in [7, 42] gives 1. An
     * unmatched id gives 0, which opens the first entry.
     */
    private fun findTypeListPosition(messageId: Int, messageIds: List<Int>): Int {

        val size = messageIds.size

        for (i in 0 until size) {
            if (messageId == messageIds.get(i)) {
                return i
            }
        }
        return 0
    }


    override fun provideContentViewId(): Int {
        return -1
    }


    override fun createPresenter(): AbnormalOrderPushListPresenter {
        return AbnormalOrderPushListPresenter()
    }
}
