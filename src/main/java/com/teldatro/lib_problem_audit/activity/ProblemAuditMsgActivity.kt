/*
 * Pages AI audit warning messages, 20 per request, into a pull-to-refresh list. A refresh resets
 * to page 1 and clears the adapter. Load-more advances the page and sets loadingMore. Both go
 * through the presenter's getAICheckAuditMessageList, and results return through the view method
 * of the same name. Tapping a row remembers its position and routes to a work or problem detail
 * screen. A RefreshAuditListEvent then removes the row at that remembered position. The menu
 * action opens the audit overview activity.
 */
package com.teldatro.lib_problem_audit.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.teldatro.lib_common.databinding.ActivityBasePullRefreshBinding
import com.teldatro.lib_common.databinding.PulltorefreshRecycleviewBinding
import com.teldatro.lib_problem_audit.R
import com.teldatro.lib_problem_audit.adapter.MsgAuditAdapter
import com.teldatro.lib_problem_audit.event.RefreshAuditListEvent
import com.teldatro.lib_problem_audit.iview.IProblemAuditMsgView
import com.teldatro.lib_problem_audit.presenter.ProblemAuditMsgPresenter
import com.teldatro.lib_utils.ListUtils
import com.teldatro.lib_utils.common.OvoRouter
import com.teldatro.model.problemaudit.AuditMsgListBean
import com.teldatro.ui.base.mvp.BaseRefreshMvpActivity
import com.teldatro.utils.ToastUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProblemAuditMsgActivity :
    BaseRefreshMvpActivity<IProblemAuditMsgView, ProblemAuditMsgPresenter>(),
    IProblemAuditMsgView {

    /**
     * The page index is 1-based; requestDataRefresh resets it to 1.
     */
    private var pageNumber = 1
    /**
     * This is true only between loadMoreData and its reply, so aduitMsgFailure can tell a failed
     * page load from other failures.
     */
    private var loadingMore = false
    private val pageSize = 20

    private lateinit var binding: ActivityBasePullRefreshBinding
    private lateinit var pullRefreshBinding: PulltorefreshRecycleviewBinding


    private var adapter: MsgAuditAdapter? = null
    /**
     * Index of the last tapped row; it starts at 0.
     */
    private var mPosition = 0

    override fun provideViewBindingView(): View {
        binding = ActivityBasePullRefreshBinding.inflate(layoutInflater)
        // The pull-refresh binding is bound to the same root that the base binding inflated.
        pullRefreshBinding = PulltorefreshRecycleviewBinding.bind(binding.root)
        return binding.root
    }

    override fun initViews() {
        super.initViews()
        setTitle(getString(R.string.ai_warn))
        pullRefreshBinding.recycleview.layoutManager = LinearLayoutManager(this)
        adapter = MsgAuditAdapter(this) {
            mPosition = it
            // Rows of type 4 open the work audit detail; all others open the problem audit detail,
            // which also receives createTime as "title". Both routes pass checkTaskLogId as "id".
            if (adapter?.mList?.get(it)!!.type == 4) {
                OvoRouter.build("/lib_problem_audit/WorkAuditDetailActivity").withInt(
                    "id", adapter?.mList?.get(it)!!.checkTaskLogId
                ).navigation()
            } else {
                OvoRouter.build("/lib_problem_audit/ProblemAuditDetailActivity").withInt(
                    "id", adapter?.mList?.get(it)!!.checkTaskLogId
                )
                    .withString("title", adapter?.mList?.get(it)!!.createTime).navigation()
            }

        }
        pullRefreshBinding.recycleview.adapter = adapter
        setRefresh(true)
    }

    override fun createPresenter(): ProblemAuditMsgPresenter {
        return ProblemAuditMsgPresenter()
    }

    override fun requestDataRefresh() {
        pageNumber = 1
        loadingMore = false
        // The list is emptied before the request, so it stays empty if the refresh fails.
        adapter!!.clearList()
        presenter?.getAICheckAuditMessageList(this, pageNumber, pageSize, true)
    }

    override fun loadMoreData() {
        // The page is advanced before the request is made, and it is rolled back on failure.
        pageNumber++
        loadingMore = true
        presenter!!.getAICheckAuditMessageList(this, pageNumber, pageSize, false)
    }

    override fun addEvents() {

    }

    override fun getIntentData(bundle: Bundle?) {

    }

    override fun dealClickAction(v: View?) {

    }

    override fun onRetry() {

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_right, menu)
        menu.findItem(R.id.action_commit).setTitle(R.string.enter)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_commit) {
            OvoRouter.build("/lib_problem_audit/ProblemAuditActivity").navigation();
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getAICheckAuditMessageList(auditMsgBeans: List<AuditMsgListBean>?, isRefresh: Boolean) {
        loadingMore = false
        setRefresh(false)
        binding.stateview.showContent()
        if (isRefresh) {
            // On a refresh reply the adapter is cleared again before the page is handed to
            // setList.
            adapter?.clearList()
        }
        adapter?.setList(auditMsgBeans);
        adapter?.notifyDataSetChanged()
        // The empty state is decided from the adapter's list after the update, not from this page
        // alone.
        if (ListUtils.isEmpty(adapter?.getList())) {
            binding.stateview.showEmpty()
        }
    }

    override fun aduitMsgFailure(message: String?) {
        // Delete failures come here too, so only a failed load-more rolls the page back.
        if (loadingMore) {
            // For example, a failed request for page 3 drops pageNumber back to 2, so the next
            // load-more asks for page 3 again.
            loadingMore = false
            pageNumber--
        }
        setRefresh(false)
        binding.stateview.showContent()
        ToastUtil.showToast(this, message)
    }

    override fun deleteMsg(position: Int) {
        // Removes the row at the position the presenter reports.
        adapter?.removeList(position)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(refreshAuditList: RefreshAuditListEvent?) {
        // This removes the last tapped row; if no row was tapped, mPosition is still 0 and the
        // first row is removed.
        refreshAuditList?.let { adapter?.removeList(mPosition) }
    }

}
